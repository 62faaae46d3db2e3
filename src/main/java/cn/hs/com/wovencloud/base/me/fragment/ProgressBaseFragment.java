package cn.hs.com.wovencloud.base.me.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.app.framework.listener.SafeClickListener;

/**
 * Switches between a progress container and a content container, with an optional empty panel and
 * reload button inside the content.
 */
public class ProgressBaseFragment extends Fragment {

    /**
     * Called when the reload button on the empty panel is clicked.
     */
    public interface ReloadListener {
        public void onReload();
    }

    private boolean contentShown;
    private boolean emptyShown;
    private boolean customEmptyShown;

    private View contentContainer;
    private View progressContainer;
    private View customView;
    private View emptyView;

    private ReloadListener reloadListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_progress, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks up the containers as soon as the view exists, and starts in the progress state.
        ensureViews();
    }

    /**
     * Dropping the view references makes ensureViews look them up again in the next view
     * hierarchy.
     */
    @Override
    public void onDestroyView() {
        contentShown = false;
        emptyShown = false;
        customEmptyShown = false;

        emptyView = null;
        customView = null;
        contentContainer = null;
        progressContainer = null;

        super.onDestroyView();
    }

    public View getCustomView() {
        return customView;
    }

    public void setContentLayout(int layoutResourceId) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating with a null parent drops the layout_ attributes of the inflated root.
        setContentView(inflater.inflate(layoutResourceId, null));
    }

    public void setErrorLayout(int layoutResourceId) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        setErrorView(inflater.inflate(layoutResourceId, null));
    }

    /**
     * Unlike setContentView, this only hides the previous custom view, so earlier views stay in
     * the container. The new view takes the previous view's index. Throws on a null view or when
     * the content container is not a ViewGroup.
     */
    public void setErrorView(View view) {
        ensureViews();
        if (view == null) {
            throw new IllegalArgumentException("ReLoad view can't be null");
        }
        if (contentContainer instanceof ViewGroup) {
            ViewGroup contentPanel = (ViewGroup) contentContainer;
            if (customView == null) {
                // First view
                contentPanel.addView(view);
            } else {
                // Hide the custom view and add the new one in its place
                final int lp = contentPanel.indexOfChild(customView);
                contentPanel.getChildAt(lp).setVisibility(View.GONE);
                contentPanel.addView(view, lp);
            }
            customView = view;
        } else {
            throw new IllegalStateException("Can't be used with a custom content view");
        }
    }

    /**
     * Replaces the previous custom view at the same index, so it keeps its place among the
     * container's children. Throws on a null view or when the content container is not a
     * ViewGroup.
     */
    public void setContentView(View view) {
        ensureViews();
        if (view == null) {
            throw new IllegalArgumentException("Content view can't be null");
        }
        if (contentContainer instanceof ViewGroup) {
            ViewGroup contentPanel = (ViewGroup) contentContainer;
            if (customView == null) {
                // First view
                contentPanel.addView(view);
            } else {
                // Replace custom view
                final int lp = contentPanel.indexOfChild(customView);
                contentPanel.removeView(customView);
                contentPanel.addView(view, lp);
            }
            customView = view;
        } else {
            throw new IllegalStateException("Can't be used with a custom content view");
        }
    }

    /**
     * Change the empty text to display it on empty view
     */
    public void setEmptyText(int resId) {
        setEmptyText(getString(resId));
    }

    /**
     * Change the empty text to display it on empty view
     */
    public void setEmptyText(CharSequence text) {
        ensureViews();
        // Requires a TextView with id android.R.id.empty in the fragment layout.
        if (emptyView == null || !(emptyView instanceof TextView)) {
            throw new IllegalStateException("Can't be used with a custom content view");
        }
        ((TextView) emptyView).setText(text);
    }

    /**
     * Control whether the content is being displayed.
     * You can make it not displayed if you are waiting for the initial data to show in it. During this time an indeterminant progress indicator will be shown instead.
     */
    public void setContentShown(boolean shown) {
        // Run a fade in/fade out animation
        setContentShown(shown, true);
    }

    /**
     * Control whether the empty view is displayed.
     */
    public void setEmptyShown(boolean shown) {
        // Run a fade in/ fade out animation
        setEmptyShown(shown, true);
    }

    /**
     * Like {@link #setEmptyShown(boolean)}, with control over the animation.
     */
    public void setEmptyShown(boolean shown, boolean animate) {
        ensureViews();
        // Returns early when the content is visible and the empty panel already matches shown.
        // Both branches leave the content visible and the progress hidden.
        // Only the empty panel differs.
        if (contentShown && emptyShown == shown) {
            return;
        }

        contentShown = shown;
        emptyShown = shown;
        if (shown) {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
                contentContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            } else {
                progressContainer.clearAnimation();
                contentContainer.clearAnimation();
            }
            progressContainer.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            //显示空页面
            RelativeLayout rlEmptyView =  (RelativeLayout) contentContainer.findViewById(R.id.rlEmptyView);
            Button btnReload = (Button) contentContainer.findViewById(R.id.btnReload);
            rlEmptyView.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            // reloadListener is read at click time, so a listener set later is still used.
            btnReload.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (reloadListener != null) {
                        reloadListener.onReload();
                    }
                }
            });
        } else {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
                contentContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
            } else {
                progressContainer.clearAnimation();
                contentContainer.clearAnimation();
            }
            progressContainer.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            //隐藏空页面
            RelativeLayout rlEmptyView =  (RelativeLayout) contentContainer.findViewById(R.id.rlEmptyView);
            Button btnReload = (Button) contentContainer.findViewById(R.id.btnReload);
            rlEmptyView.setVisibility(View.GONE);
            btnReload.setVisibility(View.GONE);
        }
    }

    /**
     * 重连监听
     */
    public ReloadListener getReloadListener() {
        return reloadListener;
    }

    /**
     * 设置监听
     */
    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }
    /**
     * Like {@link #setContentShown(boolean)}, but no animation is used when
     * transitioning from the previous state.
     */
    public void setContentShownInstant(boolean shown) {
        setContentShown(shown, false);
    }

    /**
     * Control whether the content is being displayed. You can make it not
     * displayed if you are waiting for the initial data to show in it. During
     * this time an indeterminant progress indicator will be shown instead.
     *
     * @param shown   If true, the content view is to be shown; if false, the progress
     *                indicator.
     * @param animate If true, an animation will be used to transition to the new
     *                state.
     */
    private void setContentShown(boolean shown, boolean animate) {
        ensureViews();
        // Returns early when already in the requested state with the empty panel hidden.
        // ensureViews forces contentShown to true first so that this guard does not skip its call.
        if (contentShown == shown && !emptyShown) {
            return;
        }

        contentShown = shown;
        if (shown) {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
                contentContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            } else {
                progressContainer.clearAnimation();
                contentContainer.clearAnimation();
            }
            progressContainer.setVisibility(View.GONE);
            contentContainer.setVisibility(View.VISIBLE);
            //隐藏空页面
            RelativeLayout rlEmptyView =  (RelativeLayout) contentContainer.findViewById(R.id.rlEmptyView);
            Button btnReload = (Button) contentContainer.findViewById(R.id.btnReload);
            rlEmptyView.setVisibility(View.GONE);
            btnReload.setVisibility(View.GONE);
            emptyShown = false;
        } else {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
                contentContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
            } else {
                progressContainer.clearAnimation();
                contentContainer.clearAnimation();
            }
            progressContainer.setVisibility(View.VISIBLE);
            contentContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Same transition as setContentShown, but leaves the empty panel and reload button as they
     * are.
     */
    private void setContentOnly(boolean shown, boolean animate) {
        ensureViews();
        if (contentShown == shown) {
            return;
        }

        contentShown = shown;

        if (shown) {

            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
                contentContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            } else {
                progressContainer.clearAnimation();
                contentContainer.clearAnimation();
            }

            progressContainer.setVisibility(View.GONE);

            contentContainer.setVisibility(View.VISIBLE);

        } else {
            if (animate) {
                progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
                contentContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
            } else {
                progressContainer.clearAnimation();
                contentContainer.clearAnimation();
            }

            progressContainer.setVisibility(View.VISIBLE);

            contentContainer.setVisibility(View.GONE);
        }

    }

    public boolean isCustomEmptyShown() {
        return customEmptyShown;
    }

    /**
     * Swaps between emptyView and the custom view. A content or error view must have been set
     * first.
     */
    public void setCustomEmptyShown(boolean customEmptyShown) {
        ensureViews();
        if (customView == null) {
            throw new IllegalStateException("Content view must be initialized before");
        }

        if (customEmptyShown) {
            emptyView.setVisibility(View.VISIBLE);
            customView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            customView.setVisibility(View.VISIBLE);
        }

        this.customEmptyShown = customEmptyShown;
    }

    /**
     * Make sure the content and progress views were initialized before querying them.
     */
    private void ensureViews() {
        // the views may not be loaded yet
        if (contentContainer != null && progressContainer != null) {
            return;
        }

        // getView is null before onCreateView returns and after onDestroyView, so calls at those
        // times throw.
        final View root = getView();
        if (root == null) {
            throw new IllegalStateException("Content view not yet created");
        }

        // Verify the required views
        progressContainer = root.findViewById(R.id.progress_container);
        if (progressContainer == null) {
            throw new RuntimeException("Your content must have a ViewGroup whose id attribute is 'R.id.progress_container'");
        }

        contentContainer = root.findViewById(R.id.content_container);
        if (contentContainer == null) {
            throw new RuntimeException("Your content must have a ViewGroup whose id attribute is 'R.id.content_container'");
        }

        // The empty view is optional. When present it starts hidden.
        emptyView = root.findViewById(android.R.id.empty);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        // Set to true so the following call is not skipped by the equality guard and actually
        // shows the progress container.
        contentShown = true;
        if (customView == null) {
            // Show the progress indicator until content is set
            setContentShown(false, false);
        }
    }

}
