/*
 * Declares the one callback that adapters call to fill a holder with an item.
 */
package com.garrilix.walk.widget.adapter;

public interface ItemBinder<T> {
    void bind(CommonViewHolder viewHolder, T item, int position);
}
