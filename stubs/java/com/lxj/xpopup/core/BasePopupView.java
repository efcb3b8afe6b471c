// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (XPopup is not served): a full-window layer put
// on the activity's decor view. show() inflates the popup's layout (once, then onCreate()), dims the
// window when asked, animates the content in, takes focus so the back key reaches onBackPressed()
// (which dismisses unless it returns true), and dismisses on a touch outside the content when asked.
// dismiss() removes the layer and calls onDismiss().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupAnimation popupAnimation;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    private View implView;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Where the content sits in the window (a Gravity value). */
    protected abstract int getContentGravity();

    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    protected boolean onBackPressed() {
        return false;
    }

    public View getPopupImplView() {
        return implView;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            implView.setClickable(true);
            int width = getPopupWidth() > 0 ? getPopupWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
            addView(implView, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, getContentGravity()));
            onCreate();
        }
        setBackgroundColor(hasShadowBg ? 0x7F000000 : 0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        setFocusableInTouchMode(true);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && !onBackPressed()) {
                    dismiss();
                }
                return true;
            }
        });
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (popupAnimation == PopupAnimation.TranslateFromBottom) {
            TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            in.setDuration(250);
            implView.startAnimation(in);
        }
        return this;
    }

    public void dismiss() {
        if (getParent() == null) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }
}
