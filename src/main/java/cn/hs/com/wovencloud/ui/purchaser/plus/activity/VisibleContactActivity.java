/*
 * Lets the user choose which contacts may see a purchase request or supply listing, then posts
 * that visibility setting to the server. On start it reads the intent extras and loads a grouped
 * contact list, from the supply endpoint when only a supply bean is present and from the request
 * endpoint otherwise. The groups are flattened into sorted ContactEntity rows, which are shared
 * with SortVisibleAdapter. Only after that load are the all checkbox, row clicks, letter side bar
 * and search box wired. The send button reads the count shown in tvSelectedCount: zero sends
 * visibility to everyone, otherwise the JSON of the picked users is sent, and a successful reply
 * opens a save-draft screen and finishes.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.entity.ContactEntity;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.GoodsGrouping;
import cn.hs.com.wovencloud.data.model.RequestBean;
import cn.hs.com.wovencloud.data.model.SellerContact;
import cn.hs.com.wovencloud.data.request.DestUserInfo;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.SortVisibleAdapter;
import cn.hs.com.wovencloud.ui.supplier.plus.model.SupplyBean;
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishSaveDraftActivity;
import cn.hs.com.wovencloud.util.LetterComparator;
import cn.hs.com.wovencloud.util.PinyinUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ClearEditText;
import android.support.v7.widget.DividerItemDecoration;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;
import cn.hs.com.wovencloud.widget.TitleItemDecoration;
import cn.hs.com.wovencloud.widget.WaveSideBar;

import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.http.callback.ResultCallback;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 选择可见联系人
 */

public class VisibleContactActivity extends BaseSwipeBackActivity {

    @BindView(R.id.rvContactList)
    RecyclerView mContactList;//联系人列表

    /**
     * Letter index beside the list; touching a letter scrolls to the first row in that section.
     */
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    /**
     * Search box; each text change re-filters the shared contacts list in place.
     */
    @BindView(R.id.filter_edit)
    ClearEditText mFilterEdit;

    /**
     * The "all" box: while it is checked no single contact is picked and the count reads 0, so
     * sending makes the item visible to all.
     */
    @BindView(R.id.scbCheckBox)
    SmoothCheckBox scbCheckBox;

    /**
     * Shows the number of picked contacts, and is parsed back with Integer.parseInt as the count
     * that decides how sending works, so it must only ever hold digits.
     */
    @BindView(R.id.tvSelectedCount)
    TextView tvSelectedCount;

    @BindView(R.id.tvApplyCount)
    TextView tvApplyCount;

    /**
     * Send button; the all checkbox and row clicks enable it and set its colours.
     */
    @BindView(R.id.tvReleasePurchase)
    TextView tvReleasePurchase;

    /**
     * Tapping this row toggles the all checkbox.
     */
    @BindView(R.id.llPublicToAll)
    LinearLayout llPublicToAll;

    @BindView(R.id.llStaffApply)
    LinearLayout llStaffApply;

    @BindView(R.id.llBottomArea)
    LinearLayout llBottomArea;

    /**
     * Built in onDataSuccess, so setupListeners and every listener that uses it must run after
     * that.
     */
    private SortVisibleAdapter adapter;
    private TitleItemDecoration titleDecoration;
    private LetterComparator pinyinComparator;
    /**
     * The same list object is handed to the adapter and the title decoration, so filterContacts
     * changes its contents in place rather than replacing it.
     */
    private List<ContactEntity> contacts = new ArrayList<ContactEntity>();
    /**
     * Sorted copy taken right after loading; a non-empty search keyword always matches against
     * this full set.
     */
    private List<ContactEntity> allContacts = new ArrayList<ContactEntity>();
    /**
     * Kept in step with selectedItems: each row click adds to or removes from both, and
     * selectedItems is what gets sent as JSON.
     */
    private List<SellerContact> selectedMembers = new ArrayList<>();
    /**
     * Filled by buildContactList with every named member and passed to the adapter.
     */
    private List<SellerContact> allMembers = new ArrayList<>();
    private List<DestUserInfo> selectedItems = new ArrayList<>();
    /**
     * Kept in a field so the side bar can scroll to a section start with
     * scrollToPositionWithOffset.
     */
    private CustomLinearLayoutManager layoutManager;
    /**
     * Raw server response, kept so that clearing the search can rebuild the list from it.
     */
    private List<GoodsGrouping> contactGroups;
    private int contactCount;

