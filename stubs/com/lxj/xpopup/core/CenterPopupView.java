// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), which no registry serves: the popup's
// layout centred in its container, and that centred in the dialog window, at most getMaxWidth wide.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void initPopupContent() {
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
        ((LayoutParams) contentView.getLayoutParams()).gravity = Gravity.CENTER;
        centerPopupContainer.addView(contentView);
        if (getMaxWidth() > 0) {
            centerPopupContainer.getLayoutParams().width = getMaxWidth();
        }
    }
}
