/*
 * Carries a product enquiry as a custom Rong IM chat message, with goods, seller, customer, quote
 * and user values all held as strings. A sender fills an instance through build or the setters,
 * and encode turns it into UTF-8 JSON with content, extra and user blocks. A receiver rebuilds it
 * through the byte[] constructor, which reads those blocks back by key. writeToParcel and the
 * Parcel constructor copy all fourteen fields in one fixed order, and CREATOR gives Android that
 * constructor. Only the content block is filled from the fields; extra and user are sent as empty
 * strings.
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

/**
 * The tag value is the type name the IM library attaches to this message.
 */
@MessageTag(value = "MLEnquiryMessage",flag = 3)
public class MLEnquiryMessage extends MessageContent {

    /**
     * Every field is a String, so ids, counts and flags such as isEnquiry stay as text and are
     * never parsed in this class.
     */
    private String seller_id;
    private String image_url;
    private String goods_name;
    private String goods_no;
    private String goods_id;
    private String customer_user_id;
    private String customer_id;
    private String isEnquiry;
    private String quoteId;//报价id
    private String preCount;//预计起订量
    private String extra;
    private String userId;
    private String userName;
    private String userIcon;

    /**
     * All arguments are Strings taken by position, so two swapped arguments still compile and land
     * in the wrong fields. extra and the three user fields are set to empty strings, so a built
     * message has no null there.
     */
    public static MLEnquiryMessage build( String reserved_a, String seller_id, String image_url, String goods_name, String goods_no, String goods_id, String customer_user_id, String customer_id, String isEnquiry,String quoteId,String preCount ) {
        MLEnquiryMessage model = new MLEnquiryMessage();
        model.setSellerId( seller_id );
        model.setImageUrl( image_url );

        model.setGoodsName( goods_name );
        model.setGoodsNo( goods_no );
        model.setGoodsId( goods_id );
        model.setCustomerUserId( customer_user_id );
        model.setCustomerId( customer_id );
        model.setIsEnquiry( isEnquiry );
        model.setQuoteId( quoteId);//报价id
        model.setPreCount( preCount);//预计起订量

        model.setExtra("");
        model.setUserId("");
        model.setUserName("");
        model.setUserIcon("");

        return model;
    }

    /**
     * All fields start null, so encode on a fresh instance writes a content block holding only
     * quote_id and pre_count, both as empty strings.
     */
    public MLEnquiryMessage() {

    }

    /**
     * Keys are read one at a time with getString, which throws on a missing key. The catch logs
     * the error, and that field and every later one stay null. For example, content without
     * isEnquiry keeps the seven fields before it and leaves isEnquiry, preCount, quoteId, extra
     * and the user fields null.
     */
    public MLEnquiryMessage(byte[] data ) {
        String jsonStr = null;

        try {
            jsonStr = new String( data, "UTF-8" );
            JSONObject jsonObj = new JSONObject( jsonStr );
            // pre_count is read here before any setter runs, with optString so that a content
            // block without it does not throw.
            LogUtils.log( "MLEnquiryMessage: " + jsonObj.getJSONObject( "content" ).optString( "pre_count" ) );

            // getJSONObject throws for a missing block rather than returning null, so a missing
            // content block ends decoding in the catch before any field is set.
            if( jsonObj.getJSONObject( "content" ) != null ) {
                setSellerId( jsonObj.getJSONObject( "content" ).getString( "seller_id" ) );
                setImageUrl( jsonObj.getJSONObject( "content" ).getString( "image_url" ) );

                setGoodsName( jsonObj.getJSONObject( "content" ).getString( "goods_name" ) );
                setGoodsNo( jsonObj.getJSONObject( "content" ).getString( "goods_no" ) );
                setGoodsId( jsonObj.getJSONObject( "content" ).getString( "goods_id" ) );
                setCustomerUserId( jsonObj.getJSONObject( "content" ).getString( "customer_user_id" ) );
                setCustomerId( jsonObj.getJSONObject( "content" ).getString( "customer_id" ) );
                setIsEnquiry(jsonObj.getJSONObject("content").getString( "isEnquiry"));

                // pre_count is read before quote_id here, the reverse of the parcel order; the
                // JSON is keyed, so this order only decides which fields a missing key leaves
                // null.
                setPreCount(jsonObj.getJSONObject("content").getString( "pre_count"));
                setQuoteId(jsonObj.getJSONObject("content").getString( "quote_id"));
            }

            // extra and user are read after content, so any content error skips them too. Messages
            // from encode carry empty strings in these blocks, and those decode as empty strings.
            if( jsonObj.getJSONObject( "extra" ) != null ) {
                setExtra(jsonObj.getJSONObject("extra").getString( "extra"));
            }

            if( jsonObj.getJSONObject( "user" ) != null ) {
                setUserId(jsonObj.getJSONObject("user").getString( "id"));
                setUserName(jsonObj.getJSONObject("user").getString( "name"));
                setUserIcon(jsonObj.getJSONObject("user").getString( "icon"));
            }


        }
        catch( JSONException e ) {
            Log.e( "JSONException", e.getMessage() );
        }
        catch( UnsupportedEncodingException e1 ) {
            e1.printStackTrace();
        }
    }

