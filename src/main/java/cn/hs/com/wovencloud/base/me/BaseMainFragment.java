/*
 * Base for top-level fragments on ProgressFragment, close to BaseFragment but with a different
 * setup order. onViewCreated parses the arguments, binds the views including the title panel, runs
 * initViews and sets the status bar translucency before handing off to the parent. initStates
 * waits until onActivityCreated. The status layout factories, the reload routing to onReload and
 * the text setters work as they do in BaseFragment, and no emoji filter is applied.
 */
package cn.hs.com.wovencloud.base.me;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.fragment.ProgressBarCircularIndeterminate;
import cn.hs.com.wovencloud.base.me.fragment.ProgressFragment;

import com.app.framework.utils.ThemeUtils;

/** 基类fragment */
public abstract class BaseMainFragment extends ProgressFragment {

    /**
     * These are null until the matching create*View factory runs, and the setters below use them
     * without a null check.
     */
    private TextView emptyText;
    private TextView errorText;
    private TextView loadingText;
    /**
     * Only the empty layout's reload button is stored, so setReloadVisibility does not reach the
     * error layout's button.
     */
    private Button reloadButton;

    /** title面板 */
    @BindView(R.id.layout_title_home)
    RelativeLayout layout_title_home;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        parseArguments(getArguments());
        bindViews(view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initStates is deferred to here, after the host activity's onCreate, which the fragment
        // lifecycle runs after onViewCreated, so views bound in bindViews are ready.
        initStates();
    }

    private void bindViews(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
        // Runs on every view creation, after initViews, and changes the flags of the whole
        // activity window, not only this fragment.
        setStatusBarTransparent(isStatusBarTransparent());
    }

    /**
     * 是否使用emoji过滤， 子类可覆写
     */
    protected boolean shouldFilterInput() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public View createContentView(LayoutInflater inflater) {
        // The null parent means the root layout params of the content layout are not applied by
        // the inflater.
        return inflater.inflate(getLayoutId(), null);
    }

    /** 状态布局--空布局 */
    @SuppressLint("InflateParams")
    @Override
    public View createEmptyView(LayoutInflater inflater) {
        View emptyView = inflater.inflate(R.layout.view_empty_layout, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tvEmpty);
        reloadButton = (Button) emptyView.findViewById(R.id.btnReload);
        // Reload clicks from the empty and error layouts both go to onReload.
        emptyView.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        return emptyView;
    }

    /** 状态布局--错误布局 */
    @SuppressLint("InflateParams")
    @Override
    public View createErrorView(LayoutInflater inflater) {
        View errorView = inflater.inflate(R.layout.view_error_layout, null);
        errorText = (TextView) errorView.findViewById(R.id.tvError);
        errorView.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        return errorView;
    }

    /** 状态布局--加载中布局 */
    @SuppressLint("InflateParams")
    @Override
    public View createProgressView(LayoutInflater inflater) {
        View loadingView = inflater.inflate(R.layout.view_loading_layout, null);
        loadingText = (TextView) loadingView.findViewById(R.id.tvLoading);
        ProgressBarCircularIndeterminate progressBar = (ProgressBarCircularIndeterminate) loadingView.findViewById(R.id.progress_view);
        // Uses getActivity(), so the fragment must be attached when the progress view is built.
        progressBar.setBackgroundColor(ThemeUtils.getThemeColor(getActivity()));
        return loadingView;
    }

    private void setStatusBarTransparent(boolean transparent) {
        // Below API 19 (KITKAT) nothing changes. Otherwise true ORs FLAG_TRANSLUCENT_STATUS into
        // the flags, and false ANDs with its complement to clear only that bit, leaving every
        // other window flag as it was. setAttributes then applies the edited params to the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getActivity().getWindow();
            final WindowManager.LayoutParams attributes = window.getAttributes();
            if (transparent) {
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            } else {
                attributes.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.setAttributes(attributes);
        }
    }

    /**
     * 重新加载按钮点击时调用，与状态布局有关
     */
    public void onReload() {
    }

    /** 获取布局layout Id. */
    protected abstract int getLayoutId();

    /**
     * Read once per view creation, right after initViews, to decide whether the status bar becomes
     * translucent.
     */
    protected abstract boolean isStatusBarTransparent();

    /**
     * Receives getArguments(), which is null when the fragment was created without arguments.
     */
    protected abstract void parseArguments(Bundle arguments);

    protected abstract void initViews(View rootView, @Nullable Bundle savedInstanceState);

    protected abstract void initStates();


    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setEmptyText(int resId) {
        emptyText.setText(getString(resId));
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void setErrorText(int resId) {
        errorText.setText(getString(resId));
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }

    public void setLoadingText(int resId) {
        loadingText.setText(getString(resId));
    }

    public void setReloadVisibility(int visibility) {
        reloadButton.setVisibility(visibility);
    }

}
