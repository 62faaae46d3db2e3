/*
 * Renders product categories as tags in a FlowLayout, one TextView per category inflated from
 * item_woven_tag_tv and labelled with the category name. The category's check flag picks the
 * style: checked tags get the check drawable and one text color, the rest the normal drawable and
 * grey text.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class WovenTagAdapter extends TagAdapter<ProductCategory> {

    private LayoutInflater inflater;

    public WovenTagAdapter(Context context,List<ProductCategory> data) {
        super(data);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout container, final int position, ProductCategory productCategory) {
        // Inflating against the container with attachToRoot false gives the view the container's
        // layout params while leaving FlowLayout to add it; the layout's root must be a TextView
        // for the cast.
        TextView textView = (TextView) inflater.inflate(R.layout.item_woven_tag_tv,container,false);

        // The style is read when the view is built, so toggling isCheck changes a tag only after
        // the layout asks for views again.
        if(productCategory.isCheck()){
            textView.setBackgroundResource(R.drawable.shape_wiki_woven_check);
            textView.setTextColor(Color.parseColor("#884898"));
        } else {
            textView.setBackgroundResource(R.drawable.shape_wiki_woven_normal);
            textView.setTextColor(Color.parseColor("#666666"));
        }

        textView.setText(productCategory.getName());

        return textView;
    }

}
