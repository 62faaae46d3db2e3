/*
 * Defines an IM message that carries goods, seller, customer and quote identifiers, an image URL,
 * goods name and number, an extra string, and a separate id, name and icon for a user. encode
 * nests these under three JSON blocks: content, extra and user. The byte[] constructor reads those
 * blocks back in that order. writeToParcel and the Parcel constructor copy all thirteen strings
 * through a Parcel in one fixed order. create builds outgoing messages and presets extra and the
 * three user strings to empty text.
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
 * The tag value is the type name this class is paired with in the messaging library and must match
 * the sender; the flag is passed to the library unchanged.
 */
@MessageTag(value = "MLClaimOrderMessage", flag = 3)
public class MLClaimOrderMessage extends MessageContent {
    private String userId;
    private String sellerId;
    private String imageUrl;
    private String goodsName;
    private String goodsNo;
    private String goodsId;
    private String customerUserId;
    private String customerId;
    private String quoteId;
    private String extra;

    /**
     * These three are separate from the inherited user info and hold the id, name and icon of the
     * JSON user block.
     */
    private String userInfoId;
    private String userInfoName;
    private String userInfoIcon;

    // the extra argument is not stored; extra always starts empty
    public static MLClaimOrderMessage create(String sellerId, String userId, String imageUrl, String goodsName, String goodsNo, String goodsId, String customerUserId, String customerId, String extra,String quoteId) {
        // The user block fields are set to empty strings, so the Parcel copy carries empty text
        // rather than null for them.
        MLClaimOrderMessage model = new MLClaimOrderMessage();
        model.userId = sellerId;
        model.sellerId = userId;
        model.imageUrl = imageUrl;
        model.goodsName = goodsName;
        model.goodsNo = goodsNo;
        model.goodsId = goodsId;
        model.customerUserId = customerUserId;
        model.customerId = customerId;
        model.quoteId = quoteId;
        model.extra ="";
        model.userInfoId = "";
        model.userInfoName ="";
        model.userInfoIcon = "";
        return model;
    }

    public MLClaimOrderMessage() {
    }

    public MLClaimOrderMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Logs the whole decoded object on each decode.
            LogUtils.print("json object: 报价:  " + jsonObj.toString());

            // getJSONObject throws JSONException for a missing key instead of returning null, so
            // this check always passes when reached; a missing content block ends decoding with
            // every field still null.
            if (jsonObj.getJSONObject("content") != null) {

                // getString also throws on a missing key, so decoding stops at the first absent
                // one. If quote_id is missing, the eight earlier content fields are set, while
                // quoteId, extra and the three user fields stay null. Numeric values come back as
                // text, so 7 becomes "7".
                this.setUserId(jsonObj.getJSONObject("content").getString("user_id"));
                this.setSellerId(jsonObj.getJSONObject("content").getString("seller_id"));
                this.setImageUrl(jsonObj.getJSONObject("content").getString("image_url"));
                this.setGoodsName(jsonObj.getJSONObject("content").getString("goods_name"));
                this.setGoodsNo(jsonObj.getJSONObject("content").getString("goods_no"));
                this.setGoodsId(jsonObj.getJSONObject("content").getString("goods_id"));
                this.setCustomerUserId(jsonObj.getJSONObject("content").getString("customer_user_id"));
                this.setCustomerId(jsonObj.getJSONObject("content").getString("customer_id"));
                this.setQuoteId(jsonObj.getJSONObject("content").getString("quote_id"));
            }

            // The extra block is read only after all nine content keys succeed, and the user block
            // only after extra.
            if (jsonObj.getJSONObject("extra") != null) {
                this.setExtra(jsonObj.getJSONObject("extra").getString("extra"));
            }

            if (jsonObj.getJSONObject("user") != null) {
                this.setUserInfoId(jsonObj.getJSONObject("user").getString("id"));
                this.setUserInfoName(jsonObj.getJSONObject("user").getString("name"));
                this.setUserInfoIcon(jsonObj.getJSONObject("user").getString("icon"));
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
        // The order here must match the reads in the Parcel constructor one for one; unlike
        // encode, this path carries the extra and user fields as they are.
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, sellerId);
        ParcelUtils.writeToParcel(dest, imageUrl);
        ParcelUtils.writeToParcel(dest, goodsName);
        ParcelUtils.writeToParcel(dest, goodsNo);
        ParcelUtils.writeToParcel(dest, goodsId);
        ParcelUtils.writeToParcel(dest, customerUserId);
        ParcelUtils.writeToParcel(dest, customerId);
        ParcelUtils.writeToParcel(dest, quoteId);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, userInfoId);
        ParcelUtils.writeToParcel(dest, userInfoName);
        ParcelUtils.writeToParcel(dest, userInfoIcon);
    }

    /**
     * CREATOR is how Android rebuilds an instance from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MLClaimOrderMessage> CREATOR = new Parcelable.Creator<MLClaimOrderMessage>() {

        @Override
        public MLClaimOrderMessage createFromParcel(Parcel source) {
            return new MLClaimOrderMessage(source);
        }

        @Override
        public MLClaimOrderMessage[] newArray(int size) {
            return new MLClaimOrderMessage[size];
        }

    };

    /**
     * Reads the thirteen strings in writeToParcel's order.
     */
    public MLClaimOrderMessage(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setSellerId(ParcelUtils.readFromParcel(in));
        setImageUrl(ParcelUtils.readFromParcel(in));
        setGoodsName(ParcelUtils.readFromParcel(in));
        setGoodsNo(ParcelUtils.readFromParcel(in));
        setGoodsId(ParcelUtils.readFromParcel(in));
        setCustomerUserId(ParcelUtils.readFromParcel(in));
        setCustomerId(ParcelUtils.readFromParcel(in));
        setQuoteId(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
        setUserInfoId(ParcelUtils.readFromParcel(in));
        setUserInfoName(ParcelUtils.readFromParcel(in));
        setUserInfoIcon(ParcelUtils.readFromParcel(in));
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

            // put with a null value drops the key, so a null field here produces JSON that the
            // byte[] constructor stops on at that key.
            Object.put("user_id",userId);
            Object.put("seller_id",sellerId);
            Object.put("image_url",imageUrl);
            Object.put("goods_name",goodsName);
            Object.put("goods_no",goodsNo);
            Object.put("goods_id",goodsId);
            Object.put("customer_user_id",customerUserId);
            Object.put("customer_id",customerId);
            Object.put("quote_id",quoteId);
            // extra is written from the field, which create leaves as empty text.
            extaObject.put("extra",extra);

            // The user block is always written with empty id, name and icon, whatever the three
            // user fields hold, so a message sent through encode decodes with those fields empty.
            contentObject.put("id","");
            contentObject.put("name","");
            contentObject.put("icon","");

            // putOpt with these non-null objects behaves like put; the three blocks come out under
            // content, extra and user, the keys the decoder requires.
            jsonObj.putOpt("content", Object);
            jsonObj.putOpt("extra", extaObject);
            jsonObj.putOpt("user", contentObject);
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            LogUtils.print("json object: " + jsonObj.toString());
            // UTF-8 matches the charset the byte[] constructor decodes with.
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
    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public String getUserInfoName() {
        return userInfoName;
    }

    public void setUserInfoName(String userInfoName) {
        this.userInfoName = userInfoName;
    }

    public String getUserInfoIcon() {
        return userInfoIcon;
    }

    public void setUserInfoIcon(String userInfoIcon) {
        this.userInfoIcon = userInfoIcon;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