    private RequestBean requestBean;//对应发布采购 数据
    private SupplyBean supplyBean;//对应发布供应 数据

    /**
     * Only set when the intent carries a non-empty id; the draft path sends it as the request id.
     */
    private String requestId;

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_visible_contact;
    }

    @Override
    protected void setToolBar(boolean isDefault, String title) {
        // The passed title is ignored, so this screen always shows the same fixed title.
        super.setToolBar(isDefault, "选择可见联系人");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        pinyinComparator = new LetterComparator();
        layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Both beans are optional; when both arrive, requestBean takes priority here and again in
        // click.
        if (getIntent().getExtras() != null) {
            requestBean = (RequestBean) getIntent().getExtras().getSerializable("request_bean");
            supplyBean = (SupplyBean) getIntent().getSerializableExtra(ParamKeys.SUPPLY_BEAN);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ParamKeys.REQUEST_ID))) {
            requestId = getIntent().getStringExtra(ParamKeys.REQUEST_ID);
            LogUtils.debug("mRequestId: " + requestId);
        }
        // Purchase and draft both load request contacts; only a supply bean with no request bean
        // switches to the supply contacts endpoint.
        if (requestBean != null) { //发布采购
            loadRequestContacts();
        } else if (supplyBean != null) {//发布供应
            getDefaultIconId();
        } else { //草稿跳转
            loadRequestContacts();
        }
    }

    /**
     * 对应发布供应
     */
    private void getDefaultIconId() {
        // Posts the user id and, as the company id, the stored seller id; the reply is a list of
        // contact groups.
        ApiRequests.postRequest(ApiManager.getInstance().getSupplyContactsUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID)).
                params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID)).execute(new JsonCallback<List<GoodsGrouping>>(this) {
            // Both error callbacks are empty, so a failed load leaves the list unbound, no toast
            // appears, and setupListeners never runs, leaving the checkbox, search box and side
            // bar without listeners.
            @Override
            protected void onStateError(int state, String data, Call call) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onDataSuccess(List<GoodsGrouping> data, Call call) {
                // Same steps as loadRequestContacts: flatten, sort with the pinyin comparator,
                // snapshot, then bind.
                contactGroups = data;
                contacts = buildContactList(contactGroups);
                Collections.sort(contacts, pinyinComparator);
                // The copy is taken after sorting, so searches return rows already in letter order
                // before they are sorted again.
                allContacts = new ArrayList<ContactEntity>(contacts);
                adapter = new SortVisibleAdapter(VisibleContactActivity.this, contacts, allMembers);
                mContactList.setLayoutManager(layoutManager);
                mContactList.setAdapter(adapter);

                // The section title decoration is added only when there is at least one contact;
                // the divider is added in either case.
                if (contacts != null && contacts.size() > 0) {
                    titleDecoration = new TitleItemDecoration(VisibleContactActivity.this, contacts);
                    mContactList.addItemDecoration(titleDecoration);
                }
                // The second argument 1 is DividerItemDecoration.VERTICAL, matching the vertical
                // layout manager.
                mContactList.addItemDecoration(new DividerItemDecoration(VisibleContactActivity.this, 1));
                // Must come last, as it calls adapter methods and the adapter exists only from
                // this point.
                setupListeners();
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception exception) {

            }

        });
    }

    /**
     * Loads the groups from the request contacts endpoint for purchase and draft entries, with the
     * same parameters and success handling as the supply path.
     */
    private void loadRequestContacts() {
        ApiRequests.postRequest(ApiManager.getInstance().getRequestContactsUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID)).
                params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID)).execute(new JsonCallback<List<GoodsGrouping>>(this) {
            @Override
            protected void onStateError(int state, String data, Call call) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onDataSuccess(List<GoodsGrouping> data, Call call) {
                contactGroups = data;
                contacts = buildContactList(contactGroups);
                Collections.sort(contacts, pinyinComparator);
                allContacts = new ArrayList<ContactEntity>(contacts);
                adapter = new SortVisibleAdapter(VisibleContactActivity.this, contacts, allMembers);
                mContactList.setLayoutManager(layoutManager);
                mContactList.setAdapter(adapter);

                if (contacts != null && contacts.size() > 0) {
                    titleDecoration = new TitleItemDecoration(VisibleContactActivity.this, contacts);
                    mContactList.addItemDecoration(titleDecoration);
                }
                mContactList.addItemDecoration(new DividerItemDecoration(VisibleContactActivity.this, 1));
                setupListeners();
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception exception) {

            }

        });
    }

    /**
     * Flattens groups into one row per named member: each row gets that member's name, the group's
     * grouping value as its letter, and the group's whole member list. Example: a group lettered
     * "A" holding Ann, an empty name and Amy gives two rows, both lettered "A" and both holding
     * the three-entry list; allMembers gains Ann and Amy.
     */
    private List<ContactEntity> buildContactList(List<GoodsGrouping> contactGroups) {
        List<ContactEntity> result = new ArrayList<>();
        for (int i = 0; i < contactGroups.size(); i++) {
            // A new entity is created, filled and added for every named member in that group.
            for (int j = 0; j < contactGroups.get(i).getGrouping_info().size(); j++) {
                // Members with an empty or null name get no row and are not added to allMembers.
                if (TextUtils.isEmpty(contactGroups.get(i).getGrouping_info().get(j).getName())) {

                } else {
                    ContactEntity entity = new ContactEntity();
                    entity.setName(contactGroups.get(i).getGrouping_info().get(j).getName());
                    entity.setLetters(contactGroups.get(i).getGrouping());
                    entity.setCompanyInfo(contactGroups.get(i).getGrouping_info());
                    result.add(entity);
                    allMembers.add(contactGroups.get(i).getGrouping_info().get(j));//获取对面所有联系人对象
                }
            }
        }
        return result;
    }

    /**
     * Starts in "visible to all" mode: the box is checked, the adapter is in edit mode with no row
     * selected, and the count shows 0.
     */
    @SuppressLint("SetTextI18n")
    private void setupListeners() {
        scbCheckBox.setChecked(true);
        adapter.setEditModeAndSelectAll(true, false);
        tvSelectedCount.setText("0");
        scbCheckBox.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Checking the all box resets the adapter to edit mode with no row selected,
                // zeroes the count, clears selectedMembers and selectedItems and enables the release button.
                if (isChecked) {
                    adapter.setEditModeAndSelectAll(true, false);
                    tvSelectedCount.setText("0");
                    selectedMembers.clear();
                    selectedItems.clear();
                    tvReleasePurchase.setClickable(true);
                    tvReleasePurchase.setBackgroundColor(ContextCompat.getColor(VisibleContactActivity.this, R.color.colorPrimary));
                    tvReleasePurchase.setTextColor(ContextCompat.getColor(VisibleContactActivity.this, R.color.white));

                } else {
                    // Unchecking the all box shows the current selection size.
                    tvSelectedCount.setText(selectedMembers.size() + "");

                    if (contacts == null) {
                        tvReleasePurchase.setClickable(false);
                        tvReleasePurchase.setBackgroundColor(ContextCompat.getColor(VisibleContactActivity.this, R.color.xx_gray1));
                        tvReleasePurchase.setTextColor(ContextCompat.getColor(VisibleContactActivity.this, R.color.text_common_hint));

                    }
                }
            }
        });

        // The scbCheckBox parameter is the tapped row's box and hides the field; the all box is
        // reached through VisibleContactActivity.this.
        adapter.setOnItemClickListener(new SortVisibleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SmoothCheckBox scbCheckBox, int position, SellerContact memberBean, DestUserInfo item) {
                // An unticked row becomes picked: the row box is ticked, the all box is cleared,
                // the send button is enabled and the member and its user info are recorded.
                if (!scbCheckBox.isChecked()) {
                    scbCheckBox.setChecked(true);
                    // Unchecking the all box fires its listener, which writes the selection size into
                    // tvSelectedCount. The setText at the end of this method must run after it so
                    // the displayed count ends up as selectedMembers.size().
                    VisibleContactActivity.this.scbCheckBox.setChecked(false);
                    tvReleasePurchase.setClickable(true);
                    tvReleasePurchase.setBackgroundColor(ContextCompat.getColor(VisibleContactActivity.this, R.color.colorPrimary));
                    tvReleasePurchase.setTextColor(ContextCompat.getColor(VisibleContactActivity.this, R.color.white));
                    selectedMembers.add(memberBean);
                    selectedItems.add(item);
                } else {
                    // A ticked row is unpicked and dropped from both selection lists; the all box
                    // is re-checked only when the shown count reads 0.
                    scbCheckBox.setChecked(false);
                    VisibleContactActivity.this.scbCheckBox.setChecked(false);
                    selectedMembers.remove(memberBean);
                    selectedItems.remove(item);
                    if (Integer.parseInt(tvSelectedCount.getText().toString()) == 0) {
                        VisibleContactActivity.this.scbCheckBox.setChecked(true);
                    }

                }
                // Always runs last, so the shown count equals selectedMembers.size() whatever the
                // checkbox listener wrote earlier.
                tvSelectedCount.setText(selectedMembers.size() + "");
            }
        });
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // The adapter returns -1 when no row starts with that letter, and the list then
                // stays where it is.
                int position = adapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        mFilterEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, not only after editing ends.
                filterContacts(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        llPublicToAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the all box, which fires its listener, then clears every row tick in the
                // adapter whichever way the box went.
                scbCheckBox.setChecked(!scbCheckBox.isChecked());
                adapter.setEditModeAndSelectAll(true, false);

            }
        });
    }

    /**
     * Replaces the visible rows with a filtered, sorted set and refreshes the adapter. The title
     * decoration holds the same list, so section headers follow the filtered rows.
     */
    private void filterContacts(String keyword) {
        List<ContactEntity> filterList = new ArrayList<ContactEntity>();
        // An empty keyword rebuilds the rows from contactGroups and then relabels them by pinyin
        // first letter, so they carry a name and letter only.
        if (TextUtils.isEmpty(keyword)) {
            filterList = buildLetterEntries(buildContactList(contactGroups));
        } else {
            filterList.clear();
            // A non-empty keyword searches the full list kept from load time. Only an empty
            // keyword rebuilds the list from contactGroups.
            for (ContactEntity sortBean : allContacts) {
                String name = sortBean.getName();
                // Matches a name containing the keyword, or whose pinyin initials start with it as
                // returned, lowercased or uppercased. An all-lowercase or all-uppercase keyword
                // therefore matches initials of any case, while a mixed-case keyword only matches
                // the initials exactly as returned.
                if (name.contains(keyword)
                        || PinyinUtil.getInitials(name).startsWith(keyword)
                        || PinyinUtil.getInitials(name).toLowerCase().startsWith(keyword)
                        || PinyinUtil.getInitials(name).toUpperCase().startsWith(keyword)
                        ) {
                    filterList.add(sortBean);
                }
            }
        }
        Collections.sort(filterList, pinyinComparator);
        // Clear and addAll keep the list object the adapter holds; assigning a new list here would
        // leave the adapter showing stale rows.
        contacts.clear();
        contacts.addAll(filterList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Makes a fresh entity per row carrying only the name and a section letter taken from the
     * first pinyin character.
     */
    private List<ContactEntity> buildLetterEntries(List<ContactEntity> contacts) {
        List<ContactEntity> entityList = new ArrayList<ContactEntity>();
        for (int i = 0; i < contacts.size(); i++) {
            ContactEntity entity = new ContactEntity();
            entity.setName(contacts.get(i).getName());
            String name = PinyinUtil.toPinyin(contacts.get(i).getName());
            // Example: a name whose pinyin starts with "z" gets letter "Z"; one starting with a
            // digit or any other non A-Z character gets "#".
            String firstWord = name.substring(0, 1).toUpperCase();
            if (firstWord.matches("[A-Z]")) {
                entity.setLetters(firstWord.toUpperCase());
            } else {
                entity.setLetters("#");
            }
            entityList.add(entity);
        }
        return entityList;
    }

    /**
     * Only the send button has a case; any other bound view falls to default and does nothing.
     */
    @OnClick({R.id.tvReleasePurchase, R.id.tvStaffApply})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvReleasePurchase: //发布采购
                // Sending goes ahead when the all box is checked or at least one contact is
                // picked; otherwise a toast asks for a choice and nothing is posted.
                if (scbCheckBox.isChecked()) {

                } else {
                    if (Integer.parseInt(tvSelectedCount.getText().toString()) != 0) {

                    } else {
                        ToastUtils2.showShort("请选择对平台可见");
                        return;
                    }

                }
                // Picks the endpoint and id by source: purchase uses the bean's request id, supply
                // uses the bean's supply id, and a draft uses the request id from the intent.
                HttpParams httpParams = new HttpParams();
                String url = "";
                if (requestBean != null) {
                    url = ApiManager.getInstance().getRequestVisibleUrl();
                    String mRequestId = requestBean.getRequest_id();
                    httpParams.put(ParamKeys.REQUEST_ID, mRequestId);
                } else if (supplyBean != null) {
                    url = ApiManager.getInstance().getSupplyVisibleUrl();
                    String supply_id = supplyBean.getSupply_id();
                    httpParams.put(ParamKeys.SUPPLY_ID, supply_id);
                } else {//草稿
                    url = ApiManager.getInstance().getRequestVisibleUrl();
                    httpParams.put(ParamKeys.REQUEST_ID, requestId);
                }

                // The shown count, not the checkbox, decides the mode: 0 posts without a user
                // list, which means everyone; any other value posts the picked users.
                if (Integer.parseInt(tvSelectedCount.getText().toString()) == 0) {//全部
                    if (requestBean != null) {
                        // Purchase path: the publisher id is the stored user id.
                        ApiRequests.postRequest(url).params(httpParams)
                                .params(ParamKeys.PUBLISHER_ID, PreferenceHelper.getInstance(VisibleContactActivity.this).getString(ParamKeys.USER_ID)).execute(new ResultCallback<BaseResponse>(VisibleContactActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse data, Call call, Response response) {
                                // A return state of 1 means success; any other state shows the
                                // server's return data as a toast and keeps this screen open.
                                if (data.getReturnState() == 1) {
                                    // Opens the purchase draft screen flagged with release_success
                                    // and closes this one.
                                    startActivity(new Intent(VisibleContactActivity.this, PurchaseSaveDraftActivity.class).putExtra("release_success", true));
                                    finish();
                                } else {
                                    ToastUtils2.showShort(data.getReturnData().toString());
                                }
                            }

                        });
                    } else if (supplyBean != null) {
                        ApiRequests.postRequest(url).params(httpParams)
                                .params(ParamKeys.PUBLISHER_ID, PreferenceHelper.getInstance(VisibleContactActivity.this).getString(ParamKeys.USER_ID)).execute(new ResultCallback<BaseResponse>(VisibleContactActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse data, Call call, Response response) {
                                if (data.getReturnState() == 1) {
                                    // The supply path hands the same supply bean on to its draft
                                    // screen instead of a success flag.
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(ParamKeys.SUPPLY_BEAN, supplyBean);
                                    startActivity(new Intent(VisibleContactActivity.this, PublishSaveDraftActivity.class).putExtras(bundle));
                                    finish();
                                } else {
                                    ToastUtils2.showShort(data.getReturnData().toString());
                                }
                            }

                        });
                    } else {//草稿
                        // Draft path: the same purchase endpoint and draft screen, keyed by the
                        // intent's request id.
                        ApiRequests.postRequest(url).params(httpParams)
                                .params(ParamKeys.PUBLISHER_ID, PreferenceHelper.getInstance(VisibleContactActivity.this).getString(ParamKeys.USER_ID)).execute(new ResultCallback<BaseResponse>(VisibleContactActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse data, Call call, Response response) {
                                if (data.getReturnState() == 1) {
                                    startActivity(new Intent(VisibleContactActivity.this, PurchaseSaveDraftActivity.class).putExtra("release_success", true));
                                    finish();
                                } else {
                                    ToastUtils2.showShort(data.getReturnData().toString());
                                }
                            }

                        });
                    }


                } else {//指定参与者
                    // Picked-users mode adds msg_dest_user_info, the JSON of selectedItems, and
                    // builds the endpoint URL again, to the same value chosen above for this
                    // source.
                    if (requestBean != null) {
                        ApiRequests.postRequest(ApiManager.getInstance().getRequestVisibleUrl()).params(httpParams)
                                .params(ParamKeys.PUBLISHER_ID, PreferenceHelper.getInstance(VisibleContactActivity.this).getString(ParamKeys.USER_ID))
                                .params("msg_dest_user_info", AppContextHolder.toJson(selectedItems)).execute(new ResultCallback<BaseResponse>(VisibleContactActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse data, Call call, Response response) {
                                if (data.getReturnState() == 1) {
                                    startActivity(new Intent(VisibleContactActivity.this, PurchaseSaveDraftActivity.class).putExtra("release_success", true));
                                    finish();
                                } else {
                                    ToastUtils2.showShort(data.getReturnData().toString());
                                }
                            }

                        });
                    } else if (supplyBean != null) {
                        // Supply path with a user list: on success it passes the supply bean on,
                        // as in the all mode.
                        ApiRequests.postRequest(ApiManager.getInstance().getSupplyVisibleUrl()).params(httpParams)
                                .params(ParamKeys.PUBLISHER_ID, PreferenceHelper.getInstance(VisibleContactActivity.this).getString(ParamKeys.USER_ID))
                                .params("msg_dest_user_info", AppContextHolder.toJson(selectedItems)).execute(new ResultCallback<BaseResponse>(VisibleContactActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse data, Call call, Response response) {
                                if (data.getReturnState() == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(ParamKeys.SUPPLY_BEAN, supplyBean);
                                    startActivity(new Intent(VisibleContactActivity.this, PublishSaveDraftActivity.class).putExtras(bundle));
                                    finish();
                                } else {
                                    ToastUtils2.showShort(data.getReturnData().toString());
                                }
                            }

                        });
                    } else {//草稿
                        // Draft path with a user list, using the intent's request id gathered
                        // above.
                        ApiRequests.postRequest(ApiManager.getInstance().getRequestVisibleUrl()).params(httpParams)
                                .params(ParamKeys.PUBLISHER_ID, PreferenceHelper.getInstance(VisibleContactActivity.this).getString(ParamKeys.USER_ID))
                                .params("msg_dest_user_info", AppContextHolder.toJson(selectedItems)).execute(new ResultCallback<BaseResponse>(VisibleContactActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse data, Call call, Response response) {
                                if (data.getReturnState() == 1) {
                                    startActivity(new Intent(VisibleContactActivity.this, PurchaseSaveDraftActivity.class).putExtra("release_success", true));
                                    finish();
                                } else {
                                    ToastUtils2.showShort(data.getReturnData().toString());
                                }
                            }

                        });
                    }
                }
                break;
            default:
                break;
        }
    }

}
