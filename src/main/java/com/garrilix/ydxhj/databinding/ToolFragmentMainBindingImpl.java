/*
 * Binds the home layout by finding its views through an id-to-slot table and wrapping the two
 * included roots in their own bindings. Its only variable, viewModel, is stored and sets a dirty
 * bit. A rebind clears the flags and then runs the included bindings, since this layout binds
 * nothing itself.
 */
package com.garrilix.ydxhj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.ydxhj.BindingIds;
import com.garrilix.ydxhj.R;

/**
 * The home layout: the included data and chart layouts get bindings of their own, which follow
 * this one's lifecycle owner and pending bindings.
 */
public class ToolFragmentMainBindingImpl extends ToolFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root is slot 0; every other view, the two included roots too, is found by id.
        sViewsWithIds.put(R.id.data_layout, 1);
        sViewsWithIds.put(R.id.chart_layout, 2);
        sViewsWithIds.put(R.id.placeholder_view, 3);
        sViewsWithIds.put(R.id.ll_type_layout, 4);
        sViewsWithIds.put(R.id.tv_type_label, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
    }

    private long mDirtyFlags = -1L;

    public ToolFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in slot 0 plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers, so slot 3
        // comes first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , ToolMainChartBinding.bind((android.view.View) bindings[2])
            , ToolMainDataBinding.bind((android.view.View) bindings[1])
            , (android.view.View) bindings[7]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((android.view.View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind and 0x1 viewModel.
                mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated as well, so a full rebind reaches their views too.
        chartLayout.invalidateAll();
        dataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending here, so
        // executePendingBindings is not skipped.
        return chartLayout.hasPendingBindings() || dataLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other variable id is refused by returning false.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.garrilix.ydxhj.viewmodel.ToolMainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.ydxhj.viewmodel.ToolMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a full-rebind bit that may already be set.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that viewModel changed.
        notifyPropertyChanged(BindingIds.viewModel);
        // Schedules executeBindings; that method does not read the stored view model.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so anything they observe follows the same
        // lifecycle.
        chartLayout.setLifecycleOwner(lifecycleOwner);
        dataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the included layouts run their bindings.
            mDirtyFlags = 0;
        }
        // The layout binds nothing itself; the included layouts bind their own views.
        chartLayout.executePendingBindings();
        dataLayout.executePendingBindings();
    }
}
