/*
 * Static helper that writes the given view-model factory into an AppCertificateDetailPage's
 * viewModelFactory field.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate;

public final class CertificatePageViewModelInjector {
    public static void injectViewModel(AppCertificateDetailPage page, AppCertificateDetailsFragmentViewModel.AppCertificateDetailsViewModelFactory viewModelFactory) {
        page.viewModelFactory = viewModelFactory;
    }
}
