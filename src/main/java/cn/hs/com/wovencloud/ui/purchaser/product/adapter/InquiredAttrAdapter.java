/*
 * Lists the required attributes of a goods detail for an inquiry form, one row each with the
 * attribute name and its entered value. The constructor keeps the full list but copies into
 * requiredAttrs only the entries whose is_required_attr is "1". Rows are drawn from requiredAttrs,
 * so positions index that filtered list. onBindViewHolder builds the value text according to
 * attr_input_type.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.GoodsDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:填写询盘-属性列表
 */
public class InquiredAttrAdapter extends RecyclerView.Adapter<InquiredAttrAdapter.AttrViewHolder> {

    private List<GoodsDetail.Attr> attrs = new ArrayList<>();
    private List<GoodsDetail.Attr> requiredAttrs = new ArrayList<>();


    public InquiredAttrAdapter(List<GoodsDetail.Attr> attrs) {
        this.attrs = attrs;

        // Every branch adds the attribute, so only the required flag decides inclusion. equals is
        // called on both the flag and the type, so neither may be null.
        for (int i = 0; i < this.attrs.size(); i++) {
            if(attrs.get(i).getIs_required_attr().equals("1")){//必填属性
                if(attrs.get(i).getAttr_input_type().equals("3")){//则为文本输入框，输入的值取自attr_item_text_value
                    requiredAttrs.add(attrs.get(i));

                }else if(attrs.get(i).getAttr_input_type().equals("1")){//则为单选框 ，输入的值取自被选中的attr_item_name

                    requiredAttrs.add(attrs.get(i));
                }else{//则为复选框 ，输入的值取自所有被选中的attr_item_name

                    requiredAttrs.add(attrs.get(i));

                }
            }

        }
    }

    @Override
    public AttrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context from Core, not with the parent's context.
        View view = LayoutInflater.from(Core.getInstance().getContext()).inflate(R.layout.item_inquired_attr_list, parent, false);
        AttrViewHolder viewHolder = new AttrViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AttrViewHolder holder, int position) {
        holder.tvAttrName.setText(requiredAttrs.get(position).getAttr_name());
        if(requiredAttrs.get(position).getAttr_input_type().equals("3")){//则为文本输入框，输入的值取自attr_item_text_value
           // Text and single-choice types read only the first entry of attr_item_list, so that
           // list must not be empty.
           holder.tvAttrValue.setText(requiredAttrs.get(position).getAttr_item_list().get(0).getAttr_item_text_value());

        }else if(requiredAttrs.get(position).getAttr_input_type().equals("1")){//则为单选框 ，输入的值取自被选中的attr_item_name

         holder.tvAttrValue.setText(requiredAttrs.get(position).getAttr_item_list().get(0).getAttr_item_name());
        }else{//则为复选框 ，输入的值取自所有被选中的attr_item_name
            // Checkbox values are joined with no separator; for example, items A and B show as
            // "AB".
            StringBuilder item_name = new StringBuilder();
            for(int i=0;i<requiredAttrs.get(position).getAttr_item_list().size();i++){
           item_name.append(requiredAttrs.get(position).getAttr_item_list().get(i).getAttr_item_name());

            }
            holder.tvAttrValue.setText(item_name.toString());
        }
    }


    @Override
    public int getItemCount() {
        return null != requiredAttrs ? requiredAttrs.size() : 0;
    }

    public class AttrViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAttrName) TextView tvAttrName;
        @BindView(R.id.tvAttrValue) TextView tvAttrValue;
        public AttrViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
