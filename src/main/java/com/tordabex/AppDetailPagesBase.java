package com.tordabex;

/**
 * Declares no members of its own. Concrete subclasses must implement every interface listed here,
 * and adding one obliges all of them.
 */
public abstract class AppDetailPagesBase implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent, sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentInjector,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageInjector,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate.CertificatePageInjector,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.FeatureFragmentInjector,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.general.GeneralFragmentInjector,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.ProviderDetailGeneratedInjector,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver.ReceiverDetailGeneratedInjector,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.AppServiceDetailInjector,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppDefinedPermissionInjector,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.AppUsedPermissionComponent,
        sk.landetia.martin.apkanalyzer.ui.applist.main.MainFragmentComponent,
        sk.landetia.martin.apkanalyzer.ui.manifest.ManifestFragmentInjector{

}
