/*
 * Connects the two option views of tool_main_chart to a ToggleHandler: a click on tvOptionOne
 * calls showCalories and a click on tvOptionTwo calls showSteps. The listeners are ClickHandler
 * instances with ids 1 and 2, attached in the executeBindings pass that follows invalidateAll.
 * They read clickProxy at click time, so a newly set handler takes effect without attaching the
 * listeners again. A view model passed through setVariable is accepted but not kept.
 */
package com.garrilix.ydxhj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ydxhj.BindingIds;
import com.garrilix.ydxhj.R;

import unnamed.ClickHandler;

public class ToolMainChartBindingImpl extends ToolMainChartBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 hold views found by id. Slots 0 to 2 hold the root and the two option
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_chart_text, 3);
        sViewsWithIds.put(R.id.chartView, 4);
    }

    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ToolMainChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolMainChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, doubles as rootLayout. Slot 1 is tvOptionOne, slot 2 is tvOptionTwo
        // and slot 3, tv_chart_text, fills the tvTitle parameter.
        super(bindingComponent, root, 0
            , (com.garrilix.ydxhj.view.DoubleLineChatView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.tvOptionTwo.setTag(null);
        this.tvOptionOne.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // Ids 1 and 2 become the sourceId in _internalCallbackOnClick: 1 maps to showCalories and
        // 2 maps to showSteps.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and the only one executeBindings acts on.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.garrilix.ydxhj.viewmodel.ToolMainViewModel) variable);
        }
        else if (BindingIds.click == variableId) {
            // BindingIds.click is the layout variable that backs clickProxy.
            setClickProxy((com.garrilix.ydxhj.fragment.ToolMainFragment.ToggleHandler) variable);
        }
        else {
            return false;
        }
        return true;
    }

    // the layout binds nothing from the view model
    @Override
    public void setViewModel(@Nullable com.garrilix.ydxhj.viewmodel.ToolMainViewModel ViewModel) {
    }
    @Override
    public void setClickProxy(@Nullable com.garrilix.ydxhj.fragment.ToolMainFragment.ToggleHandler ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // 0x2 marks a new clickProxy. No view depends on it, so the rebind that follows only
            // clears the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners. A clickProxy change needs no work here
        // because the listeners read the field when a click arrives.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvOptionTwo.setOnClickListener(mCallback2);
            this.tvOptionOne.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickProxy
        com.garrilix.ydxhj.fragment.ToolMainFragment.ToggleHandler clickProxy = this.clickProxy;
        // clickProxy != null
        boolean clickProxyJavaLangObjectNull = (clickProxy) != (null);
        // sourceId is the id given to the ClickHandler of each option
        switch (sourceId) {
            // With a null clickProxy, the click is ignored.
            case 1: {
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.showCalories();
                }
                break;
            }
            case 2: {
                if (clickProxyJavaLangObjectNull) {
                    clickProxy.showSteps();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
