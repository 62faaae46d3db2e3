/*
 * Shows one client's details. initListener picks the detail endpoint from the FROM_TYPE extra, and
 * onResume posts the seller id and user id from the intent to that endpoint. A successful response
 * is kept in clientDetail and copied into the bound views. showDetails also attaches three click
 * handlers that read clientDetail when clicked: one opens the client's shop list, one starts an
 * instant-messaging inquiry, and one opens SupplyClientEditActivity with the same type and the
 * whole response. Because the request runs on every resume, coming back from the edit screen
 * reloads the details.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PlatformShopListActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SellerInfo2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SupplyClientDetailsActivity extends BaseActivity {
    @BindView(R.id.supplyClientDetailsRL)
    RelativeLayout supplyClientDetailsRL;
    @BindView(R.id.supplyClientDetailsIV)
    ImageView supplyClientDetailsIV;
    @BindView(R.id.supplyClientUsernameTV)
    TextView supplyClientUsernameTV;
    @BindView(R.id.supplyClientRegionTV)
    TextView supplyClientRegionTV;
    @BindView(R.id.supplyClientEnterpriseTV)
    TextView supplyClientEnterpriseTV;
    @BindView(R.id.supplyClientChannelTV)
    TextView supplyClientChannelTV;
    @BindView(R.id.supplyClientScaleTV)
    TextView supplyClientScaleTV;
    @BindView(R.id.supplyClientMoreRL)
    RelativeLayout supplyClientMoreRL;
    @BindView(R.id.supplyClientTagTV)
    TextView supplyClientTagTV;
    @BindView(R.id.supplyClientSendTV)
    TextView supplyClientSendTV;
    @BindView(R.id.supplyClientIndustryTV)
    TextView supplyClientIndustryTV;
    @BindView(R.id.companyTypeTV)
    TextView companyTypeTV;

    /**
     * Endpoint for the detail request. Only FROM_TYPE 1 or 2 sets it, and any other value leaves
     * it null.
     */
    private String serverUrl;
    /**
     * Latest successful response, null until the first request succeeds. The click handlers read
     * this field at click time instead of capturing a copy, so they always see the latest load.
     */
    private SellerInfo2 clientDetail;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_client_details;
    }

    @Override
    public void initListener() {
        setTitle("详细资料");

        // FROM_TYPE defaults to 0 when the extra is absent. The same value is later forwarded to
        // the edit screen as its client type.
        int intExtra = getIntent().getIntExtra(ParamKeys.FROM_TYPE, 0);
        if (intExtra == 1) {
            serverUrl = ApiManager.getInstance().getEmployeeClientDetailUrl();
        }
        if (intExtra == 2) {
            serverUrl = ApiManager.getInstance().getSupplierClientDetailUrl();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, not only on create, is what refreshes the views after
        // SupplyClientEditActivity finishes and this screen returns to the front.
        registerHomeWatcher();
    }

    /**
     * Posts the seller id and, as relation id, the user id taken from the launching intent. On
     * success it stores the response and fills the views. Errors and exceptions are ignored, so the views and
     * listeners keep whatever they had.
     */
    public void registerHomeWatcher() {
        // The relation id parameter is taken from the USER_ID extra rather than a separate
        // relation extra. A missing extra makes getStringExtra return null.
        ApiRequests.postRequest(serverUrl).params(ParamKeys.KEY_SELLER_ID, getIntent().getStringExtra(ParamKeys.KEY_SELLER_ID))
                .params(ParamKeys.KEY_RELATION_ID, getIntent().getStringExtra(ParamKeys.USER_ID))
                .execute(new JsonCallback<SellerInfo2>(getActivity()) {

                    @Override
                    protected void onError(int statusCode, String id, Call call) {

                    }

                    @Override
                    protected void onSuccess(SellerInfo2 response, Call call) {
                        // Stored before showDetails runs, so the handlers it attaches work on this
                        // response.
                        clientDetail = response;
                        showDetails();
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {
                    }
                });

    }

    /**
     * Copies clientDetail into the views and attaches the three click handlers. Each successful
     * load replaces the handlers set by the previous one, since setOnClickListener keeps only one
     * listener per view.
     */
    private void showDetails() {
        ImageLoader.getInstance().loadImage(this, supplyClientDetailsIV, clientDetail.getLogo_url());
        supplyClientUsernameTV.setText(clientDetail.getName() + "");
        supplyClientRegionTV.setText(clientDetail.getAddress() + "");
        supplyClientEnterpriseTV.setText(clientDetail.getSeller_type_name() + "");
        // Sales channel, and industry below, are written only when non-empty. An empty value
        // leaves whatever text the view already had, whether the layout's default or the previous
        // load's value.
        if (!TextUtils.isEmpty(clientDetail.getSale_channels_name())) {
            supplyClientChannelTV.setText(clientDetail.getSale_channels_name() + "");
        }
        supplyClientScaleTV.setText(clientDetail.getTeam_type_name() + "");
        supplyClientTagTV.setText(clientDetail.getDescription());
        if (!TextUtils.isEmpty(clientDetail.getCate_sys_name_alias())) {
            supplyClientIndustryTV.setText(clientDetail.getCate_sys_name_alias() + "");
        }
        // The seller type name fills both the enterprise view and the company type view.
        companyTypeTV.setText(clientDetail.getSeller_type_name());

        supplyClientMoreRL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                List<SellerDetail.VendorShop> vendor_shop_info = clientDetail.getVendor_shop_info();
                // An empty shop list shows a toast and opens nothing.
                if (vendor_shop_info.size() == 0) {
                    showToast("没有更多店铺");
                    return;
                }
                Intent intent = new Intent(getActivity(), PlatformShopListActivity.class);
                Bundle mBundle = new Bundle();
                // The cast requires the list's runtime class to implement Serializable. The list
                // travels to PlatformShopListActivity under the key "vendor_shop".
                mBundle.putSerializable("vendor_shop", (Serializable) vendor_shop_info);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });

        supplyClientSendTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                InquiryParams inquiryParams = new InquiryParams();
                inquiryParams.setRole(2);
                String groupId = clientDetail.getGroup_id();
                // the user id is the third "_"-separated part from the end of the group id
                String[] split = groupId.split("_");
                int length = split.length;
                String userId = "";
                // For a group id "a_b_c_d" the split gives four parts, so userId becomes split[1],
                // "b". With fewer than three parts userId stays empty.
                if (length >= 3) {
                    userId = split[length - 3];
                }
                Log.d("dev", "userId" + PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.PREF_USER_ID) + "sss" + userId);
                // The type is "1" when the extracted id equals the user id stored in preferences,
                // otherwise "2".
                if (userId.equals(PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.PREF_USER_ID))) {
                    inquiryParams.setType("1");
                } else {
                    inquiryParams.setType("2");
                }
                inquiryParams.setCustomer_user_id(clientDetail.getUser_id());
                inquiryParams.setCustomer_id(clientDetail.getSeller_id());
                // The client's user id and seller id name the counterpart for
                // IMHelper.initFromOrder, together with role 2 and the type chosen above.
                IMHelper.getInstance().initFromOrder(inquiryParams);
            }
        });

        supplyClientDetailsRL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Intent intent = new Intent(getContext2(), SupplyClientEditActivity.class);
                // Forwards FROM_TYPE as KEY_CLIENT_TYPE, which the edit screen maps with the same
                // 1 and 2 to its employee and supplier URLs.
                intent.putExtra(ParamKeys.KEY_CLIENT_TYPE, getIntent().getIntExtra(ParamKeys.FROM_TYPE, 0));
                Bundle mBundle = new Bundle();
                // The whole SellerInfo2 goes along serialized. The edit screen uses it to prefill
                // its fields and to pick the owner id it posts.
                mBundle.putSerializable(ParamKeys.KEY_CLIENT_DETAIL, clientDetail);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
    }
}
