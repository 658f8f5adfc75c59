/*
 * Inflates one layout, tags its root view with itself and caches child views by id, so an adapter
 * can reuse the whole bundle for another item. obtain returns the tagged holder of a recycled view
 * when the layouts match and inflates a new one otherwise. Binders then set text and visibility
 * through the chained setters.
 */
package com.garrilix.walk.widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CommonViewHolder {
    private int layoutId;
    Object item;
    private int position;
    private View rootView;
    private final SparseArray<View> views;

    protected CommonViewHolder(Context context, ViewGroup parent, int layoutResId, int position) {
        this.layoutId = layoutResId;
        this.views = new SparseArray<>();
        this.rootView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // The tag is what obtain reads back to find this holder on a recycled view.
        this.rootView.setTag(this);
    }

    // Reuses the holder tagged on convertView when it was inflated from the same layout.
    static CommonViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        CommonViewHolder helper = null;
        if (convertView == null) {
            helper = new CommonViewHolder(context, parent, layoutId, position);
        } else {
            CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
            // On a layout mismatch, convertView is dropped and a new view is inflated.
            if (holder.layoutId != layoutId) {
                helper = new CommonViewHolder(context, parent, layoutId, position);
            } else {
                holder.position = position;
                helper = holder;
            }
        }
        return helper;
    }

    public CommonViewHolder setText2(int resId, String text) {
        ((TextView) findView(resId)).setText(text);
        return this;
    }

    protected <T extends View> T findView(int resId) {
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is used.
        T t = (T) this.views.get(resId);
        if (t == null) {
            t = this.rootView.findViewById(resId);
            // An id that is not found stores null, so the next call searches the tree again.
            this.views.put(resId, t);
        }
        return t;
    }

    public <T extends View> T getView(int resId) {
        return findView(resId);
    }

    public View getRootView() {
        return this.rootView;
    }

    public CommonViewHolder setVisible(int resId, boolean visible) {
        // A hidden view also gives up its space.
        findView(resId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setItem(Object item) {
        this.item = item;
    }
}
