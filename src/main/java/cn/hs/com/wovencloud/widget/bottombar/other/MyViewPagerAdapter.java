/*
 * Supplies one pager page per bottom bar tab, each showing that tab's title centered in a
 * TextView. The page count and titles are read from the BottomBarBuilder, so its tabs must be
 * added before the pager asks for pages.
 */
package cn.hs.com.wovencloud.widget.bottombar.other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.widget.bottombar.BottomBarBuilder;

/**
 * 底部导航每个标签对应一页，页面显示该标签的标题
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private final BottomBarBuilder bottomBar;

    public MyViewPagerAdapter(FragmentManager fm, BottomBarBuilder bottomBar) {
        super(fm);
        this.bottomBar = bottomBar;
    }

    @Override
    public Fragment getItem(int position) {
        // Called when the pager needs a fragment for a position. The tab title travels to the
        // fragment in its arguments.
        return TitleFragment.newInstance(bottomBar.getItemTitle(position));
    }

    @Override
    public int getCount() {
        return bottomBar.getItemCount();
    }

    public static class TitleFragment extends Fragment {

        private static final String ARG_TITLE = "title";

        static TitleFragment newInstance(String title) {
            TitleFragment fragment = new TitleFragment();
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            // Arguments are kept when the system recreates the fragment, whereas constructor
            // parameters would be lost.
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            // Missing arguments fall back to empty text.
            textView.setText(getArguments() == null ? "" : getArguments().getString(ARG_TITLE));
            return textView;
        }
    }
}
