/*
 * Screen for creating a new delivery address or editing one passed in through the intent, then
 * posting it to the server. initListener fills the fields from the passed DeliveryAddress when
 * there is one, sets the title and input limits, and calls onLoadData, which makes the area row
 * open an AsyncAddressPop. The area the user picks comes back through addressPickListener into
 * areaAddress and the area text view. Pressing the right title-bar button checks the fields in a
 * fixed order. It then posts to the add URL, or in edit mode to the update URL, but only when some
 * value differs from the loaded address. The screen closes when the server answers with return
 * state 1 and otherwise shows the returned data as a toast.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;
import cn.hs.com.wovencloud.ui.supplier.setting.db.AsyncAddressPop;
import cn.hs.com.wovencloud.ui.supplier.setting.db.LabelSelectListener;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;
import cn.hs.com.wovencloud.util.StringUtils;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.input.NameInputFilter;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class AddAddressActivity extends BaseActivity {


    /**
     * Stays null until the user picks an area in this session; the save handler reads it when it
     * builds either request.
     */
    private Address areaAddress; //用户选中的国家 - 省 - 城市
    /**
     * Non-null means edit mode. Its getters supply the starting field values and are compared with
     * the edited values to decide whether an update is sent.
     */
    private DeliveryAddress editingAddress;

    /**
     * Country id "1" shows three area levels joined by spaces. Any other country shows only the
     * country name and forces the address id to "0", so for example a pick with country id "2" is
     * sent with ADDRESS_ID "0".
     */
    public LabelSelectListener addressPickListener = new LabelSelectListener() {
        @Override
        public void onSelect(Address typeName) {
            areaAddress = typeName;
            if (areaAddress.getCountry_id().equals("1")) {
                addAddressTV.setText(areaAddress.getArea_1() + " " + areaAddress.getArea_2() + " " + areaAddress.getArea_3());
            } else {
                addAddressTV.setText(areaAddress.getCountry_name());
                areaAddress.setAddress_id("0");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initListener() {


        // When the extra is absent this is null and the screen runs in add mode.
        editingAddress = (DeliveryAddress) getIntent().getSerializableExtra(ParamKeys.DELIVERY_ADDRESS);
        if (editingAddress != null){
            addAddressManET.setText(editingAddress.getDeliver_name());
            addAddressTV.setText(editingAddress.getAddress_part1());
            addAddressMobileET.setText(editingAddress.getContact_mobile());
            addAddressPhoneET.setText(editingAddress.getContact_tel());
            addAddressDetailedET.setText(""+editingAddress.getAddress_part2());
            setTitle("编辑地址","保存");
        }else{
            setTitle("添加新地址","保存");
        }
        // Length caps given to LimitTextWatcher: 15 for the consignee name, 60 for the detailed
        // address and 13 for the landline; the mobile field gets none here.
        addAddressManET.addTextChangedListener(new LimitTextWatcher(15));
        addAddressDetailedET.addTextChangedListener(new LimitTextWatcher(60));
        addAddressManET.setFilters(new InputFilter[]{new NameInputFilter()});
        addAddressPhoneET.addTextChangedListener(new LimitTextWatcher(13));

        // Called last, so the area row's click handler is set up after the fields are filled.
        onLoadData();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        addAddressRL.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Cursors are hidden while the popup is open and turned back on in its dismiss
                // listener.
                setAllCursorVisible(false);
                // A new popup is built on each click, and every one reports to the same
                // addressPickListener.
                final AsyncAddressPop popup = new AsyncAddressPop(addressPickListener);
                popup.showPopup(addAddressRL);
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Resets the background alpha to 1.0f when the popup closes.
                        popup.setBackgroundAlpha(1.0f);
                        setAllCursorVisible(true);
                    }
                });
            }
        });
    }

    /**
     * Covers all four editable fields; the area text view is filled only by the popup.
     */
    private void setAllCursorVisible(Boolean aBoolean) {


        addAddressManET.setCursorVisible(aBoolean);
        addAddressPhoneET.setCursorVisible(aBoolean);
        addAddressDetailedET.setCursorVisible(aBoolean);
        addAddressMobileET.setCursorVisible(aBoolean);
    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition type) {
        super.onTitleBarClick(v, type);
        // Only the right (save) button is handled here; other positions go only to the superclass.
        if (TitleBarPosition.right == type) {
            // Values are trimmed, so a field holding only spaces counts as empty.
            final String         name     = addAddressManET.getText().toString().trim();
            final String         phone     =addAddressPhoneET.getText().toString().trim();
            final String         mobile          = addAddressMobileET.getText().toString().trim();
            final String         address          = addAddressTV.getText().toString().trim();
            final String         detailed          = addAddressDetailedET.getText().toString().trim();
            // Checks run in order (name, mobile, area text, mobile format, detail) and the first
            // failure shows its toast and stops. The landline is not required.
            if(TextUtils.isEmpty(name)){
                showToast("收货人空");
            }else if(TextUtils.isEmpty(mobile)){
                showToast("手机号码空");
            }else  if(TextUtils.isEmpty(address)){
                showToast("地址空");
            }else  if(!StringUtils.isMobileNumber(mobile)){
                showToast("手机号码格式不正确");
            }else if(TextUtils.isEmpty(detailed)){
                showToast("详细地址未填");
            }else if(editingAddress == null){
                // The landline format is checked only when something was typed.
                if(!StringUtils.isTelNumber(phone)&&!TextUtils.isEmpty(phone)){
                    showToast("固定电话不正确");
                }else if(com.app.framework.utils.StringUtils.getCharLength(name) < 4){
                    showToast("收货人不能少于2个汉字或4个英文字母");
                }else if(detailed.length() < 5){
                    showToast("详细地址不可少于五个字");
                }else{
                    // The add request takes country and address id from areaAddress and sends the
                    // displayed area text as ADDRESS_PART1.
                    ApiRequests.postRequest(ApiManager.getInstance().getAddAddressUrl())
                            .params(ParamKeys.DELIVER_NAME, name)
                            .params(ParamKeys.CONTACT_TEL, phone)
                            .params(ParamKeys.CONTACT_MOBILE, mobile)
                            .params(ParamKeys.COUNTRY_ID, areaAddress.getCountry_id())
                            .params(ParamKeys.ADDRESS_ID, areaAddress.getAddress_id())
                            .params(ParamKeys.ADDRESS_PART1, address)
                            .params(ParamKeys.ADDRESS_PART2, TextUtils.isEmpty(detailed) ? "" : detailed)
                            .execute(new JsonCallback<BaseResponse>(getActivity()) {
                                // Return state 1 closes the screen; any other state shows the
                                // response's return data as a toast.
                                @Override
                                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                    if (baseResponse.getReturnState() == 1) {
                                       finish();
                                    } else {
                                        showToast(baseResponse.getReturnData().toString());
                                    }
                                }
                            });
                }

            }else{

                // Edit mode repeats the same landline, name-length and detail-length checks as add
                // mode.
                if(!StringUtils.isTelNumber(phone)&&!TextUtils.isEmpty(phone)){
                    showToast("固定电话不正确");
                }else if(com.app.framework.utils.StringUtils.getCharLength(name) < 4){
                    showToast("收货人不能少于2个汉字或4个英文字母");
                }else if(detailed.length() < 5){
                    showToast("详细地址不可少于五个字");
                }else{
                    // Set when any compared field differs from the loaded address; together with
                    // the detail comparison below, it decides whether a request is sent at all.
                    Boolean changed = false;
                    HttpParams httpParams = new HttpParams();
                    // The record id tells the server which stored address to update.
                    httpParams.put(ParamKeys.DELIVER_ADDR_ID, editingAddress.getDeliver_addr_id());
                    httpParams.put(ParamKeys.DELIVER_NAME, name);
                    if(!editingAddress.getDeliver_name().equals(name)){
                        changed = true;
                    }
                    httpParams.put(ParamKeys.CONTACT_TEL, phone);
                    if(!editingAddress.getContact_tel().equals(phone)){
                        changed = true;
                    }
                    httpParams.put(ParamKeys.CONTACT_MOBILE, mobile);
                    if(!editingAddress.getContact_mobile().equals(mobile)){
                        changed = true;
                    }
                    httpParams.put(ParamKeys.ADDRESS_PART1, address);
                    // Edit requests send the picked country id, or "1" when no area was picked
                    // during this session. ADDRESS_ID is included only when an area was picked.
                    httpParams.put(ParamKeys.COUNTRY_ID, areaAddress != null ? areaAddress.getCountry_id() : "1");
                    if(areaAddress != null){
                        httpParams.put(ParamKeys.ADDRESS_ID, areaAddress.getAddress_id());
                    }
                    // The comparison only updates changed, so its place after the area params does
                    // not matter.
                    if(!editingAddress.getAddress_part1().equals(address)){
                        changed = true;
                    }
                    httpParams.put(ParamKeys.ADDRESS_PART2, TextUtils.isEmpty(detailed) ? null : detailed);

                    // Nothing was edited: close without sending a request
                    if ((TextUtils.isEmpty(address) || editingAddress.getAddress_part2().equals(detailed))&&!changed)
                    {   finish();}else{
                        // When sent, the update carries every field, changed or not.
                        ApiRequests.postRequest(ApiManager.getInstance().getUpdateAddressUrl()+"")
                                .params( httpParams)
                                .execute(new JsonCallback<BaseResponse>(getActivity()) {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                        // Same result handling as the add request.
                                        if (baseResponse.getReturnState() == 1) {
                                           finish();
                                        } else {
                                            showToast(baseResponse.getReturnData().toString());
                                        }
                                    }
                                });

                    }

                }
            }
        }
    }

    /**
     * Filled by the generated binding class, which assigns these fields directly, so they are
     * package-private.
     */
    @BindView(R.id.addAddressManET)
    EditText addAddressManET;
    @BindView(R.id.addAddressPhoneET)
    EditText addAddressPhoneET;
    @BindView(R.id.addAddressTV)
    TextView addAddressTV;
    @BindView(R.id.addAddressRL)
    RelativeLayout addAddressRL;
    @BindView(R.id.addAddressDetailedET)
    EditText addAddressDetailedET;
    @BindView(R.id.addAddressMobileET)
    EditText addAddressMobileET;
}
