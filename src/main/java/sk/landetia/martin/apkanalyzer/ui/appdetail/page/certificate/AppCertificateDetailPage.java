/*
 * Supplies the certificate page's view model class and creates each view model for a given parent
 * through the injected factory.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate;

import com.tordabex.databinding.AppDetailPageFragmentBinding;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * The certificate page of the detail screen.
 */
public class AppCertificateDetailPage extends BaseCertificatePageFragment<AppCertificateDetailsFragmentViewModel, AppDetailPageFragmentBinding> {
    /**
     * Null until it is set from outside; createViewModel depends on it.
     */
    AppCertificateDetailsFragmentViewModel.AppCertificateDetailsViewModelFactory viewModelFactory;

    @Override
    protected Class<AppCertificateDetailsFragmentViewModel> getViewModelClass() {
        return AppCertificateDetailsFragmentViewModel.class;
    }

    @Override
    protected AppCertificateDetailsFragmentViewModel createViewModel(AppDetailFragmentViewModel parent) {
        return viewModelFactory.create(parent);
    }
}
