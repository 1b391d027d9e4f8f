/*
 * Contract through which a component fills in an AppActivityDetailPage's dependencies.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity;

public interface ActivityPageInjector {
    void injectActivityPage(AppActivityDetailPage page);
}
