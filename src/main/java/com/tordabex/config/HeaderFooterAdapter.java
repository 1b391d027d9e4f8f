/*
 * Generic RecyclerView adapter that shows a list of B items with an optional header row before
 * them and an optional footer row after them, or one empty-state row when the list is empty.
 * getItemCount and getItemViewType map adapter positions onto the data list and use negative
 * sentinel types for the special rows. onCreateViewHolder inflates a container layout for each
 * special row, or asks the subclass for the item layout and holder. onBindViewHolder moves the
 * shared header, footer or empty view into its container, or hands the item to bindItemView.
 * setData replaces the whole list and refreshes.
 */
package com.tordabex.config;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.location.xiaoba.R;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<B extends Serializable, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sentinel view types for the special rows. A subclass's getItemType must not return these
     * values, or its rows would be created and bound as special rows.
     */
    private final int SPECIAL_EMPTY = -9997;
    private final int SPECIAL_FOOTER = -9998;
    private final int SPECIAL_HEADER = -9999;

    protected ArrayList<B> data = new ArrayList<>();
    protected OnItemClickListener<B> listener;
    private View headerView;    //头view
    private View footerView;    //尾view
    private View emptyView;     //空view
    private boolean headerInEmpty = false;  //当显示空布局的时候是否也显示头布局


    public HeaderFooterAdapter() {
        //获取泛型参数中条目Bean的类型
        if (getClass().getGenericSuperclass() instanceof ParameterizedType) {
            Class<B> tClass = (Class<B>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

        }
    }


    //设置并刷新列表数据
    public void setData(List<B> data) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until setData is called again; a null argument makes addAll throw.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    protected abstract void bindItemView(B data, H holder, int position);

    //获取条目总数
    @Override
    public final int getItemCount() {
        // With 3 items, a header and a footer the count is 5. With no items, the header and footer
        // are dropped: the count is 1 if an empty view is set, else 0.
        int count = data.size();
        if (count == 0) {
            return emptyView != null ? 1 : 0;
        } else if (headerView != null) {
            count++;
        }

        if (footerView != null) {
            count++;
        }
        return count;
    }

    //位置条目类型
    @Override
    public final int getItemViewType(int position) {
        if (data.size() == 0) {
            return SPECIAL_EMPTY;
        }

        // localPosition is the number of rows before the first item (0 or 1). Example with a
        // header and 3 items: position 0 is the header, positions 1 to 3 map to data indices 0 to
        // 2, and position 4 is the footer.
        int localPosition = 0;
        if (headerView != null) {
            if (position == 0) {
                return SPECIAL_HEADER;
            }
            localPosition = 1;
        }

        if (position < localPosition + data.size()) {
            return getItemType(data.get(position - localPosition));
        }

        // Any position past the items is the footer; getItemCount only counts such a row when a
        // footer view is set.
        return SPECIAL_FOOTER;
    }

    /**
     * Lets subclasses with several item layouts pick a type per item; the value is passed on to
     * getItemLayoutId and createItemViewHolder.
     */
    protected int getItemType(B item) {
        return 0;
    }

    protected abstract H createItemViewHolder(View itemView, int viewType);

    /**
     * Returning 0 makes onCreateViewHolder build a bare placeholder holder, which onBindViewHolder
     * skips.
     */
    protected abstract int getItemLayoutId(int viewType);


    public void setOnItemClickListener(OnItemClickListener<B> listener) {
        this.listener = listener;
    }

    /**
     * Item callbacks, which receive the row's itemView and the bound item.
     */
    public interface OnItemClickListener<B> {
        void onItemClick(View view, B data);

        void onItemLongClick(View view, B data);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //布局id为0的占位条目，跳过
        if (holder instanceof EmptyHolder) {
            return;
        }

        //判断是否是头布局、尾布局、空布局 需要特殊处理
        if (holder instanceof SpecialHolder) {
            SpecialHolder specialHolder = (SpecialHolder) holder;
            View view = null;
            ViewGroup container = specialHolder.container;
            switch (specialHolder.viewType) {
                case SPECIAL_HEADER:
                    view = headerView;
                    break;
                case SPECIAL_FOOTER:
                    view = footerView;
                    break;
                case SPECIAL_EMPTY:
                    view = emptyView;
                    break;
            }
            //将View从父组件脱离，更新容器
            if (view != null && container != null) {
                // A View can have only one parent, so it is taken out of any earlier container
                // (for example another holder) before being added; addView would throw otherwise.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }

                //显示空页面时，是否显示header
                if (specialHolder.viewType == SPECIAL_EMPTY) {
                    // The empty layout has two slots, jy for the header and jx for the empty view;
                    // container is switched to jx so the steps below add the empty view there.
                    FrameLayout headerContainer = container.findViewById(R.id.jy);

                    // Cleared on every bind, so a header from an earlier bind does not stay when
                    // it should no longer show.
                    headerContainer.removeAllViews();
                    if (headerInEmpty && headerView != null) {
                        if (headerView.getParent() != null) {
                            ((ViewGroup) headerView.getParent()).removeView(headerView);
                        }
                        headerContainer.addView(headerView);
                    }
                    container = (ViewGroup) container.findViewById(R.id.jx);
                }
                // If the container already shows this exact view, nothing more is done; any other
                // child is removed first.
                if (container.getChildCount() != 0) {
                    if (container.getChildAt(0) == view) {
                        return;
                    } else {
                        container.removeAllViews();
                    }
                }
                container.addView(view);
            }
        } else {
            if (data.size() <= 0) {
                return;
            }

            // One is subtracted for the header row. bindItemView still receives the unadjusted
            // adapter position.
            B item = headerView != null ? data.get(position - 1) : data.get(position);

            //添加点击事件
            if (listener != null) {
                // Listeners are set again on every bind, so a recycled row reports the item it
                // shows now.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(holder.itemView, item);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.onItemLongClick(holder.itemView, item);
                        // Returning true consumes the long press, so a normal click is not also
                        // delivered.
                        return true;
                    }
                });
            }

            //子类重写 添加数据
            bindItemView(item, (H) holder, position);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case SPECIAL_HEADER:
            case SPECIAL_FOOTER:
                // Header and footer share layout cd. Its root must be a ViewGroup, because
                // SpecialHolder casts it to use as the container.
                view = inflater.inflate(R.layout.cd, parent, false);
                holder = new SpecialHolder(view, viewType);
                break;
            case SPECIAL_EMPTY:
                // Layout c8 must contain the jy and jx views that the empty-row binding looks up.
                view = inflater.inflate(R.layout.c8, parent, false);
                holder = new SpecialHolder(view, viewType);
                break;
            default:
                //子类返回每个条目的 xml 文件
                int layoutId = getItemLayoutId(viewType);
                if (layoutId == 0) {
                    return new EmptyHolder(parent.getContext());
                }
                view = inflater.inflate(layoutId, parent, false);
                //子类返回每个条目的 ViewHolder
                holder = createItemViewHolder(view, viewType);
                break;
        }

        return holder;
    }

    /**
     * Placeholder holder with a plain View, used for item types whose layout id is 0.
     */
    private static class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(Context context) {
            super(new View(context));
        }
    }

    /**
     * 用容器的存放 header footer empty
     */
    private static class SpecialHolder extends RecyclerView.ViewHolder {
        /**
         * Fixed when the holder is created; onBindViewHolder switches on it to choose which view
         * to place.
         */
        public int viewType;
        public ViewGroup container;

        public SpecialHolder(View itemView, int type) {
            super(itemView);
            viewType = type;
            container = (ViewGroup) itemView;
        }
    }


}
