/*
 * Carries a payment request in a chat: user, seller, customer and customer-user ids, a remark, a
 * pay id and a pay link, all as strings. A sender builds it with createMessage, and encode turns
 * it into a flat JSON object under "content" in UTF-8. The receiver rebuilds it through the byte[]
 * constructor, which reads the same keys. writeToParcel and the Parcel constructor move the same
 * seven fields between Android components, and the two must keep one shared field order.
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

/**
 * The tag value names this type on the wire; ISCOUNTED together with ISPERSISTED has the library
 * store the message and count it as unread.
 */
@MessageTag(value = "MLPayFastRequestMessage",flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class MLPayFastRequestMessage extends MessageContent{

    private String userId;
    private String sellerId;//卖家id
    private String customerId;
    private String customerUserId;
    private String remark;//备注
    private String payId;//付款id
    private String payLink;//付款链接

    public MLPayFastRequestMessage() {
    }

    /**
     * 创建一条支付邀请消息
     * @param userId 用户id
     * @param sellerId 卖家id
     * @param reserved 未使用
     * @param remark  备注
     * @param customerUserId 客户用户id
     * @param customerId 客户id
     * @param payId 付款id
     * @param payLink 付款链接
     */

    public static MLPayFastRequestMessage createMessage(String userId, String sellerId, String reserved, String remark, String customerUserId, String customerId, String payId, String payLink) {
        // Fields are assigned directly without any check, so null arguments pass through, and
        // reserved is not stored anywhere; for example,
        // createMessage("u1","s1","x","note","cu1","c1","p1","link") yields an object whose encode
        // writes seven keys and ignores "x".
        MLPayFastRequestMessage supplyMessage = new MLPayFastRequestMessage();
        supplyMessage.userId = userId;
        supplyMessage.sellerId = sellerId;
        supplyMessage.remark = remark;
        supplyMessage.customerUserId = customerUserId;
        supplyMessage.customerId = customerId;
        supplyMessage.payId = payId;
        supplyMessage.payLink = payLink;
        return supplyMessage;
    }

    /**
     * Expects {"content":{...}} with all seven keys; remark may be absent and then stays null.
     * getJSONObject and getString throw rather than
     * return null, so a missing key lands in the catch. Fields set before that key keep their
     * values and the rest stay null.
     */
    public MLPayFastRequestMessage(byte[] data) {
        String jsonStr = null;
        try {
            // UTF-8 matches the charset encode writes with, and it is one every Java platform must
            // support.
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.getJSONObject("content") != null) {
                LogUtils.log("MLPayFastRequestMessage: " + jsonObj.getJSONObject("content").toString());
                // Keys are read in this order, which decides which fields survive a failure: with
                // customer_id missing, userId, sellerId, remark and customerUserId are set while
                // customerId, payId and payLink stay null.
                setUserId(jsonObj.getJSONObject("content").getString("user_id"));
                setSellerId(jsonObj.getJSONObject("content").getString("seller_id"));
                setRemark(jsonObj.getJSONObject("content").optString("remark", null));
                setCustomerUserId(jsonObj.getJSONObject("content").getString("customer_user_id"));
                setCustomerId(jsonObj.getJSONObject("content").getString("customer_id"));
                setPayId(jsonObj.getJSONObject("content").getString("pay_id"));
                setPayLink(jsonObj.getJSONObject("content").getString("pay_link"));
            }
        } catch (JSONException e) {
            // Text that is not valid JSON also ends here, before any setter runs, so every field
            // stays null.
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e1) {
            }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // The parcel order here is userId, sellerId, customerId, customerUserId, remark, payId,
        // payLink, which differs from the JSON key order; the Parcel constructor reads back in
        // exactly this order, so moving or adding a field means changing both.
        ParcelUtils.writeToParcel(out, userId);
        ParcelUtils.writeToParcel(out, sellerId);
        ParcelUtils.writeToParcel(out, customerId);
        ParcelUtils.writeToParcel(out, customerUserId);
        ParcelUtils.writeToParcel(out, remark);
        ParcelUtils.writeToParcel(out, payId);
        ParcelUtils.writeToParcel(out, payLink);
    }

    /**
     * Android finds this static CREATOR by name to rebuild the object from a parcel written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<MLPayFastRequestMessage> CREATOR =  new Parcelable.Creator<MLPayFastRequestMessage>() {
        @Override
        public MLPayFastRequestMessage createFromParcel(Parcel source) {
            return new MLPayFastRequestMessage(source);
        }

        @Override
        public MLPayFastRequestMessage[] newArray(int size) {
            return new MLPayFastRequestMessage[size];
        }
    };

    /**
     * Each read takes the next string in the order writeToParcel wrote it; if the orders diverge,
     * values shift into the wrong fields without any error.
     */
    public MLPayFastRequestMessage(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setSellerId(ParcelUtils.readFromParcel(in));
        setCustomerId(ParcelUtils.readFromParcel(in));
        setCustomerUserId(ParcelUtils.readFromParcel(in));
        setRemark(ParcelUtils.readFromParcel(in));
        setPayId(ParcelUtils.readFromParcel(in));
        setPayLink(ParcelUtils.readFromParcel(in));
    }

    /**
     * The keys must match the ones the byte[] constructor reads. put leaves out a key whose value
     * is null, so a null field other than remark makes the receiver's decode stop at that key.
     */
    @Override
    public byte[] encode() {
        byte[] result = null;
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObj1 = new JSONObject();
        try {
            jsonObj1.put("user_id", userId);
            jsonObj1.put("seller_id", sellerId);
            jsonObj1.put("customer_id", customerId);
            jsonObj1.put("customer_user_id", customerUserId);
            jsonObj1.put("remark", remark);
            jsonObj1.put("pay_id", payId);
            jsonObj1.put("pay_link", payLink);
            // content is always added because the inner object is never null, even when all seven
            // fields are null and it stays empty.
            jsonObj.putOpt("content",jsonObj1);
        } catch(JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            LogUtils.log("json object: " + jsonObj.toString());
            result = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayLink() {
        return payLink;
    }

    public void setPayLink(String payLink) {
        this.payLink = payLink;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
