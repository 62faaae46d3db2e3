/*
 * Shows one page of circle articles that is handed in when the fragment is created. newInstance
 * puts the page into the arguments, onCreate reads it back into listBean, and onActivityCreated
 * builds a list that does not scroll by itself and fills the adapter with the page's time limit
 * and articles. The page must be present by the time onActivityCreated runs.
 */
package cn.hs.com.wovencloud.ui.circle.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.ui.circle.model2.ArticlePage;
import cn.hs.com.wovencloud.ui.circle.adapter.CircleArticleAdapter;

public class CircleArticleListFragment extends Fragment {

    RecyclerView recyclerView;

    private ArticlePage listBean;
    private CircleArticleAdapter adapter;

    private int pageNo;
    private int pageSize;

    {
        pageNo = 0;
        pageSize = 10;
    }

    /**
     * Stores the page under the key "circle_listbean", which is the key onCreate reads back. Going
     * through the arguments Bundle means the page is still available when the framework recreates
     * the fragment.
     */
    public static CircleArticleListFragment newInstance(ArticlePage listBean) {
        CircleArticleListFragment fragment = new CircleArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("circle_listbean", listBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_article_fragment_list_view, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rvCircleArticleList);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // listBean stays null if the fragment was built without newInstance. onActivityCreated
            // dereferences it without checking.
            listBean = (ArticlePage) bundle.getSerializable("circle_listbean");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getContext(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setScrollEnabled(false);
        adapter = new CircleArticleAdapter(getContext());

        // Requires listBean from the arguments. A null page throws here, before the adapter is
        // attached to the list.
        adapter.updateCircle(listBean.getTime_limit(), listBean.getData());

        recyclerView.setAdapter(adapter);
    }
}
