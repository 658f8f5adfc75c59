/*
 * Feeds a RecyclerView from a private copy of an item list. The view type of each position is the
 * layout id that getViewType returns; onCreateViewHolder inflates that layout through
 * CommonViewHolder and wraps it in a RecyclerViewHolder. onBindViewHolder stores the item on the
 * holder's helper and then calls the subclass's bind. Click and long-click listeners set on the
 * adapter are told the holder, the clicked view and its adapter position.
 */
package com.garrilix.walk.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRecyclerAdapter extends RecyclerView.Adapter implements ItemBinder {
    protected final List data;
    protected final Context context;
    protected final int viewType;

    public Object getItem(int position) {
        return position >= this.data.size() ? null : this.data.get(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its item when the list changes.
        return position;
    }

    public int getItemCount() {
        return this.data.size();
    }

    public int getItemViewType(int position) {
        return getViewType(getItem(position));
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(RecyclerView.ViewHolder viewHolder, View view, int position);
    }

    /**
     * The class is non-static, so the click handlers read the adapter's clickListener and
     * longClickListener when a click happens, and a listener set after holders exist still takes
     * effect.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        CommonViewHolder helper;

        public RecyclerViewHolder(View view, CommonViewHolder helper) {
            super(view);
            this.helper = helper;
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (clickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION while the holder is
                        // being removed or a data change has not yet been laid out.
                        clickListener.onItemClick(RecyclerViewHolder.this, view, getAdapterPosition());
                    }
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    if (longClickListener == null) {
                        return false;
                    }
                    longClickListener.onItemLongClick(RecyclerViewHolder.this, view, getAdapterPosition());
                    // Returning true consumes the long press; without a listener, false leaves the
                    // event unhandled.
                    return true;
                }
            });
        }
    }

    public int getViewType(Object item) {
        return this.viewType;
    }

    public CommonRecyclerAdapter(Context context, int viewType) {
        this(context, viewType, null);
    }

    public CommonRecyclerAdapter(Context context, int viewType, List data) {
        // Copies the list, so the caller's later changes are not seen; null gives an empty list.
        this.data = data == null ? new ArrayList() : new ArrayList(data);
        this.context = context;
        this.viewType = viewType;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommonViewHolder helper = ((RecyclerViewHolder) viewHolder).helper;
        // The item is stored before bind runs, so bind can also read it from the helper.
        helper.setItem(getItem(position));
        bind(helper, getItem(position), position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is the layout id. -1 is passed because no position is known before binding.
        CommonViewHolder helper = CommonViewHolder.obtain(this.context, null, viewGroup, viewType, -1);
        return new RecyclerViewHolder(helper.getRootView(), helper);
    }

    public void setData(List data) {
        // data must not be null, and the old items are cleared before it is read.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    private OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    private OnItemLongClickListener longClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

}
