/*
 * Resolves the four withdraw dialog layouts to their bindings in two directions. getDataBinder
 * turns a layout id into a new binding over an inflated view, and getLayoutId turns a tag string
 * back into that layout id. Both rest on the same four R.layout values, so a layout added to one
 * lookup must be added to the other.
 */
package com.common.setting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.common.withdraw.databinding.DialogWithdrawBindPayBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawTipBindingImpl;

import java.util.HashMap;

/**
 * Maps the settings and withdraw module's layouts (R com.common.withdraw) to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Tag-to-layout table, filled once by the static block and only read afterwards; for example
     * "layout/dialog_withdraw_tip_0" yields R.layout.dialog_withdraw_tip.
     */
    private static final HashMap<String, Integer> sKeys = new HashMap<>(4);

    static {
        sKeys.put("layout/dialog_withdraw_bind_pay_0", R.layout.dialog_withdraw_bind_pay);
        sKeys.put("layout/dialog_withdraw_select_pay_type_0", R.layout.dialog_withdraw_select_pay_type);
        sKeys.put("layout/dialog_withdraw_success_new_0", R.layout.dialog_withdraw_success_new);
        sKeys.put("layout/dialog_withdraw_tip_0", R.layout.dialog_withdraw_tip);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_withdraw_bind_pay) {
            return new DialogWithdrawBindPayBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_select_pay_type) {
            return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_success_new) {
            return new DialogWithdrawSuccessNewBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_tip) {
            return new DialogWithdrawTipBindingImpl(component, view);
        }
        // Any other layout id, 0 included, yields null rather than an exception.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The null check comes first, so a null tag never reaches the map.
        Integer layoutId = tag == null ? null : sKeys.get(tag);
        // An unknown tag maps to 0, which is never a valid Android resource id, so 0 means "no
        // match".
        return layoutId == null ? 0 : layoutId;
    }
}
