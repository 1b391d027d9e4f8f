/*
 * Draws each provider as a row binding with a detail list binding nested inside its container, and
 * the nested list expands to show the provider's DetailItem facts. The row binds to a
 * ProviderItemViewModel whose click toggles that DetailItem, which redraws the list so the
 * expanded state is read again in onBindViewHolder. A long press posts the authority as a
 * navigation event.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.AppDetailProviderItemBinding;
import com.tordabex.databinding.DetailListBinding;

import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.ItemsPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.adapter.DetailItem;
import sk.landetia.martin.apkanalyzer.util.TextInfo;

/**
 * Provider rows: class name over authority, expanding on click into the provider's facts.
 */
public final class ProviderDetailAdapter extends ItemsPageAdapter<ProviderDetailAdapter.ProviderItemViewModel, ProviderDetailAdapter.ProviderViewHolder> {
    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AppDetailProviderItemBinding row = AppDetailProviderItemBinding.inflate(inflater, parent, false);
        // Inflated without a parent, then added to the row's container on the next line.
        DetailListBinding details = DetailListBinding.inflate(inflater);
        row.containerLayout.addView(details.getRoot());
        return new ProviderViewHolder(row, details);
    }

    @Override
    public void onBindViewHolder(ProviderViewHolder holder, int position) {
        ProviderItemViewModel item = getItems().get(position);
        // Variable 2 is the row's item view model here and the details' DetailItem on the next
        // line.
        holder.row.setVariable(2, item);
        holder.details.setVariable(2, item.getDetails());
        // Reset on every bind because holders are reused across providers; otherwise a recycled
        // row would keep an old state.
        holder.details.expandLayout.setExpanded(item.getDetails().isExpanded());
        // Pending bindings run now, so the row shows its values before it is drawn.
        holder.row.executePendingBindings();
        holder.details.executePendingBindings();
    }

    public static final class ProviderViewHolder extends RecyclerView.ViewHolder {
        final AppDetailProviderItemBinding row;
        final DetailListBinding details;

        ProviderViewHolder(AppDetailProviderItemBinding row, DetailListBinding details) {
            super(row.getRoot());
            this.row = row;
            this.details = details;
        }
    }

    /**
     * Binding-facing view model of one provider row: the title is the class name and the subtitle
     * is the authority or the none text.
     */
    public static final class ProviderItemViewModel {
        private final String title;
        private final String subtitle;
        private final DetailItem details;
        private final AppDetailPageAdapter<?> adapter;

        public ProviderItemViewModel(String title, String subtitle, DetailItem details, AppDetailPageAdapter<?> adapter) {
            this.title = title;
            this.subtitle = subtitle;
            // details must be non-null, since both binding and onClick call into it.
            this.details = details;
            this.adapter = adapter;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The provider's authority.
         */
        public String getSubtitle() {
            return subtitle;
        }

        public DetailItem getDetails() {
            return details;
        }

        public void onClick() {
            // The toggle goes through DetailItem, so the flag and the redraw stay in one place.
            details.onExpandToggle();
        }

        /**
         * Copies the authority.
         */
        public boolean onLongClick() {
            // Posts the subtitle alone, without an intent, so this event carries text only.
            adapter.getNavigationEvents().post(new NavigationEvent(TextInfo.TextInfoFactory.fromString(subtitle)));
            return true;
        }
    }
}
