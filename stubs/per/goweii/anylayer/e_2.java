/*
 * Stand-in for the AnyLayer dialog layer (not served) under the short name the app uses:
 * G sets the content layout, show() puts it on screen and then calls u(), j finds a view, f
 * dismisses it, and a() runs when it has gone.
 */
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class e_2 {

    private final Dialog dialog;
    private int layoutId;

    public e_2(Context context) {
        dialog = new Dialog(context);
        dialog.setOnDismissListener(d -> a());
    }

    public e_2 G(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public void show() {
        dialog.setContentView(layoutId);
        dialog.show();
        u();
    }

    public View j(int id) {
        return dialog.findViewById(id);
    }

    public void f() {
        dialog.dismiss();
    }

    public void a() {
    }

    public void u() {
    }
}
