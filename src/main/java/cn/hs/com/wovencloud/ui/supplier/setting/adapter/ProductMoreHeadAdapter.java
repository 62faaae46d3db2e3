/*
 * Shows the single header row of a label picker: a title plus either a read-only summary of chosen
 * items or a text field, depending on displayMode. The summary joins the names pushed in through
 * setSelectedItems with slashes; mode 3 hides it and shows the field instead. Text typed into the
 * field is mirrored into inputValue, which outlives rebinding and is read with getInputValue or
 * preset with setInputValue.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.widget.watcher.LimitTextWatcher;

import java.util.List;

public class ProductMoreHeadAdapter extends DelegateAdapter.Adapter {

    private List<LabelItemAliasAttr> selectedItems;
    private EditText editText;
    private LayoutHelper layoutHelper;
    private String title;
    private long displayMode;//1:单选，2多选，3：输入

    /**
     * displayMode is unboxed into a long here, so a null argument throws.
     */
    public ProductMoreHeadAdapter(LayoutHelper layoutHelper, String title, Long displayMode) {
        this.layoutHelper = layoutHelper;
        this.title = title;
        this.displayMode = displayMode;
    }

    /**
     * Stores the list as given; the summary redraws only after notifyDataSetChanged.
     */
    public void setSelectedItems(List<LabelItemAliasAttr> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public List<LabelItemAliasAttr> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_more_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Kept on the adapter rather than the view, so typed text is restored whenever the row is
     * rebound.
     */
    private String inputValue = "";

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.titleText.setText(title);
        String value = "";
        // Names are joined with slashes, so Red, Blue, Green shows Red/Blue/Green. A null list
        // leaves the summary text as it was; an empty list sets it to empty text.
        if (selectedItems != null) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (i == 0) {
                    value = selectedItems.get(i).name;
                } else {
                    value = value + "/" + selectedItems.get(i).name;
                }
            }

            holder.valueText.setText("" + value);
        }

        if (displayMode == 3) {
            holder.inputEdit.setVisibility(View.VISIBLE);
            holder.valueText.setVisibility(View.GONE);
        } else {
            holder.inputEdit.setVisibility(View.GONE);
            holder.valueText.setVisibility(View.VISIBLE);
        }

        // Detaches the watcher from the previous bind before setText, so restoring inputValue does
        // not fire it. The LimitTextWatcher added in the holder is not kept in the tag and stays
        // attached.
        holder.inputEdit.removeTextChangedListener((TextWatcher) holder.inputEdit.getTag());
        // Concatenation turns a null inputValue into the text "null".
        holder.inputEdit.setText("" + inputValue);

        TextWatcher inputTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputValue = s.toString();
            }
        };
        holder.inputEdit.addTextChangedListener(inputTextWatcher);
        holder.inputEdit.setTag(inputTextWatcher);

    }

    public String getInputValue() {
        return inputValue;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private TextView valueText;
        private EditText inputEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.productMoreHeadTitleTV);
            valueText = (TextView) itemView.findViewById(R.id.productMoreHeadValueTV);
            inputEdit = (EditText) itemView.findViewById(R.id.productMoreHeadValueET);
            // Attached once when the holder is created and outside the tag mechanism, so rebinding
            // never removes it.
            inputEdit.addTextChangedListener(new LimitTextWatcher(30));

        }
    }

    /**
     * Takes effect at the next bind; a field already on screen keeps its text until then.
     */
    public void setInputValue(String inputValue) {
        this.inputValue = inputValue;
    }
}
