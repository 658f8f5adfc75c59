/*
 * Maps one layout, the extra-reward dialog, between its layout id and its tag for the data binding
 * library, and returns null or 0 for anything else.
 */
package com.garrilix.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.databinding.DialogWithdrawExtraBindingImpl;

/**
 * Maps the common module's layout, the extra-reward dialog (R com.garrilix.walk), to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The tag string that getLayoutId recognises; any other tag maps to 0.
     */
    private static final String TAG_WITHDRAW_EXTRA = "layout/dialog_withdraw_extra_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return layoutId == R.layout.dialog_withdraw_extra ? new DialogWithdrawExtraBindingImpl(component, view) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Calling equals on the constant keeps a null tag from throwing and returns 0 instead.
        return TAG_WITHDRAW_EXTRA.equals(tag) ? R.layout.dialog_withdraw_extra : 0;
    }
}
