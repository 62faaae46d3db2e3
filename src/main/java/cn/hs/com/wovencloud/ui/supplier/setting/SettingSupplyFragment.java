/*
 * The supplier's account page. It binds its views, gives each entry row a click listener that
 * opens the matching screen, and reloads data on every resume. A profile response is cached in
 * preferences and then shown as the name, company and logo, and the company-order row appears only
 * for managers. A follow-count response fills the favorites and followed-buyers labels, each with
 * a colored number.
 */
package cn.hs.com.wovencloud.ui.supplier.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleMineActivity;
import cn.hs.com.wovencloud.ui.finance.supplier.MyFinanceActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.ColleagueMineActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PersonalInfoActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.SettingActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.supplier.setting.model.FollowCounts;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.CollectRequirementsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.CompanyOrderActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.IShopActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OrderMyActivity;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.AppConstants;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 供应商：设置界面
 */
public class SettingSupplyFragment extends BaseFragment {

    @BindView(R.id.accountCompanyNameTV)
    TextView accountCompanyNameTV;
    @BindView(R.id.accountFavoritesIV)
    ImageView accountFavoritesIV;
    @BindView(R.id.accountFavoritesLL)
    LinearLayout accountFavoritesLL;
    @BindView(R.id.accountFavoritesTV)
    TextView accountFavoritesTV;
    @BindView(R.id.accountFinance)
    LinearLayout accountFinance;
    @BindView(R.id.accountFollowIV)
    ImageView accountFollowIV;
    @BindView(R.id.accountFollowLL)
    LinearLayout accountFollowLL;
    @BindView(R.id.accountFollowTV)
    TextView accountFollowTV;
    @BindView(R.id.accountIconIV)
    CircleView accountIconIV;
    @BindView(R.id.accountNameTV)
    TextView accountNameTV;
    @BindView(R.id.accountPersonalInfo)
    LinearLayout accountPersonalInfo;
    @BindView(R.id.accountSetting)
    ImageView accountSetting;
    @BindView(R.id.accountSwitchRolesTV)
    TextView accountSwitchRolesTV;
    @BindView(R.id.settingMyCircle)
    LinearLayout settingMyCircle;
    @BindView(R.id.supplierCompanyOrdeLL)
    LinearLayout supplierCompanyOrdeLL;
    @BindView(R.id.supplierOrdeLL)
    LinearLayout supplierOrdeLL;
    @BindView(R.id.supplierStopLL)
    LinearLayout supplierStopLL;
    @BindView(R.id.supplierWorkmateLL)
    LinearLayout supplierWorkmateLL;
    /**
     * One listener type serves all the rows by switching on the clicked view's id. An id with no
     * case does nothing.
     */
    public class SettingClickListener extends SafeClickListener {
        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()) {
                //我的钱包
                case R.id.accountFinance:
                    startActivity(new Intent(getActivity(), MyFinanceActivity.class));
                    break;
                //个人信息
                case R.id.accountPersonalInfo:
                    showLongToast("进入详情");
                    startActivity(new Intent(getContext(), PersonalInfoActivity.class));
                    break;
                //帐号设置
                case R.id.accountSetting:
                    showLongToast("帐号设置");
                    startActivity(new Intent(getContext(), SettingActivity.class));
                    break;
                //收藏
                case R.id.accountFavoritesLL:
                    showLongToast("收藏");
                    startActivity(new Intent(getContext(), CollectRequirementsActivity.class));
                    break;
                //关注买家
                case R.id.accountFollowLL:
                    showLongToast("关注买家");
                    // Opens the same activity as the favorites row, but with COLLECT_TYPE 1, while
                    // the favorites row passes no type.
                    startActivity(new Intent(getContext(), CollectRequirementsActivity.class).putExtra(ParamKeys.COLLECT_TYPE, 1));
                    break;
                case R.id.settingMyCircle:
                    startActivity(new Intent(getContext(), CircleMineActivity.class));
                    break;
                //切换角色
                case R.id.accountSwitchRolesTV:
                    // Switching role resets payTabIndex, stores 0 as CURRENT_ROLE, restarts
                    // MainActivity with the switch flags, and finishes the hosting activity so it
                    // leaves the back stack.
                    Core.payTabIndex = 0;
                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put(ParamKeys.CURRENT_ROLE, 0);
                    startActivity(new Intent(getContext(), MainActivity.class)
                            .putExtra("display_current_page", 0).putExtra("is_modify_success", true)
                            .putExtra("is_tourist", false).putExtra("is_switch_role", true));
                    getActivity().finish();
                    break;
                //我的订单
                case R.id.supplierOrdeLL:
                    showLongToast("我的订单");
                    startActivity(new Intent(getContext(), OrderMyActivity.class));
                    break;
                case R.id.supplierCompanyOrdeLL:
                    startActivity(new Intent(getContext(), CompanyOrderActivity.class));
                    break;
                //我的店铺
                case R.id.supplierStopLL:
                    showLongToast("我的店铺");
                    startActivity(new Intent(getContext(), IShopActivity.class));
                    break;
                //任命业务员
                case R.id.supplierWorkmateLL:
                    startActivity(new Intent(getContext(), ColleagueMineActivity.class).putExtra("enable_set_salesman", true));
                    break;
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_supply;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A row opens its screen only if it is registered here. A case in the switch whose view is
        // never given the listener is never reached.
        accountSetting.setOnClickListener(new SettingClickListener());
        accountPersonalInfo.setOnClickListener(new SettingClickListener());
        accountFavoritesLL.setOnClickListener(new SettingClickListener());
        accountFollowLL.setOnClickListener(new SettingClickListener());
        supplierOrdeLL.setOnClickListener(new SettingClickListener());//我的订单
        supplierStopLL.setOnClickListener(new SettingClickListener());//我的店铺
        supplierWorkmateLL.setOnClickListener(new SettingClickListener());//任命业务员
        accountSwitchRolesTV.setOnClickListener(new SettingClickListener());
        supplierCompanyOrdeLL.setOnClickListener(new SettingClickListener());//企业订单
        settingMyCircle.setOnClickListener(new SettingClickListener());//我的圈子
        accountFinance.setOnClickListener(new SettingClickListener());//我的钱包
    }

