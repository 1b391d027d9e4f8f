/*
 * A RecyclerView adapter that shows a list of AppListData rows. setApps replaces the whole list
 * and redraws every row. Each bound row opens AppDetailActivity for its app when clicked.
 */
package app.analyzer.common.core.ui.features;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.AppListItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.landetia.martin.apkanalyzer.model.list.AppListData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.AppDetailActivity;

/**
 * The installed-app list. A click on an app opens its detail screen.
 */
public final class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.AppViewHolder> {
    /**
     * Starts as an empty list, so the count is 0 until setApps is called.
     */
    private List<AppListData> apps = Collections.emptyList();

    public void setApps(List<AppListData> apps) {
        // Copies the list, so later changes to the caller's list do not reach the adapter until
        // setApps is called again.
        this.apps = new ArrayList<>(apps);
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return new AppViewHolder(AppListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppListData app = apps.get(position);
        holder.binding.setAppInfo(app);
        // The row's title is not part of the binding; it is the app's label.
        holder.binding.titleView.setText(app.getName());
        // The listener is set again on every bind and captures this row's app, so a recycled view
        // opens the app it currently shows.
        holder.binding.getRoot().setOnClickListener(view -> view.getContext().startActivity(AppDetailActivity.newIntent(view.getContext(), app.getPackageName())));
        // Applies the binding now instead of at the next frame, so a recycled row does not briefly
        // show the previous app's data.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Keeps the binding so that each bind reuses the views already found instead of looking them
     * up again.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        final AppListItemBinding binding;

        AppViewHolder(AppListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
