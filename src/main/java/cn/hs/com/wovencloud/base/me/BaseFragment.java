/*
 * Base for fragments built on ProgressFragment, which swaps between content, empty, error and
 * loading layouts. onViewCreated keeps a fixed order: parseArguments, ButterKnife binding plus
 * initViews, then the optional emoji filter over the activity window, then initStates, and only
 * after all of that the parent's onViewCreated. The create*View factories inflate the status
 * layouts, keep their text views for the setters and send reload clicks to onReload. Subclasses
 * supply the layout id and the three init hooks.
 */
package cn.hs.com.wovencloud.base.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.fragment.ProgressBarCircularIndeterminate;
import cn.hs.com.wovencloud.base.me.fragment.ProgressFragment;

import com.app.framework.utils.ThemeUtils;
import com.app.framework.widget.filter.EmojiInputFilter;

/** 基类fragment */
public abstract class BaseFragment extends ProgressFragment {

    /**
     * These stay null until the matching create*View has run, and the setters below dereference
     * them without a check.
     */
    private TextView emptyText;
    private TextView errorText;
    private TextView loadingText;
    /**
     * Only the empty layout's reload button is kept, so setReloadVisibility has no effect on the
     * error layout's button.
     */
    private Button reloadButton;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        parseArguments(getArguments());
        bindViews(view, savedInstanceState);
        if (shouldFilterInput()) {
            // The filter walks the activity's decor view, not the view passed to onViewCreated.
            applyInputFilter(getActivity());
        }
        initStates();
        super.onViewCreated(view, savedInstanceState);
    }

    private void bindViews(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 是否使用emoji过滤， 子类可覆写
     */
    protected boolean shouldFilterInput() {
        return true;
    }

    private void applyInputFilter(Activity activity) {
        applyFilterRecursively(activity.getWindow().getDecorView());
    }

    private void applyFilterRecursively(View view) {
        // Passing this array to setFilters replaces every filter the EditText already had, for
        // example a length limit set in the layout.
        InputFilter[] inputFilters = new InputFilter[]{new EmojiInputFilter()};
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // Depth-first walk: each child is filtered if it is an EditText and is then descended
            // into, so fields nested at any depth are reached. A leaf that is not a ViewGroup ends
            // the recursion.
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof EditText) {
                    ((EditText) childView).setFilters(inputFilters);
                }
                applyFilterRecursively(childView);
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflating with a null parent means the inflater applies no layout params from the root
        // of the layout file.
        return inflater.inflate(getLayoutId(), null);
    }

    @SuppressLint("InflateParams")
    @Override
    public View createEmptyView(LayoutInflater inflater) {
        View emptyView = inflater.inflate(R.layout.view_empty_layout, null);
        emptyText = (TextView) emptyView.findViewById(R.id.tvEmpty);
        reloadButton = (Button) emptyView.findViewById(R.id.btnReload);
        // Both the empty and the error layout send reload clicks to onReload, which does nothing
        // until a subclass overrides it.
        emptyView.findViewById(R.id.btnReload).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onReload();
            }
        });
        return emptyView;
    }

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

    @SuppressLint("InflateParams")
    @Override
    public View createProgressView(LayoutInflater inflater) {
        View loadingView = inflater.inflate(R.layout.view_loading_layout, null);
        loadingText = (TextView) loadingView.findViewById(R.id.tvLoading);
        ProgressBarCircularIndeterminate progressBar = (ProgressBarCircularIndeterminate) loadingView.findViewById(R.id.progress_view);
        // The spinner takes the activity's theme color, so getActivity() must be non-null when
        // this view is created.
        progressBar.setBackgroundColor(ThemeUtils.getThemeColor(getActivity()));
        return loadingView;
    }

    public void onReload() {
    }

    /**
     * 获取布局layout Id.
     */
    protected abstract int getLayoutId();

    /**
     * Called first in onViewCreated with getArguments(), which is null when the fragment was given
     * no arguments.
     */
    protected abstract void parseArguments(Bundle arguments);

    protected abstract void initViews(View rootView, @Nullable Bundle savedInstanceState);

    /**
     * Runs after initViews and the input filter, but before the parent's onViewCreated.
     */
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

    /**
     * 数据加载中显示加载视图，加载完显示内容
     */
    public void setLoading(boolean loading) {
        // Only the loading and content layouts are chosen here; the empty and error layouts need
        // their own calls to ProgressFragment.
        if (loading) {
            showProgress(false);
        } else {
            showContent(false);
        }
    }

}
