/*
 * Base page for screens with a custom title bar, such as search pages. onCreate installs the swipe
 * helper, binds the views and calls initUiAndListener. Subclasses then call setTitleStyle, or its
 * aliases initTitleBar and initTopBar, to choose which header parts show. The bar has a search
 * header and left and right option groups, each in a horizontal and a vertical form; subclasses
 * fill in the icons and titles themselves.
 */
package cn.hs.com.wovencloud.base.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.hs.com.wovencloud.base.me.activity.RootBaseActivity;

import com.app.framework.widget.swipeback.SwipeBackHelper;
import com.app.framework.widget.swipeback.SwipeBackLayout;
import com.app.framework.widget.swipeback.SwipeBackUtils;
import com.app.framework.widget.swipeback.SwipeBackable;

/**
 * 自定义标题栏（搜索框、左右两侧横排/竖排操作）的右滑返回页面基类，用于搜索类页面
 */
public abstract class BaseSwipeCustomActivity extends RootBaseActivity implements SwipeBackable {

    /**
     * 标题栏样式：带搜索框
     */
    public static final int TITLE_STYLE_SEARCH = 3;

    protected Toolbar toolbar;
    protected LinearLayout llNavSearchHeader;

    /**
     * Each group has its own icon and title views. setTitleStyle only toggles the group containers
     * and never touches these icons or titles.
     */
    protected LinearLayout mLeftHorizonalOpt;
    protected LinearLayout mLeftVerticalOpt;
    protected ImageView ivLeftHorizonalIcon;
    protected TextView tvLeftHorizonalTitle;
    protected ImageView ivLeftVerticalIcon;
    protected TextView tvLeftVerticalTitle;

    protected LinearLayout mRightHorizonalOpt;
    protected LinearLayout mRightVerticalOpt;
    protected ImageView ivRightHorizonalIcon;
    protected TextView tvRightHorizonalTitle;
    protected ImageView ivRightVerticalIcon;
    protected TextView tvRightVerticalTitle;

    private SwipeBackHelper mSwipeBackHelper;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When super.onCreate has already finished the page, nothing is set up here, so
        // onPostCreate and onDestroy check their fields for null.
        if (isFinishing()) {
            return;
        }
        mSwipeBackHelper = new SwipeBackHelper(this);
        mSwipeBackHelper.init();
        mUnbinder = ButterKnife.bind(this);
        initUiAndListener(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper.onPostCreate();
        }
    }

    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 设置标题栏：titleStyle 为 TITLE_STYLE_SEARCH 时显示搜索框；showLeft 显示左侧返回（点击关闭页面）；
     * showRightVertical 显示右侧竖排操作。右侧横排操作始终保留，由页面自己设置内容。
     */
    protected void setTitleStyle(int titleStyle, boolean showLeft, boolean showRightVertical) {
        // These views are used without null checks, so the layout must contain all of them and
        // this must run after binding, for example from initUiAndListener. Any titleStyle other
        // than 3 hides the search header.
        llNavSearchHeader.setVisibility(titleStyle == TITLE_STYLE_SEARCH ? View.VISIBLE : View.GONE);

        mLeftHorizonalOpt.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        // The left vertical group is always hidden, and the left horizontal group acts as the back
        // button.
        mLeftVerticalOpt.setVisibility(View.GONE);
        // The close listener is set even when the group is hidden, so showing the group later
        // still closes the page.
        mLeftHorizonalOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right horizontal group is always visible. Example: setTitleStyle(TITLE_STYLE_SEARCH,
        // true, false) shows the search header, the left back and the right horizontal group, and
        // hides both vertical groups.
        mRightHorizonalOpt.setVisibility(View.VISIBLE);
        mRightVerticalOpt.setVisibility(showRightVertical ? View.VISIBLE : View.GONE);
    }

    /**
     * Both this method and initTopBar just forward to setTitleStyle with the same arguments.
     */
    protected void initTitleBar(int titleStyle, boolean showLeft, boolean showRightVertical) {
        setTitleStyle(titleStyle, showLeft, showRightVertical);
    }

    protected void initTopBar(int titleStyle, boolean showLeft, boolean showRightVertical) {
        setTitleStyle(titleStyle, showLeft, showRightVertical);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // This needs the helper from onCreate, which is absent when onCreate returned early.
        return mSwipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        SwipeBackUtils.prepareFinish(this);
        getSwipeBackLayout().scrollToFinish();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
