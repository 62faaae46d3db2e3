/*
 * Shows one company's details: logo, name, industry, address and introduction. The company id
 * comes from the intent extra "activity_company_item". A fixed character range of the
 * tvSkip2Circle text is styled as a link that opens BusinessCircleActivity. A single request in
 * initUiAndListener fetches the details, and a successful response fills each view, with
 * placeholder text for blank fields. Failures and errors are ignored, so the views keep the text
 * from the layout.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SellerInfo;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleActivity;
import cn.hs.com.wovencloud.widget.NoUnderlineSpan;

import com.app.framework.utils.image.ImageLoader;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class SpecialColumnDetailsActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ivCompanyLogo)
    ImageView ivCompanyLogo;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvCompanyCateName)
    TextView tvCompanyCateName;
    @BindView(R.id.tvCompanyAddress)
    TextView tvCompanyAddress;
    @BindView(R.id.tvCompanyIntroduction)
    TextView tvCompanyIntroduction;
    @BindView(R.id.tvSkip2Circle)
    TextView tvSkip2Circle;

    private String companyItem;

    @Override
    protected void setToolBar(boolean isShow, String title) {
        // Ignores the passed title and always shows this fixed one.
        super.setToolBar(isShow, "公司详情");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_special_column_details;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Sent as the company id parameter below; it is null if the extra is absent.
        companyItem = getIntent().getStringExtra("activity_company_item");
        //给部分文字添加颜色、背景和点击事件
        SpannableStringBuilder builder = new SpannableStringBuilder(tvSkip2Circle.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_1));
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(this, R.color.font_FAFAFA));
        NoUnderlineSpan clickableSpan = new NoUnderlineSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(SpecialColumnDetailsActivity.this, BusinessCircleActivity.class));
            }
        };
        // Characters 7 through 11 of the layout text get the color, the background and the click
        // (the end index is exclusive). setSpan throws IndexOutOfBoundsException if that text is
        // shorter than 12 characters.
        builder.setSpan(span, 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(backgroundColorSpan, 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan, 7, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSkip2Circle.setText(builder);
        // Without LinkMovementMethod the clickable span would never receive taps.
        tvSkip2Circle.setMovementMethod(LinkMovementMethod.getInstance());


        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getCompanyDetailUrl())
                .params(ParamKeys.KEY_COMPANY_ID, companyItem);
        postRequest.execute(new JsonCallback<SellerInfo>(this) {
            @Override
            protected void onSuccess(SellerInfo bean, Call call) {
                ImageLoader.getInstance().loadImage(Core.getInstance().getAppContext(), ivCompanyLogo, bean.getLogo());
                tvCompanyName.setText(bean.getSeller_name());
                // Trimming first makes a whitespace-only value count as blank; for example " "
                // shows "其他行业", while a real value is shown untrimmed.
                tvCompanyCateName.setText("所属行业：" + (TextUtils.isEmpty(bean.getBusiness_cate().trim()) ? "其他行业" : bean.getBusiness_cate()));
                tvCompanyAddress.setText(TextUtils.isEmpty(bean.getAddress().trim()) ? "暂无" : bean.getAddress());
                // A non-blank introduction is prefixed with two ideographic spaces (U+3000) as a
                // first-line indent.
                tvCompanyIntroduction.setText(TextUtils.isEmpty(bean.getIntroduction().trim()) ? "暂无简介" : "\u3000\u3000" + bean.getIntroduction());
            }

            // These overrides do not call super, so a failed or erroring request shows nothing to
            // the user.
            @Override
            protected void onFailed(int code, String errMsg, Call call) {

            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }
}
