/*
 * Defines an IM message describing an order: its id and number, customer and customer-user ids,
 * goods seller id, goods count and standard count, amount and unit name, plus an extra string and
 * a user id, name and icon. encode nests the order fields under a content block beside fixed extra
 * and user blocks. The byte[] constructor reads content, extra and user back in that order.
 * writeToParcel and the Parcel constructor copy all thirteen strings through a Parcel in one fixed
 * order. create builds an outgoing message with the last four strings empty.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.app.framework.common.AppContextHolder;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the library pairs with this class; it must match on every side
 * that sends or decodes this message.
 */
@MessageTag(value = "MLConfirmOrderMessage", flag = 3)
public class MLConfirmOrderMessage extends MessageContent {
    private String orderId;
    private String orderNo;
    private String customerId;
    private String customerUserId;
    private String goodsSellerId;
    private String goodsNum;
    private String goodsStdNum;
    private String amount;
    private String unitName;
    private String extra;

    /**
     * Unlike in MLClaimOrderMessage, userId here is filled from the user block's id, not from the
     * content block.
     */
    private String userId;
    private String userName;
    private String userIcon;

    /**
     * The nine order arguments are stored as given; extra and the three user fields start as empty
     * text rather than null.
     */
    public static MLConfirmOrderMessage create(String orderId, String orderNo, String customerId, String customerUserId, String goodsSellerId, String goodsNum, String goodsStdNum, String amount, String unitName) {
        MLConfirmOrderMessage model = new MLConfirmOrderMessage();
        model.orderId = orderId;
        model.orderNo = orderNo;
        model.customerId = customerId;
        model.customerUserId = customerUserId;
        model.goodsSellerId = goodsSellerId;
        model.goodsNum = goodsNum;
        model.goodsStdNum = goodsStdNum;
        model.amount = amount;
        model.unitName = unitName;

        model.extra ="";
        model.userId = "";
        model.userName ="";
        model.userIcon = "";
        return model;
    }

    public MLConfirmOrderMessage() {
    }

    public MLConfirmOrderMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The content block is fetched for logging before the null check, so a missing content
            // key already throws here, and the catch leaves every field null.
            Log.e("MLConfirmOrderMessage: ", AppContextHolder.toJsonString(jsonObj.getJSONObject("content")));
            // getJSONObject never returns null on this path; it throws JSONException instead, so
            // these checks always pass once reached.
            if (jsonObj.getJSONObject("content") != null) {
                // Each getString throws on a missing key, so decoding stops at the first absent
                // one. Without goods_num, the five fields before it are set, and goodsNum through
                // userIcon stay null. Numeric values are returned as text, so an amount of 12.5
                // becomes "12.5".
                this.setOrderId(jsonObj.getJSONObject("content").getString("order_id"));
                this.setOrderNo(jsonObj.getJSONObject("content").getString("order_no"));
                this.setCustomerId(jsonObj.getJSONObject("content").getString("customer_id"));
                this.setCustomerUserId(jsonObj.getJSONObject("content").getString("customer_user_id"));
                this.setGoodsSellerId(jsonObj.getJSONObject("content").getString("goods_seller_id"));
                this.setGoodsNum(jsonObj.getJSONObject("content").getString("goods_num"));
                this.setGoodsStdNum(jsonObj.getJSONObject("content").getString("goods_std_num"));
                this.setAmount(jsonObj.getJSONObject("content").getString("amount"));
                this.setUnitName(jsonObj.getJSONObject("content").getString("unit_name"));
            }

            // extra and user are read only if all nine content keys were present.
            if (jsonObj.getJSONObject("extra") != null) {
                this.setExtra(jsonObj.getJSONObject("extra").getString("extra"));
            }

