/*
 * Lets the generated component inject a ProviderDetailFragment's members.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider;

public interface ProviderDetailGeneratedInjector {
  void injectFragment(ProviderDetailFragment providerDetailFragment);
}
