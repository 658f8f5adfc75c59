/*
 * Concrete binding that keeps tvCountDown in step with the view model's countdown LiveData.
 * setViewModel, invalidateAll and a LiveData change each set one bit in mDirtyFlags.
 * executeBindings clears the flags under the lock, re-registers the observer on whatever LiveData
 * the current model returns, and formats the current value into tvCountDown. The other mapped
 * views carry no expressions and are only handed to the base class.
 */
package com.garrilix.ydxhj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ydxhj.R;
import com.garrilix.ydxhj.BindingIds;

public class ToolFragmentBreatheTrainingBindingImpl extends ToolFragmentBreatheTrainingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions are found by id and placed in slots 2 to 6; slot 1 is
        // tvCountDown and slot 0 is the root.
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.gp_start_training_tip, 5);
        sViewsWithIds.put(R.id.tv_training, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 is a countdown value change, 0x2 a new view model and 0x4 a full invalidation; -1
     * keeps all bits set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ToolFragmentBreatheTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolFragmentBreatheTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, index 0, which holds the countdown LiveData.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountDown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model is registered under BindingIds.vm; any other id returns false.
        if (BindingIds.vm == variableId) {
            setViewModel((com.garrilix.ydxhj.viewmodel.ToolBreatheTrainingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.ydxhj.viewmodel.ToolBreatheTrainingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the countdown LiveData registered in executeBindings, so it is the only
            // slot handled.
            case 0 :
                return onChangeModelCountDown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCountDown(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelCountDown, int fieldId) {
        // Only a whole-object change counts, and returning true asks the base class to schedule a
        // rebind; other field ids are ignored.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCountDown = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelCountDownJavaLangInteger = null;
        com.garrilix.ydxhj.viewmodel.ToolBreatheTrainingViewModel viewModel = this.viewModel;
        java.lang.String androidRStringStartBreatheCountDown = null;

        // Mask 0x7 means any of the three bits recomputes the text, since a new model, a new value
        // or a full refresh can each change it.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelCountDown = viewModel.getCountDown();
                }
                // Called even when the LiveData is null, which drops the observer on a previous
                // model's LiveData; a new LiveData takes its place in slot 0.
                updateLiveDataRegistration(0, viewModelCountDown);

                if (viewModelCountDown != null) {
                    modelCountDownJavaLangInteger = viewModelCountDown.getValue();
                }

                // The Integer may be null when there is no model, no LiveData or no value yet, and
                // it is passed as is to the format string.
                androidRStringStartBreatheCountDown = this.tvCountDown.getResources().getString(R.string.start_breathe_count_down, modelCountDownJavaLangInteger);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountDown, androidRStringStartBreatheCountDown);
        }
    }
}
