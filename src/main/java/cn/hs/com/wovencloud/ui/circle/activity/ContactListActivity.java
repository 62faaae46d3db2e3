/*
 * Lists the contacts that can be invited to the current circle, with a side index bar and a search
 * box. At start it sets up the pull-to-refresh list and refreshes it. The refresh posts the seller
 * id and the stored circle id, and turns the returned invitees into AddressBookContact entries.
 * Each successful load replaces contacts and filteredContacts, then builds a new adapter over
 * filteredContacts and wires the index bar and search box. Search rebuilds filteredContacts in
 * place so the adapter holding that list sees the change. A RESULT_OK for request code 99 triggers
 * another refresh.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.CircleInvite;
import cn.hs.com.wovencloud.ui.circle.adapter.ContactListAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.util.addressbook.AddressBookContact;
import cn.hs.com.wovencloud.widget.indexbar.PinnedHeaderDecoration;
import cn.hs.com.wovencloud.util.PinyinUtil;
import cn.hs.com.wovencloud.widget.indexbar.SearchEditText;
import cn.hs.com.wovencloud.widget.indexbar.WaveSideBarView;

import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ContactListActivity extends BaseSwipeBackActivity {

    @Override
    protected int initContentView() {
        return R.layout.activity_contact_list;
    }

    @Override
    protected void setToolBar(boolean back, String centerTitle) {
        super.setToolBar(back, "通讯录朋友");
    }

    @BindView(R.id.rvContactListView)
    XRecyclerView mRecyclerView;

    @BindView(R.id.sideBar)
    WaveSideBarView mWaveSideBarView;

    @BindView(R.id.filter_edit)
    SearchEditText mSearchEditText;
    /**
     * Full result of the last load; the index bar searches this list for positions.
     */
    private List<AddressBookContact> contacts = new ArrayList<>();
    /**
     * List the adapter shows. After the adapter is built it must only be changed in place, because
     * the adapter holds this exact instance.
     */
    private List<AddressBookContact> filteredContacts = new ArrayList<>();
    private ContactListAdapter adapter;

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        getDefaultIconId();
    }

    private void getDefaultIconId() {
        // onLoadMore below is empty, so only refresh ever fetches data, whatever the page size.
        mPageSize = 20;

        // Gives each row full width and wrapped height by default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The 0.5 dp spacing is converted to pixels for the current screen.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(this, 0.5f), 0, 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mRecyclerView.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        mRecyclerView.setLimitNumberToCallLoadMore(2);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadContacts();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Only onRefresh calls loadContacts, so this refresh is what starts the first load.
        mRecyclerView.refresh();
    }

    private void loadContacts() {
        // Sends the agent seller id and the stored circle id with no loading dialog. Success and
        // both error paths call refreshComplete, so the refresh header always stops.
        ApiRequests.postRequest(ApiManager.getInstance().getCircleContactsUrl())
                .params(ParamKeys.SELLER_ID, ApiManager.getInstance().getAgentSellerId())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.CIRCLE_ID))
                .execute(new JsonCallback<List<CircleInvite>>(this) {
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onCodeError(int errorCode, String errorMsg, Call call) {
                        super.onCodeError(errorCode, errorMsg, call);
                        mRecyclerView.refreshComplete();
                    }

                    @Override
                    protected void onSuccess(List<CircleInvite> circleInvitees, Call call) {
                        // setContacts must come first. It replaces filteredContacts before
                        // setupListeners hands that list to a new adapter; in the other order the
                        // adapter would show the previous list.
                        setContacts(circleInvitees);
                        setupListeners();
                        mRecyclerView.refreshComplete();
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                        super.onRequestError(call, response, e);
                        mRecyclerView.refreshComplete();
                    }
                });
    }

    private void setupListeners() {
        adapter = new ContactListAdapter(this, filteredContacts);
        // Replaces the layout manager set at start with a plain vertical one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // The listener accepts every position, so only the registered type 1 decides which rows
        // pin as headers.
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
                // Finds the first contact whose index letter equals the selected one and scrolls
                // it to the top with no offset. No match leaves the list where it is.
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getIndex().equals(index)) {
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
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
            public void afterTextChanged(Editable editable) {
                // Clearing in place keeps the adapter's reference valid.
                filteredContacts.clear();

                // 按输入内容搜索contacts,并且将结果放到filteredContacts中
                for (AddressBookContact contact : contacts) {
                    // A contact matches when either its pinyin or its raw name contains the typed
                    // text. Empty text is contained in every string, so clearing the box restores
                    // all contacts.
                    if (PinyinUtil.toPinyin(contact.getName()).contains(editable.toString())
                            || contact.getName().contains(editable.toString())) {
                        filteredContacts.add(contact);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setContacts(List<CircleInvite> circleInvitees) {
        // Each load builds fresh lists. filteredContacts starts as a full copy, so the list is
        // unfiltered until the user types.
        contacts = new ArrayList<>();
        filteredContacts = new ArrayList<>();
        contacts.addAll(AddressBookContact.getContacts(this, circleInvitees));
        filteredContacts.addAll(contacts);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 with RESULT_OK reloads the list; other results are ignored.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            mRecyclerView.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loaded contacts when the screen is destroyed.
        if (contacts != null) {
            contacts.clear();
            contacts = null;
        }
    }
}
