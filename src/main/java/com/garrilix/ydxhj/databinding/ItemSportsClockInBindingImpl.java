/*
 * Concrete binding that turns one SportsEvent into two strings. The title goes to titleView, and
 * the count becomes "打卡" + count + "次" in countView. setData stores the event and sets bit 0x1,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock and
 * rewrites both views when either bit is set.
 */
package com.garrilix.ydxhj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ydxhj.BindingIds;

import unnamed.SportsEvent;

public class ItemSportsClockInBindingImpl extends ItemSportsClockInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;

    /**
     * Bit 0x1 is new data and bit 0x2 a full invalidation; -1 keeps all bits set until the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemSportsClockInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSportsClockInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Note the slot order: slot 2 is titleView, slot 1 is countView and slot 0 is the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The data variable is registered under BindingIds.item, so setVariable with that id calls
        // setData; any other id returns false.
        if (BindingIds.item == variableId) {
            setData((SportsEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SportsEvent Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String dataTitle = null;
        int dataCount = 0;
        java.lang.String javaLangStringDataCount1Stringi = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SportsEvent data = this.data;
        java.lang.String javaLangStringDataCount1 = null;

        // Mask 0x3 covers both bits, so a new event and a full refresh recompute the same text.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null event, dataTitle stays null and dataCount stays 0, so the count
                // reads "打卡0次".
                if (data != null) {
                    // read data.count
                    dataCount = data.getCount();
                    // read data.title
                    dataTitle = data.getTitle();
                }

                // read "打卡" + data.count
                javaLangStringDataCount1 = ("打卡") + (dataCount);

                // read ("打卡" + data.count) + ("次")
                javaLangStringDataCount1Stringi = (javaLangStringDataCount1) + ("次");
        }
        // Both views are set together; for an event whose count is 12, countView shows "打卡12次".
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, javaLangStringDataCount1Stringi);
        }
    }
}
