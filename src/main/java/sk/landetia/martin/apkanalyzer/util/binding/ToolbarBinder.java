/*
 * A static binding helper that gives a toolbar a DrawerArrowDrawable. It draws menu bars for
 * HAMBURGER and a back arrow for any other value, null included.
 */
package sk.landetia.martin.apkanalyzer.util.binding;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.google.android.material.appbar.MaterialToolbar;

import sk.landetia.martin.apkanalyzer.views.toolbar.NavigationIcon;

public final class ToolbarBinder {
    private ToolbarBinder() {
    }

    public static void setNavigationIcon(MaterialToolbar toolbar, NavigationIcon icon) {
        // Builds a new drawable on every call, tied to the toolbar's context.
        DrawerArrowDrawable drawable = new DrawerArrowDrawable(toolbar.getContext());
        // Progress 0 draws the three bars of a menu, 1 the back arrow.
        drawable.setProgress(icon == NavigationIcon.HAMBURGER ? 0f : 1f);
        toolbar.setNavigationIcon(drawable);
    }
}
