/*
 * Shows one row per TaggedText, matching its text against the package names of installed apps to
 * show that app's icon and label, with a switch set from the tag's flag. Every bind calls
 * buildItems, which asks AppContext afresh for the installed packages and the users each is
 * installed for. Switch clicks go to the listener from setOnItemClickListener, and only rows bound
 * after it is set get one. If the query throws, a dialog that cannot be cancelled is shown, and
 * its button ends the process.
 */
package com.tordabex.home.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.lib.client.core.AppContext;
import com.app.remote.RemotePackage;
import com.tordabex.network.TaggedText;
import com.tordabex.home.models.AppItem;
import com.tordabex.home.models.AppListItem;
import com.tordabex.home.models.RemoteAppItem;
import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    private List<TaggedText> items;
    private AppListAdapter.OnItemClickListener listener;

    public AppListAdapter(List<TaggedText> items) {
        super();
        this.items = items;
    }

    /**
     * Builds one entry per (package, user) pair. The plain AppItem is added only for user 0, and a
     * RemoteAppItem is added for every other user. For example, a package installed for users 0
     * and 2 yields an AppItem and then a RemoteAppItem for user 2, while one installed only for
     * user 3 yields just the RemoteAppItem. Packages that isAppInstalled rejects are skipped
     * completely.
     */
    public List<AppListItem> buildItems() {
        try {
            List<RemotePackage> remotePackages = AppContext.get().getInstalledApps(0);
            List<AppListItem> items = new ArrayList<AppListItem>();
            for (RemotePackage remotePackage : remotePackages) {
                if (!AppContext.get().isAppInstalled(remotePackage.packageName))
                    continue;
                AppItem appItem = new AppItem(AppContext.get().getContext(), remotePackage);
                if (AppContext.get().isAppInstalledAsUser(0, remotePackage.packageName)) {
                    items.add(appItem);
                }
                int[] installedUserIds = remotePackage.getInstalledUsers();
                for (int userId : installedUserIds) {
                    if (userId != 0) {
                        items.add(new RemoteAppItem(appItem, userId));
                    }
                }
            }
            return items;
        } catch (Exception e) {
            // Any failure ends here. Because the dialog cannot be cancelled, its button is the
            // only way out, and that button kills the current process. Until then, callers receive
            // an empty list, so no row finds a match.
            Dialog dialog = new AlertDialog.Builder(AppContext.get().getContext())
                    .setTitle("异常")
                    .setMessage("当前系统异常，请重启手机")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    })
                    .create();
            dialog.setCancelable(false);
            dialog.show();
            return new ArrayList<AppListItem>();
        }
    }


    static class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;
        Switch toggle;

        public AppViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.d_);
            label = (TextView) view.findViewById(R.id.dd);
            toggle = (Switch) view.findViewById(R.id.df);
        }
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The list is rebuilt for every row bound, so each bind pays for a full query of the
        // installed packages.
        List<AppListItem> installed = buildItems();
        TaggedText tag = items.get(position);
        // Entries that are not AppItem are skipped. The first one whose packageName equals the tag
        // text supplies the icon and label. If none matches, the row keeps whatever icon and label
        // the view already had.
        for (int i = 0; i < installed.size(); i++) {
            if (!(installed.get(i) instanceof AppItem)) {
                continue;
            }
            AppItem appItem = (AppItem) installed.get(i);
            if (appItem.packageName.equals(tag.text)) {
                holder.icon.setImageDrawable(appItem.icon);
                holder.label.setText(appItem.label);
                break;
            }
        }
        holder.toggle.setChecked(tag.flag);
        if (listener != null) {
            // The lambda captures the position at bind time, so a click reports the row index as
            // it was when last bound.
            holder.toggle.setOnClickListener((v)-> {
                listener.onItemClick(v, position);
            });
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ba, parent, false);
        return new AppViewHolder(view);
    }

    public void setOnItemClickListener(AppListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Each position gets its own view type, so RecyclerView only hands a pooled holder back to the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
