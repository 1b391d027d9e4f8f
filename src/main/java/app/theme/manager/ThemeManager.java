package app.theme.manager;

/**
 * Day/night mode of the activity it is scoped to; ThemeManagerImpl applies the saved choice.
 */
public interface ThemeManager {
}
