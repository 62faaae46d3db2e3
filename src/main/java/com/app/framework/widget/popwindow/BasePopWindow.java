package com.app.framework.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.app.framework.base.AppContext;

/**
 * 按布局 id 建内容的底部弹窗基类，显示时调暗所在 Activity
 */
public abstract class BasePopWindow extends PopupWindow
{
    private final Activity activity;
    private View contentView;

    public BasePopWindow()
    {
        super(AppContext.getInstance().getCurrentActivity());
        activity = AppContext.getInstance().getCurrentActivity();
    }

    public abstract int getLayoutId();

    /**
     * 内容 View 建好后调用
     */
    public void bindView(View view)
    {
    }

    public void initView(View view)
    {
    }

    /**
     * 窗口属性：宽满屏、高随内容、可点外部关闭
     */
    protected void initWindow()
    {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 加载布局并交给 bindView / initView
     */
    protected void initContentView()
    {
        if (contentView != null)
        {
            return;
        }
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(contentView);
        bindView(contentView);
        initView(contentView);
    }

    protected void initPopWindow()
    {
        initContentView();
        initWindow();
    }

    public void create()
    {
        initPopWindow();
    }

    /**
     * 从窗口底部弹出
     */
    public void show(View parent, int y)
    {
        if (activity.isFinishing())
        {
            return;
        }
        setBackgroundAlpha(0.5f);
        showAtLocation(parent, Gravity.BOTTOM, 0, y);
    }

    public void show(View parent)
    {
        show(parent, 0);
    }

    public void showAt(View parent, int y)
    {
        show(parent, y);
    }

    public void showPopup(View parent)
    {
        show(parent, 0);
    }

    /**
     * 设置所在 Activity 窗口的透明度
     */
    public void setBackgroundAlpha(float alpha)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss()
    {
        setBackgroundAlpha(1f);
        super.dismiss();
    }
}
