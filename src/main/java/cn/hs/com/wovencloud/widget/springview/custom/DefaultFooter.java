/*
 * Provides the pull-up load-more footer. createView inflates the footer layout and finds its title
 * and progress bar. onStateChanged switches the title between the trigger prompt and the idle
 * prompt as the pull crosses the trigger point. onLoading swaps the title for the spinner, and
 * onLoadComplete restores the idle prompt. createView must run first, because the other hooks use
 * the fields it fills.
 */
package cn.hs.com.wovencloud.widget.springview.custom;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

public class DefaultFooter extends EmptySpringViewCallback {
    private Context context;
    private TextView titleView;
    private ProgressBar progressBar;
    private int progressDrawableRes;

    public DefaultFooter(Context context) {
        this(context, R.drawable.progress_small);
    }

    public DefaultFooter(Context context, int progressDrawableRes) {
        this.context = context;
        this.progressDrawableRes = progressDrawableRes;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Because attachToRoot is true, inflate returns parent, so the lookups below search the
        // whole parent and parent is the view returned.
        View view = inflater.inflate(R.layout.default_footer, parent, true);
        titleView = view.findViewById(R.id.default_footer_title);
        progressBar = view.findViewById(R.id.default_footer_progressbar);
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context, progressDrawableRes));
        return view;
    }

    @Override
    public void onStateChanged(View header, boolean isTrigger) {
        if (isTrigger) {
            titleView.setText("松开载入更多");
        } else {
            titleView.setText("查看更多");
        }
    }
    @Override
    public void onLoading() {
        titleView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadComplete() {
        titleView.setText("查看更多");
        titleView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }
}
