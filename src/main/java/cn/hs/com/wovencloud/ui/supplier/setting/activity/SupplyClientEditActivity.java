/*
 * Edits a client's remark name, phone number and description. The client's SellerInfo2 arrives
 * serialized in the intent and prefills three fields. The confirm button posts the trimmed values,
 * plus one owner id, to an endpoint chosen by KEY_CLIENT_TYPE. A return state of 1 closes the
 * screen so the details screen reloads on resume, and any other state shows the server's message.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SellerInfo2;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.http.callback.BeanCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.common.AppContextHolder;
import com.app.framework.widget.watcher.LimitTextWatcher;

import okhttp3.Call;
import okhttp3.Response;

public class SupplyClientEditActivity extends BaseActivity {
    @BindView(R.id.editNameTV)
    EditText editNameTV;
    @BindView(R.id.editMobieET)
    EditText editMobieET;
    @BindView(R.id.editDescribeET)
    EditText editDescribeET;
    @BindView(R.id.editConfirmTV)
    TextView editConfirmTV;

    /**
     * Edit endpoint, set only for client type 1 or 2 and otherwise left null.
     */
    private String serverUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_client_edit;
    }

    @Override
    public void initListener() {
        setTitle("备注信息");

        // Defaults to 0 when the extra is missing. Besides choosing the URL, it later decides
        // which owner id is sent, and the click listener captures it as an effectively final
        // local.
        int type = getIntent().getIntExtra(ParamKeys.KEY_CLIENT_TYPE, 0);

        if (type == 2) {
            serverUrl = ApiManager.getInstance().getSupplierClientEditUrl();
        }
        if (type == 1) {
            serverUrl = ApiManager.getInstance().getEmployeeClientEditUrl();
        }
        // This extra is required, since a null clientDetail would throw on the first getter below.
        // The listener captures it as well, so the post uses these ids even after the fields are
        // edited.
        SellerInfo2 clientDetail = (SellerInfo2) getIntent().getSerializableExtra(ParamKeys.KEY_CLIENT_DETAIL);

        // A null field is shown as empty text.
        editNameTV.setText(clientDetail.getRemarks() != null ? clientDetail.getRemarks() + "" : "");
        editMobieET.setText(clientDetail.getMobile_no() != null ? clientDetail.getMobile_no() + "" : "");
        editDescribeET.setText(clientDetail.getDescription() != null ? clientDetail.getDescription() + "" : "");
        // Attaches a LimitTextWatcher constructed with 60 to the description field.
        editDescribeET.addTextChangedListener(new LimitTextWatcher(60));

        Log.i(logTag, "onInitView: " + AppContextHolder.toJson(clientDetail));

        editConfirmTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                String username = editNameTV.getText().toString().trim();
                String mobie = editMobieET.getText().toString().trim();
                String describe = editDescribeET.getText().toString().trim();

                // An empty phone number passes. A non-empty one needs at least seven characters
                // after trimming: "12345" shows a toast and sends nothing, while "1234567" is
                // accepted. Only the length is checked.
                if (!TextUtils.isEmpty(mobie)) {
                    if (mobie.length() < 7) {
                        ToastUtils2.showToast("电话号码不符");
                        return;
                    }
                }

                // The name field is posted as the remarks value, and the description goes under
                // the literal key "description".
                ApiRequests.postRequest(serverUrl)
                        .params(ParamKeys.KEY_REMARKS, username)
                        .params(ParamKeys.KEY_MOBILE_NO, mobie)
                        .params("description", describe)
                        .params(type == 1 ? ParamKeys.KEY_RELATIONSHIP_EMPLOYEE_ID : ParamKeys.KEY_OWNER_SUPPLIER_ID
                                , type == 1 ? clientDetail.getRelationship_employee_id() : clientDetail.getOwner_supplier_id())
                        .execute(new BeanCallback<BaseResponse>(getActivity()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                // Finishing returns to SupplyClientDetailsActivity, whose onResume
                                // refetches and shows the saved values. Otherwise the return data
                                // is shown through its toString.
                                if (baseResponse.getReturnState() == 1) {
                                    finish();
                                } else {
                                    showToast(baseResponse.getReturnData().toString());
                                }
                            }
                        });
            }
        });

    }


}
