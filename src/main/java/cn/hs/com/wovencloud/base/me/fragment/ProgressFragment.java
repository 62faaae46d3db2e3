/*
 * Fragment base that switches between content, empty, error, progress, login and collect views
 * inside one wrapper layout. Subclasses supply views by overriding the create methods.
 * onCreateView puts each non-null view in place of its placeholder, then builds one StateLayout
 * per state, all sharing the root container and the same two animations. The show methods show the
 * requested state, hide the current one and record it in currentState. They work only after
 * onCreateView has created the states.
 */
package cn.hs.com.wovencloud.base.me.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.state.CollectStateLayout;
import cn.hs.com.wovencloud.base.me.state.ContentStateLayout;
import cn.hs.com.wovencloud.base.me.state.EmptyStateLayout;
import cn.hs.com.wovencloud.base.me.state.ErrorStateLayout;
import cn.hs.com.wovencloud.base.me.state.LoginStateLayout;
import cn.hs.com.wovencloud.base.me.state.NullStateLayout;
import cn.hs.com.wovencloud.base.me.state.ProgressStateLayout;
import cn.hs.com.wovencloud.base.me.state.StateLayout;

public class ProgressFragment extends Fragment {

    private StateLayout contentState;
    private StateLayout emptyState;
    private StateLayout errorState;
    private StateLayout progressState;
    private StateLayout loginState;
    private StateLayout collectState;
    /**
     * Starts as a no-op state, so the first show call has nothing real to hide.
     */
    private StateLayout currentState = new NullStateLayout();
    private Animation showAnimation;
    private Animation hideAnimation;
    private ViewGroup container;
    /**
     * Set true at the end of onCreateView, once the states exist.
     */
    public boolean initialized = false;

    /**
     * Factory hooks for subclasses. Returning null keeps the layout's placeholder for that slot,
     * and the state then toggles the placeholder itself.
     */
    public View createContentView(LayoutInflater inflater) {
        return null;
    }

    public View createErrorView(LayoutInflater inflater) {
        return null;
    }

    public View createEmptyView(LayoutInflater inflater) {
        return null;
    }

    public View createProgressView(LayoutInflater inflater) {
        return null;
    }

    public View createLoginView(LayoutInflater inflater) {
        return null;
    }

    public View createCollectView(LayoutInflater inflater) {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate wrapper layout
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_empty_layout, container, false);
        // Create sub-views
        View contentView = this.createContentView(inflater);
        View errorView = this.createErrorView(inflater);
        View emptyView = this.createEmptyView(inflater);
        View progressView = this.createProgressView(inflater);
        View loginView = this.createLoginView(inflater);
        View collectView = this.createCollectView(inflater);
        // Replace place-holders
        replaceWithView(root, R.id.epf_content, contentView);
        replaceWithView(root, R.id.epf_error, errorView);
        replaceWithView(root, R.id.epf_empty, emptyView);
        replaceWithView(root, R.id.epf_progress, progressView);
        replaceWithView(root, R.id.epf_login, loginView);
        replaceWithView(root, R.id.epf_collect, collectView);

        // The animations must be created before initStates, because attachState hands these same
        // instances to every state.
        this.container = root;
        this.showAnimation = createShowAnimation();
        this.hideAnimation = createHideAnimation();
        this.initStates();

        this.initialized = true;

        return root;
    }

    public Animation createHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
    }

    public Animation createShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
    }

    /**
     * Gives the new view the placeholder's id, so the state objects, which look children up by id,
     * find it. It is inserted at the placeholder's index to keep its position and starts hidden.
     */
    private void replaceWithView(ViewGroup parent, int layoutId, View view) {
        if (view == null)
            return;

        // manually set view id
        view.setId(layoutId);

        // replace placeholder
        View placeHolder = parent.findViewById(layoutId);
        int lp = parent.indexOfChild(placeHolder);
        parent.removeView(placeHolder);
        parent.addView(view, lp);
        view.setVisibility(View.GONE);
    }

    private void initStates() {
        contentState = new ContentStateLayout();
        emptyState = new EmptyStateLayout();
        errorState = new ErrorStateLayout();
        progressState = new ProgressStateLayout();
        loginState = new LoginStateLayout();
        collectState = new CollectStateLayout();

        attachState(contentState);
        attachState(emptyState);
        attachState(errorState);
        attachState(progressState);
        attachState(loginState);
        attachState(collectState);
    }

    private void attachState(StateLayout state) {
        state.setShowAnimation(this.showAnimation);
        state.setHideAnimation(this.hideAnimation);
        state.setRootView(this.container);
    }

    /**
     * Returns early when the state is already current, because otherwise the view would be shown
     * and then immediately hidden. It shows the target before hiding the current state, and every
     * show method below follows this pattern. Before onCreateView, contentState is still null.
     */
    public void showContent(boolean animation) {
        if (currentState == contentState)
            return;
        contentState.show(animation);
        currentState.hide(animation);
        currentState = contentState;
    }

    public void showEmpty(boolean animation) {
        if (currentState == emptyState)
            return;
        emptyState.show(animation);
        currentState.hide(animation);
        currentState = emptyState;
    }

    public void showError(boolean animation) {
        if (currentState == errorState)
            return;
        errorState.show(animation);
        currentState.hide(animation);
        currentState = errorState;
    }

    public void showProgress(boolean animation) {
        if (currentState == progressState)
            return;
        progressState.show(animation);
        currentState.hide(animation);
        currentState = progressState;
    }

    public void showLogin(boolean animation) {
        if (currentState == loginState)
            return;
        loginState.show(animation);
        currentState.hide(animation);
        currentState = loginState;
    }

    public void showCollect(boolean animation) {
        if (currentState == collectState)
            return;
        collectState.show(animation);
        currentState.hide(animation);
        currentState = collectState;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
