/*
 * Shows a list of FeatureData as RecyclerView rows, each bound through a FeaturePageBinding to a
 * FeatureItemViewModel. setFeatures diffs the new list against the current one and dispatches only
 * the changed positions. Row clicks and help clicks post events to the navigation and dialog event
 * streams from AppDetailPageAdapter, so the adapter itself performs no navigation or dialog
 * display.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.feature;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.FeaturePageBinding;
import com.location.xiaoba.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import sk.landetia.martin.apkanalyzer.model.detail.FeatureData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.util.TextInfo;

public final class FeatureDetailAdapter extends AppDetailPageAdapter<FeatureDetailAdapter.FeatureViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setFeatures is called. It is replaced by
     * setFeatures rather than modified in place.
     */
    @NotNull
    private List<FeatureData> features;

    public FeatureDetailAdapter() {
        features = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public void onBindViewHolder(@NotNull FeatureViewHolder holder, int position) {
        // A new item view model is built on every bind, so none of its state survives a rebind.
        holder.bind(new FeatureItemViewModel(features.get(position)));
    }

    @Override
    @NotNull
    public FeatureViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        return new FeatureViewHolder(FeaturePageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public final void setFeatures(@NotNull List<FeatureData> value) {
        // The diff must run before features is replaced, since the callback reads the old list.
        // Dispatching after the swap means getItemCount already reports the new size when
        // RecyclerView applies the updates.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FeatureDiffCallback(value, features));
        features = value;
        diffResult.dispatchUpdatesTo(this);
    }

    private final class FeatureDiffCallback extends DiffUtil.Callback {

        private final List<FeatureData> newList;

        private final List<FeatureData> oldList;

        public FeatureDiffCallback(@NotNull List<FeatureData> newList, @NotNull List<FeatureData> oldList) {
            super();
            this.newList = newList;
            this.oldList = oldList;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Called only for pairs that areItemsTheSame matched. Full equality then decides
            // whether the row is rebound.
            return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
        }

        // Features are identified by their name
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Intrinsics.areEqual handles null, so two null names count as the same item.
            return Intrinsics.areEqual(oldList.get(oldItemPosition).getName(), newList.get(newItemPosition).getName());
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }
    }

    public final class FeatureItemViewModel {
        @NotNull
        private final String name;

        private final FeatureData featureData;

        private final boolean available;

        public FeatureItemViewModel(@NotNull FeatureData featureData) {
            this.featureData = featureData;
            this.name = featureData.getName();
            this.available = this.featureData.isAvailable();
        }

        /**
         * Posts a navigation event carrying the feature's name as text, and always reports the
         * click as handled.
         */
        public final boolean onClick() {
            FeatureDetailAdapter.this.getNavigationEvents().post(new NavigationEvent(TextInfo.TextInfoFactory.fromString(name)));
            return true;
        }

        @NotNull
        public final String getName() {
            return name;
        }

        public final boolean isAvailable() {
            return available;
        }

        /**
         * The title and message come from two fixed string resources, so the help dialog is the
         * same for every feature.
         */
        public final void onHelpClick() {
            FeatureDetailAdapter.this.getDialogEvents().post(new DialogEvent(TextInfo.TextInfoFactory.fromResource(R.string.he), TextInfo.TextInfoFactory.fromResource(R.string.hf)));
        }
    }

    public final class FeatureViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final FeaturePageBinding binding;

        public FeatureViewHolder(@NotNull FeaturePageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull FeatureItemViewModel viewModel) {
            // Only hands the view model to the binding; the row's views are updated from its bound
            // values.
            binding.setFeatureItem(viewModel);
        }
    }
}
