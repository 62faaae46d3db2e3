/*
 * Shows a cart unit's standard goods items as editable rows, writing each row's price and count
 * edits straight back into the item objects. The rows come from the list returned by
 * source.getStd_goods_info(), and getItems hands that same list back to the caller. Each bind
 * swaps in new text watchers, which are kept in the inputs' tags. Only the first row shows the
 * batch-set header, whose popup applies one price and one count to every item. Each item's price
 * status picks an arrow mark and, for statuses 2 and 3, opens a price dialog.
 */
package cn.hs.com.wovencloud.ui.im.dialog.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.cart.CartGoodsUnit;
import cn.hs.com.wovencloud.ui.im.dialog.PriceDialog;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.BatchPricePopup;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.BatchPriceListener;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.watcher.SimpleTextWatcher;

import java.util.List;

public class IMArkDialogAdapter extends RecyclerView.Adapter<IMArkDialogAdapter.ViewHolder> {
    private List<CartGoodsUnit.StdGoodsItem> items;
    CartGoodsUnit source;
    @Override
    public void onBindViewHolder(cn.hs.com.wovencloud.ui.im.dialog.adapter.IMArkDialogAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public cn.hs.com.wovencloud.ui.im.dialog.adapter.IMArkDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createItemViewHolder(parent,viewType);
    }

    public IMArkDialogAdapter(CartGoodsUnit source){
        this.source=source;
        // getItemCount treats a null list as empty, but bindItem assumes the list is present.
        this.items=source.getStd_goods_info();
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public IMArkDialogAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new IMArkDialogAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_ark_dialog_item, parent, false));
    }

    public void bindItem(cn.hs.com.wovencloud.ui.im.dialog.adapter.IMArkDialogAdapter.ViewHolder holder, final int position){
        // Only position 0 shows the batch-set header and the spec head; every other row hides
        // both.
        holder.setLayout.setVisibility(position==0?View.VISIBLE:View.GONE);
        holder.stdHeadLayout.setVisibility(position==0?View.VISIBLE:View.GONE);
        holder.countLabel.setText("可供数");

        // The old watchers must be removed before setText runs. Otherwise the text set for this
        // item would fire the previous binding's watcher and overwrite the item it was bound to
        // before.
        holder. priceInput.removeTextChangedListener((TextWatcher)holder. priceInput.getTag());
        holder.countInput.removeTextChangedListener((TextWatcher)holder.countInput.getTag());
        holder.stdText.setText(items.get(position).getArray_std_item());
        // A price of 0 or less shows an empty field with hint "0". A positive double prints with
        // its decimal part, so 12 shows as "12.0".
        if (items.get(position).getPrice()>0){
            holder.priceInput.setText(items.get(position).getPrice()+"");
        }else {
            holder.priceInput.setText("");
            holder.priceInput.setHint("0");
        }

        // Counts follow the same rule: 0 or less shows empty with hint "0", and 5 shows as "5".
        if (items.get(position).getCart_qty()>0){
            holder.countInput.setText(items.get(position).getCart_qty()+"");
        }else {
            holder.countInput.setText("");
            holder.countInput.setHint("0");
        }
        SimpleTextWatcher priceWatcher = new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Empty text stores 0. Text that does not parse as a double, such as ".", also
                // stores 0 through the catch.
                if (editable.toString().length()==0){
                    items.get(position).setPrice(0);
                }else {
                    try {
                        items.get(position).setPrice(Double.parseDouble(editable.toString()));
                    } catch (NumberFormatException e) {
                        items.get(position).setPrice(0);
                    }
                }
            }
        };
        // The watcher is kept in the tag so the next bind of this holder can find and remove it.
        holder. priceInput.setTag(priceWatcher);
        holder. priceInput.addTextChangedListener(priceWatcher);

        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text stores a count of 0; any other text is parsed as an int.
                if (editable.toString().length()==0){
                    items.get(position).setCart_qty(0);
                }else {
                    items.get(position).setCart_qty(Integer.parseInt(editable.toString()));
                }
            }
        };
        holder.countInput.setTag(countWatcher);
        holder. countInput.addTextChangedListener(countWatcher);
        // The status is read at bind time, so the click handler uses this value even if the item
        // changes later.
        final int priceStatus=items.get(position).getPrice_statu();
        holder.setButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                BatchPricePopup pop=new BatchPricePopup();
                pop.init();
                pop.setListener(new BatchPriceListener() {
                    @Override
                    public void onBatchPriceSet(String price, String count) {
                        //批量设置价格和可供数
                        for (int i=0;i<items.size();i++){
                            if (price.length()!=0){
                                items.get(i).setPrice(Double.parseDouble(price));
                            }
                            if (count.length()!=0){
                                items.get(i).setCart_qty(Integer.parseInt(count));
                            }
                        }
                        // A full rebind refreshes every row's inputs and reinstalls their
                        // watchers.
                        notifyDataSetChanged();
                    }

                });
                pop.show(v);


            }
        });


        holder.removeIcon.setOnClickListener(new SafeClickListener(){
            @Override
            public void onSafeClick(View v) {
            //移除
            items.remove(position);
            // A full rebind is needed because each row's watchers and click handlers hold the
            // position from bind time; without it, rows after the removed one would still point at
            // their old indices.
            notifyDataSetChanged();
            }
        });
        // Status 3 shows an up arrow and status 1 a down arrow; any other status shows no arrow.
        int priceState=items.get(position).getPrice_statu();
        String priceSymbol="";
        if (priceState==3){
            //涨价
            priceSymbol="↑";
        }else if (priceState==1){
            priceSymbol="↓";
        }
        // The mark is padded with spaces, so an empty symbol still leaves a tappable two-space
        // label.
        holder.priceStateText.setText(" "+priceSymbol+" ");
        holder.priceStateText.setOnClickListener(new SafeClickListener(){
            @Override
            public void onSafeClick(View v) {
            //价格弹窗
            if (priceStatus==2|priceStatus==3){
                // The dialog opens only when the status captured at bind time is 2 or 3, and it
                // gets this row's item with a null third argument.
                PriceDialog dialog = new PriceDialog(Core.getInstance().getCurrentActivity(),items.get(position),null);
                dialog.show();
            }
            }
        });
    }


    /**
     * 获取总数
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }
    public List<CartGoodsUnit.StdGoodsItem> getItems(){
        return items;
    }
    /**
     * Looks up the row's views once per holder so that binding does not search for them again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //设置按钮
        private RelativeLayout setLayout;
        private TextView setButton;
        private LinearLayout stdHeadLayout;
        private ImageView removeIcon;
        private TextView priceLabel;
        private TextView countLabel;
        private EditText priceInput;
        private EditText countInput;

        private TextView priceStateText;
        private TextView stdText;


        public ViewHolder(View itemView) {
            super(itemView);
            setButton=itemView.findViewById(R.id.imArkSetTV);
            setLayout=itemView.findViewById(R.id.imArkSetLL);
            stdHeadLayout=itemView.findViewById(R.id.imArkStdHeadLL);
            removeIcon=itemView.findViewById(R.id.imArkStdRemoveIV);
            priceLabel=itemView.findViewById(R.id.imArkPriceTV);
            countLabel=itemView.findViewById(R.id.imArkCountTV);
            priceInput=itemView.findViewById(R.id.imArkPriceEV);
            countInput=itemView.findViewById(R.id.imArkCountEV);
            stdText=itemView.findViewById(R.id.imArkStdTV);

          // The price status mark sits next to the price input and opens the price dialog when
          // tapped.
          priceStateText=itemView.findViewById(R.id.priceStateTV);

        }
    }
}
