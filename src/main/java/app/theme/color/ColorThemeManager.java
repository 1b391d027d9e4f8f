package app.theme.color;

/**
 * The color theme chosen for the app-inspection screens.
 */
public interface ColorThemeManager {
    /**
     * The chosen theme's style resource, or 0 to keep the activity's own theme.
     */
    int getThemeRes();
}
