/*
 * Shows two short, non-scrolling lists on one screen: friends' dynamics and discussed articles,
 * both from a single request for the current seller. The tab index comes in through the arguments.
 * The views and layout managers are set up in onCreateView, and loadData runs in
 * onActivityCreated. The request callback then builds one adapter per list from the two parts of
 * the CircleDiscussFeed response. Two link rows open the matching "more" activities through one
 * click listener that tells them apart by view id.
 */
package cn.hs.com.wovencloud.ui.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.CircleDiscussFeed;
import cn.hs.com.wovencloud.ui.circle.activity.FriendDynamicMoreActivity;
import cn.hs.com.wovencloud.ui.circle.activity.JoinArticleMoreActivity;
import cn.hs.com.wovencloud.ui.circle.adapter.FriendDynamicListAdapter;
import cn.hs.com.wovencloud.ui.circle.adapter.JoinArticleListAdapter;

import com.app.framework.listener.SafeClickListener;

import okhttp3.Call;
import okhttp3.Response;

public class CircleDynamicListFragment extends Fragment {

    private int tabIndex;
    private RecyclerView friendDynamicList;
    private RecyclerView friendArticleList;
    private LinearLayout skipToMoreDynamic;
    private LinearLayout skipToMoreArticle;
    private FriendDynamicListAdapter friendDynamicAdapter;
    private JoinArticleListAdapter joinArticleAdapter;

    /**
     * Stores the index under the "index" key, which onCreate reads back, so it survives the
     * fragment being recreated by the framework.
     */
    public static CircleDynamicListFragment newInstance(int index) {
        CircleDynamicListFragment fragment = new CircleDynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to 0 when the key is absent; with no arguments at all, the field keeps
            // its default of 0.
            tabIndex = bundle.getInt("index", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.circle_dynamic_fragment_list_view, container, false);
        friendDynamicList = (RecyclerView) v.findViewById(R.id.rvFriendDynamicList);
        friendArticleList = (RecyclerView) v.findViewById(R.id.rvFriendArticleList);
        skipToMoreDynamic = (LinearLayout) v.findViewById(R.id.llSkip2MoreFriendDynamic);
        skipToMoreArticle = (LinearLayout) v.findViewById(R.id.llSkip2MoreCircleArticle);

        // Each RecyclerView gets its own manager because a layout manager can be attached to only
        // one RecyclerView at a time. Scrolling is turned off on both so they lay out as fixed
        // blocks.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        friendDynamicList.setLayoutManager(layoutManager);

        layoutManager = new CustomLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setScrollEnabled(false);
        friendArticleList.setLayoutManager(layoutManager);

        // Both rows share one listener class; onViewClick picks the target activity from the
        // clicked view's id.
        skipToMoreDynamic.setOnClickListener(new SkipClickListener());
        skipToMoreArticle.setOnClickListener(new SkipClickListener());

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so both RecyclerView fields are already set when the success
        // callback assigns adapters.
        loadData();
    }

    private void loadData() {

        // Asks for at most 2 friend articles and 2 discussed articles, which is why each list is
        // only a short preview.
        ApiRequests.postRequest(ApiManager.getInstance().getCircleDynamicUrl())
                .params(ParamKeys.SELLER_ID, ApiManager.getInstance().getSellerId())
                .params(ParamKeys.FRIEND_ARTICLE_SIZE, 2)
                .params(ParamKeys.ARTICLE_DISCUSS_SIZE, 2)
                .execute(new JsonCallback<CircleDiscussFeed>(getActivity()) {
                    // On failure or error no adapter is ever set, so both lists stay empty.
                    @Override
                    protected void onFailed(int code, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(CircleDiscussFeed data, Call call) {
                        // Each success builds new adapters from the response and replaces any
                        // earlier ones.
                        friendDynamicAdapter = new FriendDynamicListAdapter(CircleDynamicListFragment.this.getContext(), data.getFriend_article());
                        joinArticleAdapter = new JoinArticleListAdapter(CircleDynamicListFragment.this.getContext(), data.getArticle_discuss());

                        friendDynamicList.setAdapter(friendDynamicAdapter);
                        friendArticleList.setAdapter(joinArticleAdapter);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean showLoadingDialog() {
                        return false;
                    }
                });
    }


    private class SkipClickListener extends SafeClickListener {
        @Override
        protected void onViewClick(View v) {
            // Ids other than the two link rows fall through and do nothing.
            switch (v.getId()) {
                case R.id.llSkip2MoreFriendDynamic:
                    startActivity(new Intent(getContext(), FriendDynamicMoreActivity.class));
                    break;
                case R.id.llSkip2MoreCircleArticle:
                    startActivity(new Intent(getContext(), JoinArticleMoreActivity.class));
                    break;
            }
        }
    }
}
