// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (XPopup is not served): a popup whose layout
// sits at the bottom of the window (see BasePopupView for showing and dismissing).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