    /**
     * Reads the fourteen strings in exactly the order writeToParcel writes them; a field added,
     * removed or moved on one side only shifts every later value into the wrong field.
     */
    public MLEnquiryMessage( Parcel in ) {
        setSellerId( ParcelUtils.readFromParcel( in ) );
        setImageUrl( ParcelUtils.readFromParcel( in ) );

        setGoodsName( ParcelUtils.readFromParcel( in ) );
        setGoodsNo( ParcelUtils.readFromParcel( in ) );
        setGoodsId( ParcelUtils.readFromParcel( in ) );
        setCustomerUserId( ParcelUtils.readFromParcel( in ) );
        setCustomerId( ParcelUtils.readFromParcel( in ) );
        setIsEnquiry( ParcelUtils.readFromParcel( in ) );
        setQuoteId( ParcelUtils.readFromParcel( in ) );//报价id
        setPreCount( ParcelUtils.readFromParcel( in ) );//预计起订量

        setExtra(ParcelUtils.readFromParcel( in ));
        setUserId(ParcelUtils.readFromParcel( in ));
        setUserName(ParcelUtils.readFromParcel( in ));
        setUserIcon(ParcelUtils.readFromParcel( in ));
    }

    /**
     * Android calls createFromParcel to rebuild a message from a Parcel, and newArray to make
     * arrays of this type.
     */
    public static final Creator<MLEnquiryMessage> CREATOR = new Creator<MLEnquiryMessage>() {
        @Override
        public MLEnquiryMessage createFromParcel( Parcel source ) {
            return new MLEnquiryMessage( source );
        }

        @Override
        public MLEnquiryMessage[] newArray( int size ) {
            return new MLEnquiryMessage[size];
        }
    };

