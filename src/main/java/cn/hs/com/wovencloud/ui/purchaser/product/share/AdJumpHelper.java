/*
 * Opens the screen an ad points to: a query-style source string such as "seller_id=12&goods_id=7"
 * is parsed for ids, and the ad_source type picks the shop home, goods detail, request detail or
 * supply detail activity, which is started with those ids and an is_from_ad flag.
 * openAdTargetNoShop does the same without the shop case, so a "shop" ad opens nothing there. Both
 * are reached through a lazily created shared instance and return it, so calls can be chained.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;

import com.app.framework.utils.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AdJumpHelper {
    private static AdJumpHelper instance;

    public static AdJumpHelper getInstance(){
        if(instance==null){
            instance = new AdJumpHelper();
        }
        return instance;
    }

    /**
     * The source is URL-encoded first and then split on the encoded separators "%26" and "%3D"
     * instead of & and =, so ids keep their encoded form; a space in a value arrives as "+". For
     * "seller_id=12&goods_id=7" the encoded text is "seller_id%3D12%26goods_id%3D7", which splits
     * into two pairs giving seller_id "12" and goods_id "7". Ids that are not present stay as
     * empty strings.
     */
    public AdJumpHelper openAdTarget(Context context,String source ,String  ad_source  ){
        Map<String, String> parms =new HashMap<>();
        String seller_id ="", goods_id="",supply_id="",request_id="",shop_id="";
        try {
            // Java requires every runtime to support UTF-8, so the catch below is not expected to
            // run; if it did, all ids would stay empty and the switch would still run.
            String sourceEncoder  =   URLEncoder.encode(source, "utf-8");
            String[] nsource=sourceEncoder.split("%26");
            for (int i = 0; i < nsource.length; i++) {
                // Every pair needs a key, %3D and a non-empty value, otherwise it is skipped.
                // Keys not listed below are ignored.
                if(nsource[i].split("%3D").length < 2) continue;
                // Only the text between the first and second "%3D" is taken as the value, so
                // "a=b=c" yields "b"; a repeated key keeps its last value.
                parms.put(nsource[i].split("%3D")[0],nsource[i].split("%3D")[1]);
                if(nsource[i].split("%3D")[0].equals("seller_id")){
                    seller_id  = nsource[i].split("%3D")[1];
                }else if(nsource[i].split("%3D")[0].equals("goods_id")){
                    goods_id  = nsource[i].split("%3D")[1];
                }else if(nsource[i].split("%3D")[0].equals("request_id")){
                    request_id  = nsource[i].split("%3D")[1];
                }else if(nsource[i].split("%3D")[0].equals("supply_id")){
                    supply_id  = nsource[i].split("%3D")[1];
                }else if(nsource[i].split("%3D")[0].equals("shop_id")){
                    shop_id  = nsource[i].split("%3D")[1];
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // ad_source must be non-null, since a switch on a String dereferences it; a value that
        // matches no case starts nothing and still returns this.
        switch (ad_source){
            case "shop":
                context.startActivity(new Intent(context, ShopHomePageSActivity.class)
                        .putExtra("is_from_ad",true)
                        .putExtra(ParamKeys.SELLER_ID, seller_id)
                        .putExtra("is_from_look_mine",  PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID).equals(seller_id))
                        .putExtra(ParamKeys.SHOP_HOME_PARAM, ApiManager.getInstance().getShopHomeParam()));
                break;
            case "goods":
                context.startActivity(new Intent(context, CommodityDetailActivity.class)
                        .putExtra("is_from_ad", true)
                        .putExtra("sellerId", seller_id)
                        .putExtra("goodId", goods_id));
                break;
            case "needs":
                context.startActivity(new Intent(context, OfferManageDetailsActivity.class)
                        .putExtra("is_from_ad", true)
                        .putExtra(ParamKeys.SELLER_ID, seller_id)
                        .putExtra(ParamKeys.REQUEST_ID, request_id));
                break;
            case "supply":
                // Supply ids travel in a Bundle under the supply-specific keys, not the SELLER_ID
                // key that the other cases use.
                Bundle bundle = new Bundle();
                bundle.putString(ParamKeys.SUPPLY_SELLER_ID, seller_id);
                bundle.putString(ParamKeys.SUPPLY_ID, supply_id);
                context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class)
                        .putExtra("is_from_ad",true)
                        .putExtras(bundle));
                break;
        }
        return this;
    }
    public AdJumpHelper openAdTargetNoShop(Context context,String source ,String  ad_source  ){
        Map<String, String> parms =new HashMap<>();
        String seller_id ="", goods_id="",supply_id="",request_id="";
        try {
            String sourceEncoder  =   URLEncoder.encode(source, "utf-8");
            String[] nsource=sourceEncoder.split("%26");
            for (int i = 0; i < nsource.length; i++) {
                if(nsource[i].split("%3D").length < 2) continue;
                parms.put(nsource[i].split("%3D")[0],nsource[i].split("%3D")[1]);
                if(nsource[i].split("%3D")[0].equals("seller_id")){
                    seller_id  = nsource[i].split("%3D")[1];
                }else if(nsource[i].split("%3D")[0].equals("goods_id")){
                    goods_id  = nsource[i].split("%3D")[1];
                }else if(nsource[i].split("%3D")[0].equals("request_id")){
                    request_id  = nsource[i].split("%3D")[1];
                }else if(nsource[i].split("%3D")[0].equals("supply_id")){
                    supply_id  = nsource[i].split("%3D")[1];
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        switch (ad_source){
            case "goods":
                context.startActivity(new Intent(context, CommodityDetailActivity.class)
                        .putExtra("is_from_ad", true)
                        .putExtra("sellerId", seller_id)
                        .putExtra("goodId", goods_id));
                break;
            case "needs":
                context.startActivity(new Intent(context, OfferManageDetailsActivity.class)
                        .putExtra("is_from_ad", true)
                        .putExtra(ParamKeys.SELLER_ID, seller_id)
                        .putExtra(ParamKeys.REQUEST_ID, request_id));
                break;
            case "supply":
                Bundle bundle = new Bundle();
                bundle.putString(ParamKeys.SUPPLY_SELLER_ID, seller_id);
                bundle.putString(ParamKeys.SUPPLY_ID, supply_id);
                context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class)
                        .putExtra("is_from_ad",true)
                        .putExtras(bundle));
                break;
        }
        return this;
    }
}
