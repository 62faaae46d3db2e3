package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.UnreadCountResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.ui.shop.supplier.open.ShopOpenActivity;
import cn.hs.com.wovencloud.ui.shop.supplier.voice.ClientMessageActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shop menu screen. The shop state is fetched again every time the screen resumes, so returning
 * from opening a shop updates the buttons.
 */
public class IShopActivity extends BaseActivity {

    @BindView(R.id.productManageLL)
    LinearLayout productManageLL;
    @BindView(R.id.supplyManageLL)
    LinearLayout supplyManageLL;
    @BindView(R.id.offerManageLL)
    LinearLayout offerManageLL;
    @BindView(R.id.clientManageLL)
    LinearLayout clientManageLL;
    @BindView(R.id.clientMessageLL)
    LinearLayout clientMessageLL;
    @BindView(R.id.tvOpenShop)
    TextView tvOpenShop;
    @BindView(R.id.tvUnReadVoiceCount)
    TextView tvUnReadVoiceCount;


    /**
     * Set only after a profile with a seller id arrives; until then it stays false and tapping the
     * open-shop button on a closed shop shows the admin-only warning.
     */
    boolean isAdmin ;
    boolean isShopOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_i_stop;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("我的店铺");

        productManageLL.setOnClickListener(new ShopMenuClickListener());
        supplyManageLL.setOnClickListener(new ShopMenuClickListener());
        offerManageLL.setOnClickListener(new ShopMenuClickListener());
        clientManageLL.setOnClickListener(new ShopMenuClickListener());
        tvOpenShop.setOnClickListener(new ShopMenuClickListener());
        clientMessageLL.setOnClickListener(new ShopMenuClickListener());

    }

    // 获取用户信息并刷新店铺状态
    private void registerHomeWatcher() {



        ApiManager2.getInstance().requestUserInfo(new JsonCallback<UserProfile>(getActivity()) {
            @Override
            protected void onSuccess(UserProfile profile, Call call) {
                if (TextUtils.isEmpty(profile.getSeller_id())) {
                    PreferenceHelper.with(IShopActivity.this.getActivity()).put(ParamKeys.SELLER_STATUS, "-1");
                } else {
                    PreferenceHelper.with(IShopActivity.this.getActivity()).put(ParamKeys.SELLER_STATUS, "1");
                    PreferenceHelper.with(IShopActivity.this.getActivity()).put(ParamKeys.SELLER_ID, profile.getSeller_id());
                    PreferenceHelper.with(IShopActivity.this.getActivity()).put(ParamKeys.SHOP_SELLER_ID, profile.getSeller_id());
                    // Stores true when the close flag is "0"; the value is read back just below
                    // and again by the open-shop button.
                    PreferenceHelper.with(IShopActivity.this.getActivity()).put(ParamKeys.IS_SHOP_OPEN, profile.getIs_shop_close().equals("0"));
                    PreferenceHelper.with(IShopActivity.this.getActivity()).put("identify_code",profile.getIdentify_code());
                    // IS_MANAGER comes from preferences (stored at login), not from this profile;
                    // 1 means admin, any other or missing value means not.
                    isAdmin = PreferenceHelper.with(IShopActivity.this).getInt(ParamKeys.IS_MANAGER,0) == 1 ? true : false;
                    isShopOpen = PreferenceHelper.with(IShopActivity.this.getActivity()).getBoolean(ParamKeys.IS_SHOP_OPEN, false);
                    // The message entry and button label follow isShopOpen the same way for admins
                    // and non-admins.
                    if (isAdmin) {
                        if (isShopOpen) {
                            //开店
                            clientMessageLL.setVisibility(View.VISIBLE);
                            tvOpenShop.setText("查看店铺");
                        } else {
                            clientMessageLL.setVisibility(View.GONE);
                            tvOpenShop.setText("开通店铺");
                        }
                    } else {
                        if (isShopOpen) {
                            //开店
                            clientMessageLL.setVisibility(View.VISIBLE);
                            tvOpenShop.setText("查看店铺");
                        } else {
                            clientMessageLL.setVisibility(View.GONE);
                            tvOpenShop.setText("开通店铺");
                        }
                    }
                    // Requested only once a seller id is known.
                    loadUnreadCount();
                }
            }

            @Override
            protected boolean shouldShowLoading() {
                return false;
            }

            @Override
            protected void onError(int code, String message, Call call) {
            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {
            }
        });
    }


    /**
     * 监听点击
     */
    public class ShopMenuClickListener extends SafeClickListener {
        @Override
        protected void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.productManageLL:
                    showLongToast("产品管理");
                    startActivity(new Intent(getContext2(), ProductNewMyActivity.class));
                    break;
                case R.id.supplyManageLL:
                    showLongToast("供应管理");
                    startActivity(new Intent(getActivity(), SupplyMyActivity.class));
                    break;
                case R.id.offerManageLL:
                    showLongToast("报价管理");
                    startActivity(new Intent(getActivity(), OfferManageActivity.class));
                    break;
                case R.id.clientManageLL:
                    showLongToast("客户管理");
                    Intent intent = new Intent(getActivity(), SupplyClientActivity.class);
                    intent.putExtra(ParamKeys.FROM_TYPE, 1);
                    startActivity(intent);
                    break;
                case R.id.clientMessageLL:
                    Intent intent1 = new Intent(getActivity(), ClientMessageActivity.class)
                            .putExtra(ParamKeys.SELLER_ID, PreferenceHelper.with(IShopActivity.this).getString(ParamKeys.SELLER_ID));
                    startActivity(intent1);
                    break;
                case R.id.tvOpenShop:
                    // This value is true when the shop is open: an open shop goes to its home
                    // page, a closed one goes to the opening flow for admins only.
                    boolean isShopClose = PreferenceHelper.with(IShopActivity.this.getActivity()).getBoolean(ParamKeys.IS_SHOP_OPEN, false);
                    if (!isShopClose) {
                        if(isAdmin){
                            Intent intent2 = new Intent(getActivity(), ShopOpenActivity.class);
                            startActivity(intent2);
                        }else{
                            ToastUtils2.showWarning("该操作仅对管理员开放，请联系管理员！");
                        }
                    } else {
                        Intent intent2 = new Intent(getActivity(), ShopHomePageSActivity.class);
                        intent2.putExtra(ParamKeys.SELLER_ID, PreferenceHelper.with(IShopActivity.this).getString(ParamKeys.SELLER_ID));
                        intent2.putExtra("is_from_look_mine", true);
                        startActivity(intent2);
                    }
                    break;
            }
        }
    }

    /**
     * Fetches again on every resume so that changes made on other screens are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
            registerHomeWatcher();

    }
    private void loadUnreadCount() {
        ApiRequests.postRequest(ApiManager.getInstance().getUnreadCountUrl())
                .execute(new JsonCallback<UnreadCountResponse>(this) {
                    @Override
                    protected void onSuccess(UnreadCountResponse result, Call call) {
                        // A missing or "0" count hides the badge; any other string is shown as is.
                        if(!TextUtils.isEmpty(result.getUnread_count())&&!result.getUnread_count().equals("0")){
                            tvUnReadVoiceCount.setVisibility(View.VISIBLE);
                            tvUnReadVoiceCount.setText(result.getUnread_count());
                        }else{
                            tvUnReadVoiceCount.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void onError(int code, String message, Call call) {

                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }
                });
    }
}
