package sk.landetia.martin.apkanalyzer.ui.manifest;

/**
 * Injector of ManifestFragment; the component returned by its generatedComponent() implements it.
 */
public interface d_2 {
    void inject(ManifestFragment instance);
}
