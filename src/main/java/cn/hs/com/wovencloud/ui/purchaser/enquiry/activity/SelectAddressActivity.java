/*
 * Lists the user's delivery addresses and returns the chosen one to the screen that started this
 * activity. The list is fetched again on each onResume, so addresses added or changed in the add
 * or manage screens show up on return. onAddressSelected sends back the chosen address with the
 * position that came in the intent, then closes the screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SelectAddressAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.AddAddressActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.MyAddressActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.titleBarView.TitleBarPosition;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectAddressActivity extends BaseActivity {
    @BindView(R.id.selectAddressRV)
    RecyclerView selectAddressRV;
    @BindView(R.id.addAddressTV)
    TextView addAddressTV;

    /**
     * Read from the POSITION extra, or -1 when absent, and echoed back unchanged so the caller can
     * tell which request the result answers.
     */
    private int requestPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initListener() {
        // The second label is the right title-bar action that onTitleBarClick handles.
        setTitle("选择地址", "管理");
        requestPosition = getIntent().getIntExtra(ParamKeys.POSITION, -1);
        selectAddressRV.setLayoutManager(new LinearLayoutManager(getContext2()));
    }

    @Override
    public void onTitleBarClick(View view, TitleBarPosition which) {
        // Only the right-hand title action is handled; other positions do nothing.
        if (TitleBarPosition.right == which) {
            Intent selectAddressIntent = new Intent(getActivity(), MyAddressActivity.class);
            startActivity(selectAddressIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerHomeWatcher();
    }

    /**
     * Puts the address into a Bundle as a Serializable under ADDRESS next to the echoed position,
     * sets RESULT_OK and finishes, so the caller receives it in onActivityResult.
     */
    public void onAddressSelected(DeliveryAddress address) {
        Intent data = new Intent();
        data.putExtra(ParamKeys.POSITION, requestPosition);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKeys.ADDRESS, address);
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void initData() {
        addAddressTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Intent addAddress = new Intent(getContext2(), AddAddressActivity.class);
                startActivity(addAddress);
            }
        });
    }

    public void registerHomeWatcher() {
        // The list is replaced only on success; failures leave the current list and show nothing.
        ApiRequests.postRequest(ApiManager.getInstance().getAddressListUrl())
                .params(ParamKeys.ADDRESS_TYPE, 0)
                .execute(new JsonCallback<List<DeliveryAddress>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<DeliveryAddress> deliveryAddresses, Call call) {
                        // A new adapter is set on every load, which replaces the previous list as
                        // a whole.
                        SelectAddressAdapter adapter = new SelectAddressAdapter(deliveryAddresses);
                        selectAddressRV.setAdapter(adapter);
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {
                    }

                    @Override
                    protected void onException(Call call, Response response, Exception e) {
                    }
                });
    }
}
