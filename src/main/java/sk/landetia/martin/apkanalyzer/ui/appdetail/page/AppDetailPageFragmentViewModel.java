/*
 * Base of the page view models. After follow, it observes the parent's view state without a
 * lifecycle. When the parent reaches content, show fills the list and the page chooses content or
 * empty; on error the page is empty. onCleared removes the observer so the parent stops holding
 * this view model.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import sk.landetia.martin.apkanalyzer.model.detail.AppDetailData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailFragmentViewModel;

/**
 * A detail page's view model: it fills its list from the package its parent loaded. The view
 * state is the page shell's displayed child.
 */
public abstract class AppDetailPageFragmentViewModel extends ViewModel {
    public static final int STATE_LOADING = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_CONTENT = 2;

    private final MutableLiveData<Integer> viewState = new MutableLiveData<>(STATE_LOADING);
    private final AppDetailFragmentViewModel parent;
    /**
     * Kept in a field so that onCleared removes the same instance that follow added.
     */
    private final Observer<Integer> parentStateObserver = this::onParentStateChanged;

    protected AppDetailPageFragmentViewModel(AppDetailFragmentViewModel parent) {
        this.parent = parent;
    }

    /**
     * Starts following the parent; subclasses call it once their fields are set.
     */
    protected final void follow() {
        // Must be called on the main thread. If the parent already holds a state, the observer
        // fires at once, so show may run inside this call.
        parent.getViewState().observeForever(parentStateObserver);
    }

    public abstract AppDetailPageAdapter<?> getAdapter();

    public LiveData<Integer> getViewState() {
        return viewState;
    }

    /**
     * Fills the list and tells whether it has any row.
     */
    protected abstract boolean show(AppDetailData detail);

    private void onParentStateChanged(Integer parentState) {
        // A parent still loading leaves the page loading. On content, appDetail is read, which the
        // parent sets before switching its state.
        if (parentState == AppDetailFragmentViewModel.STATE_CONTENT) {
            viewState.setValue(show(parent.getAppDetail().getValue()) ? STATE_CONTENT : STATE_EMPTY);
        } else if (parentState == AppDetailFragmentViewModel.STATE_ERROR) {
            viewState.setValue(STATE_EMPTY);
        }
    }

    @Override
    protected void onCleared() {
        parent.getViewState().removeObserver(parentStateObserver);
    }
}
