/*
 * Shows an account detail screen with a list and two bound action buttons. The view binder fills
 * itemRv and calls onViewClicked with whichever button was tapped, and the handler dispatches by
 * id. The refuse button opens a two-button confirmation dialog. The confirm button posts a payment
 * confirmation built from stored preference values and payUuid.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.AccountDetailBean;
import cn.hs.com.wovencloud.ui.finance.adapter.AccountDetailAdapter;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccountDetailActivity extends BaseActivity {
    @BindView(R.id.item_rv)
    XRecyclerView itemRv;
    /**
     * Handed to itemRv in initListener; this class never assigns it.
     */
    private AccountDetailAdapter adapter;
    private List<String> items = new ArrayList<>();
    /**
     * Sent as order_pay_uuid by submitPay.
     */
    private String payUuid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_detail_s;
    }

    @Override
    public void initListener() {
        setTitle("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        items.add("");
        // itemRv is bound by the view binder before initListener runs, so it can be configured
        // here.
        itemRv.setLayoutManager(new LinearLayoutManager(getContext2()));
        itemRv.setAdapter(adapter);


    }

    /**
     * Holds the dialog most recently shown by registerHomeWatcher so its button listeners can
     * close it.
     */
    AlertDialog dialog;

    /**
     * Builds and shows a new dialog from pop_account_detail_s on each call. The dialog's tv_clear
     * and tv_confirm are looked up in this inflated view, so they are separate from the activity's
     * own tv_confirm that the binder routes to submitPay. Each of these two dialog buttons only
     * dismisses the dialog.
     */
    public void registerHomeWatcher() {
        android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(this);
        alertBuilder.create();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_account_detail_s, null);
        alertBuilder.setView(view);
        dialog = alertBuilder.show();
        TextView tv_clear =  (TextView) view.findViewById(R.id.tv_clear);
        TextView tv_confirm =  (TextView) view.findViewById(R.id.tv_confirm);
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Both bound buttons share this handler. The switch picks the action from the tapped view's id
     * and does nothing for any other id.
     */
    @OnClick({R.id.tv_refuse, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refuse:
                registerHomeWatcher();
                break;
            case R.id.tv_confirm:
                submitPay();
                break;
        }
    }

    /**
     * Posts to the order-pay-confirm URL. SELLER_ID comes from preferences, and the stored USER_ID
     * is sent under both SELLER_USER_ID and USER_ID. JsonCallback parses the reply into
     * AccountDetailBean and is given this activity as its context.
     */
    public void submitPay() {
        ApiRequests.postRequest(ApiManager.getInstance().getOrderPayConfirmUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SELLER_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params("order_pay_uuid", payUuid)
                .execute(new JsonCallback<AccountDetailBean>(this) {
                    @Override
                    protected void onSuccess(AccountDetailBean accountDetailBean, Call call) {

                    }

                    @Override
                    protected void onFail(int state, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });

    }
}
