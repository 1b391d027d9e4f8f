/*
 * A static binding helper that drives a LoadingBarView from two nullable counts.
 */
package sk.landetia.martin.apkanalyzer.views;

public final class LoadingBarBinder {
    private LoadingBarBinder() {
    }

    /**
     * Shows current of total; while either is unknown the bar runs without a value.
     */
    public static void bindProgress(LoadingBarView view, Integer current, Integer total) {
        // For example, 3 of 10 sets max 10 and progress 3, while a total of 0 or a null count
        // keeps the bar indeterminate.
        boolean known = current != null && total != null && total > 0;
        view.setIndeterminate(!known);
        if (known) {
            view.setMax(total);
            view.setProgress(current);
        }
    }
}
