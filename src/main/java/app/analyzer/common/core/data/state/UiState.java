/*
 * One LiveData flag carries a close request from a fragment to its activity. It starts false and
 * can only be set to true.
 */
package app.analyzer.common.core.data.state;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * State shared by one activity and its fragments: a fragment asks here to close the screen and
 * the activity, observing it, finishes.
 */
public final class UiState {
    /**
     * The initial false means an observer receives false as soon as it subscribes, before any
     * request has been made.
     */
    private final MutableLiveData<Boolean> closeRequested = new MutableLiveData<>(false);

    public LiveData<Boolean> getCloseRequested() {
        return closeRequested;
    }

    public void requestClose() {
        // setValue must be called on the main thread. The flag stays true afterwards, so an
        // observer that subscribes later also sees the request.
        closeRequested.setValue(true);
    }
}
