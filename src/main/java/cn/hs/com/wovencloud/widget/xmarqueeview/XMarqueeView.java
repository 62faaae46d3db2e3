/*
 * Vertical flipper that shows shop inquiry entries one at a time, each a small product image
 * beside a line naming the person asking and the shop. setData rebuilds every child from the
 * inquiry list and starts flipping when there is more than one entry. A click on any entry reports
 * its index to the registered listener. The listener can be set before or after setData, because
 * the click handler reads the field at click time.
 */
package cn.hs.com.wovencloud.widget.xmarqueeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;

import java.util.List;

import cn.hs.com.wovencloud.data.model.ShopDetail;

/**
 * 店铺询单滚动条：每条显示商品图和“某某询价了该商品”，定时向上翻页
 */
public class XMarqueeView extends ViewFlipper {

    private OnMarqueeItemClickListener onItemClickListener;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // The new page slides up from one full height below into place; together with the out
        // animation, the pages appear to scroll upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        // The old page slides up out of its place by its own full height, over the same 500 ms.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setData(List<ShopDetail.InquiryInfo> inquiryInfo, ShopDetail shopInfo, Context context) {
        // Stopping and clearing first lets setData be called again without stacking pages or
        // timers. A null list leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (inquiryInfo == null) {
            return;
        }
        // 24dp converted to pixels, for example 72 px at density 3. The text's left gap is a third
        // of this size.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (int i = 0; i < inquiryInfo.size(); i++) {
            // A final copy of the loop index, captured by the click listener.
            final int position = i;
            ShopDetail.InquiryInfo info = inquiryInfo.get(i);
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.HORIZONTAL);
            item.setGravity(Gravity.CENTER_VERTICAL);
            ImageView pic = new ImageView(context);
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(pic, new LinearLayout.LayoutParams(size, size));
            Glide.with(context).load(info.getGoods_pic_url()).into(pic);
            TextView text = new TextView(context);
            text.setSingleLine(true);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            text.setTextColor(Color.parseColor("#333333"));
            text.setPadding(size / 3, 0, 0, 0);
            // A null shopInfo leaves the shop name out but still builds the rest of the sentence.
            text.setText(info.getUser_name() + " 询价了" + (shopInfo == null ? "" : shopInfo.getShop_name()) + "的商品");
            // Zero width with weight 1 lets the text take the space left beside the image.
            item.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(item);
        }
        // With a single entry nothing is scheduled, so that entry stays still.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnMarqueeItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnMarqueeItemClickListener {

        void onItemClick(int position, View view);
    }
}
