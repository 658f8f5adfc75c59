/*
 * Finds the timer screen's ten views by walking the inflated tree against an id-to-slot table,
 * then passes them to the base class in slot order. Beyond that it keeps a single dirty flag. The
 * layout declares no variables or expressions, so executeBindings does nothing but clear it.
 */
package com.garrilix.ydxhj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ydxhj.R;

public class ToolFragmentMeditationTimerBindingImpl extends ToolFragmentMeditationTimerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root is slot 0; every other view is found by its id.
        sViewsWithIds.put(R.id.ivBg, 1);
        // Slot numbers follow the base constructor's parameter order, 1 to 10.
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.circleCenter, 3);
        sViewsWithIds.put(R.id.tvCountDown, 4);
        sViewsWithIds.put(R.id.tvSong, 5);
        sViewsWithIds.put(R.id.ivPause, 6);
        sViewsWithIds.put(R.id.ivNext, 7);
        sViewsWithIds.put(R.id.btnStartMeditation, 8);
        sViewsWithIds.put(R.id.btnPause, 9);
        sViewsWithIds.put(R.id.btnEarlyTermination, 10);
    }

    /**
     * Starts with all bits set, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ToolFragmentMeditationTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the ConstraintLayout root in slot 0 and ten views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMeditationTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type. A view of another class at that id makes the cast
        // throw.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[2]
            , (com.garrilix.ydxhj.view.CircularProgressView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so that it can be looked up from the view.
        setRootTag(root);
        // Sets the flag and requests a rebind, which only clears it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, read under the same lock that invalidateAll and
            // executeBindings hold.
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
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
