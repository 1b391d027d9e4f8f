/*
 * Contract through which a component fills in an AppCertificateDetailPage's dependencies.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate;

public interface CertificatePageInjector {
    void injectCertificatePage(AppCertificateDetailPage page);
}
