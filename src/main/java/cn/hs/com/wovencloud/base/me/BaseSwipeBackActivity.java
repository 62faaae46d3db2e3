/*
 * Base page for screens closed by swiping. onCreate installs the swipe helper, binds the views and
 * fills the title bar, and only then calls initUiAndListener, so subclasses see bound views and a
 * configured bar. Clicks on the back button, right text and right icon go through onNavBackClick
 * and onRightOptionClick, which the overridable boolean switches and the two listeners steer.
 * onResume refreshes the stored auth status and seller id until the account is certified. Both
 * back paths can return RESULT_OK so the previous page refreshes.
 */
package cn.hs.com.wovencloud.base.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.hs.com.wovencloud.base.me.activity.RootBaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.swipeback.SwipeBackHelper;
import com.app.framework.widget.swipeback.SwipeBackLayout;
import com.app.framework.widget.swipeback.SwipeBackUtils;
import com.app.framework.widget.swipeback.SwipeBackable;

import okhttp3.Call;

/**
 * 可右滑返回的页面基类：统一的标题栏（返回、标题、右侧文字/图标）、分页字段、ButterKnife 绑定。
 * 创建顺序：布局 -> 绑定 -> setToolBar -> initUiAndListener。
 */
public abstract class BaseSwipeBackActivity extends RootBaseActivity implements SwipeBackable {

    /**
     * Distinct public request codes shared by subclasses: one for refreshing and one for loading
     * more.
     */
    public static final int REQUEST_CODE_REFRESH_DATA = 0x101;
    public static final int REQUEST_CODE_LOADMORE_DATA = 0x102;

    /**
     * 右侧操作防重复点击的间隔
     */
    private static final long FORBID_CLICK_INTERVAL = 1000;

    protected Toolbar toolbar;
    protected ImageView ivNavBack;
    protected TextView atvToolBarMainTitle;
    protected TextView tvCompleteOption;
    protected ImageView ivSwitchOption;

    /**
     * Paging state for subclasses. Pages count from 1 with 10 rows each. The search list keeps its
     * own pair of fields, so searching leaves the main list's page alone.
     */
    protected int mPageIndex = 1;
    protected int mPageSize = 10;
    protected int mSearchPageIndex = 1;
    protected int mSearchPageSize = 10;

    private SwipeBackHelper mSwipeBackHelper;
    private Unbinder mUnbinder;
    private RightClickListener mRightClickListener;
    private NavBackListener mNavBackListener;
    /**
     * Elapsed-realtime milliseconds of the last accepted guarded right click. It starts at 0, and
     * only accepted clicks update it.
     */
    private long mLastRightClickTime;
    /**
     * Set at the very start of onDestroy and read through isDestory(), so a caller already sees
     * true while the views are being unbound.
     */
    private boolean isDestory;

    /**
     * 右侧文字/图标点击；isNeedForbidClick() 为 true 时走 onRightForbiddenClick（带防重复点击）
     */
    public interface RightClickListener {
        void onRightClick();

        void onRightForbiddenClick();
    }

    /**
     * 标题栏返回键点击，设置后代替默认的关闭页面
     */
    public interface NavBackListener {
        void onNavBack();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 没有设置布局（已转去 MainActivity）时不再初始化
        if (isFinishing()) {
            return;
        }
        // The helper must exist before setSwipeBackEnable, which reaches it through
        // getSwipeBackLayout. It is not created when the page is finishing, which is why
        // onPostCreate checks it for null.
        mSwipeBackHelper = new SwipeBackHelper(this);
        mSwipeBackHelper.init();
        setSwipeBackEnable(true);

