package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that helps to request permissions. For Android 6.0 (marshmallow or later).
 * It has checking state of permission and request permissions if permission is denied.
 * Permissions will be request only permissions that are denied and it's will be request by once.
 *
 * You need call method
 *
 * {@link #onRequestPermissionsResult(int, String[], int[])}
 *
 * to redirect result of callback result.
 *
 * Provide listeners of results: {@link #setSuccessListener(Runnable)},
 * {@link #setDeniedListener(Runnable)}, {@link #setRationaleListener(Runnable)}
 *
 * Choose permission for request add it to the manager by method {@link #setPermissions(String)},
 * after assembling all listeners start to check permissions and request permissions if it's not granted
 * by calling method {@link #start()}.
 *
 */
public class PermissionManager {

  /**
   * Resource id for the positive button text. It is reset to 0 together with the builder.
   */
  private int dialogButtonTextId;

  /**
   * 0 leaves the positive button's default text color unchanged.
   */
  private int dialogTextColor = 0;

  /**
   * When null, no rationale dialog is shown and missing permissions always go straight to the
   * system request.
   */
  private AlertDialog.Builder dialogBuilder;

  /**
   * Holds exactly one permission. It must be set through setPermissions before start() on API 23
   * and later.
   */
  private String[] permissions;

  private Runnable successListener;

  private Runnable deniedListener;

  private Runnable rationaleListener;

  private Activity activity;

  private Fragment fragment;

  public PermissionManager(Activity activity) {
    this.activity = activity;
  }

  @SuppressLint("NewApi")
  private void requestPermissionsFromSystem(final String[] notGrantedPermissions) {
    if (activity != null) {
      activity.requestPermissions(notGrantedPermissions, REQUEST_PERMISSION_CODE);
    } else {
      fragment.requestPermissions(notGrantedPermissions, REQUEST_PERMISSION_CODE);
    }
  }

  @SuppressLint("NewApi")
  private void requestPermissionsOrShowRationale(final String[] notGrantedPermissions) {
    if (dialogBuilder != null && shouldShowRationaleForAll(notGrantedPermissions)) {
      showRationaleDialog(notGrantedPermissions);
    } else {
      requestPermissionsFromSystem(notGrantedPermissions);
    }
  }

  /**
   * When nothing is missing, success runs at once and no system request is made.
   */
  private void requestMissingPermissions() {
    final String[] notGrantedPermissions = getNotGrantedPermissions();
    if (notGrantedPermissions.length > 0) {
      requestPermissionsOrShowRationale(notGrantedPermissions);
    } else {
      successListener.run();
    }
  }

  private String[] getNotGrantedPermissions() {
    List<String> notGrantedPermissions = new ArrayList<>();
    for (String permission : permissions) {
      if (isPermissionMissing(permission)) {
        notGrantedPermissions.add(permission);
      }
    }
    return notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]);
  }

  /**
   * The rationale listener is optional, while start() requires both of these.
   */
  private boolean hasRequiredListeners() {
    return successListener != null && deniedListener != null;
  }

  private boolean isMarshmallowOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  /**
   * shouldShowRequestPermissionRationale is also false before a permission was ever requested, so
   * this is true then too.
   */
  @SuppressLint("NewApi")
  private boolean isPermanentlyDenied(String permission) {
    if (activity != null) {
      return !activity.shouldShowRequestPermissionRationale(permission);
    }
    return !fragment.shouldShowRequestPermissionRationale(permission);
  }

  private boolean shouldShowRationaleForAll(String[] permissions) {
    for (String permission : permissions) {
      if (isPermanentlyDenied(permission)) {
        return false;
      }
    }
    return true;
  }

  private boolean isPermissionMissing(String permission) {
    if (activity != null) {
      return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }
    return ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Called for the first permission still missing after the request. All listeners are cleared
   * either way.
   */
  @SuppressLint("NewApi")
  private void onPermissionResult(String permission) {
    if (isPermanentlyDenied(permission)) {
      notifyRationale();
    } else {
      deniedListener.run();
    }
    resetState();
  }

  private void notifyRationale() {
    if (rationaleListener != null) {
      rationaleListener.run();
    }
  }

  /**
   * this method check is it Marshmallow or later android version.
   * Compat version of Marshmallow and later has permissions checking for api version 23 and hight.
   * If this is so, check permissions and if it is denied, request permissions.
   * If permissions is granted or it's not Marshmallow or later android version
   * it's just runs the success listener.
   */
  private void checkPermissions() {
    // Below API 23 permissions are granted at install time, so success runs directly.
    if (isMarshmallowOrLater()) {
      requestMissingPermissions();
    } else {
      successListener.run();
    }
  }

  /**
   * Used for every request. onRequestPermissionsResult only inspects the permissions when the
   * result carries this code.
   */
  public static final int REQUEST_PERMISSION_CODE = 98;

  /**
   * This is metod that show replanation dialog, if all permissions from rerquest is denied.
   * It's help to expose dialog and invite the user to give permissions.
   */
  private void showRationaleDialog(final String[] permissions) {
    // Tapping the positive button requests the same permissions from the system again.
    dialogBuilder.setPositiveButton(dialogButtonTextId, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        requestPermissionsFromSystem(permissions);
      }
    });
    final AlertDialog dialog = dialogBuilder.create();
    dialog.show();
    // The positive button only exists once the dialog is shown, so the color is applied after
    // show().
    if (dialogTextColor != 0) {
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialogTextColor);
    }
  }

  /**
   * Clears listeners and dialog settings. Permissions and dialogTextColor are kept for the next
   * start().
   */
  private void resetState() {
    deniedListener = null;
    successListener = null;
    if (dialogBuilder != null) {
      dialogBuilder = null;
      dialogButtonTextId = 0;
    }
    if (rationaleListener != null) {
      rationaleListener = null;
    }
  }

  public PermissionManager setPermissions(final String permission) {
    this.permissions = new String[] {permission};
    return this;
  }

  public PermissionManager setDeniedListener(Runnable permissionDeniedListener) {
    deniedListener = permissionDeniedListener;
    return this;
  }

  public PermissionManager setRationaleListener(Runnable permissionRationaleListener) {
    rationaleListener = permissionRationaleListener;
    return this;
  }

  /**
   * Grant state is read again through checkSelfPermission rather than from results. Handling stops
   * at the first permission still missing.
   */
  @SuppressLint("NewApi")
  public void onRequestPermissionsResult(final int code, final String[] permissions, int[] results) {
    if (code == REQUEST_PERMISSION_CODE) {
      for (String permission : permissions) {
        if (isPermissionMissing(permission)) {
          onPermissionResult(permission);
          return;
        }
      }
      // Reached when no listed permission is still missing. A result with another code is not
      // this manager's and is ignored.
      successListener.run();
      resetState();
    }
  }

  public PermissionManager setSuccessListener(final Runnable permissionSuccessListener) {
    successListener = permissionSuccessListener;
    return this;
  }

  /**
   * Throws if the success or denied listener is missing. Listeners are cleared after each result,
   * so they must be set again before another start().
   */
  public void start() {
    if (!hasRequiredListeners()) {
      throw new RuntimeException("permissionSuccessListener or permissionDeniedListener have null reference. "
          + "You must realize onSuccess and onDenied methods");
    }
    checkPermissions();
  }
}
