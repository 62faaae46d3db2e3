/*
 * Carries a rejected fast payment as a custom Rong IM chat message: seller, pay id, pay type, pay
 * link, creation time, voucher flag, a remark and a reject remark, all as strings. build copies
 * these eight values from its arguments, encode writes them into a content JSON block in UTF-8,
 * and the byte[] constructor reads them back by key. writeToParcel and the Parcel constructor copy
 * the same eight fields in one shared order.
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

@MessageTag( value = "MLPayFastRejectMessage",  flag = 3 )
public class MLPayFastRejectMessage extends MessageContent {
    private String reserved_a;
    private String seller_id;
    private String reserved_m;
    private String reserved_n;
    private String reserved_o;
    private String reserved_p;
    private String reserved_c;
    private String remark;
    private String reserved_f;
    private String reserved_g;
    private String pay_id;
    private String pay_type;
    private String reject_remark;
    private String create_time;
    private String is_voucher;
    private String pay_link;

    public MLPayFastRejectMessage() {

    }

    /**
     * All content keys except remark are required. The first missing one throws JSONException, which is
     * logged, and every field after it in this read order stays null. A missing is_voucher costs
     * only that field, while a missing seller_id leaves all eight null.
     */
    public MLPayFastRejectMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            // getJSONObject throws when content is absent rather than returning null, so that case
            // lands in the catch before any field is set.
            if (jsonObj.getJSONObject("content") != null) {
                LogUtils.log("MLPayFastRejectMessage: " + jsonObj.getJSONObject("content").toString());
                setSellerId(jsonObj.getJSONObject("content").getString("seller_id"));
                // The null fallback keeps an absent remark null, and decoding goes on to the next
                // key.
                setRemark(jsonObj.getJSONObject("content").optString("remark", null));
                setRejectRemark(jsonObj.getJSONObject("content").getString("reject_remark"));
                setPayId(jsonObj.getJSONObject("content").getString("pay_id"));
                setPayType(jsonObj.getJSONObject("content").getString("pay_type"));
                setPayLink(jsonObj.getJSONObject("content").getString("pay_link"));
                setCreateTime(jsonObj.getJSONObject("content").getString("create_time"));
                setIsVoucher(jsonObj.getJSONObject("content").getString("is_voucher"));

            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e1) {
        }
    }

    /**
     * All arguments are Strings taken by position. seller_id is second, remark fourth and
     * reject_remark fifth, and the last five are pay_id, pay_link, pay_type, create_time and
     * is_voucher. pay_link comes before pay_type here, so swapping those two at a call site still
     * compiles but stores each in the other field.
     */
    public static MLPayFastRejectMessage build(String reserved_a, String seller_id, String reserved_c, String remark, String reject_remark, String reserved_f, String reserved_g,
                                               String pay_id,
                                               String pay_link,
                                               String pay_type,
                                               String create_time,
                                               String is_voucher) {
        MLPayFastRejectMessage model = new MLPayFastRejectMessage();
        model.setSellerId(seller_id);
        model.setRemark(remark);
        model.setRejectRemark(reject_remark);
        model.setPayId(pay_id);
        model.setPayLink(pay_link);
        model.setPayType(pay_type);
        model.setCreateTime(create_time);
        model.setIsVoucher(is_voucher);

        return model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seller_id, remark, reject_remark, pay_id, pay_link, pay_type, create_time and
     * is_voucher. The JSON read order differs (pay_type before pay_link), but only this order has
     * to match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, seller_id);
        ParcelUtils.writeToParcel(dest, remark);
        ParcelUtils.writeToParcel(dest, reject_remark);
        ParcelUtils.writeToParcel(dest, pay_id);
        ParcelUtils.writeToParcel(dest, pay_link);
        ParcelUtils.writeToParcel(dest, pay_type);
        ParcelUtils.writeToParcel(dest, create_time);
        ParcelUtils.writeToParcel(dest, is_voucher);
    }

    /**
     * Each read takes the next string written by writeToParcel, so a read out of step moves every
     * later value, for example pay_link into pay_type.
     */
    public MLPayFastRejectMessage(Parcel in) {
        setSellerId(ParcelUtils.readFromParcel(in));
        setRemark(ParcelUtils.readFromParcel(in));
        setRejectRemark(ParcelUtils.readFromParcel(in));
        setPayId(ParcelUtils.readFromParcel(in));
        setPayLink(ParcelUtils.readFromParcel(in));
        setPayType(ParcelUtils.readFromParcel(in));
        setCreateTime(ParcelUtils.readFromParcel(in));
        setIsVoucher(ParcelUtils.readFromParcel(in));
    }

    /**
     * Android uses createFromParcel to rebuild a message from a Parcel and newArray to make arrays
     * of this type.
     */
    public static final Creator<MLPayFastRejectMessage> CREATOR = new Creator<MLPayFastRejectMessage>() {

        @Override
        public MLPayFastRejectMessage createFromParcel(Parcel source) {
            return new MLPayFastRejectMessage(source);
        }

        @Override
        public MLPayFastRejectMessage[] newArray(int size) {
            return new MLPayFastRejectMessage[size];
        }
    };

    /**
     * put drops a key whose value is null. A null remark decodes back as null, but any other null
     * field makes the receiver throw at that key. Example: a null create_time leaves create_time
     * and is_voucher null after decoding, while the first six values come through.
     */
    @Override
    public byte[] encode() {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        org.json.JSONObject reqObj = new org.json.JSONObject();

        byte[] data = null;
        String jsonStr = null;

        try {
            jsonObj.put("seller_id", seller_id);
            jsonObj.put("remark", remark);
            jsonObj.put("reject_remark", reject_remark);
            jsonObj.put("pay_id", pay_id);
            jsonObj.put("pay_link", pay_link);
            jsonObj.put("pay_type", pay_type);
            jsonObj.put("create_time", create_time);
            jsonObj.put("is_voucher", is_voucher);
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

    public String getReservedM() {
        return reserved_m;
    }

    public void setReservedM(String reserved_m) {
        this.reserved_m = reserved_m;
    }

    public String getReservedN() {
        return reserved_n;
    }

    public void setReservedN(String reserved_n) {
        this.reserved_n = reserved_n;
    }

    public String getReservedO() {
        return reserved_o;
    }

    public void setReservedO(String reserved_o) {
        this.reserved_o = reserved_o;
    }

    public String getReservedP() {
        return reserved_p;
    }

    public void setReservedP(String reserved_p) {
        this.reserved_p = reserved_p;
    }

    public String getReservedC() {
        return reserved_c;
    }

    public void setReservedC(String reserved_c) {
        this.reserved_c = reserved_c;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReservedF() {
        return reserved_f;
    }

    public void setReservedF(String reserved_f) {
        this.reserved_f = reserved_f;
    }

    public String getReservedG() {
        return reserved_g;
    }

    public void setReservedG(String reserved_g) {
        this.reserved_g = reserved_g;
    }

    public String getPayId() {
        return pay_id;
    }

    public void setPayId(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getPayType() {
        return pay_type;
    }

    public void setPayType(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Unlike remark, this key is required when decoding, and it is read third, so a missing key
     * leaves this field and the five read after it null.
     */
    public String getRejectRemark() {
        return reject_remark;
    }

    public void setRejectRemark(String reject_remark) {
        this.reject_remark = reject_remark;
    }

    /**
     * The time is kept as the received text; no date parsing happens here.
     */
    public String getCreateTime() {
        return create_time;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    /**
     * getString turns a JSON boolean or number into its text, so true arrives as "true".
     */
    public String getIsVoucher() {
        return is_voucher;
    }

    public void setIsVoucher(String is_voucher) {
        this.is_voucher = is_voucher;
    }

    /**
     * The link is stored as received and is not checked in this class.
     */
    public String getPayLink() {
        return pay_link;
    }

    public void setPayLink(String pay_link) {
        this.pay_link = pay_link;
    }
}
