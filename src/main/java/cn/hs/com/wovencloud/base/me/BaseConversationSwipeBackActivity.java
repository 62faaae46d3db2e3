/*
 * Base page for conversation screens. onCreate sets up the swipe helper, binds the views, wires
 * the back icon to finish and then calls initUiAndListener. There are no title-bar switches and no
 * result handling. onDestroy unbinds the views before the framework teardown.
 */
package cn.hs.com.wovencloud.base.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * 聊天页基类：顶部导航（返回、标题）、右滑返回、ButterKnife 绑定，然后 initUiAndListener
 */
public abstract class BaseConversationSwipeBackActivity extends RootBaseActivity implements SwipeBackable {

    protected LinearLayout llTopNav;
    protected ImageView ivNavBack;
    protected TextView atvToolBarMainTitle;

    private SwipeBackHelper mSwipeBackHelper;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When super.onCreate has already finished the page, nothing is created here. That is why
        // onPostCreate and onDestroy test their fields for null.
        if (isFinishing()) {
            return;
        }
        mSwipeBackHelper = new SwipeBackHelper(this);
        mSwipeBackHelper.init();
        mUnbinder = ButterKnife.bind(this);
        // The back icon may be missing from the layout. When it is bound, it finishes the page
        // directly and sets no result.
        if (ivNavBack != null) {
            ivNavBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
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
        // The views are unbound before super.onDestroy. Clearing the field keeps a repeated call
        // from unbinding twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // This needs the helper that onCreate creates, so it cannot be used when onCreate returned
        // early.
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
