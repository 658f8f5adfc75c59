/*
 * Feeds an AdapterView from a private copy of an item list. getView fetches or reuses a
 * CommonViewHolder for the item's layout, hands it to the subclass's bind, then stores the item on
 * it; setData replaces the contents and tells the widget to redraw.
 */
package com.garrilix.walk.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonListAdapter extends BaseAdapter implements ItemBinder {
    protected final List data;
    protected final Context context;
    protected final int viewType;

    public CommonListAdapter(Context context, int viewType, List data) {
        // Copies the caller's list, so later changes to it are not seen here; null gives an empty
        // list.
        this.data = data == null ? new ArrayList() : new ArrayList(data);
        this.context = context;
        this.viewType = viewType;
    }

    public int getCount() {
        return this.data.size();
    }

    public Object getItem(int position) {
        return position >= this.data.size() ? null : this.data.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        CommonViewHolder helper = CommonViewHolder.obtain(this.context, convertView, parent, getViewType(item), position);
        // bind runs before setItem, so during bind the holder still holds the item it showed last,
        // or null when it is new.
        bind(helper, item, position);
        helper.setItem(item);
        return helper.getRootView();
    }

    public boolean isEnabled(int position) {
        return position < this.data.size();
    }

    public int getViewType(Object item) {
        return this.viewType;
    }

    public long getItemId(int position) {
        return position;
    }

    public void setData(List data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
