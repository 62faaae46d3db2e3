/*
 * Screen for adding or editing a freight department record with a name, an address, a contact
 * phone and a remark. When the intent carries a "shipping_info_bean", the screen works in edit
 * mode: the inputs are prefilled and the edit URL is used together with the record id; otherwise
 * the add URL is used. TextWatchers copy each input into a String field, and the confirm button
 * checks those fields and then posts them through submitShipping. A non-null response closes the
 * activity. initTextWatchers runs from setToolBar and touches bound views, so the base class must
 * bind views before it calls setToolBar.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.model.FreightInfo;
import cn.hs.com.wovencloud.ui.circle.model2.ShippingInfoBean;
import cn.hs.com.wovencloud.util.StringUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class ShippingDepartAddActivity extends BaseSwipeBackActivity {

    /**
     * These fields are the values that get submitted. They start empty, are filled from the bean
     * in edit mode and are updated by the watchers, which store null when an input is cleared. The
     * TextUtils.isEmpty checks treat null and "" the same way.
     */
    private String freightDepartName = "";
    private String address = "";
    private String contactMobile = "";
    private String remark = "";

    @BindView(R.id.etShippingName)
    EditText etShippingName; //托运部门名称

    @BindView(R.id.etShippingAddress)
    EditText etShippingAddress; //托运部门地址

    @BindView(R.id.etShippingPhone)
    EditText etShippingPhone; //托运部门联系电话


    //备注
    @BindView(R.id.etInputShipRemark)
    EditText  etInputShipRemark;
    @BindView(R.id.tvCountEdit)
    TextView tvCountEdit;
    //备注结束

    @BindView(R.id.tvConfirmShipping)
    TextView tvConfirmShipping; //确定托运部门


    /**
     * These three labels only get their first character colored in initTextWatchers; they are
     * never edited.
     */
    @BindView(R.id.tvShippingName)
    TextView tvShippingName;
    @BindView(R.id.tvShippingAddress)
    TextView tvShippingAddress;
    @BindView(R.id.tvShippingPhone)
    TextView tvShippingPhone;


    /**
     * A non-null value means edit mode: the bean decides which URL is used and supplies
     * freight_department_id.
     */
    private ShippingInfoBean shippingInfoBean = null;


    /**
     * Both branches pass an empty title, so the title argument is ignored. The second branch only
     * caches the bean as well.
     */
    @Override
    protected void setToolBar(boolean goBackEnable, String title) {
        if (getIntent().getSerializableExtra("shipping_info_bean") == null) {
            super.setToolBar(goBackEnable, "");
        } else {
            shippingInfoBean = (ShippingInfoBean) getIntent().getSerializableExtra("shipping_info_bean");
            super.setToolBar(goBackEnable, "");
        }

        // The watchers and the remark counter are set up from here rather than from
        // initUiAndListener.
        initTextWatchers();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shipping_depart;
    }


    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        // The bean is read again and its values are copied into the fields. The prefill in
        // initTextWatchers calls setText before any watcher is attached, so these copies are what
        // keep the edit-mode values when the user submits without typing.
        shippingInfoBean = (ShippingInfoBean) getIntent().getSerializableExtra("shipping_info_bean");
        if (shippingInfoBean != null) {
            freightDepartName = shippingInfoBean.getFreight_department_name();
            address = shippingInfoBean.getAddress();
            contactMobile = shippingInfoBean.getContact_mobile();
            remark = shippingInfoBean.getMome();
        }


        tvConfirmShipping.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The name and the address are required and checked in that order. The phone and
                // the remark are optional here.
                if (TextUtils.isEmpty(freightDepartName)) {
                    ToastUtils2.showToast("");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils2.showToast("请输入托运处地址");
                    return;
                }
                // The add or edit endpoint is chosen from whether a bean came with the intent.
                if (null == shippingInfoBean) {
                    submitShipping(ApiManager.getInstance().getAddFreightDepartmentUrl());
                } else {
                    submitShipping(ApiManager.getInstance().getEditFreightDepartmentUrl());
                }
            }
        });

    }


    /**
     * Builds the optional parameters and posts the form to urlString. A non-empty phone must pass
     * the mobile or the fixed-line check from StringUtils; otherwise a toast is shown and no
     * request is sent.
     */
    private void submitShipping(String urlString) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(contactMobile)) {
            if (StringUtils.isMobilePhone(contactMobile) || StringUtils.isFixedPhone(contactMobile)) {
                params.put("contact_mobile", contactMobile);
            } else {
                ToastUtils2.showToast("");
                return;
            }
        }
        params.put("contact_mobile", contactMobile);
        // In edit mode the record id tells the server which freight department to update.
        if (shippingInfoBean != null) {
            params.put("freight_department_id", shippingInfoBean.getFreight_department_id());
        }

        // The name, address and remark are sent as fixed parameters; the remark goes under the key
        // "mome". The phone and the optional id are merged in from params.
        ApiRequests.postRequest(urlString)
                .params("freight_department_name", freightDepartName)
                .params("address", address)
                .params("mome", remark)
                .params(params)
                .execute(new JsonCallback<FreightInfo>(this) {
                    @Override
                    protected boolean isShowLoading() {
                        // This callback shows no loading indicator while the request runs.
                        return false;
                    }

                    @Override
                    protected void onSuccess(FreightInfo freightInfo, Call call) {
                        // The screen closes only when a FreightInfo comes back; a null result
                        // leaves it open.
                        if (freightInfo != null) {
                            if (null == shippingInfoBean) {
                                LogUtils.log("");
                            } else {
                                LogUtils.log("");
                            }
                            finish();
                        }
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onBusinessError(int code, String msg, Call call) {

                    }
                });
    }


    /**
     * Colors the first character of the name and address labels red. setSpan over 0 to 1 needs
     * each label to hold at least one character. The method then sets up the remark counter,
     * prefills the inputs in edit mode and attaches the watchers last.
     */
    private void initTextWatchers() {

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_7));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvShippingName.getText().toString());
        spannableString.setSpan(colorSpan2, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShippingName.setText(spannableString);

        SpannableStringBuilder spannableStrin2 = new SpannableStringBuilder(tvShippingAddress.getText().toString());
        spannableStrin2.setSpan(colorSpan2, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvShippingAddress.setText(spannableStrin2);


        //备注
        initRemarkCounter();

        // The prefill runs before the watchers are added below, so these setText calls do not
        // update the String fields.
        if (null != shippingInfoBean) {
            etShippingName.setText(shippingInfoBean.getFreight_department_name());
            etShippingAddress.setText(shippingInfoBean.getAddress());
            etShippingPhone.setText(shippingInfoBean.getContact_mobile());
            etInputShipRemark.setText(shippingInfoBean.getMome());
        }


        //托运部门名称输入监听
        etShippingName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared input stores null rather than "", and the required-field checks treat
                // both as empty.
                if (s.length() > 0) {
                    freightDepartName = s.toString();
                } else {
                    freightDepartName = null;
                }
            }
        });


        //托运部门地址输入监听
        etShippingAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The address follows the same rule: its text while non-empty, null once cleared.
                if (s.length() > 0) {
                    address = s.toString();
                } else {
                    address = null;
                }
            }
        });

        //托运部门联系电话输入监听
        etShippingPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The phone text is stored as typed and is only checked in submitShipping.
                if (s.length() > 0) {
                    contactMobile = s.toString();
                } else {
                    contactMobile = null;
                }
            }
        });

    }

    /**
     * setFilters replaces any filters the EditText already had with the emoji filter alone.
     */
    private void initRemarkCounter() {

        //监听输入，限制输入字数
        etInputShipRemark.addTextChangedListener(new CountLimitWatcher(etInputShipRemark, tvCountEdit));

        //输入过滤
        etInputShipRemark.setFilters(new InputFilter[]{new com.app.framework.widget.filter.EmojiInputFilter()});
    }


    /**
     * Keeps the remark count label current, trims the input once it goes over maxLength and copies
     * the text into remark.
     */
    private class CountLimitWatcher implements TextWatcher {

        private EditText editText;
        private TextView countView;
        private CharSequence lastText;
        private int selectionStart;
        private int selectionEnd;

        /**
         * The 120 limit matches the "0/120" text set when the input is empty.
         */
        int maxLength = 120;//最大字数

        public CountLimitWatcher(EditText editText, TextView countView) {
            this.editText = editText;
            this.countView = countView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the text passed to onTextChanged so that afterTextChanged can check its
            // length.
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count label is formatted from a string resource, with the current length passed
            // as a String.
            String strCount = mContext.getString(R.string.string_value_count_edit1, s.length() + "");
            countView.setText(strCount);

            selectionStart = editText.getSelectionStart();
            selectionEnd = editText.getSelectionEnd();
            // Over the limit, delete removes the text from one character before the selection
            // start up to the selection end. For example, with 121 characters and the cursor at
            // 121, delete(120, 121) drops the last character typed, leaving 120.
            if (lastText.length() > maxLength) {

                s.delete(selectionStart - 1, selectionEnd);

                int tempSelection = selectionStart;
                editText.setText(s);
                editText.setSelection(tempSelection);
            }

            // remark mirrors the input and becomes null when it is emptied, like the other fields.
            if (s.length() > 0) {
                remark = s.toString();
            } else {
                remark = null;
            }

            // An empty remark overwrites the formatted count with the literal "0/120".
            if (TextUtils.isEmpty(s.toString())) {
                countView.setText("0/120");
            }
        }
    }
}
