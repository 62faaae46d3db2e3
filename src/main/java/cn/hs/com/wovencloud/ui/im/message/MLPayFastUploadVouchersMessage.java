/*
 * Carries a payment-voucher notice with a seller id, remark, amount and pay id, all as strings.
 * createMessage fills those four, encode writes them under "content" as UTF-8 JSON, and the byte[]
 * constructor reads them back. writeToParcel and the Parcel constructor carry the same four fields
 * in one shared order. customerId, customerUserId, customerName and voucherImage exist only in
 * memory through their setters; no encode, decode or parcel step touches them, so they are null on
 * any rebuilt copy.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.app.framework.utils.log.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "MLPayFastUploadVouchersMessage",flag = MessageTag.ISCOUNTED |MessageTag.ISPERSISTED)
public class MLPayFastUploadVouchersMessage extends MessageContent{

    private String remark;//备注
    private String payId;//付款id
    private String sellerId;//卖家id
    private String customerId;//买家id
    private String customerUserId;//买家id
    private String customerName;
    private String voucherImage;
    private String amount;//金额

    public MLPayFastUploadVouchersMessage() {
    }

    /**
     * 创建上传凭证消息
     * @param customerUserId 未使用
     * @param sellerId 卖家id
     * @param customerId 未使用
     * @param remark 备注
     * @param amount 金额
     * @param customerName 未使用
     * @param voucherImage 未使用
     * @param payId 付款id
     */
    public static MLPayFastUploadVouchersMessage createMessage(String customerUserId, String sellerId, String customerId, String remark, String amount, String customerName, String voucherImage, String payId) {
        // Only four of the eight arguments are stored; the setters are the only way to give
        // customerUserId, customerId, customerName or voucherImage a value.
        MLPayFastUploadVouchersMessage supplyMessage = new MLPayFastUploadVouchersMessage();

        supplyMessage.sellerId = sellerId;
        supplyMessage.remark = remark;
        supplyMessage.amount = amount;
        supplyMessage.payId = payId;
        return supplyMessage;
    }

    /**
     * Expects {"content":{seller_id, remark, amount, pay_id}}. A missing remark stays null; any other
     * missing key throws, leaving that field and the ones after it null. amount stays a string exactly as sent.
     */
    public MLPayFastUploadVouchersMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing or non-object "content" throws from getJSONObject and lands in the catch,
            // so no field is set.
            if (jsonObj.getJSONObject("content") != null) {
                LogUtils.log("MLPayFastUploadVouchersMessage: " + jsonObj.getJSONObject("content").toString());
                // The read order decides which fields survive a failure: with amount missing,
                // sellerId and remark are set while amount and payId stay null.
                setSellerId(jsonObj.getJSONObject("content").getString("seller_id"));
                setRemark(jsonObj.getJSONObject("content").optString("remark", null));
                setAmount(jsonObj.getJSONObject("content").getString("amount"));
                setPayId(jsonObj.getJSONObject("content").getString("pay_id"));
            }
        } catch (JSONException e) {
            // Text that is not valid JSON also ends here, with no field set.
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Fields are written in the same order as the JSON keys; the Parcel constructor reads in
        // this order, so both must change together.
        ParcelUtils.writeToParcel(out, sellerId);
        ParcelUtils.writeToParcel(out, remark);
        ParcelUtils.writeToParcel(out, amount);
        ParcelUtils.writeToParcel(out, payId);
    }

    public static final Parcelable.Creator<MLPayFastUploadVouchersMessage> CREATOR =  new Parcelable.Creator<MLPayFastUploadVouchersMessage>() {
        @Override
        public MLPayFastUploadVouchersMessage createFromParcel(Parcel source) {
            return new MLPayFastUploadVouchersMessage(source);
        }

        @Override
        public MLPayFastUploadVouchersMessage[] newArray(int size) {
            return new MLPayFastUploadVouchersMessage[size];
        }
    };

    /**
     * Four reads match the four writes; the other four fields are not in the parcel and stay null.
     */
    public MLPayFastUploadVouchersMessage(Parcel in) {

        setSellerId(ParcelUtils.readFromParcel(in));
        setRemark(ParcelUtils.readFromParcel(in));
        setAmount(ParcelUtils.readFromParcel(in));
        setPayId(ParcelUtils.readFromParcel(in));
    }

    /**
     * put leaves out a null field, and decoding then stops at that key unless it is remark.
     */
    @Override
    public byte[] encode() {
        byte[] result = null;
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObj1 = new JSONObject();
        try {
            // These keys must match the ones the byte[] constructor reads.
            jsonObj1.put("seller_id", sellerId);
            jsonObj1.put("remark", remark);
            jsonObj1.put("amount", amount);
            jsonObj1.put("pay_id", payId);
            jsonObj.putOpt("content",jsonObj1);
        } catch(JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            LogUtils.log("json object: " + jsonObj.toString());
            // UTF-8 matches the charset used for decoding; if the conversion fails, result stays
            // null.
            result = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * customerId is not written by encode or writeToParcel, so a value set here is gone after
     * either trip.
     */
    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getVoucherImage() {
        return voucherImage;
    }

    public void setVoucherImage(String voucherImage) {
        this.voucherImage = voucherImage;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
