/*
 * Backs the certificate page: each time detail data arrives, show walks the signing certificates
 * in order and appends seven title/value facts per certificate to one flat list for a single-row
 * adapter. Dates and the fingerprint are formatted by DetailsFormatter. The page counts as empty
 * only when there is no certificate at all.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate;

import com.location.xiaoba.R;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.formatters.DetailsFormatter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageFragmentViewModel;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.DetailRowAdapter;
import sk.landetia.martin.apkanalyzer.util.IconLoader;

import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.info;

/**
 * The certificate page: subject, issuer, serial number, validity, signature algorithm and SHA-256
 * fingerprint of each signing certificate.
 */
public final class AppCertificateDetailsFragmentViewModel extends AppDetailPageFragmentViewModel {
    private final DetailsFormatter formatter;
    /**
     * Created once with the view model; show replaces its items rather than the adapter.
     */
    private final DetailRowAdapter adapter = new DetailRowAdapter();

    public AppCertificateDetailsFragmentViewModel(AppDetailFragmentViewModel parent, DetailsFormatter formatter, ResourceHelper resources, IconLoader iconLoader) {
        super(parent);
        this.formatter = formatter;
        follow();
    }

    @Override
    public DetailRowAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected boolean show(AppDetailData detail) {
        List<AppDetailInfo> infos = new ArrayList<>();
        for (X509Certificate certificate : detail.getCertificates()) {
            // getName gives the distinguished name in the X500Principal default RFC 2253 form.
            infos.add(info(R.string.analyzer_cert_subject, certificate.getSubjectX500Principal().getName()));
            infos.add(info(R.string.analyzer_cert_issuer, certificate.getIssuerX500Principal().getName()));
            // Serial in upper-case hexadecimal: a serial of 255 shows as FF, and 4096 shows as
            // 1000.
            infos.add(info(R.string.analyzer_cert_serial, certificate.getSerialNumber().toString(16).toUpperCase()));
            // getTime gives epoch milliseconds, which is the form formatDate takes.
            infos.add(info(R.string.analyzer_cert_valid_from, formatter.formatDate(certificate.getNotBefore().getTime())));
            infos.add(info(R.string.analyzer_cert_valid_until, formatter.formatDate(certificate.getNotAfter().getTime())));
            infos.add(info(R.string.analyzer_cert_algorithm, certificate.getSigAlgName()));
            try {
                // The fingerprint is taken over the certificate's DER encoding returned by
                // getEncoded.
                infos.add(info(R.string.analyzer_cert_sha256, formatter.formatFingerprint(certificate.getEncoded(), "SHA-256")));
            } catch (CertificateEncodingException e) {
                // A certificate that was parsed can be encoded again; nothing to show otherwise.
            }
        }
        // Two certificates give fourteen rows in one list, and each block starts again at subject.
        adapter.setItems(infos);
        // A certificate always adds at least six rows, so this is false only when the package has
        // no certificates.
        return !infos.isEmpty();
    }

    public interface AppCertificateDetailsViewModelFactory {
        AppCertificateDetailsFragmentViewModel create(AppDetailFragmentViewModel parent);
    }
}
