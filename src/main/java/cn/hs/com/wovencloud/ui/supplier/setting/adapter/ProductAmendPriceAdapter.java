/*
 * Edits the price, minimum order quantity and stock of each SKU of a product in a plain
 * RecyclerView list. setItems supplies the SKU list. Each row shows the SKU's spec text and three
 * EditTexts whose watchers write every change back into that SKU, and applyBulkValues can
 * overwrite every SKU at once. buildGoodsList then turns the current SKU values into
 * GoodsPriceInfo records for submission. The SKU objects are the state shared by the fields, the
 * bulk update and the submission list, so whatever the fields last parsed is what gets sent.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsPriceInfo;

import com.app.framework.widget.watcher.CountTextWatcher;
import com.app.framework.widget.watcher.PriceTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class ProductAmendPriceAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is called; getItemCount then reports zero, but applyBulkValues and
     * buildGoodsList need it set.
     */
    private List<ProductListResponse.GoodsStdGroup.StdSku> items;
    /**
     * Stores the list as given and does not notify, so the caller refreshes the list.
     */
    public void setItems(List<ProductListResponse.GoodsStdGroup.StdSku> items){
        this.items=items;
    }

    /**
     * Each non-empty value is applied to every item; an empty value leaves that field unchanged,
     * and so does a price that does not parse, such as ".". Other non-numeric text throws
     * NumberFormatException. items must be set first. This does not
     * notify, so the caller must refresh the list to show the change.
     */
    public void applyBulkValues(String price, String moq, String stock) {
        for(int i = 0; i < items.size(); i++) {
            if(!TextUtils.isEmpty(price)) {
                try {
                    items.get(i).setPrice(Double.valueOf(""+price));
                    // The raw text is kept as newPrice beside the parsed double: "12.50" stays
                    // "12.50" while price becomes 12.5. A parse failure skips both setters.
                    items.get(i).setNewPrice(""+price);
                } catch (NumberFormatException e) {
                }
            }
            if(!TextUtils.isEmpty(moq)) {
                items.get(i).setMoq(Integer.parseInt(moq));
            }
            if(!TextUtils.isEmpty(stock)) {
                items.get(i).setStock(Integer.parseInt(stock));
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_amend_price_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView specText;

        private EditText priceEdit;
        private EditText moqEdit;
        private EditText stockEdit;

        public ViewHolder(View itemView) {
            super(itemView);

            specText = (TextView) itemView.findViewById(R.id.produceEditColorAndSizeTV);
            priceEdit = (EditText) itemView.findViewById(R.id.productEditPriceET);
            moqEdit = (EditText) itemView.findViewById(R.id.productEditMoq);
            stockEdit = (EditText) itemView.findViewById(R.id.productEditStock);

        }

    }

    /**
     * Returns the list itself, so edits made through the rows are visible to the caller.
     */
    public List<ProductListResponse.GoodsStdGroup.StdSku> getItems(){
        return items;
    }

    /**
     * 构建价格提交信息的列表
     */
    public List<GoodsPriceInfo> buildGoodsList(String goodsId) {
        // One record per SKU, in list order. Example: a SKU with price 12.5, stock 100 and moq 0
        // yields the strings "12.5", "100" and "0", tagged with the given goods id.
        List<GoodsPriceInfo> priceInfos = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            GoodsPriceInfo goodsSkuInfo = new GoodsPriceInfo();
            goodsSkuInfo.setStd_goods_id(items.get(i).getStd_goods_id());
            goodsSkuInfo.setPrice(items.get(i).getPrice() + "");
            goodsSkuInfo.setStock(items.get(i).getStock() + "");
            goodsSkuInfo.setMoq(items.get(i).getMoq() + "");
            goodsSkuInfo.setGoods_id(goodsId);
            priceInfos.add(goodsSkuInfo);
        }
        return priceInfos;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void bindHolder(ViewHolder holder, final int position) {
        holder.specText.setText(items.get(position).getArray_std_item());

        // Each EditText keeps its current watcher in its tag. Removing that watcher before setText
        // stops it, still tied to the old position, from writing this row's text into another SKU.
        // On the first bind the tag is still null.
        holder.priceEdit.removeTextChangedListener((TextWatcher) holder.priceEdit.getTag());
        holder.moqEdit.removeTextChangedListener((TextWatcher) holder.moqEdit.getTag());
        holder.stockEdit.removeTextChangedListener((TextWatcher) holder.stockEdit.getTag());

        // Price is shown only when above zero; zero or a negative price shows an empty field with
        // hint "0". Moq and stock below test != 0, so a negative count is still shown.
        if(0.0 < items.get(position).getPrice()) {
            holder.priceEdit.setText(""+items.get(position).getPrice());
        } else {
            holder.priceEdit.setText("");
            holder.priceEdit.setHint("0");
        }

        if(items.get(position).getMoq() != 0) {
            holder.moqEdit.setText(""+items.get(position).getMoq());
        } else {
            holder.moqEdit.setText("");
            holder.moqEdit.setHint("0");
        }
        if(items.get(position).getStock() != 0) {
            holder.stockEdit.setText(""+items.get(position).getStock());
        } else {
            holder.stockEdit.setText("");
            holder.stockEdit.setHint("0");
        }

        // position is captured final, so each watcher updates the SKU this row was bound to until
        // the next bind replaces it.
        TextWatcher priceWatcher = new PriceTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the base watcher's own handling before the text is read.
                super.afterTextChanged(s);

                // Empty text stores 0 rather than failing to parse. Text that does not parse, such
                // as "-", keeps the previous price.
                if(0 == s.toString().length()) {
                    items.get(position).setPrice(0.0);
                } else {
                    try {
                        items.get(position).setPrice(Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            }

        };
        // Tagged before being added so the next bind can find and remove this exact watcher.
        holder.priceEdit.setTag(priceWatcher);
        holder.priceEdit.addTextChangedListener(priceWatcher);

        TextWatcher moqWatcher = new CountTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Empty text stores 0, matching the empty-with-hint display used for a zero count.
                if(0 == s.toString().length()) {
                    items.get(position).setMoq(0);
                } else {
                    // Text that does not parse as an int, such as "." or "-", keeps the previous value.
                    try {
                        items.get(position).setMoq(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            }

        };
        // Tagged so the next bind can remove it before refilling the field.
        holder.moqEdit.setTag(moqWatcher);
        holder.moqEdit.addTextChangedListener(moqWatcher);

        TextWatcher stockWatcher = new CountTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // Empty text stores 0, matching the empty-with-hint display used for zero stock.
                if(0 == s.toString().length()) {
                    items.get(position).setStock(0);
                } else {
                    // Text that does not parse as an int, such as "." or "-", keeps the previous value.
                    try {
                        items.get(position).setStock(Integer.parseInt(s.toString()));
                    } catch (NumberFormatException e) {
                    }
                }
            }

        };
        // Tagged so the next bind can remove it before refilling the field.
        holder.stockEdit.setTag(stockWatcher);
        holder.stockEdit.addTextChangedListener(stockWatcher);
    }

}
