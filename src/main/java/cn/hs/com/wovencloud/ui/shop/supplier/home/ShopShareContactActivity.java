/*
 * Shows the user's invitation contacts as a letter-indexed, searchable list and passes the shop
 * info to the row adapter. On open, getDefaultIconId reads the ShopInfo extra, configures the
 * pull-to-refresh list and starts a refresh. The refresh's onRefresh posts the invitation-list
 * request. On success, buildContacts flattens the grouped response into contacts and a filtered
 * copy, and setupContactList attaches a new adapter over the filtered copy, together with the
 * side-bar jump and the search filter. contacts is the source that every search rebuilds
 * filteredContacts from, so both lists and the adapter must come from the same load.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.model.ShopInfo;
import cn.hs.com.wovencloud.ui.circle.model2.GroupingInfo;
import cn.hs.com.wovencloud.ui.circle.model2.InvitationInfo;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.ui.shop.supplier.home.adapter.ShopShareContactAdapter;
import cn.hs.com.wovencloud.util.addressbook.InvitedContact;
import cn.hs.com.wovencloud.widget.indexbar.PinnedHeaderDecoration;
import cn.hs.com.wovencloud.util.PinyinUtil;
import cn.hs.com.wovencloud.widget.indexbar.SearchEditText;
import cn.hs.com.wovencloud.widget.indexbar.WaveSideBarView;

import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择联系人
 */


public class ShopShareContactActivity extends BaseSwipeBackActivity {
    @BindView(R.id.rvContactListView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.filter_edit)
    SearchEditText mSearchEditText;
    @BindView(R.id.sideBar)
    WaveSideBarView mWaveSideBarView;


    private ShopShareContactAdapter adapter;
    /**
     * Every contact from the latest load; the search box filters from this list and never modifies
     * it.
     */
    private List<InvitedContact> contacts = new ArrayList<>();
    /**
     * The rows actually displayed: a copy of contacts after each load, rebuilt in place on every
     * search edit.
     */
    private List<InvitedContact> filteredContacts = new ArrayList<>();
    /**
     * Last non-empty search text; clearing the box does not reset it.
     */
    private String searchKeyword;
    /**
     * Read from the "shop_info_mine" extra and handed to each adapter; it is null if the starting
     * intent lacks that extra.
     */
    private ShopInfo shopInfo;

    @Override
    protected void setToolBar(boolean isWhite, String title) {
        // Ignores the passed title and always shows an empty one.
        super.setToolBar(isWhite, "");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_share_contact;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Sets up the list view and starts the first load; nothing else is initialised here.
        getDefaultIconId();

    }

    private void getDefaultIconId() {
        shopInfo = (ShopInfo) getIntent().getSerializableExtra("shop_info_mine");
        // Makes rows default to full width and content height when they get no explicit layout
        // params; setupContactList later replaces this manager with a plain LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(this, 0.5f), 0, 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        mRecyclerView.setLimitNumberToCallLoadMore(2);
        // Pull-to-refresh reloads the whole contact list from the server.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadContacts();

            }

            @Override
            public void onLoadMore() {
            }
        });
        // Starts a refresh at once; onRefresh above is the only caller of loadContacts, and
        // onActivityResult reuses this same call to reload.
        mRecyclerView.refresh();
    }

    private void loadContacts() {
        // Asks for the invitation list with invitation_type "2"; the response is a list of groups,
        // each carrying its own contact records.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getInvitationListUrl());
        postRequest.params("invitation_type", "2");

        postRequest.execute(new JsonCallback<List<GroupingInfo>>(this) {
            @Override
            protected boolean isShowLoading() {
                return false;
            }

            @Override
            protected void onError(int status, String err_info, Call call) {

            }

            @Override
            protected void onSuccess(List<GroupingInfo> data, Call call) {
                // Order matters: buildContacts swaps in fresh lists first, then setupContactList
                // builds an adapter over the new filteredContacts, and only after that is the
                // refresh header dismissed.
                buildContacts(data);
                setupContactList();
                mRecyclerView.refreshComplete();
            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {

            }


        });

    }


    private void setupContactList() {
        // A new adapter, decoration and listeners are created after every successful load, bound
        // to the filteredContacts list built just before.
        adapter = new ShopShareContactAdapter(this, filteredContacts, shopInfo);
        // Swaps in a plain LinearLayoutManager, which the side-bar handler below casts the layout
        // manager back to when scrolling.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // Registers view type 1 with a listener that answers true for every position it is asked
        // about.
        decoration.registerPinnedHeaderType(1, new PinnedHeaderDecoration.PinnedHeaderListener() {
            @Override
            public boolean isPinnedHeader(RecyclerView parent, int itemPosition) {
                return true;
            }
        });
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(adapter);


        mWaveSideBarView.setOnSelectIndexItemListener(new WaveSideBarView.IndexSelectListener() {
            @Override
            public void onIndexSelected(String index) {
                // The list shows filteredContacts, sorted by the first letter of each index, and
                // its pull-to-refresh header takes position 0, so row i sits at position i + 1.
                for (int i = 0; i < filteredContacts.size(); i++) {
                    // Matches the upper-cased index against the chosen letter. For example,
                    // picking "B" with rows indexed A, B, B stops at i = 1 and scrolls to position
                    // 2; with no match the list does not move.
                    if (filteredContacts.get(i).getIndex().toUpperCase().startsWith(index)) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i + 1, 0);
                        break;
                    }
                }
            }
        });

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the visible list in place from the full list on every edit, so deleting
                // characters widens the result again.
                ShopShareContactActivity.this.filteredContacts.clear();
                for (InvitedContact contact : ShopShareContactActivity.this.contacts) {
                    // Keeps a contact if its toPinyin form or its raw name contains the typed
                    // text, case-sensitively; empty text matches every contact and restores the
                    // full list.
                    if (PinyinUtil.toPinyin(contact.getName()).contains(s.toString())
                            || contact.getName().contains(s.toString())) {
                        ShopShareContactActivity.this.filteredContacts.add(contact);
                    }
                }
                // Redraws the rows after the in-place rebuild.
                adapter.notifyDataSetChanged();
                if (s.length() > 0) {
                    searchKeyword = s.toString();
                }
            }

        });
    }

    /**
     * data must be non-null; an empty list leaves both contacts and filteredContacts empty.
     */
    private void buildContacts(List<GroupingInfo> data) {

        List<InvitationInfo> mInvitationInfoList = new ArrayList<>();
        // Fresh list objects are created rather than clearing the old ones, which is why
        // setupContactList must run afterwards to point a new adapter at them.
        contacts = new ArrayList<>();
        filteredContacts = new ArrayList<>();


        for (int i = 0; i < data.size(); i++) {
            // Flattens every group's records into one list, keeping the group order.
            mInvitationInfoList.addAll(data.get(i).getGrouping_info());

        }


        // InvitedContact.getContacts turns the raw invitation records into display contacts;
        // filteredContacts starts as the full set.
        contacts.addAll(InvitedContact.getContacts(this, mInvitationInfoList));
        filteredContacts.addAll(contacts);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A result for request code 99 with RESULT_OK reloads the list through the same
            // refresh path; any other code or result is ignored.
            case 99:
                if (resultCode == Activity.RESULT_OK) {

                    mRecyclerView.refresh();
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears and drops the full contact list; the null check makes a repeated call harmless.
        if (contacts != null) {
            contacts.clear();
            contacts = null;
        }
    }
}
