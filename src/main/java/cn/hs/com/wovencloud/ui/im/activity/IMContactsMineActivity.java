/*
 * Lists the user's contacts sorted by letter, with a side letter bar for jumping and a search box
 * for filtering. initUiAndListener picks the request from the "skip_from_purchase" extra: true
 * loads purchaser contacts, otherwise the user's own contacts, both keyed by seller and user id
 * from preferences. Either success handler flattens the returned groupings into ContactEntity
 * rows, sorts them, and builds the adapter and decorations. Only then does it attach the touch and
 * text listeners, because those read the adapter and the stored groupings. Filtering rebuilds rows
 * from groupingList and refills contactList in place.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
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
import cn.hs.com.wovencloud.data.model.GoodsGrouping;
import cn.hs.com.wovencloud.data.model.SellerContact;
import cn.hs.com.wovencloud.data.remote.request.DestUserParam;
import cn.hs.com.wovencloud.data.local.entity.ContactEntity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.ColleagueMineActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MineContactAdapter;
import cn.hs.com.wovencloud.util.LetterComparator;
import cn.hs.com.wovencloud.util.PinyinUtil;
import cn.hs.com.wovencloud.widget.ClearEditText;
import android.support.v7.widget.DividerItemDecoration;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;
import cn.hs.com.wovencloud.widget.TitleItemDecoration;
import cn.hs.com.wovencloud.widget.WaveSideBar;

import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMContactsMineActivity extends BaseSwipeBackActivity {

    @BindView(R.id.rvContactList)
    RecyclerView mContactList;
    @BindView(R.id.filter_edit)
    ClearEditText mFilterEdit;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;
    @BindView(R.id.rlClick2MineColleague)
    RelativeLayout rlClick2MineColleaguerl;

    /**
     * Shared with the adapter: filterContacts empties and refills this same list object instead of
     * replacing it, then notifies the adapter that was built with it.
     */
    private List<ContactEntity> contactList = new ArrayList<>();
    /**
     * Receives every named contact each time buildContactItems runs, including runs triggered by
     * filtering; it is passed to the adapter alongside contactList.
     */
    private List<SellerContact> selectedContacts = new ArrayList<>();
    private LetterComparator pinyinComparator;
    private MineContactAdapter contactAdapter;
    private TitleItemDecoration titleDecoration;
    /**
     * Holds the raw server response so every filter pass can rebuild rows from it; it stays null
     * until a request succeeds.
     */
    private List<GoodsGrouping> groupingList;
    /**
     * Kept as a field so the side bar listener can scroll the list after it is shown.
     */
    private CustomLinearLayoutManager layoutManager;

    @Override
    protected int initContentView() {
        return R.layout.activity_contacts_mine;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void setToolBar(boolean hasToolBar, String toolBarTitle) {
        super.setToolBar(hasToolBar, "我的联系人");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        pinyinComparator = new LetterComparator();
        layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tvCompleteOption.setVisibility(View.VISIBLE);
        tvCompleteOption.setText("我的同事");

        // Defaults to false when the extra is absent, which selects the user's own contacts. The
        // flag is also forwarded to every detail screen opened from the list.
        skipFromPurchase = getIntent().getBooleanExtra("skip_from_purchase", false);

        if (skipFromPurchase) {
            getDefaultIconId();
        } else {
            loadMineContacts();
        }
    }

    @OnClick({R.id.rlClick2MineColleague,})
    void click(View view) {
        // Only the colleague row id is handled; any other view routed to click is ignored by the
        // switch.
        switch (view.getId()) {
            case R.id.rlClick2MineColleague:
                startActivity(new Intent(this, ColleagueMineActivity.class).putExtra("enable_set_salesman", false));
                break;
        }
    }

    boolean skipFromPurchase;

    /**
     * Requests the purchaser contact groupings. Apart from the URL, this matches loadMineContacts
     * line for line, so a change to the list setup has to be made in both success handlers.
     */
    private void getDefaultIconId() {
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getPurchaserContactsUrl())
                .params(ParamKeys.ACCOUNT_SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.ACCOUNT_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID));
        postRequest.execute(new JsonCallback<List<GoodsGrouping>>(this) {
            @Override
            protected void onFailure(int errorCode, String message, Call call) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(List<GoodsGrouping> list, Call call) {
                groupingList = list;
                contactList = buildContactItems(groupingList);
                // The rows are sorted before the adapter and title decoration are built, so both
                // are created from the final order.
                Collections.sort(contactList, pinyinComparator);
                contactAdapter = new MineContactAdapter(IMContactsMineActivity.this, contactList, selectedContacts);

                mContactList.setLayoutManager(layoutManager);
                mContactList.setAdapter(contactAdapter);
                // The letter header decoration is added only when there are rows; the divider
                // below is added in every case.
                if (contactList != null && contactList.size() > 0) {
                    titleDecoration = new TitleItemDecoration(IMContactsMineActivity.this, contactList);
                    mContactList.addItemDecoration(titleDecoration);
                }

                mContactList.addItemDecoration(new DividerItemDecoration(IMContactsMineActivity.this,
                        LinearLayoutManager.VERTICAL));
                contactAdapter.setOnItemClickListener(new MineContactAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, SmoothCheckBox v, int i, SellerContact sellerContact, DestUserParam userInfo) {

                        // Each tap opens IMDetailInfoActivity with the tapped contact's seller and
                        // user ids. The checkbox, position and userInfo arguments are not used
                        // here.
                        startActivity(new Intent(IMContactsMineActivity.this, IMDetailInfoActivity.class)
                                .putExtra("company_seller_id", sellerContact.getSeller_id())
                                .putExtra("company_user_id", sellerContact.getUser_id())
                                .putExtra("is_skip_from_purchase", skipFromPurchase));
                    }
                });
                // Listeners are attached only after the adapter exists, because the side bar
                // handler calls contactAdapter and the filter reads groupingList. Until a request
                // succeeds, typing and side bar touches have no handler.
                bindListeners();
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {

            }
        });

    }

    private void loadMineContacts() {
        // Uses the same seller and user id parameters as the purchaser request, but against the
        // user's own contact list URL.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getMineContactsUrl())
                .params(ParamKeys.ACCOUNT_SELLER_ID, PreferenceHelper.getInstance(IMContactsMineActivity.this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.ACCOUNT_USER_ID, PreferenceHelper.getInstance(IMContactsMineActivity.this).getString(ParamKeys.USER_ID));
        postRequest.execute(new JsonCallback<List<GoodsGrouping>>(IMContactsMineActivity.this) {
            @Override
            protected void onFailure(int errorCode, String message, Call call) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(List<GoodsGrouping> list, Call call) {

                groupingList = list;
                contactList = buildContactItems(groupingList);
                Collections.sort(contactList, pinyinComparator);

                contactAdapter = new MineContactAdapter(IMContactsMineActivity.this, contactList, selectedContacts);

                mContactList.setLayoutManager(layoutManager);
                mContactList.setAdapter(contactAdapter);
                if (contactList != null && contactList.size() > 0) {
                    titleDecoration = new TitleItemDecoration(IMContactsMineActivity.this, contactList);
                    mContactList.addItemDecoration(titleDecoration);
                }

                mContactList.addItemDecoration(new DividerItemDecoration(IMContactsMineActivity.this,
                        LinearLayoutManager.VERTICAL));
                contactAdapter.setOnItemClickListener(new MineContactAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, SmoothCheckBox v, int i, SellerContact sellerContact, DestUserParam userInfo) {

                        startActivity(new Intent(IMContactsMineActivity.this, IMDetailInfoActivity.class)
                                .putExtra("company_seller_id", sellerContact.getSeller_id())
                                .putExtra("company_user_id", sellerContact.getUser_id())
                                .putExtra("is_skip_from_purchase", skipFromPurchase));
                    }
                });
                bindListeners();
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * Flattens groupings into one row per entry with a non-empty name. Each row takes its group's
     * grouping key as its letter and holds the whole group's info list. For example, a group "A"
     * with entries named X, empty and Y gives two rows, both lettered "A" and sharing the same
     * list. Each kept entry is also appended to selectedContacts.
     */
    private List<ContactEntity> buildContactItems(List<GoodsGrouping> list) {
        List<ContactEntity> tempContactList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getGrouping_info().size(); j++) {
                if (!TextUtils.isEmpty(list.get(i).getGrouping_info().get(j).getName())) {
                    ContactEntity contactEntity = new ContactEntity();
                    contactEntity.setName(list.get(i).getGrouping_info().get(j).getName());
                    contactEntity.setLetters(list.get(i).getGrouping());
                    contactEntity.setCompanyInfo(list.get(i).getGrouping_info());
                    tempContactList.add(contactEntity);
                    selectedContacts.add(list.get(i).getGrouping_info().get(j));
                }

            }
        }

        return tempContactList;
    }

    @SuppressLint("SetTextI18n")
    private void bindListeners() {
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // getPositionForSection returns -1 when no row matches the touched letter, and
                // then the list stays where it is. Otherwise the returned row is scrolled to the
                // top with no offset.
                int position = contactAdapter.getPositionForSection(letter.charAt(0));

                if (position != -1)
                    layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        // Filtering runs on every text change; beforeTextChanged and afterTextChanged do nothing.
        mFilterEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterContacts(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * An empty query rebuilds all rows through buildLetterIndex. Otherwise a row is kept when its
     * name contains the query, or when its pinyin initials, as returned, lowercased or uppercased,
     * start with the query. For example, the query "zs" matches a name with initials "ZS" through
     * the lowercase test. The result is sorted and copied into contactList before the adapter is
     * notified.
     */
    private void filterContacts(String filterStr) {
        List<ContactEntity> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // In this branch rows come from buildLetterIndex, so they carry only a name and a
            // recomputed letter, not the company info that the filtered branch keeps.
            filterList = buildLetterIndex(buildContactItems(groupingList));
        } else {
            filterList.clear();
            for (ContactEntity sortModel : buildContactItems(groupingList)) {
                String name = sortModel.getName();
                if (name.contains(filterStr) || PinyinUtil.getInitials(name).startsWith(filterStr)
                        || PinyinUtil.getInitials(name).toLowerCase().startsWith(filterStr)
                        || PinyinUtil.getInitials(name).toUpperCase().startsWith(filterStr)) {
                    filterList.add(sortModel);
                }
            }
        }
        Collections.sort(filterList, pinyinComparator);
        contactList.clear();
        contactList.addAll(filterList);
        contactAdapter.notifyDataSetChanged();
    }

    /**
     * Recomputes each row's letter from the first pinyin character of its name. An A–Z letter is
     * used uppercased, or "☆" when the row's grouping key was "*", and anything else becomes "#".
     * For example, pinyin "li" with key "L" gives "L", the same pinyin with key "*" gives "☆", and
     * a name whose pinyin starts with a digit gives "#".
     */
    private List<ContactEntity> buildLetterIndex(List<ContactEntity> list) {
        List<ContactEntity> mSourceDateList = new ArrayList<>();
        for (int i = 0, length = list.size(); i < length; i++) {
            ContactEntity sortModel = new ContactEntity();
            sortModel.setName(list.get(i).getName());
            String pinyin = PinyinUtil.toPinyin(list.get(i).getName());
            String letter = list.get(i).getLetters();
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                if (letter.equals("*")) {
                    sortModel.setLetters("☆");
                } else {
                    sortModel.setLetters(sortString.toUpperCase());
                }
            } else {
                sortModel.setLetters("#");
            }
            mSourceDateList.add(sortModel);
        }
        return mSourceDateList;
    }

}
