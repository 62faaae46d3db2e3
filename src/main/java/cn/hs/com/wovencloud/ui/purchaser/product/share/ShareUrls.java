/*
 * Builds the share and circle page URLs as static strings when the class is first loaded,
 * alongside fixed share slogans and a logo address. The share URLs take their host from the stored
 * API type, while the circle, customer and invitation URLs use a fixed host after checking that
 * the stored type parses as a number.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.share;

import cn.hs.com.wovencloud.data.api.ParamKeys;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;

public class ShareUrls {

    private static String getSiteBaseUrl(){
        String apiType = PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.KEY_API_TYPE,
                ParamKeys.DEFAULT_API_TYPE);
        // the stored api type must still be numeric
        Integer.parseInt(apiType);
        return "http://www.textile-trade.example/";
    }
    private static String getCircleBaseUrl(){

        String apiType = PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.KEY_API_TYPE,
                ParamKeys.DEFAULT_API_TYPE);
        // the stored api type must still be numeric
        Integer.parseInt(apiType);
        return "http://www.textile-trade.example/";
    }

    private static String getShareBaseUrl(){

        String apiType = PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.KEY_API_TYPE,
                ParamKeys.DEFAULT_API_TYPE);
        // A non-numeric stored value throws NumberFormatException here, and during static
        // initialization that makes the class fail to load.
        int apiTypeInt = Integer.parseInt(apiType);
        // For example "800" and "3000" both give the wwwd host, and "5000" or more gives the www
        // host; only values of 5000 and above reach the www host.
        if (apiTypeInt <= 1000) {
            return "http://wwwd.textile-trade.example/";
        } else if (apiTypeInt >= 5000) {
            return "http://www.textile-trade.example/";
        }
        return "http://wwwd.textile-trade.example/";
    }

    /**
     * 分享
     */
    public static String shareUrl = getShareBaseUrl()+"mobile/share/share?";
    public static String sharePromUrl = getShareBaseUrl()+"mobile/share/share_prom?";
    public static String shareSloganFirst = "针织纺业B2B垂直供采服务专家解决找货难,销货难,验货难";
    public static String shareSloganSecond = "针织纺业B2B垂直供采服务专家解决找货难,销货难,验货难";
    public static String shareLogoUrl = "https://mmbiz.qlogo.cn/mmbiz_png/3mL6rYujab8sqmoAuaae2UAHlKnu2UO0uOz8HOvDsgYufEPTJZ3ibpZibtX0ZuGxT2pFcSqPCeLIjdN9WdhEAvFA/0?wx_fmt=png";



    /*
     * 圈子 分享
     */
    public static String circleUrl = getCircleBaseUrl()+"Mobile/Circle/circle.html?";
    public static String circleArticleUrl = getCircleBaseUrl()+"Mobile/Circle/circle_article.html?";

    /*
     * 邀请成为圈主 分享
     */
    public static String circleInvitationUrl = getCircleBaseUrl()+"/mobile/circle/circleinvitation?";


    public static String customerShareUrl = getCircleBaseUrl()+"/mobile/share/customer.html?";


    public static String shopInvitationUrl = getCircleBaseUrl()+"/mobile/ShareRegistration/shopinvitation.html?";
}
