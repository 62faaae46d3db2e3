/*
 * Shows the signed-in user's colleagues as a searchable list grouped by letter, in one of two
 * modes chosen by the "add_sales_tag" intent extra. With tag 0 it first fetches the user profile,
 * keeps the manager flag in a field and in preferences, and only then loads the employees. With
 * tag 1 it loads the employees at once, and each tap ticks a colleague so the picked set can be
 * passed on. loadEmployees flattens the grouped response into ContactEntity rows, sorts them with
 * LetterComparator, binds the adapter and then calls setupListeners, so the side bar, search box
 * and item clicks are wired only after a successful load. The manager flag gates both the
 * staff-application row and the "设置销售" action.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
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

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.entity.ContactEntity;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.SortColleaguesAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ColleagueInfo;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.GroupingBean;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ShopEmployeeInfo;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.StaffApplyInfo;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.util.LetterComparator;
import cn.hs.com.wovencloud.util.PinyinUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ClearEditText;
import android.support.v7.widget.DividerItemDecoration;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;
import cn.hs.com.wovencloud.widget.TitleItemDecoration;
import cn.hs.com.wovencloud.widget.WaveSideBar;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <p>描述：同事列表界面</p>
 */
public class ColleagueMineActivity extends BaseSwipeBackActivity {
    /**
     * 侧滑栏
     */
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;
    /**
     * Top-bar action; in both modes setupListeners decides its final state, and a click opens
     * SalesmanSettingsActivity.
     */
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;
    /**
     * 搜索框
     */
    @BindView(R.id.filter_edit)
    ClearEditText mFilterEdit;
    /**
     * 联系人
     */
    @BindView(R.id.rvContactList)
    RecyclerView mContactList;
    /**
     * 工人申请
     */
    @BindView(R.id.llStaffApply)
    LinearLayout llStaffApply;
    /**
     * Number of pending staff applications, written by loadStaffApplyCount.
     */
    @BindView(R.id.tvApplyCount)
    TextView tvApplyCount;
    /**
     * Made visible only in pick mode (tag 1), where the confirm button and the selected count
     * live.
     */
    @BindView(R.id.llBottomArea)
    LinearLayout llBottomArea;
    @BindView(R.id.tvConfirmToAdd)
    TextView tvConfirmToAdd;
    /**
     * Mirrors selectedCount as text after every tick or untick.
     */
    @BindView(R.id.tvSelectedCount)
    TextView tvSelectedCount;


    /**
     * Rows shown by the adapter; after the first load, filterContacts refills this same list in
     * place, so the adapter and title decoration that were given this reference see each change.
     */
    private List<ContactEntity> contactList = new ArrayList<>();//联系人
    /**
     * Grouped server response, kept so that each search starts again from the full set rather than
     * from the last filter result.
     */
    private List<GroupingBean> employeeList;
    private CustomLinearLayoutManager layoutManager;
    private LetterComparator comparator;//按字母排序
    private SortColleaguesAdapter adapter;
    private TitleItemDecoration titleDecoration;
    /**
     * 1 when the profile reports a manager; only the tag-0 profile call sets it, so in pick mode
     * it stays 0 and the application count is never fetched.
     */
    private int isManager;
    /**
     * 0 selects browse mode and 1 selects pick mode; setToolBar and getDefaultIconId each read it
     * from the intent.
     */
    private int addSalesTag;   //添加销售标记
    /**
     * When true, the "设置销售" action is shown to managers without checking SALES_SETTING_FLAG.
     */
    private boolean enableSetSalesman;
    /**
     * Staff ticked in pick mode, passed to SalesmanAddActivity; selectedCount is changed together
     * with it.
     */
    private List<ColleagueInfo> selectedStaff = new ArrayList<>();
    /**
     * buildContacts appends every ColleagueInfo whose name is non-empty; the adapter receives this
     * list alongside the contact rows.
     */
    private List<ColleagueInfo> allStaff = new ArrayList<>();
    private int selectedCount = 0;

    /**
     * Last result of loadStaffApplyCount, passed to StaffApplyActivity; null until that request
     * succeeds.
     */
    private List<StaffApplyInfo> staffApplyList;

