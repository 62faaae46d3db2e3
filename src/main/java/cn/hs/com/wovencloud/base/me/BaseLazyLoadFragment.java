package cn.hs.com.wovencloud.base.me;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseLazyLoadFragment extends BaseFragment {

    private boolean needsLazyLoad = true;


    /**
     * This does not call super, so the emoji filter and initStates are skipped here; the views are
     * bound here as in BaseFragment. initStates is deferred to tryLazyLoad.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        parseArguments(getArguments());
        ButterKnife.bind(this, view);
        initViews(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            tryLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    /** 已初始化且尚未加载时，只执行一次 initStates */
    private void tryLazyLoad() {
        // initStates runs at most once per instance. Until initialized is true, a visibility
        // change does nothing, and a later onResume retries.
        if (needsLazyLoad && initialized) {
            initStates();
            needsLazyLoad = false;
        }
    }

}
