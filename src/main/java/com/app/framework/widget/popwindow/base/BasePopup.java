package com.app.framework.widget.popwindow.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;

/**
 * 带进出场动画的弹窗基类：子类给出内容 View、做动画的 View、点击即关闭的背景 View 和动画
 */
public abstract class BasePopup implements PopupWindow.OnDismissListener
{
    private final Activity mContext;
    private final PopupWindow mPopupWindow;
    private final View mPopupView;
    private final View mAnimaView;
    private final Animation mShowAnimation;
    private final Animation mDismissAnimation;
    private boolean isExitAnimaPlaying = false;
    private OnDismissListener mOnDismissListener;

    public BasePopup(Activity context)
    {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopup(Activity context, int w, int h)
    {
        mContext = context;
        mPopupView = createContentView();
        mPopupWindow = new PopupWindow(mPopupView, w, h);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(0);
        mPopupWindow.setOnDismissListener(this);

        mAnimaView = getAnimaView();
        View backgroundView = createBackgroundView();
        if (backgroundView != null)
        {
            backgroundView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    dismiss();
                }
            });
        }
        mShowAnimation = createShowAnimation();
        mDismissAnimation = createDismissAnimation();
    }

    protected abstract Animation createShowAnimation();

    /**
     * 点击即关闭弹窗的 View，可为 null
     */
    public abstract View createBackgroundView();

    public abstract View createContentView();

    /**
     * 执行进出场动画的 View
     */
    public abstract View getAnimaView();

    /**
     * 退场动画，默认没有
     */
    protected Animation createDismissAnimation()
    {
        return null;
    }

    public Context getContext()
    {
        return mContext;
    }

    public View findViewById(int id)
    {
        return mPopupView.findViewById(id);
    }

    public View inflateLayout(int layoutId)
    {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public View getRootView()
    {
        return mPopupView;
    }

    /**
     * 默认动画：从中心放大
     */
    protected Animation getDefaultAnimation()
    {
        Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        return animation;
    }

    /**
     * 点击弹窗外部是否关闭
     */
    public void setDismissWhenTouchOutside(boolean dismiss)
    {
        mPopupWindow.setOutsideTouchable(dismiss);
    }

    /**
     * 返回键是否关闭弹窗（弹窗不取焦点时返回键交给 Activity）
     */
    public void setBackPressEnable(boolean enable)
    {
        mPopupWindow.setFocusable(enable);
    }

    /**
     * 全屏时弹窗可以盖住状态栏
     */
    public void setFullScreen(boolean fullScreen)
    {
        mPopupWindow.setClippingEnabled(!fullScreen);
    }

    public void setOnDismissListener(OnDismissListener listener)
    {
        mOnDismissListener = listener;
    }

    /**
     * 在 anchor 下方弹出
     */
    public void showPopupWindow(View anchor)
    {
        if (mContext.isFinishing())
        {
            return;
        }
        mPopupWindow.showAsDropDown(anchor);
        if (mShowAnimation != null && mAnimaView != null)
        {
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mShowAnimation);
        }
    }

    public void showPopup(View anchor)
    {
        showPopupWindow(anchor);
    }

    public void showAt(View anchor)
    {
        showPopupWindow(anchor);
    }

    public boolean isShowing()
    {
        return mPopupWindow.isShowing();
    }

    /**
     * 关闭：onBeforeDismiss 返回 false 时不关；有退场动画先播动画
     */
    public void dismiss()
    {
        if (mOnDismissListener != null && !mOnDismissListener.onBeforeDismiss())
        {
            return;
        }
        if (mDismissAnimation != null && mAnimaView != null)
        {
            if (isExitAnimaPlaying)
            {
                return;
            }
            mDismissAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {
                    isExitAnimaPlaying = true;
                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    mPopupWindow.dismiss();
                    isExitAnimaPlaying = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {
                }
            });
            mAnimaView.clearAnimation();
            mAnimaView.startAnimation(mDismissAnimation);
        }
        else
        {
            mPopupWindow.dismiss();
        }
    }

    public void dismissPopup()
    {
        dismiss();
    }

    @Override
    public void onDismiss()
    {
        if (mOnDismissListener != null)
        {
            mOnDismissListener.onDismiss();
        }
    }

    /**
     * 弹窗关闭监听，onBeforeDismiss 返回 false 可阻止关闭
     */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener
    {
        public boolean onBeforeDismiss()
        {
            return true;
        }
    }
}
