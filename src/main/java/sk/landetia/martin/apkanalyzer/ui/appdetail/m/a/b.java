package sk.landetia.martin.apkanalyzer.ui.appdetail.m.a;

import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;

/**
 * A title/value row of a detail page (the detail row binding's item): a() is its fact, b() its
 * click, which shows the whole value, and c() its long press, which passes the value on.
 */
public final class b {
    private final AppDetailInfo info;
    private final AppDetailPageAdapter<?> adapter;

    public b(AppDetailInfo info, AppDetailPageAdapter<?> adapter) {
        this.info = info;
        this.adapter = adapter;
    }

    public AppDetailInfo a() {
        return info;
    }

    public void b() {
        adapter.showDetail(info);
    }

    public boolean c() {
        adapter.passOn(info);
        return true;
    }
}
