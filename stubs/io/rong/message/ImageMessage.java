// 替身：融云 IMLib 的 ImageMessage（图片消息 RC:ImgMsg，这里只带本地图片地址）
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private boolean full;

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        message.full = isFull;
        return message;
    }

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, Charset.forName("UTF-8")));
            String uri = json.optString("imageUri");
            localUri = uri.isEmpty() ? null : Uri.parse(uri);
            // The thumbnail reuses the image address in this stub. The public ImageMessage carries
            // its thumbnail as Base64 data in the JSON "content" field and also has a remote image
            // address.
            thumUri = localUri;
            full = json.optBoolean("isFull");
            if (json.has("user")) {
                setUserInfo(parseJsonToUserInfo(json.getJSONObject("user")));
            }
        } catch (JSONException e) {
            localUri = null;
        }
    }

    public ImageMessage(Parcel in) {
        String thum = ParcelUtils.readFromParcel(in);
        String local = ParcelUtils.readFromParcel(in);
        thumUri = thum == null ? null : Uri.parse(thum);
        localUri = local == null ? null : Uri.parse(local);
        full = in.readInt() == 1;
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public boolean isFull() {
        return full;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("imageUri", localUri == null ? "" : localUri.toString());
            json.put("isFull", full);
            if (getJSONUserInfo() != null) {
                json.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            return null;
        }
        return json.toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumUri == null ? null : thumUri.toString());
        ParcelUtils.writeToParcel(dest, localUri == null ? null : localUri.toString());
        dest.writeInt(full ? 1 : 0);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
