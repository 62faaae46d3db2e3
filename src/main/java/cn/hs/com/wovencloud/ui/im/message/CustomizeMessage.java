/*
 * Defines a custom IM message payload that carries a user id, seller id, goods id, group id, image
 * URL, goods name and goods number, plus optional inherited user info. The payload travels in two
 * forms. encode turns the fields into a flat UTF-8 JSON object, and the byte[] constructor reads
 * that object back. writeToParcel and the Parcel constructor copy the same fields through an
 * Android Parcel in one fixed order. Outgoing messages are built with create, and either decoding
 * constructor rebuilds an instance from its form.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.app.framework.utils.log.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value is the type name the messaging library pairs with this class, so it must stay
 * identical wherever this payload is sent or decoded; the flag is handed to the library unchanged.
 */
@MessageTag(value = "app:custom", flag = 1)
public class CustomizeMessage extends MessageContent {
    private String sellerId;
    private String goodsId;
    private String groupId;
    private String imageUrl;
    private String goodsName;
    private String goodsNo;
    private String userId;

    /**
     * Arguments map one to one onto fields in the order given. No user info is set here, so encode
     * writes a user key only if the inherited getJSONUserInfo yields one.
     */
    public static CustomizeMessage create(String userid, String sellerid, String goodsid, String groupid, String imageurl, String goodsname, String goodsno) {
        CustomizeMessage model = new CustomizeMessage();
        model.userId = userid;
        model.sellerId = sellerid;
        model.goodsId = goodsid;
        model.groupId = groupid;
        model.imageUrl = imageurl;
        model.goodsName = goodsname;
        model.goodsNo = goodsno;
        return model;
    }

    /**
     * Leaves every field null; create fills them in afterwards.
     */
    public CustomizeMessage() {
    }

    /**
     * Decodes the JSON that encode writes. A missing key leaves its field null and the remaining
     * fields are still read. Any exception is only logged, and the object is still constructed.
     */
    public CustomizeMessage(byte[] data) {
        String jsonStr = null;

        try {
            // Must stay UTF-8 to match the bytes produced by encode.
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            // optString turns a non-string value into its text, so {"goodsid": 42} yields "42";
            // the null fallback applies when the key is absent.
            this.setUserId(jsonObj.optString("userid", null));
            this.setSellerId(jsonObj.optString("sellerid", null));
            this.setGoodsId(jsonObj.optString("goodsid", null));
            this.setGroupId(jsonObj.optString("groupid", null));
            this.setImageUrl(jsonObj.optString("imageurl", null));
            this.setGoodsName(jsonObj.optString("goodsname", null));
            this.setGoodsNo(jsonObj.optString("goodsno", null));

            // The has check guards the lookup, because getJSONObject throws for a missing key,
            // which would otherwise end decoding in the catch below.
            if (jsonObj.has("user")) {
                this.setUserInfo(this.parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in the same order as the reads in the Parcel constructor; moving one
        // line on either side shifts every later value into the wrong field.
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, sellerId);
        ParcelUtils.writeToParcel(dest, goodsId);
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, imageUrl);
        ParcelUtils.writeToParcel(dest, goodsName);
        ParcelUtils.writeToParcel(dest, goodsNo);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Android rebuilds a parceled instance through this static CREATOR, which hands the Parcel to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<CustomizeMessage> CREATOR = new Parcelable.Creator<CustomizeMessage>() {

        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }

    };

    /**
     * Reads the seven strings and then the typed UserInfo, in exactly the order writeToParcel
     * wrote them.
     */
    public CustomizeMessage(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setSellerId(ParcelUtils.readFromParcel(in));
        setGoodsId(ParcelUtils.readFromParcel(in));
        setGroupId(ParcelUtils.readFromParcel(in));
        setImageUrl(ParcelUtils.readFromParcel(in));
        setGoodsName(ParcelUtils.readFromParcel(in));
        setGoodsNo(ParcelUtils.readFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    /**
     * org.json drops a key that is put with a null value. A null field is therefore left out, and
     * the byte[] constructor leaves that field null.
     */
    @Override
    public byte[] encode() {

        // Builds one flat object whose seven keys mirror the reads in the byte[] constructor.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userid", userId);
            jsonObj.put("sellerid", sellerId);
            jsonObj.put("goodsid", goodsId);
            jsonObj.put("groupid", groupId);
            jsonObj.put("imageurl", imageUrl);
            jsonObj.put("goodsname", goodsName);
            jsonObj.put("goodsno", goodsNo);


            // The user key is added only when the inherited user info converts to JSON; otherwise
            // the decoder leaves its user info unset.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", this.getJSONUserInfo());

            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            // Every encode logs the full payload, including the ids and image URL.
            LogUtils.print("json object: " + jsonObj.toString());
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if the UTF-8 conversion throws, which the Java platform's required UTF-8
        // support rules out in practice.
        return null;
    }

    /**
     * Plain accessors; the setters are what both decoding constructors call.
     */
    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
