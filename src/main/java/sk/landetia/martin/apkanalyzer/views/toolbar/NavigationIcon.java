/*
 * Names the kinds of navigation icon that ToolbarBinder can draw.
 */
package sk.landetia.martin.apkanalyzer.views.toolbar;

/**
 * The icon a toolbar shows for its navigation button.
 */
public enum NavigationIcon {
    HAMBURGER
}
