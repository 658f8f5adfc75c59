/*
 * Builds the pay-type picker binding by mapping the view tree into seven slots and passing slots 1
 * to 6 to the abstract parent. With no variables in the layout, binding state is a single dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

public class DialogWithdrawSelectPayTypeBindingImpl extends DialogWithdrawSelectPayTypeBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root is slot 0; every other view is found by its id.
        sViewsWithIds.put(R.id.iv_close, 1);
        // Slot numbers are positions in the bindings array, and the private constructor reads them
        // back in the same order.
        sViewsWithIds.put(R.id.layout_wechat, 2);
        sViewsWithIds.put(R.id.iv_wechat_selected, 3);
        sViewsWithIds.put(R.id.layout_alipay, 4);
        sViewsWithIds.put(R.id.iv_alipay_selected, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    /**
     * Starts with all bits set until invalidateAll in the constructor narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public DialogWithdrawSelectPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 7 is the root plus six ids. For example, iv_alipay_selected fills
        // bindings[5] and becomes ivAlipaySelected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawSelectPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so the view can later be traced back to this binding.
        setRootTag(root);
        // Schedules a first rebind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because no variables need separate dirty tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
}
