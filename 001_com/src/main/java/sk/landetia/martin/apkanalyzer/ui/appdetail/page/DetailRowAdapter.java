package sk.landetia.martin.apkanalyzer.ui.appdetail.page;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordabex.databinding.AppDetailItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.landetia.martin.apkanalyzer.ui.appdetail.m.a.b;
import sk.landetia.martin.apkanalyzer.ui.appdetail.model.detail.AppDetailInfo;

/**
 * A page list of title/value rows.
 */
public final class DetailRowAdapter extends AppDetailPageAdapter<DetailRowAdapter.RowViewHolder> {
    private List<AppDetailInfo> infos = Collections.emptyList();

    public List<AppDetailInfo> getInfos() {
        return infos;
    }

    public void setInfos(List<AppDetailInfo> infos) {
        this.infos = new ArrayList<>(infos);
        notifyDataSetChanged();
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(AppDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        holder.binding.setDetailItem(new b(infos.get(position), this));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        final AppDetailItemBinding binding;

        RowViewHolder(AppDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
