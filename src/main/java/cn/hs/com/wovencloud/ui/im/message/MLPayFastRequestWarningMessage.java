/*
 * Marks a payment-request warning in chat without carrying any data. encode always yields
 * {"content":{}} in UTF-8, and the byte[] constructor parses and logs the payload but stores
 * nothing. The parcel methods write and read nothing, and createEmpty simply returns a new
 * instance.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.app.framework.utils.log.LogUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only ISPERSISTED is set, so the message is stored but not counted as unread.
 */
@MessageTag(value = "MLPayFastRequestWarningMessage",flag = MessageTag.ISPERSISTED)
public class MLPayFastRequestWarningMessage extends MessageContent{

    public MLPayFastRequestWarningMessage() {
    }

    public static MLPayFastRequestWarningMessage createEmpty(){
        MLPayFastRequestWarningMessage supplyMessage = new MLPayFastRequestWarningMessage();

        return supplyMessage;
    }

    /**
     * Any JSON object is accepted and then ignored; text that is not JSON only produces a log
     * line.
     */
    public MLPayFastRequestWarningMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            Log.e("MLPayFastRequestWarningMessage: ",jsonObj.toString());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e1) {
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the Parcel constructor that reads nothing; a field added to the
     * class needs a write here and a read there, in the same order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {

    }

    public static final Parcelable.Creator<MLPayFastRequestWarningMessage> CREATOR =  new Parcelable.Creator<MLPayFastRequestWarningMessage>() {
        @Override
        public MLPayFastRequestWarningMessage createFromParcel(Parcel source) {
            return new MLPayFastRequestWarningMessage(source);
        }

        @Override
        public MLPayFastRequestWarningMessage[] newArray(int size) {
            return new MLPayFastRequestWarningMessage[size];
        }
    };

    public MLPayFastRequestWarningMessage(Parcel in) {
    }

    @Override
    public byte[] encode() {
        byte[] result = null;
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObj1 = new JSONObject();
        try {
            // The empty inner object keeps the "content" key present, giving the same outer shape
            // that the other message types decode.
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
}
