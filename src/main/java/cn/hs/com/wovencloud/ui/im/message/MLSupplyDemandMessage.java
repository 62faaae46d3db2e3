/*
 * Carries a supply or demand post in chat: title, number, seller and customer ids, a chat flag,
 * and a supply/demand flag with one matching id, plus an extra string and the sender's user id,
 * name and icon. isSupply decides the id slot everywhere: "1" uses supplyId and any other value
 * uses requestId, and createMessage, both parcel methods, encode and the byte[] constructor all
 * branch on it. encode nests the values under "content", "extra" and "user", and the byte[]
 * constructor reads the same three objects back.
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
 * 供需消息
 */
@MessageTag(value = "MLSupplyDemandMessage",flag = MessageTag.ISCOUNTED |MessageTag.ISPERSISTED)
public class MLSupplyDemandMessage extends MessageContent{

    private String msgTitle;//供需消息标题
    private String msgNo;//供需消息编号
    private String sellerId;//供需消息卖家id
    private String customerId;//供需消息客户id
    private String customerUserId;//供需消息客户用户id
    private String isChat;//供需消息是否是聊天消息
    private String isSupply;//标签是供应还是需求，如果是供应，填1
    private String supplyId;//供应编号，供应时使用
    private String requestId;//需求编号，需求时使用
    private String extra;//供需消息附带拓展字段
    private String userId;//用户id
    private String userName;//用户名
    private String userIcon;//用户图标

    public MLSupplyDemandMessage() {
    }

    /**
     * isSupply must not be null because equals is called on it; the single id argument lands in
     * supplyId when isSupply is "1" and in requestId otherwise, so isSupply "2" with supplyId "R7"
     * gives requestId "R7" and a null supplyId.
     */
    public static MLSupplyDemandMessage createMessage(String msgTitle, String msgNo, String sellerId, String customerUserId, String customerId, String isSupply, String supplyId,String isChat) {
        MLSupplyDemandMessage supplyMessage = new MLSupplyDemandMessage();
        supplyMessage.msgNo = msgNo;
        supplyMessage.msgTitle = msgTitle;
        supplyMessage.sellerId = sellerId;
        supplyMessage.customerUserId = customerUserId;
        supplyMessage.customerId = customerId;
        supplyMessage.isSupply = isSupply;
        supplyMessage.isChat = isChat;

        if (isSupply.equals("1")) {
            supplyMessage.supplyId = supplyId;
        } else {
            supplyMessage.requestId = supplyId;
        }
        // These four start as "" rather than null so that encode keeps their keys, and a
        // receiver's getString for "id", "name" and "icon" then finds values instead of throwing.
        supplyMessage.extra = "";
        supplyMessage.userId = "";
        supplyMessage.userName = "";
        supplyMessage.userIcon = "";
        return supplyMessage;
    }