    /**
     * Reloading on every resume refreshes the profile and the counts after returning from screens
     * such as PersonalInfoActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * The profile request is issued, and then loadFavoriteCounts is called directly rather than
     * from its callback, so the counts load whether the profile call succeeds or fails.
     */
    private void loadUserInfo() {
        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(getActivity()) {
            // Failure and error are left empty, so the views keep whatever they showed before.
            @Override
            protected void onFailure(int errCode, String errString, Call call) {
            }

            @Override
            protected void onSuccess(UserProfile data, Call call) {
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.USER_ID, data.getUser_id());
                // The seller id is turned into a String by concatenation before it is stored.
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.SELLER_ID, data.getSeller_id() + "");//卖家id
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.LOGIN_STATE, "1");
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.USER_NAME, data.getUser_name());//用户账号
                // The coordinates come from AppConstants, not from the response, and are stored as
                // text.
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.LONGITUDE, String.valueOf(AppConstants.longitude));
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.LATITUDE, String.valueOf(AppConstants.latitude));
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.IS_MANAGER, data.getIs_manager());//是否是管理员
                PreferenceHelper.getInstance(getActivity()).put(ParamKeys.USER_ALIAS_NAME, data.getUser_alias_name());
                // identify_code is stored through the application context, while the keys above
                // use the activity.
                PreferenceHelper.getInstance(Core.getInstance().getAppContext()).put("identify_code", data.getIdentify_code());
                ImageLoader.getInstance().loadImage(getActivity(), accountIconIV, data.getLogo_url());
                accountNameTV.setText(data.getUser_alias_name());//用户名
                accountCompanyNameTV.setText(data.getSeller_name());
                // IS_MANAGER is read back as an int with default 0. A value of 0 hides the
                // company-order row, and any other value shows it.
                supplierCompanyOrdeLL.setVisibility(PreferenceHelper.getInstance(getContext()).getInt(ParamKeys.IS_MANAGER, 0) == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });
        loadFavoriteCounts();
    }

    private void loadFavoriteCounts() {
        ApiRequests.postRequest(ApiManager.getInstance().getFollowCountUrl())
                .execute(new JsonCallback<FollowCounts>(getActivity()) {
                    @Override
                    protected void onFailure(int errCode, String errString, Call call) {
                    }

                    // Overridden to return false for this count request. The profile request keeps
                    // the callback's default.
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(FollowCounts o, Call call) {
                        // The prefix "收藏求购 " is 5 characters, so the span starting at 5 colors
                        // only the count. For example, a count of 12 gives length 7 and colors
                        // indices 5 to 7.
                        String origin = "收藏求购 " + o.getCount_follow_request();
                        SpannableStringBuilder ssb = new SpannableStringBuilder(origin);
                        // SPAN_EXCLUSIVE_INCLUSIVE also colors any text later appended at the end
                        // of the span.
                        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#E62E2E")), 5, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        accountFavoritesTV.setText(ssb);


                        String origin2 = "关注买手 " + o.getCount_follow_purchaser();
                        SpannableStringBuilder ssb2 = new SpannableStringBuilder(origin2);
                        // origin2.length() equals ssb2.length(), since the builder was made from
                        // that string. The 5-character prefix again leaves only the count colored.
                        ssb2.setSpan(new ForegroundColorSpan(Color.parseColor("#319cf5")), 5, origin2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        accountFollowTV.setText(ssb2);

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }
}
