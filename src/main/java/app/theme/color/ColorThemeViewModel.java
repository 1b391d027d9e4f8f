/*
 * Reads the chosen theme from ColorThemeManager and sets it on an activity.
 */
package app.theme.color;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

/**
 * Applies the chosen color theme to the activity it is scoped to.
 */
public final class ColorThemeViewModel extends ViewModel {
    private final ColorThemeManager colorThemeManager;

    public ColorThemeViewModel(ColorThemeManager colorThemeManager) {
        this.colorThemeManager = colorThemeManager;
    }

    /**
     * setTheme only affects views inflated afterwards, so this must run before the activity sets
     * its content view.
     */
    public void init(AppCompatActivity activity) {
        int themeRes = colorThemeManager.getThemeRes();
        if (themeRes != 0) {
            activity.setTheme(themeRes);
        }
    }
}
