/*
 * Lets the base fragment's inject hand a service fragment to the component.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.service;

public interface AppServiceDetailInjector {

  void injectService(AppServiceDetailFragment fragment);
}
