/*
 * A static binding helper that puts a Drawable into an ImageView, passing null straight through.
 */
package sk.landetia.martin.apkanalyzer.util.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class IconBinder {
    private IconBinder() {
    }

    /**
     * A null icon clears the view.
     */
    public static void setImage(ImageView view, Drawable icon) {
        view.setImageDrawable(icon);
    }
}
