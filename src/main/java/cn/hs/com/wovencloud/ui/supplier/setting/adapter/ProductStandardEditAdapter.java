/*
 * Backs an editable list of colour and size variants. Each row shows the colour and size names and
 * lets the user type a price and a quantity, which are written straight back into that row's
 * LabelItemAliasStd. The list is held by reference, so edits typed in rows, values set by
 * applyMoneyAndCount and rows removed all land in the caller's list, which getItems returns.
 * Removing a row also passes the shortened list to the two linked adapters given through
 * setHeadAdapter and setBodyAdapter, so both must be set before any row can be removed.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasStd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.widget.watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑商品标准
 */
public class ProductStandardEditAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;

    private List<LabelItemAliasStd> items = new ArrayList<>();

    private String title;

    private String headerText;

    public ProductStandardEditAdapter(LayoutHelper layoutHelper, List<LabelItemAliasStd> items, String headerText) {
        this.layoutHelper = layoutHelper;
        // The list is kept, not copied, so the caller and this adapter share one list.
        this.items = items;
        this.title = headerText;
    }

    public void setItems(List<LabelItemAliasStd> items, String header) {
        this.items = items;
        this.headerText = header;
    }

    public List<LabelItemAliasStd> getItems(){
        return items;
    }

    /**
     * 金额和数量
     * @param money 金额
     * @param count 数量
     */
    public void applyMoneyAndCount(String money, String count){
        // Every row gets the same two values: money "12.5" and count "3" on a three-item list
        // leave all three items at 12.5 and 3. A null or empty list skips the loop but still
        // refreshes.
        if(items != null && items.size() > 0){
            for(int i = 0; i < items.size(); i++){
                items.get(i).setMoney(money);
                items.get(i).setCount(count);
            }
        }
        // The refresh rebinds the visible rows so their edit fields show the new values.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_standar_edit, parent, false);

        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        // The row label is the colour name and the size name joined by one space.
        holder.e.setText(items.get(position).colorName + " " + items.get(position).sizeName);

        // Each EditText keeps its current watcher in its tag. Removing that watcher before setText
        // below stops the programmatic change from firing the watcher of the item this recycled
        // holder showed before, which would overwrite that item. On a freshly created holder the
        // tag is still null.
        holder.c.removeTextChangedListener((TextWatcher) holder.c.getTag());
        holder.f.removeTextChangedListener((TextWatcher) holder.f.getTag());

        // Zero, negative, empty or unparsable money shows an empty field with the 0.00 hint, so
        // "0" and "abc" both land here while "8.80" is shown as is.
        if(isPositiveMoney(items.get(position).getMoney())){
            holder.c.setText("" + items.get(position).getMoney());
        }else{
            holder.c.setText("");
            holder.c.setHint("0.00");
        }

        holder.f.setText("" + items.get(position).getCount());

        // Watchers are attached only after the text is set, so they react to user typing and not
        // to the bind. Each one writes the whole field text back to the item at this position.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                items.get(position).setMoney(s.toString());
            }
        };
        holder.c.addTextChangedListener(textWatcher);
        // Stored here so the next bind of this holder can detach it first.
        holder.c.setTag(textWatcher);

        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(position).setCount("" + s.toString());
            }
        };
        holder.f.addTextChangedListener(textWatcher2);
        holder.f.setTag(textWatcher2);

        // 移除颜码色
        holder.b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is removed from the shared list and the whole list is refreshed, and
                // then that same list is passed to both linked adapters.
                items.remove(position);
                notifyDataSetChanged();

                headAdapter.selectSizes(items);

                bodyAdapter.selectColors(items);
            }
        });
    }

    /**
     * Returns true only for text that parses as a double above zero. Null and empty text return
     * false before parsing is tried, and a NumberFormatException also gives false.
     */
    private static boolean isPositiveMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return false;
        }
        try {
            return Double.valueOf(money) > 0.0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * bindItem uses b as the remove icon, c as the money field, e as the label and f as the count
     * field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView b;
        private EditText c;
        private TextView d;
        private TextView e;
        private EditText f;

        public ViewHolder(View view) {
            super(view);

            b = (ImageView) view.findViewById(R.id.productStandarRemoveTV);
            c = (EditText) view.findViewById(R.id.productStandarMoneyET);
            d = (TextView) view.findViewById(R.id.productStandarColorTV);
            e = (TextView) view.findViewById(R.id.productStandarWeightTV);
            f = (EditText) view.findViewById(R.id.productStandarCountET);
        }
    }

    /**
     * Both links are typed as ProductStandardBodyAdapter, and only the remove click uses them.
     */
    private ProductStandardBodyAdapter bodyAdapter;
    private ProductStandardBodyAdapter headAdapter;

    public void setBodyAdapter(ProductStandardBodyAdapter adapter){
        this.bodyAdapter = adapter;
    }

    public void setHeadAdapter(ProductStandardBodyAdapter adapter){
        this.headAdapter = adapter;
    }
}
