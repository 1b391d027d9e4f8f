package core.app.shared.common.ui.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models that a FeatureFragment shows.
 */
public abstract class FeatureViewModel extends ViewModel {
}
