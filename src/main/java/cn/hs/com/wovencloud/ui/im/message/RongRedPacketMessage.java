/*
 * Carries a red-packet notice in chat: the sending user's id, a text message and, optionally, the
 * UserInfo held by the MessageContent base class. encode writes a flat JSON object in UTF-8 with
 * "userid", "message" and, when present, "user". The byte[] constructor reads those keys back, and
 * the parcel pair carry the same three values in one order.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only ISPERSISTED is set, so the message is stored but not counted as unread; both sides must
 * register the tag value "app:red".
 */
@MessageTag(value = "app:red",flag = MessageTag.ISPERSISTED)
public class RongRedPacketMessage extends MessageContent {

    private String userId;
    private String message;

    public RongRedPacketMessage() {
    }

    public static RongRedPacketMessage createMessage(String userId,String message) {
        RongRedPacketMessage mRedPacketMessage = new RongRedPacketMessage();
        mRedPacketMessage.userId = userId;
        mRedPacketMessage.message = message;
        return mRedPacketMessage;
    }

    public RongRedPacketMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // getString throws on a missing key, so without "userid" neither the message nor the
            // user info is read.
            setUserId(jsonObj.getString("userid"));
            setMessage(jsonObj.getString("message"));
            // user is optional; without it the user info is left unset.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (UnsupportedEncodingException e1) {
            }
    }

    public RongRedPacketMessage(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
        // Reads the UserInfo object that writeToParcel wrote third, after the two strings.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    static public final Parcelable.Creator<RongRedPacketMessage> CREATOR = new Parcelable.Creator<RongRedPacketMessage>() {
        @Override
        public RongRedPacketMessage createFromParcel(Parcel source) {
            return new RongRedPacketMessage(source);
        }

        @Override
        public RongRedPacketMessage[] newArray(int size) {
            return new RongRedPacketMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelUtils.writeToParcel(out, userId);
        ParcelUtils.writeToParcel(out, message);
        ParcelUtils.writeToParcel(out, getUserInfo()); //消息中包含的用户信息

    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userid", userId);
            jsonObj.put("message", message);
            // The "user" key is written only when getJSONUserInfo returns an object.
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        // b stays null only if the UTF-8 conversion fails.
        byte[] b = null;
        try {
            b = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return b;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
