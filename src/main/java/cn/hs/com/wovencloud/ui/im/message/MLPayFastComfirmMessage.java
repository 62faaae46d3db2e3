/*
 * Carries a fast-pay confirmation as a custom Rong IM chat message. Only seller_id, remark and
 * pay_id travel. build copies them from its arguments, encode writes them into a content JSON
 * block in UTF-8, and the byte[] constructor reads them back, with remark optional and the other
 * two required. writeToParcel and the Parcel constructor copy the same three fields in the same
 * order.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.app.framework.utils.log.LogUtils;

@MessageTag( value = "MLPayFastComfirmMessage",  flag = 3)
public class MLPayFastComfirmMessage extends MessageContent {
    private String seller_id;
    private String reserved_b;
    private String reserved_c;
    private String remark;
    private String reserved_e;
    private String reserved_f;
    private String pay_id;

    public MLPayFastComfirmMessage() {

    }

    /**
     * seller_id is read first, so if the content block or seller_id is missing, the exception
     * comes before any setter and all three fields stay null; a missing pay_id keeps the other
     * two. Example: content {"remark":"ok","pay_id":"p1"} gives all nulls, while
     * {"seller_id":"s1","pay_id":"p1"} gives remark null.
     */
    public MLPayFastComfirmMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.getJSONObject("content") != null) {
                LogUtils.log("MLPayFastComfirmMessage: " + jsonObj.getJSONObject("content").toString());
                setSellerId(jsonObj.getJSONObject("content").getString("seller_id"));
                // The null fallback leaves an absent remark null rather than an empty string.
                setRemark(jsonObj.getJSONObject("content").optString("remark", null));
                setPayId(jsonObj.getJSONObject("content").getString("pay_id"));
            }

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e1) {
        }
    }

    /**
     * seller_id is the second argument, remark the fourth and pay_id the seventh; all are Strings
     * taken by position, so a swap still compiles.
     */
    public static MLPayFastComfirmMessage build(String reserved_a, String seller_id, String reserved_b, String remark, String reserved_e, String reserved_f, String pay_id) {
        MLPayFastComfirmMessage model = new MLPayFastComfirmMessage();
        model.setSellerId(seller_id);
        model.setRemark(remark);
        model.setPayId(pay_id);

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order seller_id, remark, pay_id must match the Parcel constructor read for read.
        ParcelUtils.writeToParcel(dest, seller_id);
        ParcelUtils.writeToParcel(dest, remark);
        ParcelUtils.writeToParcel(dest, pay_id);
    }

    public MLPayFastComfirmMessage(Parcel in) {
        setSellerId(ParcelUtils.readFromParcel(in));
        setRemark(ParcelUtils.readFromParcel(in));
        setPayId(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android uses createFromParcel to rebuild a message from a Parcel and newArray to make arrays
     * of this type.
     */
    public static final Creator<MLPayFastComfirmMessage> CREATOR = new Creator<MLPayFastComfirmMessage>() {

        @Override
        public MLPayFastComfirmMessage createFromParcel(Parcel source) {
            return new MLPayFastComfirmMessage(source);
        }

        @Override
        public MLPayFastComfirmMessage[] newArray(int size) {
            return new MLPayFastComfirmMessage[size];
        }
    };

    /**
     * A null field is left out of the JSON by org.json, and the receiving side then throws at that
     * key, except for remark, which it reads as null.
     */
    @Override
    public byte[] encode() {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        org.json.JSONObject reqObj = new org.json.JSONObject();

        byte[] data = null;
        String jsonStr = null;

        try {
            // Example: a null remark is dropped and decodes back as null, while a null pay_id is
            // dropped and decoding throws at pay_id, which leaves only pay_id null.
            jsonObj.put("seller_id", seller_id);
            jsonObj.put("remark", remark);
            jsonObj.put("pay_id", pay_id);
            reqObj.putOpt("content", jsonObj);

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            jsonStr = reqObj.toString();
            LogUtils.log("json object: " + jsonStr);
            // Every Java platform must support UTF-8, so this catch is not reached in practice.
            data = jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return data;
    }

    public String getSellerId() {
        return seller_id;
    }

    public void setSellerId(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getReservedB() {
        return reserved_b;
    }

    public void setReservedB(String reserved_b) {
        this.reserved_b = reserved_b;
    }

    public String getReservedC() {
        return reserved_c;
    }

    public void setReservedC(String reserved_c) {
        this.reserved_c = reserved_c;
    }

    /**
     * This is null whenever the received content had no remark key.
     */
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReservedE() {
        return reserved_e;
    }

    public void setReservedE(String reserved_e) {
        this.reserved_e = reserved_e;
    }

    public String getReservedF() {
        return reserved_f;
    }

    public void setReservedF(String reserved_f) {
        this.reserved_f = reserved_f;
    }

    /**
     * This is null after decoding if seller_id or pay_id was missing from the received content.
     */
    public String getPayId() {
        return pay_id;
    }

    public void setPayId(String pay_id) {
        this.pay_id = pay_id;
    }
}
