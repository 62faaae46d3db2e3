/*
 * Screen for choosing which contacts may see a supply listing, and for publishing that listing.
 * initListener sets the title, reads the SupplyBean passed in the intent and posts to the
 * visible-contacts endpoint. Clicks on the bound views arrive at onViewClicked, where only the
 * publish button does more than show a toast: it calls submitPublish. That request sends the
 * seller and supply ids taken from the stored SupplyBean, and on a return state of 1 it opens
 * SupplyMyActivity and closes this screen.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.plus.model.SupplyBean;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyMyActivity;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.http.callback.StringResponseCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PublishVisibleManActivity extends BaseActivity {

    // 发布供应信息参数
    private SupplyBean supplyInfo;

    /**
     * These fields are filled by PublishVisibleManActivity_ViewBinding and set back to null by its
     * unbind, so they can only be used between those two calls. Each id must exist in
     * R.layout.activity_publish_visible_man.
     */
    @BindView(R.id.publishVisibleManSearchIV)
    ImageView publishVisibleManSearchIV;
    @BindView(R.id.publishVisibleManSearchET)
    EditText publishVisibleManSearchET;
    @BindView(R.id.publishVisibleManAllIV)
    ImageView publishVisibleManAllIV;
    @BindView(R.id.publishVisibleManAllTV)
    TextView publishVisibleManAllTV;
    @BindView(R.id.publishVisibleManRV)
    RecyclerView publishVisibleManRV;
    @BindView(R.id.publishVisibleManTV)
    TextView publishVisibleManTV;
    @BindView(R.id.publishVisibleManSelectedTV)
    TextView publishVisibleManSelectedTV;
    @BindView(R.id.publishVisibleManPublishTV)
    TextView publishVisibleManPublishTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_visible_man;
    }

    @Override
    public void initListener() {
        super.initListener();

        setTitle("选择可见联系人");

        // Must happen before any publish click, because submitPublish dereferences supplyInfo; the
        // starting intent therefore has to carry a SupplyBean under ParamKeys.SUPPLY_INFO.
        supplyInfo = (SupplyBean) getIntent().getSerializableExtra(ParamKeys.SUPPLY_INFO);


        // Posts to the visible-contacts URL with no parameters as soon as the screen is set up.
        registerHomeWatcher();

    }

    @OnClick({R.id.publishVisibleManSearchIV, R.id.publishVisibleManAllIV, R.id.publishVisibleManPublishTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publishVisibleManSearchIV:
                showLongToast("搜索");
                break;
            case R.id.publishVisibleManAllIV:
                showLongToast("全部可见");
                break;
            case R.id.publishVisibleManPublishTV:
                // The toast appears before the request is sent, so it shows whether or not
                // publishing later succeeds.
                showLongToast("发布");

                submitPublish();
                break;
        }
    }

    private void submitPublish() {
        PostRequest publishRequest = ApiRequests.postRequest(ApiManager.getInstance().getPublishSupplyUrl())
                .params(ParamKeys.SELLER_ID, supplyInfo.getSeller_id())
                .params(ParamKeys.SUPPLY_ID, supplyInfo.getSupply_id());

        publishRequest.execute(new JsonCallback<BaseResponse>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                // A return state of 1 is the only success case. Any other value shows the whole
                // response through toString and leaves the user on this screen.
                if (baseResponse.getReturnState() == 1) {
                    showToast("成功发布");

                    // Calling finish after starting SupplyMyActivity takes this screen off the
                    // back stack, so pressing Back from that list does not come back here.
                    startActivity(new Intent(getContext2(), SupplyMyActivity.class));
                    finish();
                } else {
                    showToast(baseResponse.toString());
                }
            }
        });
    }

    public void registerHomeWatcher() {
        ApiRequests.postRequest(ApiManager.getInstance().getVisibleContactsUrl())
                .execute(new StringResponseCallback(getActivity(),false) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                });
    }


}
