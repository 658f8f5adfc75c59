package com.garrilix.ydxhj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ydxhj.BindingIds;
import com.garrilix.ydxhj.R;

/**
 * Shows today's steps (the view model's stepText) in tvDataOne and its calories (the view model's
 * calorieText) in tvDataTwo.
 */
public class ToolMainDataBindingImpl extends ToolMainDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The two data texts are tagged as slots 1 and 2; the views without expressions are found
        // by id into slots 3 to 8.
        sViewsWithIds.put(R.id.gl, 3);
        sViewsWithIds.put(R.id.shape_view, 4);
        sViewsWithIds.put(R.id.tv_image, 5);
        sViewsWithIds.put(R.id.tv_text, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_unit, 8);
    }

    private long mDirtyFlags = -1L;

    public ToolMainDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolMainDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: stepText at 0 and calorieText at 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.hjq.shape.view.ShapeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        this.tvDataOne.setTag(null);
        this.tvDataTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full rebind, 0x4 viewModel, 0x2 calorieText and 0x1 stepText.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive as BindingIds._all; field 0 is stepText and field 1 is
        // calorieText.
        if (fieldId == BindingIds._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                    mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.ydxhj.viewmodel.ToolMainViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStepText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCalorieText = null;
        java.lang.String viewModelStepTextValue = null;
        java.lang.String viewModelCalorieTextValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                viewModelStepText = viewModel.getStepText();
                viewModelCalorieText = viewModel.getCalorieText();
            }
            updateLiveDataRegistration(0, viewModelStepText);
            updateLiveDataRegistration(1, viewModelCalorieText);
            if (viewModelStepText != null) {
                viewModelStepTextValue = viewModelStepText.getValue();
            }
            if (viewModelCalorieText != null) {
                viewModelCalorieTextValue = viewModelCalorieText.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataOne, viewModelStepTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDataTwo, viewModelCalorieTextValue);
        }
    }
}
