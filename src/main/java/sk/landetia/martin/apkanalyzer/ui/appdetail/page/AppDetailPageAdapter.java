/*
 * Base adapter of the page lists. Rows call showDetail or passOn, which post one-shot events.
 * AppDetailPageFragment observes both streams and shows a dialog, starts an intent, or copies
 * text. Subclasses supply the view holders and binding.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;
import sk.landetia.martin.apkanalyzer.util.LiveEvent;
import sk.landetia.martin.apkanalyzer.util.TextInfo;

/**
 * The list of a detail page. Its rows post what they ask for, and the page fragment acts on it.
 */
public abstract class AppDetailPageAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Each adapter owns its streams, so a page fragment observes the adapter held by its own view
     * model.
     */
    private final LiveEvent<NavigationEvent> navigationEvents = new LiveEvent<>();
    private final LiveEvent<DialogEvent> dialogEvents = new LiveEvent<>();

    public LiveEvent<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    public LiveEvent<DialogEvent> getDialogEvents() {
        return dialogEvents;
    }

    /**
     * Shows a fact's whole value in a dialog titled with its title.
     */
    public void showDetail(AppDetailInfo info) {
        dialogEvents.post(new DialogEvent(info.getTitle(), info.getValue()));
    }

    /**
     * Passes a fact's value on, to be copied.
     */
    public void passOn(AppDetailInfo info) {
        // No intent is attached, so the fragment copies the value to the clipboard.
        navigationEvents.post(new NavigationEvent(info.getValue()));
    }

    /**
     * Leaves the page for another app: the intent when there is one, else the text is copied.
     */
    public static final class NavigationEvent {
        private final TextInfo text;
        private final Intent intent;

        public NavigationEvent(TextInfo text) {
            this(text, null);
        }

        /**
         * With a non-null intent the fragment starts it and ignores the text. With null, the text
         * is copied.
         */
        public NavigationEvent(TextInfo text, Intent intent) {
            this.text = text;
            this.intent = intent;
        }

        public TextInfo getText() {
            return text;
        }

        public Intent getIntent() {
            return intent;
        }
    }

    /**
     * The title and message of a dialog that has only an OK button.
     */
    public static final class DialogEvent {
        private final TextInfo title;
        private final TextInfo message;

        public DialogEvent(TextInfo title, TextInfo message) {
            this.title = title;
            this.message = message;
        }

        public TextInfo getTitle() {
            return title;
        }

        public TextInfo getMessage() {
            return message;
        }
    }
}
