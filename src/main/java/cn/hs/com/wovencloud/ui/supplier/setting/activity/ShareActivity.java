/*
 * Builds a per-user invitation link, shows it as a QR code with the app icon embedded, and offers
 * five rows that share that same link through ShareManager. Setup reads the user and seller ids
 * from preferences, picks the public or the app invitation page, and puts in front of it a host
 * chosen from the stored environment code. Each row's listener dispatches on the clicked view's
 * id. Activity results are passed on to the Tencent object held by ShareManager.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.QrCodeUtil;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.ivDisplayQrCode)
    ImageView ivDisplayQrCode;
    @BindView(R.id.sharePYQ)
    LinearLayout sharePYQ;
    @BindView(R.id.shareWX)
    LinearLayout shareWX;
    @BindView(R.id.shareWXSC)
    LinearLayout shareWXSC;
    @BindView(R.id.shareQQ)
    LinearLayout shareQQ;
    @BindView(R.id.shareQQKJ)
    LinearLayout shareQQKJ;


    private IWXAPI wxApi;
    private ShareManager shareHelper;
    /**
     * Built once in initListener and reused by the QR code and by every share target, so all of
     * them carry the same link.
     */
    String shareUrl;
    private String loginUserId;
    private boolean isPublicInvitation;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_share;
    }

    @Override
    public void initListener() {
        setTitle("分享到");
        shareHelper = new ShareManager();

        loginUserId= PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID);


        // The public invitation page is used only when the stored user id equals this literal
        // exactly; every other id gets the app invitation page.
        isPublicInvitation = PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID).equals("4294967298");
        String sellerId = PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID);
        if (isPublicInvitation) {
            // Both pages take the same three query values in the same order (agent seller id,
            // logged-in user id, seller id), appended as plain strings.
            shareUrl=getBaseUrl()+"mobile/ShareRegistration/publicinvitation.html?"
                    +"agent_seller_id="+ ApiManager.getInstance().getAgentSellerId()
                    + "&login_user_id="+loginUserId
                    + "&seller_id="+sellerId;
        } else {
            shareUrl=getBaseUrl()+"mobile/ShareRegistration/appinvitation.html?"
                    +"agent_seller_id="+ ApiManager.getInstance().getAgentSellerId()
                    + "&login_user_id="+loginUserId
                    + "&seller_id="+sellerId;
        }

        //show the share url as a QR code
        ivDisplayQrCode.setImageBitmap(QrCodeUtil.createQrCodeWithLogo(shareUrl,560,
                drawableToBitmap(getResources().getDrawable(R.drawable.icon))));

        sharePYQ.setOnClickListener(new ShareClickListener());
        shareWX.setOnClickListener(new ShareClickListener());
        shareWXSC.setOnClickListener(new ShareClickListener());
        shareQQ.setOnClickListener(new ShareClickListener());
        shareQQKJ.setOnClickListener(new ShareClickListener());
    }

    // picks the server address from the stored environment code
    private static String getBaseUrl(){
        // A missing environment code falls back to the default code; a stored value that is not an
        // integer makes parseInt throw NumberFormatException.
        int configId=Integer.parseInt(PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.ENV_CODE,
                ParamKeys.DEFAULT_ENV_CODE));
        // Codes up to 1000 pick the first address; any higher code, such as 1001 or 5000, gets the
        // second address, because the last two branches return the same value.
        if(configId<=1000){
            return "http://dev.market.example/";
        }else if(configId>=5000){
            return "http://www.market.example/";
        }else {
            return "http://www.market.example/";
        }
    }
    /**
     * Returns a BitmapDrawable's own bitmap as it is; any other drawable is painted at its
     * intrinsic size onto a new ARGB_8888 bitmap, so it needs a positive intrinsic width and
     * height or createBitmap throws.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed on only once ShareManager has a Tencent object.
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * One class serves all five rows and tells them apart by view id; an id outside the five cases
     * does nothing.
     */
    public class ShareClickListener extends SafeClickListener {
        @Override
        protected void onClickView(View v) {
            switch (v.getId()) {
                case R.id.sharePYQ:
                    // The sharePYQ row passes 1 and a title joined to the description by a
                    // full-width colon; shareWX and shareWXSC pass 0 and 2 with the plain title.
                    shareHelper.shareWebpage(1, getString(R.string.share_title) + "：" + getString(R.string.share_description),
                            getString(R.string.share_description), shareUrl);
                    break;
                case R.id.shareWX:
                    shareHelper.shareWebpage(0, getString(R.string.share_title),
                            getString(R.string.share_description), shareUrl);
                    break;
                case R.id.shareWXSC:
                    shareHelper.shareWebpage(2, getString(R.string.share_title),
                            getString(R.string.share_description), shareUrl);
                    break;
                case R.id.shareQQ:
                    // Both QQ targets also pass a fixed image address; shareQQKJ sends the share
                    // title as its first two arguments, while shareQQ sends the app name first.
                    shareHelper.shareToQq(getString(R.string.app_name), getString(R.string.share_title),
                            getString(R.string.share_description), shareUrl,
                            "http://www.market.example/z_images/8e8d784dc5341b9d562ea26b68d63fd8");
                    break;
                case R.id.shareQQKJ:
                    shareHelper.shareToQzone(getString(R.string.share_title), getString(R.string.share_title),
                            getString(R.string.share_description), shareUrl,
                            "http://www.market.example/z_images/8e8d784dc5341b9d562ea26b68d63fd8");
                    break;
            }
        }
    }

}