            if (jsonObj.getJSONObject("user") != null) {
                this.setUserId(jsonObj.getJSONObject("user").getString("id"));
                this.setUserName(jsonObj.getJSONObject("user").getString("name"));
                this.setUserIcon(jsonObj.getJSONObject("user").getString("icon"));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor exactly; this path keeps the real
        // extra and user values, which encode does not.
        ParcelUtils.writeToParcel(dest, orderId);
        ParcelUtils.writeToParcel(dest, orderNo);
        ParcelUtils.writeToParcel(dest, customerId);
        ParcelUtils.writeToParcel(dest, customerUserId);
        ParcelUtils.writeToParcel(dest, goodsSellerId);
        ParcelUtils.writeToParcel(dest, goodsNum);
        ParcelUtils.writeToParcel(dest, goodsStdNum);
        ParcelUtils.writeToParcel(dest, amount);
        ParcelUtils.writeToParcel(dest, unitName);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, userName);
        ParcelUtils.writeToParcel(dest, userIcon);
    }

    /**
     * CREATOR is how Android rebuilds an instance from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MLConfirmOrderMessage> CREATOR = new Parcelable.Creator<MLConfirmOrderMessage>() {

        @Override
        public MLConfirmOrderMessage createFromParcel(Parcel source) {
            return new MLConfirmOrderMessage(source);
        }

        @Override
        public MLConfirmOrderMessage[] newArray(int size) {
            return new MLConfirmOrderMessage[size];
        }

    };

    /**
     * Reads the thirteen strings in writeToParcel's order.
     */
    public MLConfirmOrderMessage(Parcel in) {
        setOrderId(ParcelUtils.readFromParcel(in));
        setOrderNo(ParcelUtils.readFromParcel(in));
        setCustomerId(ParcelUtils.readFromParcel(in));
        setCustomerUserId(ParcelUtils.readFromParcel(in));
        setGoodsSellerId(ParcelUtils.readFromParcel(in));
        setGoodsNum(ParcelUtils.readFromParcel(in));
        setGoodsStdNum(ParcelUtils.readFromParcel(in));
        setAmount(ParcelUtils.readFromParcel(in));
        setUnitName(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserId(ParcelUtils.readFromParcel(in));
        setUserName(ParcelUtils.readFromParcel(in));
        setUserIcon(ParcelUtils.readFromParcel(in));
    }

    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        // Object becomes the content block, extaObject the extra block and contentObject the user
        // block.
        JSONObject Object = new JSONObject();
        JSONObject extaObject = new JSONObject();
        JSONObject contentObject = new JSONObject();
        try {

            // A null field drops its key. For example, a null amount leaves amount out, and the
            // byte[] constructor then stops there, leaving amount, unitName, extra and the three
            // user fields null.
            Object.put("order_id",orderId);
            Object.put("order_no",orderNo);
            Object.put("customer_id",customerId);
            Object.put("customer_user_id",customerUserId);
            Object.put("goods_seller_id",goodsSellerId);
            Object.put("goods_num",goodsNum);
            Object.put("goods_std_num",goodsStdNum);
            Object.put("amount",amount);
            Object.put("unit_name",unitName);
            // Writes an empty string, not the extra field, so extra never survives encode and
            // decoding gives "" back.
            extaObject.put("extra","");

            // The user block is always empty text, regardless of userId, userName and userIcon.
            contentObject.put("id","");
            contentObject.put("name","");
            contentObject.put("icon","");

            // Block keys must stay content, extra and user, the three the byte[] constructor
            // requires.
            jsonObj.putOpt("content", Object);
            jsonObj.putOpt("extra", extaObject);
            jsonObj.putOpt("user", contentObject);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // Logs the full payload on each encode.
            com.app.framework.utils.log.LogUtils.print("json object: " + jsonObj.toString());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null is returned only when the UTF-8 conversion throws.
        return null;
    }

    /**
     * Plain accessors; the setters are what both decoding constructors call, and each stores its
     * argument as is, null included.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public void setCustomerUserId(String customerUserId) {
        this.customerUserId = customerUserId;
    }

    public String getGoodsSellerId() {
        return goodsSellerId;
    }

    public void setGoodsSellerId(String goodsSellerId) {
        this.goodsSellerId = goodsSellerId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsStdNum() {
        return goodsStdNum;
    }

    public void setGoodsStdNum(String goodsStdNum) {
        this.goodsStdNum = goodsStdNum;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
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
}
