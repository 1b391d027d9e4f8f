/*
 * Contract turning a source bitmap into a scaled, rotated, optionally flipped result.
 */
package app.image;

import android.graphics.Bitmap;

public interface BitmapTransform {

  Bitmap transform(Bitmap source, float scaleBy, float rotateBy, boolean horizontalFlip, boolean verticalFlip);
}
