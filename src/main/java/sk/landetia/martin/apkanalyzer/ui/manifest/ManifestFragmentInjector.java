/*
 * Lets a component deliver ManifestFragment's dependencies once the fragment casts the component
 * to this type.
 */
package sk.landetia.martin.apkanalyzer.ui.manifest;

/**
 * Injector of ManifestFragment; the component returned by its generatedComponent() implements it.
 */
public interface ManifestFragmentInjector {
    void inject(ManifestFragment instance);
}
