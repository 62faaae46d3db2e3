/*
 * Turns web addresses found in plain text into tappable spans that open the address in a browser
 * activity. Both public methods scan the text with the platform WEB_URL pattern and attach one
 * UrlSpan to each match. linkifyInContext keeps the text unchanged, while formatUrlString replaces
 * each address with a fixed label. Each span keeps the Context and the matched address, and starts
 * a VIEW intent when tapped.
 */
package cn.hs.com.wovencloud.widget.friendcircle.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import java.util.regex.Matcher;

/**
 * 文本中的网址转成可点击的链接
 */
public class UrlUtils {

    /**
     * Label that formatUrlString puts in place of each address.
     */
    private static final String LINK_TEXT = "网页链接";
    private static final int LINK_COLOR = Color.parseColor("#576B95");

    private static UrlUtils instance;

    /**
     * Created on first call. Instances have no fields of their own, so any instance behaves the
     * same.
     */
    public static UrlUtils getInstance() {
        if (instance == null) {
            instance = new UrlUtils();
        }
        return instance;
    }

    /**
     * 保留原文，把其中的网址变成可点击
     */
    public CharSequence linkifyInContext(Context context, String content) {
        // Null or empty input returns an empty string, so the caller gets a plain CharSequence
        // rather than a spannable in that case.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        SpannableString spannable = new SpannableString(content);
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        while (matcher.find()) {
            // Each span covers exactly the matched characters, so the text keeps its length and
            // only the address becomes clickable.
            spannable.setSpan(new UrlSpan(context, matcher.group()), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 把网址替换成“网页链接”，点击打开原网址
     */
    public CharSequence formatUrlString(Context context, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(content)) {
            return builder;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(content);
        int last = 0;
        while (matcher.find()) {
            builder.append(content.substring(last, matcher.start()));
            // start is taken in builder offsets, not content offsets, because the label replaces
            // the address and shifts every later position.
            int start = builder.length();
            builder.append(LINK_TEXT);
            builder.setSpan(new UrlSpan(context, matcher.group()), start, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        // Appends the text after the last match, or the whole text when nothing matched.
        builder.append(content.substring(last));
        return builder;
    }

    private static class UrlSpan extends ClickableSpan {

        private final Context context;
        private final String url;

        UrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            String target = url.startsWith("http") ? url : "http://" + url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
            // NEW_TASK lets startActivity work when the stored Context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(LINK_COLOR);
            // Link text is drawn in LINK_COLOR, without the default underline.
            ds.setUnderlineText(false);
        }
    }
}
