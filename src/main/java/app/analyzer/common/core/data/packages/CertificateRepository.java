/*
 * Gets the signing certificates of a package as X.509 objects. getSigningFlag tells the package
 * read which field to fill, and getCertificates then reads that field. The two must match: a
 * PackageInfo read without the signing flag has no signatures, and the result is an empty list.
 */
package app.analyzer.common.core.data.packages;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Reads the signing certificates of a package read with the signing flags.
 */
public final class CertificateRepository {
    private final PackageManager packageManager;

    public CertificateRepository(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * The flag that makes a package read carry its signatures on this platform.
     */
    public static int getSigningFlag() {
        // From API 28 (P), the signing-certificates flag fills signingInfo; on older platforms,
        // the signatures flag fills the signatures array.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? PackageManager.GET_SIGNING_CERTIFICATES : PackageManager.GET_SIGNATURES;
    }

    /**
     * The signers' certificates, a rotated signer with its earlier ones; signatures that do not
     * parse are left out.
     */
    public List<X509Certificate> getCertificates(PackageInfo packageInfo) {
        // The older signatures array is the fallback. It is the source before P, and also when
        // signingInfo is missing.
        Signature[] signatures = packageInfo.signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && packageInfo.signingInfo != null) {
            // With several signers, the current signers are used, because the platform keeps no
            // rotation history for them. With a single signer, the history lists that signer
            // together with the ones it replaced.
            signatures = packageInfo.signingInfo.hasMultipleSigners()
                    ? packageInfo.signingInfo.getApkContentsSigners()
                    : packageInfo.signingInfo.getSigningCertificateHistory();
        }
        List<X509Certificate> certificates = new ArrayList<>();
        // A package read without signing data ends up here and gets an empty list.
        if (signatures == null) {
            return certificates;
        }
        try {
            // If no X.509 factory is available, the outer catch logs it and the method returns the
            // empty list.
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (Signature signature : signatures) {
                // Each signature is parsed in its own try, so one that cannot be read is skipped
                // and the rest are still parsed. From three signatures where the second fails, the
                // list gets the first and third, in that order.
                try {
                    certificates.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(signature.toByteArray())));
                } catch (CertificateException e) {
                    Timber.tag("AppAnalysis").w(e, "Unreadable signature of %s", packageInfo.packageName);
                }
            }
        } catch (CertificateException e) {
            Timber.tag("AppAnalysis").e(e, "No X.509 certificate factory");
        }
        return certificates;
    }
}
