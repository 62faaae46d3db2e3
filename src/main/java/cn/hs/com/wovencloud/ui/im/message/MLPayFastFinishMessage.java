/*
 * Carries a fast-pay completion as a custom Rong IM chat message with seller_id, pay_id and amount
 * as strings. build copies those three from its arguments, encode writes them into a content JSON
 * block in UTF-8, and the byte[] constructor reads each one back as a required key. writeToParcel
 * and the Parcel constructor copy the same three fields in the same order.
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

@MessageTag( value = "MLPayFastFinishMessage",  flag = 3)
public class MLPayFastFinishMessage extends MessageContent {
    private String reserved_a;
    private String seller_id;
    private String reserved_j;
    private String reserved_k;
    private String reserved_l;
    private String reserved_m;
    private String reserved_c;
    private String reserved_d;
    private String reserved_e;
    private String reserved_f;
    private String pay_id;
    private String reserved_h;
    private String amount;

    public MLPayFastFinishMessage() {

    }

    /**
     * seller_id, pay_id and amount are read in that order with getString. The first missing key
     * throws into the log and leaves that field and the later ones null. Example: content
     * {"seller_id":"s1","amount":"9"} sets seller_id to "s1" and leaves pay_id and amount null,
     * because pay_id throws first.
     */
    public MLPayFastFinishMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            // getJSONObject throws when content is absent instead of returning null, so that case
            // ends in the catch with every field null.
            if (jsonObj.getJSONObject("content") != null) {
                LogUtils.log("MLPayFastFinishMessage: " + jsonObj.getJSONObject("content").toString());
                setSellerId(jsonObj.getJSONObject("content").getString("seller_id"));
                setPayId(jsonObj.getJSONObject("content").getString("pay_id"));
                // getString also accepts a JSON number and returns its text, so "amount":12.5
                // arrives as "12.5".
                setAmount(jsonObj.getJSONObject("content").getString("amount"));
            }

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e1) {
        }
    }

    /**
     * seller_id is the second argument, pay_id the seventh and amount the ninth; all are Strings
     * taken by position, so a swap among them still compiles.
     */
    public static MLPayFastFinishMessage build(String reserved_a, String seller_id, String reserved_j, String reserved_k, String reserved_l, String reserved_m, String pay_id, String reserved_h, String amount) {
        MLPayFastFinishMessage model = new MLPayFastFinishMessage();
        model.setSellerId(seller_id);
        model.setPayId(pay_id);
        model.setAmount(amount);

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * seller_id, pay_id and amount are written in the same order the Parcel constructor reads
     * them; moving one line on only one side shifts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, seller_id);
        ParcelUtils.writeToParcel(dest, pay_id);
        ParcelUtils.writeToParcel(dest, amount);
    }

    public MLPayFastFinishMessage(Parcel in) {
        setSellerId(ParcelUtils.readFromParcel(in));
        setPayId(ParcelUtils.readFromParcel(in));
        setAmount(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android uses createFromParcel to rebuild a message from a Parcel and newArray to make arrays
     * of this type.
     */
    public static final Creator<MLPayFastFinishMessage> CREATOR = new Creator<MLPayFastFinishMessage>() {

        @Override
        public MLPayFastFinishMessage createFromParcel(Parcel source) {
            return new MLPayFastFinishMessage(source);
        }

        @Override
        public MLPayFastFinishMessage[] newArray(int size) {
            return new MLPayFastFinishMessage[size];
        }
    };

    /**
     * put with a null value removes the key, so a null field is missing from the JSON and the
     * receiver throws at it. Example: a null amount gives content with seller_id and pay_id only;
     * decoding keeps those two and leaves amount null, while a null seller_id leaves all three
     * null.
     */
    @Override
    public byte[] encode() {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        org.json.JSONObject reqObj = new org.json.JSONObject();

        byte[] data = null;
        String jsonStr = null;

        try {
            jsonObj.put("seller_id", seller_id);
            jsonObj.put("pay_id", pay_id);
            jsonObj.put("amount", amount);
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

    public String getReservedA() {
        return reserved_a;
    }

    public void setReservedA(String reserved_a) {
        this.reserved_a = reserved_a;
    }

    public String getSellerId() {
        return seller_id;
    }

    public void setSellerId(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getReservedJ() {
        return reserved_j;
    }

    public void setReservedJ(String reserved_j) {
        this.reserved_j = reserved_j;
    }

    public String getReservedK() {
        return reserved_k;
    }

    public void setReservedK(String reserved_k) {
        this.reserved_k = reserved_k;
    }

    public String getReservedL() {
        return reserved_l;
    }

    public void setReservedL(String reserved_l) {
        this.reserved_l = reserved_l;
    }

    public String getReservedM() {
        return reserved_m;
    }

    public void setReservedM(String reserved_m) {
        this.reserved_m = reserved_m;
    }

    public String getReservedC() {
        return reserved_c;
    }

    public void setReservedC(String reserved_c) {
        this.reserved_c = reserved_c;
    }

    public String getReservedD() {
        return reserved_d;
    }

    public void setReservedD(String reserved_d) {
        this.reserved_d = reserved_d;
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
     * This is null after decoding if seller_id or pay_id itself was missing.
     */
    public String getPayId() {
        return pay_id;
    }

    public void setPayId(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getReservedH() {
        return reserved_h;
    }

    public void setReservedH(String reserved_h) {
        this.reserved_h = reserved_h;
    }

    /**
     * The amount is kept as text exactly as received; no numeric parsing or format check happens
     * in this class.
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
