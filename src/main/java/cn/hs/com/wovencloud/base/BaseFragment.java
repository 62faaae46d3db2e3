/*
 * Provides the base for the app's fragments. onCreateView inflates the subclass layout once and
 * keeps it in rootView, binds it with ButterKnife, calls initData, and adds an EmojiInputFilter to
 * each EditText that lacks one. It also offers view lookup through ViewFinder and optional
 * SwipeRefreshLayout setup, whose default onRefresh just stops the spinner after a delay. Other
 * helpers forward to the host activity to finish, go home, register for events or hide the
 * keyboard.
 */
package cn.hs.com.wovencloud.base;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.Arrays;

import butterknife.ButterKnife;

import cn.hs.com.wovencloud.ui.purchaser.product.share.ViewFinder;

import com.app.framework.event.EventDispatcher;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.filter.EmojiInputFilter;

/**
 * D is the type of the payload held in data; subclasses supply getLayoutId and initData.
 */
public abstract class BaseFragment<D> extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener, FragmentCallback {

    public Typeface typeface;
    public String tag = this.getClass().getSimpleName();
    public D data = null;
    public boolean loading = false;
    private InputFilter[] inputFilters;
    /**
     * 设置数据
     * <pre>
     * </pre>
     *
     * @param data 传递的数据
     */
    public void setData(D data) {
        this.data = data;
    }

    /**
     * 获取数据
     * <pre>
     * </pre>
     *
     */
    public D getData() {
        return data;

    }

    /**
     * 设置加载标示是否正在加载
     * <pre>
     * </pre>
     *
     * @param loading 加载标示
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * 获取根部局
     * <pre>
     * </pre>
     *
     * @return 根部局View
     */
    @Override
    public View getRootView() {
        return rootView;
    }

    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView outlives the fragment's view, so a fragment coming back from the back stack
        // reuses the same tree, while bind and initData run again on every call. Inflating with a
        // null parent drops the root element's layout_ attributes.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), null);
        }
        ButterKnife.bind(this, rootView);
        initData(savedInstanceState);
        // The same emoji filter is added to every EditText in this fragment, after any
        // filters they already had.
        inputFilters = new InputFilter[]{new EmojiInputFilter()};
        applyInputFilters(rootView);
        return getRootView();
    }

    @Override
    public abstract int getLayoutId();

    @Override
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 对所有EditText动态添加InputFilters
     * @param root
     */
    private void applyInputFilters(View root) {
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof EditText) {
                    EditText editText = (EditText) child;
                    InputFilter[] current = editText.getFilters();
                    // The duplicate check matters because onCreateView can run again on the cached
                    // rootView; without it, each call would append one more filter.
                    boolean hasEmoji = false;
                    for (InputFilter f : current) {
                        if (f instanceof EmojiInputFilter) {
                            hasEmoji = true;
                        }
                    }
                    if (!hasEmoji) {
                        // Example: an EditText with one LengthFilter gets a two-element array,
                        // with the LengthFilter first and the emoji filter second.
                        InputFilter[] merged = Arrays.copyOf(current, current.length + inputFilters.length);
                        System.arraycopy(inputFilters, 0, merged, current.length, inputFilters.length);
                        editText.setFilters(merged);
                    }
                }else {

                    // The walk descends only into views that are not EditTexts.
                    applyInputFilters(child);
                }
            }

        }

    }

    /**
     * 注解方式查找视图并且设置点击事件
     * <pre>
     * </pre>
     *
     * @param viewId 视图Id
     * @return 视图View
     */
    public View findView(int viewId) {
        // Passes this fragment to ViewFinder, whereas findViewWithoutListener passes null.
        return ViewFinder.findView(getRootView(), viewId, this);
    }

    /**
     * 注解方式查找视图并不设置点击事件
     * <pre>
     * </pre>
     *
     * @param viewId 视图Id
     * @return 视图View
     */
    public View findViewWithoutListener(int viewId) {
        return ViewFinder.findView(getRootView(), viewId, null);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onBack() {
        // By default, back finishes the host activity; finishHost does nothing when the fragment
        // is detached.
        finishHost();
    }

    @Override
    public void onPause2() {

    }

    @Override
    public void finishHost() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResumeData() {

    }

    @Override
    public void registerBus() {
        // Registers the host activity, not this fragment, so events reach the activity.
        EventDispatcher.getInstance().register(getActivity());
    }

    @Override
    public void unregisterBus() {
        EventDispatcher.getInstance().unregister(getActivity());
    }

    @Override
    public void showToast(String msg_2) {
        LogUtils.show(msg_2);
    }

    @Override
    public void showLongToast(String msg_2) {
        LogUtils.showLong(msg_2);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void goHome() {
        // Only a BaseActivity host can go home; with any other host, nothing happens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).goHome();
        }
    }

    /**
     * 刷新结束前的延时
     */
    private long refreshDelay = 4000;
    /**
     * bind refreshLayout
     */
    private SwipeRefreshLayout refreshLayout;
    /**
     * 绑定SwipeRefreshLayout
     * @param layoutId
     */
    public void setupRefresh(int layoutId) {
        setupRefresh(layoutId, refreshDelay);

    }

    /**
     * 绑定SwipeRefreshLayout
     * @param layoutId
     * @param refreshDelay
     */
    public void setupRefresh(int layoutId, long refreshDelay) {
        // The id must name a SwipeRefreshLayout inside rootView, so setupRefresh must run after
        // onCreateView. If no view is found, the listener and styling are skipped, but the delay
        // is still stored.
        bindRefreshLayout(layoutId);
        this.refreshDelay =refreshDelay ;
        if (getRefreshLayout() != null) {
            getRefreshLayout().setOnRefreshListener(this);
            // Configure the refreshing colors
            getRefreshLayout().setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            getRefreshLayout().setDistanceToTriggerSync(300);
            getRefreshLayout().setSize(1);
        }
    }


    public void bindRefreshLayout(int layoutId) {
        refreshLayout = (SwipeRefreshLayout) findView(layoutId);
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void stopRefresh() {
        if (getRefreshLayout() != null) {
            getRefreshLayout().setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {

        // The default refresh only waits refreshDelay milliseconds (4000 unless setupRefresh set
        // another value), then shows a toast and hides the spinner; subclasses override it to load
        // data. The Handler uses the looper of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLongToast("onRefresh OK!");
                stopRefresh();
            }
        }, refreshDelay);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // Returns quietly when the fragment is detached or when nothing has focus.
        View focusView = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focusView != null) {
            cn.hs.com.wovencloud.util.KeyboardUtils.hideSoftInput(getActivity(), focusView);
        }
    }

}