    @Override
    protected int initContentView() {
        return R.layout.activity_colleague_mine;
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
    protected void setToolBar(boolean isShowNavigation, String title) {
        addSalesTag = getIntent().getIntExtra("add_sales_tag", 0);
        // Example: tag 1 gives the title "选择员工"; tag 0 gives "同事".
        super.setToolBar(isShowNavigation, addSalesTag == 1 ? "选择员工" : "同事");    //同事界面
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Resets the pick counter each time the UI is set up, so it starts in step with the empty
        // selectedStaff.
        selectedCount = 0;
        getDefaultIconId();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //获取列表
    private void getDefaultIconId() {
        addSalesTag = getIntent().getIntExtra("add_sales_tag", 0);
        enableSetSalesman = getIntent().getBooleanExtra("enable_set_salesman", false);
        // Comparator and layout manager are created before any request because the loadEmployees
        // callback uses both.
        comparator = new LetterComparator();
        layoutManager = new CustomLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Browse mode: the action stays hidden while the profile loads, and employees are loaded
        // only after it returns so isManager is already set when the remind count is checked.
        if (addSalesTag == 0) {
            tvCompleteOption.setVisibility(View.INVISIBLE);
            tvCompleteOption.setEnabled(false);
            ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(getActivity()) {
                // On failure or error nothing more is requested, so the list stays empty.
                @Override
                protected void onFail(int code, String msg, Call call) {

                }

                @Override
                protected void onSuccess(UserProfile userProfile, Call call) {
                    isManager = userProfile.getIs_manager();
                    // The preference copy is what setupListeners reads to decide whether the
                    // action is visible.
                    PreferenceHelper.getInstance(getActivity()).putInt(ParamKeys.IS_MANAGER, userProfile.getIs_manager());
                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putString("identify_code", userProfile.getIdentify_code());
                    // For any value other than 1 the action stays hidden and cannot be clicked.
                    if (userProfile.getIs_manager() != 1) {
                        tvCompleteOption.setVisibility(View.INVISIBLE);
                        tvCompleteOption.setClickable(false);
                        tvCompleteOption.setEnabled(false);
                    }
                    loadEmployees();
                }

                @Override
                protected void onError(Call call, Response response, Exception e) {

                }

                @Override
                protected boolean isShowLoading() {
                    return false;
                }
            });
        } else {
            // Pick mode skips the profile call and loads employees straight away.
            tvCompleteOption.setVisibility(View.VISIBLE);
            tvCompleteOption.setClickable(true);
            tvCompleteOption.setEnabled(true);
            loadEmployees();
        }
    }

    @OnClick({R.id.tvCompleteOption, R.id.llStaffApply, R.id.tvConfirmToAdd})
    void click(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tvCompleteOption:
                startActivity(new Intent(this, SalesmanSettingsActivity.class));
                break;
            case R.id.llStaffApply:
                bundle = new Bundle();
                // The application list is sent as a serializable extra to StaffApplyActivity.
                bundle.putSerializable("staff_apply_list", (Serializable) staffApplyList);
                startActivity(new Intent(this, StaffApplyActivity.class).putExtras(bundle));
                break;
            case R.id.tvConfirmToAdd:

                // Empty selection shows a toast and stays on this screen.
                if (selectedStaff == null || selectedStaff.size() == 0) {
                    ToastUtils2.showToast("请先选择员工");
                    return;
                }
                bundle = new Bundle();
                bundle.putSerializable("staff_selected_list", (Serializable) selectedStaff);
                startActivity(new Intent(this, SalesmanAddActivity.class).putExtras(bundle));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 工人申请
     */
    private void loadStaffApplyCount() {
        // Posts the user and seller ids from preferences; a non-empty result shows the row with
        // its count, while an empty result or a failure hides it.
        ApiRequests.postRequest(ApiManager.getInstance().getStaffApplyUrl())
                .params("user_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params("seller_id", PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<List<StaffApplyInfo>>(this) {
                    @Override
                    protected void onSuccess(List<StaffApplyInfo> staffApplyInfoList, Call call) {
                        staffApplyList = staffApplyInfoList;
                        if (staffApplyList != null && staffApplyList.size() > 0) {
                            llStaffApply.setVisibility(View.VISIBLE);
                            // Example: three pending applications show "3".
                            tvApplyCount.setText(staffApplyList != null ? staffApplyInfoList.size() + "" : "0");
                        } else {
                            llStaffApply.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFail(int error, String msg, Call call) {
                        llStaffApply.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });

    }

    /**
     * 加载员工
     */
    private void loadEmployees() {

        // The "grouping" value 1 goes with a response read as GroupingBean groups, each group's
        // grouping value becoming the letter of its rows.
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getEmployeeListUrl())
                .params("user_id", PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.USER_ID))
                .params("seller_id", PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.SELLER_ID))
                .params("grouping", "1");

        request.execute(new JsonCallback<ShopEmployeeInfo>(this) {
            @Override
            protected void onFail(int code, String msg, Call call) {

            }

            @Override
            protected void onSuccess(ShopEmployeeInfo employeeInfo, Call call) {
                employeeList = employeeInfo.getEmployee_info();
                // Example: remind 2 with isManager 1 fetches the application list; remind 2 in
                // pick mode, where isManager is 0, hides the row.
                if (employeeInfo.getRemind() > 0 && isManager == 1) {
                    loadStaffApplyCount();
                } else {
                    llStaffApply.setVisibility(View.GONE);
                }

                // Side bar hidden when the response has no groups.
                if (employeeList.size() == 0) {
                    mSideBar.setVisibility(View.GONE);
                } else {
                    mSideBar.setVisibility(View.VISIBLE);
                }
                contactList.clear();
                contactList = buildContacts(employeeList);
                // Order of rows, and so of letter sections, comes from LetterComparator.
                Collections.sort(contactList, comparator);
                adapter = new SortColleaguesAdapter(ColleagueMineActivity.this, contactList, allStaff);
                mContactList.setLayoutManager(layoutManager);
                mContactList.setAdapter(adapter);

                // Letter titles are added only when there are rows; the divider is added in either
                // case.
                if (contactList != null && contactList.size() > 0) {
                    titleDecoration = new TitleItemDecoration(ColleagueMineActivity.this, contactList);
                    mContactList.addItemDecoration(titleDecoration);
                }
                mContactList.addItemDecoration(new DividerItemDecoration(
                    ColleagueMineActivity.this, 1));
                // Listeners are wired here because setupListeners calls methods on the adapter
                // just created.
                setupListeners();
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });

    }

    /**
     * 构造字母
     */
    private List<ContactEntity> buildContacts(List<GroupingBean> employeeList) {
        // Each member with a non-empty user_name becomes one row tagged with its group's letter; a
        // member with an empty name is left out of both the rows and allStaff. Example: group "A"
        // holding "An" and an empty name, plus group "B" holding "Bo", gives two rows: An under A
        // and Bo under B.
        List<ContactEntity> contacts = new ArrayList<>();
        for (int i = 0; i < employeeList.size(); i++) {
            for (int i1 = 0; i1 < employeeList.get(i).getGrouping_info().size(); i1++) {
                if (!TextUtils.isEmpty(employeeList.get(i).getGrouping_info().get(i1).getUser_name())) {
                    ContactEntity contact = new ContactEntity();
                    contact.setName(employeeList.get(i).getGrouping_info().get(i1).getUser_name());
                    contact.setLetters(employeeList.get(i).getGrouping());
                    contacts.add(contact);

                    allStaff.add(employeeList.get(i).getGrouping_info().get(i1));
                }

            }
        }

        return contacts;
    }

    /**
     * 设置侧滑栏、搜索框和列表的监听
     */
    private void setupListeners() {
        mSideBar.setOnTouchLetterChangeListener(new WaveSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // The adapter maps the letter to its first row; -1 means no row has that letter,
                // so no scroll happens.
                int position = adapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    // Offset 0 places the row at the very top rather than just bringing it into
                    // view.
                    layoutManager.scrollToPositionWithOffset(position, 0); //将该item置于列表最顶端
                }
            }
        });

        mFilterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String filterStr = s.toString();

                // Filters on every keystroke, including when the box is cleared.
                filterContacts(filterStr);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Pick mode turns on checkboxes in the adapter and shows the bottom area, and each tap
        // toggles a colleague in or out.
        if (addSalesTag == 1) {   //添加销售标记
            tvCompleteOption.setVisibility(View.GONE);
            adapter.setEditMode(true);
            llBottomArea.setVisibility(View.VISIBLE);

            adapter.setOnItemClickListener(new SortColleaguesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SmoothCheckBox checkbox, int position, ColleagueInfo bean) {
                    // Count and list are changed together, so the count equals the list size.
                    // Example: tick two, untick one, and both show 1.
                    if (!checkbox.isChecked()) {
                        checkbox.setChecked(true);
                        selectedCount++;
                        tvSelectedCount.setText(selectedCount + "");
                        selectedStaff.add(bean);
                    } else {
                        checkbox.setChecked(false);
                        selectedCount--;
                        tvSelectedCount.setText(selectedCount + "");
                        selectedStaff.remove(bean);
                    }
                }
            });
        } else {
            // Browse mode: with enableSetSalesman the action shows for managers only; otherwise a
            // SALES_SETTING_FLAG of 0 hides it, and any other value shows it to managers only.
            if (enableSetSalesman) {
                tvCompleteOption.setVisibility(PreferenceHelper.getInstance(getContext()).getInt(ParamKeys.IS_MANAGER, 0) == 0 ? View.GONE : View.VISIBLE);
                tvCompleteOption.setText("设置销售");
                tvCompleteOption.setClickable(true);
                tvCompleteOption.setEnabled(true);
            } else if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getInt(ParamKeys.SALES_SETTING_FLAG, 0) == 0) {
                tvCompleteOption.setVisibility(View.GONE);
            } else {
                tvCompleteOption.setVisibility(PreferenceHelper.getInstance(getContext()).getInt(ParamKeys.IS_MANAGER, 0) == 0 ? View.GONE : View.VISIBLE);
                tvCompleteOption.setText("设置销售");
                tvCompleteOption.setClickable(true);
                tvCompleteOption.setEnabled(true);
            }
            // A tap opens StaffInfoActivity with the tapped colleague's ColleagueInfo.
            adapter.setOnItemClickListener(new SortColleaguesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SmoothCheckBox checkbox, int position, ColleagueInfo bean) {
                    startActivity(new Intent(ColleagueMineActivity.this, StaffInfoActivity.class)
                            .putExtra("employeeInfoBean", bean));
                }
            });
        }
    }


    /**
     * @param filterStr 搜索
     */
    private void filterContacts(String filterStr) {
        List<ContactEntity> filterList = new ArrayList<>();
        // Empty text restores every row, with letters worked out again from pinyin by
        // buildLetterContacts instead of taken from the server groups.
        if (TextUtils.isEmpty(filterStr)) {    //没有输入
            filterList = buildLetterContacts(buildContacts(employeeList));
        } else {
            filterList.clear();
            // Matches against the full employee list, not the result of the previous filter.
            for (ContactEntity contact : buildContacts(employeeList)) {
                String name = contact.getName();
                // A row matches when its name contains the text or its pinyin initials start with
                // it as given, lowercased or uppercased, so "zs" and "ZS" both find a name with
                // initials "ZS".
                if (name.contains(filterStr) || PinyinUtil.getInitials(name).startsWith(filterStr)
                    || PinyinUtil.getInitials(name).toLowerCase().startsWith(filterStr)
                    || PinyinUtil.getInitials(name).toUpperCase().startsWith(filterStr)
                    ) {
                    filterList.add(contact);
                }
            }
        }
        Collections.sort(filterList, comparator);  //重新排序
        // Refilled in place rather than replaced, so the adapter still holds the list it displays.
        contactList.clear();
        contactList.addAll(filterList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds rows from names only, grouping each by the first character of its pinyin in upper
     * case; anything outside A–Z, such as "3", goes under "#".
     */
    private List<ContactEntity> buildLetterContacts(List<ContactEntity> filterList) {
        List<ContactEntity> letterList = new ArrayList<>();
        for (int i = 0; i < filterList.size(); i++) {
            ContactEntity contact = new ContactEntity();
            contact.setName(filterList.get(i).getName());
            String nowLetter = PinyinUtil.toPinyin(filterList.get(i).getName());
            nowLetter = nowLetter.substring(0, 1).toUpperCase();//取第一个字的首字母作为分组名
            if (nowLetter.matches("[A-Z]")) {    //正则表达式
                contact.setLetters(nowLetter.toUpperCase());
            } else {
                contact.setLetters("#");
            }
            letterList.add(contact);
        }
        return letterList;
    }
}
