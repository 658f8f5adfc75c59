/*
 * Connects the clock-in detail layout to ToolSportsClockInDetailViewModel. It shows the kept time
 * as HTML-formatted text and sends the three buttons' clicks to the view model. Setting the view
 * model, or any change in its keepTimeCount LiveData, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the flags under a lock and updates only the parts
 * whose bits are set. Clicks arrive through ClickHandler instances that carry ids 1 to 3;
 * _internalCallbackOnClick maps each id to a view model call and skips the call while no view
 * model is set.
 */
package com.garrilix.ydxhj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ydxhj.BindingIds;
import com.garrilix.ydxhj.R;

import unnamed.ClickHandler;

public class ToolFragmentSportsClockInDetailBindingImpl extends ToolFragmentSportsClockInDetailBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids that need no binding expression to slots 5 to 8 of the bindings array.
        // Slots 0 to 4 hold the root, the text view and the three buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.cv_calculate_time, 7);
        sViewsWithIds.put(R.id.gp_interrupt, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ToolFragmentSportsClockInDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ToolFragmentSportsClockInDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0, the keepTimeCount LiveData registered in
        // executeBindings. From the array, btnStart is slot 2, btnInterrupt slot 3 and btnDone
        // slot 4.
        super(bindingComponent, root, 1
            , (com.garrilix.ydxhj.view.CircularView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (com.hjq.bar.TitleBar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views during mapping, so the views no longer carry
        // them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.btnDone.setTag(null);
        this.btnInterrupt.setTag(null);
        this.btnStart.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        // Each ClickHandler's id is the sourceId switched on at click time: 1 for start, 2 for
        // interrupt, 3 for done. These match the listeners attached in executeBindings.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Marks everything dirty, so the first executeBindings sets both the text and the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set only by a full invalidation and is the only bit that attaches the
                // listeners. It also falls inside the 0x7 mask, so the text is refreshed as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind has been requested but executeBindings has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is reported back as not set, so the caller knows this binding has no such
        // variable.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.garrilix.ydxhj.viewmodel.ToolSportsClockInDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.ydxhj.viewmodel.ToolSportsClockInDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model. It is inside the 0x7 mask, so the next pass reads
            // keepTimeCount from the new model and registers that LiveData in place of the old
            // one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the keepTimeCount LiveData that executeBindings registers.
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelData
, int fieldId) {
        // A LiveData notification arrives as BindingIds._all. Setting 0x1 refreshes the text, and
        // returning true tells the base class to rebind.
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
        synchronized(this) {
            // Copying and clearing the flags under the same lock means a change that arrives
            // mid-pass sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelDataGet = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelData = null;
        java.lang.String viewModelKeepTimeValueString = null;

        com.garrilix.ydxhj.viewmodel.ToolSportsClockInDetailViewModel viewModel = this.viewModel;
        android.text.Spanned temp = null;

        // 0x7 covers all three bits, so a LiveData change, a new view model or a full invalidation
        // each recompute the text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.keepTimeCount
                    viewModelData = viewModel.getKeepTimeCount();
                }
                // Observes the current LiveData in slot 0. When there is no view model, null is
                // passed for the slot.
                updateLiveDataRegistration(0, viewModelData);

                // With no LiveData, or a LiveData that holds no value yet, viewModelDataGet stays
                // null; safeUnbox then passes 0 to formatDuration.
                if (viewModelData != null) {
                    // read viewModel.keepTimeCount.getValue()
                    viewModelDataGet = viewModelData.getValue();
                }

                    // read DurationFormatter.formatDuration(viewModel.keepTimeCount.getValue())
                    viewModelKeepTimeValueString = unnamed.DurationFormatter.formatDuration(androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataGet));

        }
        // Inserts the formatted time into the sports_time string resource and parses the result as
        // HTML, so markup in that resource styles the shown text.
        if ((dirtyFlags & 0x7L) != 0) {

            temp = android.text.Html.fromHtml(mboundView1.getResources().getString(R.string.sports_time, viewModelKeepTimeValueString), android.text.Html.FROM_HTML_MODE_LEGACY
);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, temp);
        }
        // The listeners depend on nothing observable, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnDone.setOnClickListener(mCallback3);
            this.btnInterrupt.setOnClickListener(mCallback2);
            this.btnStart.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garrilix.ydxhj.viewmodel.ToolSportsClockInDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is the id given to the ClickHandler of each button
        switch (sourceId) {
            // Ids 1, 2 and 3 come from btnStart, btnInterrupt and btnDone. Each case does nothing
            // while viewModel is null.
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.startKeepTime();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.togglePause();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.finishKeepTime();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keepTimeCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
