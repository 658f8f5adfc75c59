/*
 * Concrete binding for the finish-breathe-training dialog. It maps the root and three views, gives
 * each button a ClickHandler built with an id, and routes clicks through _internalCallbackOnClick
 * to whatever FinishBreatheTrainingDialog.ClickHandler is set as the click proxy. mDirtyFlags
 * records pending work under the object's lock; executeBindings consumes it and only attaches the
 * listeners. Because the proxy is read at click time, replacing it needs no view update.
 */
package com.garrilix.ydxhj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.ydxhj.R;
import com.garrilix.ydxhj.BindingIds;

import unnamed.ClickHandler;

public class DialogFinishBreatheTrainingBindingImpl extends DialogFinishBreatheTrainingBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tv_title has no binding expression, so it is found by id and placed in slot 3 of the
        // mapped views array.
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    @NonNull
    private final ShapeConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 0x1 marks a new click proxy and bit 0x2 a full invalidation; starting at -1 keeps every
     * bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DialogFinishBreatheTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views: slot 0 is the root, slots 1 and 2 are the buttons, and slot 3 is the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFinishBreatheTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // Tags on the bound views are cleared once the views have been mapped.
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending clickProxy bit is dropped; executeBindings
                // does no work for that bit.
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
        // Only the clickProxy id is accepted; any other id returns false and changes nothing.
        if (BindingIds.clickProxy == variableId) {
            setClickProxy((com.garrilix.ydxhj.dialog.FinishBreatheTrainingDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.garrilix.ydxhj.dialog.FinishBreatheTrainingDialog.ClickHandler ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickProxy);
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
        // Listeners are attached only on a full invalidation, which the constructor triggers once;
        // later proxy changes set only bit 0x1 and leave the listeners in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.ydxhj.dialog.FinishBreatheTrainingDialog.ClickHandler clickProxy = this.clickProxy;
        boolean clickProxyJavaLangObjectNull = false;

        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        // With no proxy set, clicks are ignored; an unknown source id falls through both cases and
        // also does nothing.
        if (clickProxyJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    clickProxy.onGoHomeClick();
                    break;
                }
                case 1: {
                    clickProxy.onAgainClick();
                    break;
                }
            }
        }
    }
}
