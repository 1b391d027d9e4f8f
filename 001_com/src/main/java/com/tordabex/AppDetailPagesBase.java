package com.tordabex;

/**
 * Declares no members of its own. Concrete subclasses must implement every interface listed here,
 * and adding one obliges all of them.
 */
public abstract class AppDetailPagesBase implements g.a.b.b.c_2, g.a.b.c.c.a.b,
        g.a.c.a, sk.landetia.martin.apkanalyzer.ui.appdetail.f_2,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.b,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.certificate.b,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature.c_2,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.general.b,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider.b,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.receiver.b,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.service.b,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.b,
        sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.f_2,
        sk.landetia.martin.apkanalyzer.ui.applist.main.c_2,
        sk.landetia.martin.apkanalyzer.ui.manifest.d_2{

}
