/*
 * Adapts a Creator lambda to ViewModelProvider.Factory, so a provider can be handed a view model
 * built elsewhere.
 */
package sk.landetia.martin.apkanalyzer.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A view model provider factory that builds its one view model with the given creator.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Creator creator;

    public ViewModelFactory(Creator creator) {
        this.creator = creator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored. The creator must return an instance of the requested class, or
        // the caller's assignment fails with a ClassCastException.
        return (T) creator.create();
    }

    public interface Creator {
        ViewModel create();
    }
}
