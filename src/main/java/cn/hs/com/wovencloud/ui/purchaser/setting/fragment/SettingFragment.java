/*
 * Builds the purchaser's account page. It shows placeholder follow counts, fills in the real
 * counts and the user's profile from the server, and sends each tapped entry to its own screen.
 * initViews paints zero counts and attaches one click listener per entry. initStates fetches the
 * two follow counts once. onResume fetches the profile again on every return and caches its fields
 * in PreferenceHelper for other screens. Every tappable entry except the avatar block and the
 * settings icon needs the stored IS_LOGIN flag to equal "1".
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.CompanyInfo;
import cn.hs.com.wovencloud.ui.circle.activity.CircleMineActivity;
import cn.hs.com.wovencloud.ui.finance.purchaser.MyFinanceActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.ColleagueMineActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CollectSupllyActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CompanyBelongActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PersonalInfoActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseMyActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderMyOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.SettingActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.WishListActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.FollowCounts;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.AppConstants;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置界面
 */
public class SettingFragment extends BaseFragment {

    @BindView(R.id.accountFavoritesTV)
    TextView accountFavoritesTV;
    @BindView(R.id.accountFollowTV)
    TextView accountFollowTV;
    @BindView(R.id.accountCompanyNameTV)
    TextView accountCompanyNameTV;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.accountFavoritesIV)
    ImageView accountFavoritesIV;
    @BindView(R.id.accountFavoritesLL)
    LinearLayout accountFavoritesLL;
    @BindView(R.id.accountFollowIV)
    ImageView accountFollowIV;
    @BindView(R.id.accountFollowLL)
    LinearLayout accountFollowLL;
    @BindView(R.id.accountPersonalInfo)
    LinearLayout accountPersonalInfo;
    @BindView(R.id.accountIconIV)
    CircleView accountIconIV;
    @BindView(R.id.accountNameTV)
    TextView accountNameTV;
    @BindView(R.id.accountOrderLL)
    LinearLayout accountOrderLL;
    @BindView(R.id.accountWishLL)
    LinearLayout accountWishLL;
    @BindView(R.id.accountProcurementLL)
    LinearLayout accountProcurementLL;
    @BindView(R.id.accountFellowLL)
    LinearLayout accountFellowLL;
    @BindView(R.id.accountSwitchRolesTV)
    TextView accountSwitchRolesTV;
    @BindView(R.id.accountSetting)
    ImageView accountSetting;
    @BindView(R.id.settingMyCircle)
    LinearLayout settingMyCircle;
    @BindView(R.id.accountFinance)
    LinearLayout accountFinance;

    /**
     * Last profile returned by loadUserInfo. It is null until the first successful response and is
     * replaced by each later one.
     */
    private UserProfile userInfo;


    @Override
    protected void parseArguments(Bundle bundle) {

    }

    /**
     * Paints zero counts first, so the two labels have formatted content until loadFollowCounts
     * answers, then wires the click handlers.
     */
    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        showDefaultCounts();
        bindClickListeners();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // Each entry gets its own SettingClickListener instance. The instances share no state, so
        // onSafeClick chooses the action only from the clicked view's id.
        accountSetting.setOnClickListener(new SettingClickListener());
        accountPersonalInfo.setOnClickListener(new SettingClickListener());//用户头像 昵称点击进入用户详情页
        //收藏
        accountFavoritesLL.setOnClickListener(new SettingClickListener());
        accountFollowLL.setOnClickListener(new SettingClickListener());
        //心愿单
        accountWishLL.setOnClickListener(new SettingClickListener());
        //订单
        accountOrderLL.setOnClickListener(new SettingClickListener());
        //采购
        accountProcurementLL.setOnClickListener(new SettingClickListener());
        //同事管理
        accountFellowLL.setOnClickListener(new SettingClickListener());
        //切换角色
        accountSwitchRolesTV.setOnClickListener(new SettingClickListener());
        //我的帖子
        settingMyCircle.setOnClickListener(new SettingClickListener());
        //我的财务数据
        accountFinance.setOnClickListener(new SettingClickListener());
    }

    @Override
    protected void initStates() {
        // Turns off the base loading state and requests the follow counts. Unlike the profile, the
        // counts are fetched only here, not on each resume.
        setLoading(false);
        loadFollowCounts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account;
    }

    /**
     * Posts to the follow-count endpoint without a progress indicator. On success it formats both
     * counts into their string templates and colors each label from offset 5 to its end. Failures
     * and errors are ignored, which leaves the zero placeholders from showDefaultCounts in place.
     */
    private void loadFollowCounts() {
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().followCountUrl());
        request.execute(new JsonCallback<FollowCounts>(getActivity()) {
            @Override
            protected void onFailure(int code, String message, Call call) {

            }

            @Override
            protected void onSuccess(FollowCounts data, Call call) {
                // The response can arrive after the fragment is detached. getString and getContext
                // need an attached fragment, so the labels are left alone in that case.
                if (isAdded()){
                    // String concatenation turns the returned count into the text argument the
                    // template is formatted with.
                    String supplyCount = getString(R.string.string_value_collect_supply, "" + data
                            .getCount_follow_supply());
                    SpannableStringBuilder supplySSB = new SpannableStringBuilder(supplyCount);
                    // The span runs from offset 5 to the string's end, so its length grows with
                    // the count. A two-digit count colors one more character than the fixed 5..6
                    // range of the placeholder. SPAN_EXCLUSIVE_INCLUSIVE also gives the color to
                    // text later appended at the end.
                    supplySSB.setSpan(new ForegroundColorSpan(ContextCompat
                                    .getColor(SettingFragment.this.getContext(), R.color.red_7)),
                            5, supplyCount.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    accountFavoritesTV.setText(supplySSB);

                    String sellerCount = getString(R.string.string_value_collect_seller, "" +
                            data.getCount_follow_supplier());
                    // Same formatting for the supplier count, using the blue text color instead of
                    // red_7.
                    SpannableStringBuilder sellerSSB = new SpannableStringBuilder(sellerCount);
                    sellerSSB.setSpan(new ForegroundColorSpan(ContextCompat
                                    .getColor(SettingFragment.this.getContext(),
                                            R.color.text_color_blue)),
                            5, sellerCount.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    accountFollowTV.setText(sellerSSB);
                }

            }

            @Override
            protected boolean isShowProgress() {
                return false;
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * Shows "0" in both count labels. Offsets 5..6 color exactly one character, which matches a
     * single-digit value. The formatted template must be at least six characters long, or setSpan
     * throws.
     */
    private void showDefaultCounts() {
        String count = getString(R.string.string_value_collect_supply, "0");
        SpannableStringBuilder supplySSB = new SpannableStringBuilder(count);
        supplySSB.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.red_7)),
                5, 6,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        accountFavoritesTV.setText(supplySSB);

        String sellerCount = getString(R.string.string_value_collect_seller, "0");
        SpannableStringBuilder sellerSSB = new SpannableStringBuilder(sellerCount);
        sellerSSB.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.getContext(), R.color.text_color_blue)),
                5, 6,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        accountFollowTV.setText(sellerSSB);
    }

    /**
     * Shows the avatar cached in preferences at once, then requests the profile. On success it
     * stores the ids, names, manager flag and identify code in PreferenceHelper, sets
     * USER_INFO_FLAG to "1" and refreshes the name and company labels. Failures and errors do
     * nothing, so the cached avatar and the earlier labels stay.
     */
    private void loadUserInfo() {
        ImageLoader.getInstance().displayImage(getContext(), accountIconIV,
                PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_AVATAR));
        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(getActivity()) {
            @Override
            protected void onSuccess(UserProfile info, Call call) {
                userInfo = info;
                // USER_ID is stored as the profile returns it, while SELLER_ID is stored as text
                // through string concatenation.
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.USER_ID, userInfo.getUser_id());
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.SELLER_ID, "" + info.getSeller_id());
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.USER_INFO_FLAG, "1");
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.USER_NAME, userInfo.getUser_name());
                // Latitude and longitude are the static AppConstants values at this moment, not
                // profile fields. They are only persisted alongside the profile.
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.LATITUDE, String.valueOf(AppConstants.latitude));
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.LONGITUDE, String.valueOf(AppConstants.longitude));
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.IS_MANAGER, info.getIs_manager());
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.USER_ALIAS_NAME, userInfo.getUser_alias_name());
                // identify_code is stored under a literal key rather than a ParamKeys constant, so
                // any reader must use the same string.
                PreferenceHelper.getInstance(getActivity()).put("identify_code", userInfo.getIdentify_code());
                //如果用户设置了头像，直接用他自己的

                if (!TextUtils.isEmpty(userInfo.getLogo_url()) && getActivity() != null) {
                    ImageLoader.getInstance().displayImage(getActivity(), accountIconIV, userInfo.getLogo_url());
                }
                // The header shows the alias name rather than user_name, and shows the seller name
                // as the company line.
                accountNameTV.setText(userInfo.getUser_alias_name());
                accountCompanyNameTV.setText(userInfo.getSeller_name());
            }

            @Override
            protected void onFailure(int code, String msg, Call call) {

            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }

            @Override
            protected boolean isShowProgress() {
                return false;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so profile changes on the server appear whenever the user comes
        // back to this page.
        loadUserInfo();
    }

    /**
     * 查询所属公司，没有则进入所属公司界面，否则进入供应端首页
     */
    private void navigateByCompany() {
        // Posts the stored USER_ID to the company-list endpoint. A null list opens
        // CompanyBelongActivity with FROM_SETTING set to true. Any non-null list, even an empty
        // one, opens SupplierHomeActivity. Failures and errors do nothing.
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().companyListUrl());
        request.params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.USER_ID));
        request.execute(new JsonCallback<List<CompanyInfo>>(getActivity()) {
            @Override
            protected void onSuccess(List<CompanyInfo> info, Call call) {
                if (info == null) {
                    // The title extra falls back to "所属公司" when the stored COMPANY_NAME is null or
                    // empty. Otherwise the stored name is used; it is read from preferences up to
                    // three times.
                    startActivity(new Intent(getContext(), CompanyBelongActivity.class)
                            .putExtra(ParamKeys.EXTRA_TITLE, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.COMPANY_NAME) == null ?
                                    "所属公司" : PreferenceHelper.getInstance(getContext()).getString(ParamKeys.COMPANY_NAME).equals
                                    ("") ? "所属公司" : PreferenceHelper.getInstance(getContext()).getString(ParamKeys.COMPANY_NAME))
                            .putExtra(ParamKeys.FROM_SETTING, true));
                } else {
                    startActivity(new Intent(getContext(), SupplierHomeActivity.class));
                }
            }

            @Override
            protected void onFailure(int code, String msg, Call call) {

            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });
    }


    /**
     * Handles every tap on this page by view id. It first enforces login for the gated ids,
     * showing the login tip and returning early. It then opens the matching screen, and an id with
     * no case does nothing.
     */
    public class SettingClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            //需要登录的点击事件
            if (v.getId() == R.id.accountFavoritesIV
                    | v.getId() == R.id.accountFollowIV
                    | v.getId() == R.id.accountWishLL
                    | v.getId() == R.id.accountOrderLL
                    | v.getId() == R.id.accountProcurementLL
                    | v.getId() == R.id.accountFellowLL
                    | v.getId() == R.id.accountSwitchRolesTV
                    | v.getId() == R.id.accountFollowLL
                    | v.getId() == R.id.accountFavoritesLL
                    | v.getId() == R.id.settingMyCircle
                    | v.getId() == R.id.accountFinance

                    ) {//需要登录的

                //未登录
                if (!PreferenceHelper.getInstance(getContext()).getString(ParamKeys.IS_LOGIN).equals("1")) {
                    // Returning here keeps any screen from opening for a logged-out user. The
                    // avatar block and the settings icon are outside the gated set and stay
                    // reachable.
                    ToastUtils2.showLoginTip(getActivity());
                    return;
                }
            }

            switch (v.getId()) {
                case R.id.accountPersonalInfo://点击头像
                    startActivity(new Intent(getContext(), PersonalInfoActivity.class));
                    break;
                case R.id.accountSetting://设置
                    startActivity(new Intent(getContext(), SettingActivity.class));
                    break;
                case R.id.accountFavoritesLL://供应收藏（按照供应）
                    startActivity(new Intent(getContext(), CollectSupllyActivity.class));
                    break;
                case R.id.accountFollowLL://供应商收藏（按照供应商）
                    // Opens the same activity as the favorites entry. The only difference is the
                    // COLLECT_TYPE extra of 1.
                    startActivity(new Intent(getContext(), CollectSupllyActivity.class)
                            .putExtra(ParamKeys.COLLECT_TYPE, 1));
                    break;
                case R.id.accountWishLL://心愿单
                    startActivity(new Intent(getContext(), WishListActivity.class));
                    break;
                case R.id.accountProcurementLL://采购
                    startActivity(new Intent(getContext(), PurchaseMyActivity.class));
                    break;
                case R.id.settingMyCircle://我的帖子
                    startActivity(new Intent(getContext(), CircleMineActivity.class));
                    break;
                case R.id.accountFellowLL://同事管理
                    // This page always passes enable_set_salesman as false.
                    startActivity(new Intent(getActivity(), ColleagueMineActivity.class)
                            .putExtra("enable_set_salesman", false));
                    break;
                case R.id.accountSwitchRolesTV://切换到供应端
                    // Sets Core.payTabIndex to 1 and persists USER_ROLE 1 before opening the
                    // supplier home. It then finishes the host activity, so Back does not return
                    // to the purchaser side.
                    Core.payTabIndex = 1;
                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.USER_ROLE, 1);
                    startActivity(new Intent(getContext(), SupplierHomeActivity.class));
                    getActivity().finish();
                    break;
                case R.id.accountFinance://我的财务订单
                    startActivity(new Intent(getActivity(), MyFinanceActivity.class));
                    break;
                case R.id.accountOrderLL://我的订单
                    startActivity(new Intent(getContext(), PurchaseOrderMyOrderActivity.class));
                    break;
            }

        }
    }
}