        mUnbinder = ButterKnife.bind(this);
        // An empty title makes setToolBar fall back to isShowHeaderTitle(), and the right text
        // comes from isSHowRightTitle(). Subclasses can call setToolBar again in initUiAndListener
        // to replace this default bar.
        setToolBar(true, "");
        // The notice shows only when the subclass opts in and the stored is_relogin flag is true.
        // This code only reads the flag and never clears it.
        if (isNeedToastReLogin() && PreferenceHelper.getInstance(this).getBoolean("is_relogin", false)) {
            ToastUtils2.showToast("您的账号已在其他设备登录，请重新登录");
        }
        // This runs last so that subclass setup sees bound views and a filled title bar.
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
    protected void onResume() {
        super.onResume();
        // This runs on every return to the foreground. refreshUserInfo skips the request itself
        // when no user is stored or the account is already certified.
        if (isNeedGotUserInfo()) {
            refreshUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        isDestory = true;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed, because that call finishes the page and
        // delivers whatever result is set.
        if (isNeedReturnRefresh()) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    // ---------- 标题栏 ----------

    /**
     * 标题栏：是否显示返回键和标题；右侧文字取 isSHowRightTitle()
     */
    protected void setToolBar(boolean isShowBack, String title) {
        setToolBar(isShowBack, title, isSHowRightTitle());
    }

    /**
     * 标题栏：右侧显示文字 rightTitle（为空则不显示）
     */
    protected void setToolBar(boolean isShowBack, String title, String rightTitle) {
        // A non-empty rightTitle both turns the right text on and supplies it. The icon id 0 hides
        // the right icon.
        setToolBar(isShowBack, title, !TextUtils.isEmpty(rightTitle), rightTitle, 0);
    }

    /**
     * 标题栏：右侧文字 rightText（showRightText 为 true 且不为空时显示），右侧图标 rightIconId（0 表示无）
     */
    protected void setToolBar(boolean isShowBack, String title, boolean showRightText, String rightText, int rightIconId) {
        // The back listener is replaced on every setToolBar call, so the last call wins.
        // Visibility is set separately, so a hidden back button still keeps its listener.
        if (ivNavBack != null) {
            ivNavBack.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
            ivNavBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNavBackClick();
                }
            });
        }
        if (atvToolBarMainTitle != null) {
            // Example: setToolBar(true, "") with isShowHeaderTitle() returning null leaves the
            // layout's own title text untouched, because null is never set.
            String headerTitle = TextUtils.isEmpty(title) ? isShowHeaderTitle() : title;
            if (headerTitle != null) {
                atvToolBarMainTitle.setText(headerTitle);
            }
        }
        if (tvCompleteOption != null) {
            // The right text shows only when the flag is on and the text is non-empty; otherwise
            // the view is hidden. A later setShowRightTitle call can still show it.
            if (showRightText && !TextUtils.isEmpty(rightText)) {
                setShowRightTitle(rightText);
            } else {
                tvCompleteOption.setVisibility(View.GONE);
            }
            // 子类用 @OnClick 绑定过的不覆盖
            if (!tvCompleteOption.hasOnClickListeners()) {
                tvCompleteOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRightOptionClick();
                    }
                });
            }
        }
        if (ivSwitchOption != null) {
            // An id of 0 means no icon and hides the view. Any other id sets the image and shows
            // it.
            if (rightIconId != 0) {
                isShowRightIcon(rightIconId, true);
            } else {
                ivSwitchOption.setVisibility(View.GONE);
            }
            // 子类用 @OnClick 绑定过的不覆盖
            if (!ivSwitchOption.hasOnClickListeners()) {
                ivSwitchOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRightOptionClick();
                    }
                });
            }
        }
    }

    /**
     * 右侧图标：设置图标 rightIconId，isShowRight 决定是否显示；返回是否显示
     */
    protected boolean isShowRightIcon(int rightIconId, boolean isShowRight) {
        if (ivSwitchOption == null) {
            return false;
        }
        // An id of 0 keeps the current image but still applies the visibility, so this method also
        // works as a plain show/hide toggle.
        if (rightIconId != 0) {
            ivSwitchOption.setImageResource(rightIconId);
        }
        ivSwitchOption.setVisibility(isShowRight ? View.VISIBLE : View.GONE);
        // The result is the requested visibility, or false when the layout has no icon view.
        return isShowRight;
    }

    /**
     * 右侧文字；为空时隐藏
     */
    public void setShowRightTitle(String rightTitle) {
        if (tvCompleteOption == null) {
            return;
        }
        tvCompleteOption.setText(rightTitle);
        tvCompleteOption.setVisibility(TextUtils.isEmpty(rightTitle) ? View.GONE : View.VISIBLE);
    }

    /**
     * 主标题
     */
    public void setMainTitle(String title) {
        if (atvToolBarMainTitle != null) {
            atvToolBarMainTitle.setText(title);
        }
    }

    /**
     * 右侧文字，null 表示不显示
     */
    protected String isSHowRightTitle() {
        return null;
    }

    /**
     * 标题为空时使用的标题
     */
    protected String isShowHeaderTitle() {
        return null;
    }

    public void setOnClickRightListener(RightClickListener listener) {
        this.mRightClickListener = listener;
    }

    public void setNavBackListener(NavBackListener listener) {
        this.mNavBackListener = listener;
    }

    private void onRightOptionClick() {
        // Without a listener, clicks on the right text or icon do nothing.
        if (mRightClickListener == null) {
            return;
        }
        if (isNeedForbidClick()) {
            // Example with the 1000 ms gap: clicks at 5000, 5600 and 6100 ms fire at 5000 and
            // 6100. The click at 5600 is dropped and does not move the reference time, so 6100 is
            // measured against 5000.
            long now = SystemClock.elapsedRealtime();
            if (now - mLastRightClickTime < FORBID_CLICK_INTERVAL) {
                return;
            }
            mLastRightClickTime = now;
            mRightClickListener.onRightForbiddenClick();
        } else {
            // Without the guard, every click reaches onRightClick and onRightForbiddenClick is
            // never called.
            mRightClickListener.onRightClick();
        }
    }

    private void onNavBackClick() {
        // A listener takes over completely: no result is set and the page is not finished unless
        // the listener does it.
        if (mNavBackListener != null) {
            mNavBackListener.onNavBack();
            return;
        }
        // Either switch makes the title-bar back return RESULT_OK. isNeedNavBackRefresh covers
        // only this path, while isNeedReturnRefresh also covers the hardware back key in
        // onBackPressed.
        if (isNeedNavBackRefresh() || isNeedReturnRefresh()) {
            setResult(RESULT_OK);
        }
        // When isNeedFinish is false, a result may still be set, but the page stays open for the
        // subclass to handle.
        if (isNeedFinish()) {
            finish();
        }
    }

    // ---------- 子类可改写的开关 ----------

    /**
     * 返回键是否直接关闭页面；为 false 时由页面自己处理
     */
    protected boolean isNeedFinish() {
        return true;
    }

    /**
     * 回到前台时是否刷新用户认证信息
     */
    protected boolean isNeedGotUserInfo() {
        return true;
    }

    /**
     * 被挤下线后进入本页时是否提示重新登录
     */
    protected boolean isNeedToastReLogin() {
        return false;
    }

    /**
     * 右侧操作是否防重复点击（走 onRightForbiddenClick）
     */
    protected boolean isNeedForbidClick() {
        return false;
    }

    /**
     * 标题栏返回时是否以 RESULT_OK 返回，通知上一页刷新
     */
    protected boolean isNeedNavBackRefresh() {
        return false;
    }

    /**
     * 任何方式返回时是否以 RESULT_OK 返回，通知上一页刷新
     */
    protected boolean isNeedReturnRefresh() {
        return false;
    }

    // ---------- 右滑返回 ----------

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // This needs the helper from onCreate; it is never created when onCreate returned early.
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

    // ---------- 其它 ----------

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * 页面是否已销毁
     */
    public boolean isDestory() {
        return isDestory;
    }

    /**
     * 收起软键盘
     */
    protected void hiddenKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding the keyboard needs the window token of the focused view, so nothing happens when
        // no view has focus.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 认证状态不是 "1" 且已登录时重新获取用户信息并保存认证状态
     */
    private void refreshUserInfo() {
        final PreferenceHelper prefs = PreferenceHelper.getInstance(this);
        // The request is skipped when no user id is stored or the stored status is already "1".
        // Once the account is certified, later resumes send no request.
        if (TextUtils.isEmpty(prefs.getString(ParamKeys.USER_ID)) || "1".equals(prefs.getString(ParamKeys.AUTH_STATUS))) {
            return;
        }
        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(this) {
            @Override
            protected void onSuccess(UserProfile entity, Call call) {
                // The status is stored as text so the check above can compare it with "1".
                // Example: status 0 is stored as "0", and the request repeats on the next resume.
                prefs.put(ParamKeys.AUTH_STATUS, entity.getAuth_status() + "");
                if (entity.getAuth_status() == 1) {
                    // The seller id is saved under both keys only for certified accounts.
                    // OwnershipChecker compares against SELLER_ID.
                    prefs.put(ParamKeys.SELLER_ID, entity.getSeller_id());
                    prefs.put(ParamKeys.USER_SELLER_ID, entity.getSeller_id());
                }
            }

            @Override
            protected boolean isShowLoading() {
                // This is a background refresh, so no loading indicator is shown.
                return false;
            }
        });
    }
}