    /**
     * Reads follow the order writeToParcel writes: msgNo, msgTitle, sellerId, customerUserId,
     * customerId, isSupply, isChat, one id, then extra and the three user fields.
     */
    public MLSupplyDemandMessage(Parcel in) {
        setMsgNo(ParcelUtils.readFromParcel(in));
        setMsgTitle(ParcelUtils.readFromParcel(in));
        setSellerId(ParcelUtils.readFromParcel(in));
        setCustomerUserId(ParcelUtils.readFromParcel(in));
        setCustomerId(ParcelUtils.readFromParcel(in));
        setIsSupply(ParcelUtils.readFromParcel(in));
        setIsChat(ParcelUtils.readFromParcel(in));
        // isSupply has already been read at this point, so this test takes the same branch
        // writeToParcel took and reads the one id it wrote; a null isSupply picks requestId.
        if ("1".equals(isSupply)){
            setSupplyId(ParcelUtils.readFromParcel(in));
        }else {
            setRequestId(ParcelUtils.readFromParcel(in));
        }
        setExtra(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setUserName(ParcelUtils.readFromParcel(in));
        setUserIcon(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelUtils.writeToParcel(out, msgNo);
        ParcelUtils.writeToParcel(out, msgTitle);
        ParcelUtils.writeToParcel(out, sellerId);
        ParcelUtils.writeToParcel(out, customerUserId);
        ParcelUtils.writeToParcel(out, customerId);
        ParcelUtils.writeToParcel(out, isSupply);
        ParcelUtils.writeToParcel(out, isChat);
        // Exactly one id string is written, so the parcel holds the same count of strings for
        // supply and demand posts.
        if ("1".equals(isSupply)){
            ParcelUtils.writeToParcel(out, supplyId);
        }else {
            ParcelUtils.writeToParcel(out, requestId);
        }
        ParcelUtils.writeToParcel(out, extra);
        ParcelUtils.writeToParcel(out, userId);
        ParcelUtils.writeToParcel(out, userName);
        ParcelUtils.writeToParcel(out, userIcon);
    }

    /**
     * Produces {"content":{...}, "extra":{"extra":...}, "user":{"id","name","icon"}}. isSupply
     * may be null, in which case request_id is written.
     */
    @Override
    public byte[] encode() {
        byte[] result = null;
        JSONObject jsonObj = new JSONObject();
        JSONObject userObj = new JSONObject();
        JSONObject extraObj = new JSONObject();
        JSONObject jsonObj1 = new JSONObject();
        try {
            // put drops a key whose value is null, so a null field leaves its key out and the
            // receiver's getString for that key throws.
            jsonObj1.put("msg_no", msgNo);
            jsonObj1.put("msg_title", msgTitle);
            jsonObj1.put("seller_id", sellerId);
            jsonObj1.put("customer_user_id", customerUserId);
            jsonObj1.put("customer_id", customerId);
            jsonObj1.put("isSupply",isSupply);
            jsonObj1.put("isChat",isChat);
            // For example, isSupply "1" with supplyId "S9" puts "supply_id":"S9" in content and
            // writes no request_id key.
            if ("1".equals(isSupply)){
                jsonObj1.put("supply_id",supplyId);
            }else {
                jsonObj1.put("request_id",requestId);
            }
            // The extra key always carries "" whatever the extra field holds, so a decoded message
            // always has extra equal to "".
            extraObj.put("extra","");

            // With createMessage's "" defaults these keys are present; a null set later through a
            // setter drops its key.
            userObj.put("id",userId);
            userObj.put("name",userName);
            userObj.put("icon",userIcon);

            jsonObj.putOpt("content",jsonObj1);
            jsonObj.putOpt("extra",extraObj);
            jsonObj.putOpt("user",userObj);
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

    public MLSupplyDemandMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.getJSONObject("content") != null) {
                // getString throws on a missing msg_no, so this log line alone stops decoding
                // before any field is set.
                LogUtils.log("msg_no: " + jsonObj.getJSONObject("content").getString("msg_no"));
                setMsgNo(jsonObj.getJSONObject("content").getString("msg_no"));
                setMsgTitle(jsonObj.getJSONObject("content").getString("msg_title"));
                setSellerId(jsonObj.getJSONObject("content").getString("seller_id"));
                setCustomerUserId(jsonObj.getJSONObject("content").getString("customer_user_id"));
                setCustomerId(jsonObj.getJSONObject("content").getString("customer_id"));
                // getString either returns a string or throws, so isSupply cannot be null at the
                // equals below.
                setIsSupply(jsonObj.getJSONObject("content").getString("isSupply"));
                if (isSupply.equals("1")){
                    setSupplyId(jsonObj.getJSONObject("content").getString("supply_id"));
                }else {
                    setRequestId(jsonObj.getJSONObject("content").getString("request_id"));
                }
                // isChat is read after the id, so a missing supply_id or request_id leaves isChat
                // null, along with the extra and user fields.
                setIsChat(jsonObj.getJSONObject("content").getString("isChat"));
            }
            // getJSONObject throws on a missing "extra" or "user", so these tests never see null;
            // a message without them keeps the content fields set above and loses the rest.
            if (jsonObj.getJSONObject("extra") != null) {
                setExtra(jsonObj.getJSONObject("extra").getString("extra"));
            }
            if (jsonObj.getJSONObject("user") != null) {
                setUserId(jsonObj.getJSONObject("user").getString("id"));
                setUserName(jsonObj.getJSONObject("user").getString("name"));
                setUserIcon(jsonObj.getJSONObject("user").getString("icon"));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            }
    }

    public String getMsgNo() {
        return msgNo;
    }

    public void setMsgNo(String msgNo) {
        this.msgNo = msgNo;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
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

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getIsSupply() {
        return isSupply;
    }

    public void setIsSupply(String isSupply) {
        this.isSupply = isSupply;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSupplyId() {
        return supplyId;
    }

    public void setSupplyId(String supplyId) {
        this.supplyId = supplyId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getIsChat() {
        return isChat;
    }

    public void setIsChat(String isChat) {
        this.isChat = isChat;
    }

    /**
     * Android uses this CREATOR to rebuild instances from parcels written by writeToParcel.
     */
    public static final Parcelable.Creator<MLSupplyDemandMessage> CREATOR = new Parcelable.Creator<MLSupplyDemandMessage>() {
        @Override
        public MLSupplyDemandMessage createFromParcel(Parcel source) {
            return new MLSupplyDemandMessage(source);
        }

        @Override
        public MLSupplyDemandMessage[] newArray(int size) {
            return new MLSupplyDemandMessage[size];
        }
    };
}