    /**
     * Only strings are written, with no file descriptors, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike encode, this keeps the real values of extra and the user fields.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        ParcelUtils.writeToParcel( dest, seller_id );
        ParcelUtils.writeToParcel( dest, image_url );

        ParcelUtils.writeToParcel( dest, goods_name );
        ParcelUtils.writeToParcel( dest, goods_no );
        ParcelUtils.writeToParcel( dest, goods_id );
        ParcelUtils.writeToParcel( dest, customer_user_id );
        ParcelUtils.writeToParcel( dest, customer_id );

        ParcelUtils.writeToParcel( dest, isEnquiry );

        ParcelUtils.writeToParcel( dest, quoteId );

        ParcelUtils.writeToParcel( dest, preCount );

        ParcelUtils.writeToParcel( dest, extra );
        ParcelUtils.writeToParcel( dest, userId );
        ParcelUtils.writeToParcel( dest, userName );
        ParcelUtils.writeToParcel( dest, userIcon );
    }


    /**
     * Serializes to UTF-8 JSON. org.json drops a key whose value is null, so a null field is left
     * out here, except quote_id and pre_count, which are sent as empty strings. The receiving
     * byte[] constructor then throws at a missing key.
     */
    @Override
    public byte[] encode() {
        // jsonObj is the content block, and extid and userId are the extra and user blocks; the
        // local userId hides the field of the same name inside this method.
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        org.json.JSONObject extid = new org.json.JSONObject();
        org.json.JSONObject userId = new org.json.JSONObject();
        org.json.JSONObject reqObj = new org.json.JSONObject();
        byte[] data = null;
        String jsonStr = null;

        try {
            jsonObj.put( "seller_id", seller_id );
            jsonObj.put( "image_url", image_url );

            jsonObj.put( "goods_name", goods_name );
            jsonObj.put( "goods_no", goods_no );
            jsonObj.put( "goods_id", goods_id );
            jsonObj.put( "customer_user_id", customer_user_id );
            jsonObj.put( "customer_id", customer_id );
            jsonObj.put( "isEnquiry", isEnquiry );
            // Example: a null quoteId is sent as "quote_id":"", so the receiver's getString
            // succeeds and its quoteId becomes "" rather than null.
            jsonObj.put( "quote_id", quoteId == null ? "" : quoteId );//报价id
            jsonObj.put( "pre_count", preCount == null ? "" : preCount );//预计起订量
            // These keys always get "", not the extra and user field values, so those fields come
            // back as empty strings after an encode and decode round trip.
            extid.put("extra", "");
            userId.put("id", "");
            userId.put("name", "");
            userId.put("icon", "");

            // putOpt skips only null values, and the three block objects are never null here, so
            // all three blocks are always present.
            reqObj.putOpt( "content", jsonObj );
            reqObj.putOpt( "extra", extid );
            reqObj.putOpt( "user", userId );

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }

        try {
            jsonStr = reqObj.toString();
            LogUtils.log( "json object: " + jsonStr );
            // Every Java platform must support UTF-8, so this catch is not reached in practice.
            data = jsonStr.getBytes("UTF-8");
        }
        catch( UnsupportedEncodingException e ) {
            e.printStackTrace();
        }

        return data;
    }



    public String getSellerId() {
        return seller_id;
    }


    public void setSellerId( String seller_id ) {
        this.seller_id = seller_id;
    }


    public String getImageUrl() {
        return image_url;
    }


    public void setImageUrl( String image_url ) {
        this.image_url = image_url;
    }


    public String getGoodsName() {
        return goods_name;
    }


    public void setGoodsName( String goods_name ) {
        this.goods_name = goods_name;
    }


    public String getGoodsNo() {
        return goods_no;
    }


    public void setGoodsNo( String goods_no ) {
        this.goods_no = goods_no;
    }


    public String getGoodsId() {
        return goods_id;
    }


    public void setGoodsId( String goods_id ) {
        this.goods_id = goods_id;
    }


    public String getCustomerUserId() {
        return customer_user_id;
    }


    public void setCustomerUserId( String customer_user_id ) {
        this.customer_user_id = customer_user_id;
    }


    public String getCustomerId() {
        return customer_id;
    }


    public void setCustomerId( String customer_id ) {
        this.customer_id = customer_id;
    }


    /**
     * The text is returned as received; its value is not checked here.
     */
    public String getIsEnquiry() {
        return isEnquiry;
    }

    public void setIsEnquiry( String isEnquiry ) { this.isEnquiry = isEnquiry; }


    public String getExtra() {
        return extra;
    }

    public void setExtra( String extra ) {
        this.extra = extra;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId( String userId ) {
        this.userId = userId;
    }


    public String getUserName() {
        return userName;
    }

    public void setUserName( String userName ) {
        this.userName = userName;
    }


    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon( String userIcon ) {
        this.userIcon = userIcon;
    }

    /**
     * After a JSON round trip an unset quote id reads back as "" rather than null, so callers
     * should treat an empty value as unset as well.
     */
    public String getQuoteId() {
        return quoteId;
    }

    public void setQuoteId( String quoteId ) {
        this.quoteId = quoteId;
    }

    /**
     * Like quoteId, an unset count becomes "" after a JSON round trip.
     */
    public String getPreCount() {
        return preCount;
    }

    public void setPreCount( String preCount) {
        this.preCount = preCount;
    }

}
