/*
 * Binds the QuoteSku rows of ProductQuoteStdPop to editable price and quantity fields. Text
 * watchers write each edit straight into the shared list, which ProductQuoteStdPop reads through
 * getQuotes when it submits. Deleting a row removes it locally when its quotes id is "0"; any
 * other row is removed only after the server confirms the delete. applyBatch overwrites the price
 * and quantity of every row at once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.QuoteSku;

import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.watcher.SimpleTextWatcher;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class QuoteStdAdapter extends BaseAdapter {
    /**
     * The same list instance given to setQuotes, not a copy; it may be null until the first load.
     */
    private List<QuoteSku> quoteList;
    private View.OnClickListener clickListener;

    @Override
    public int getCount() {
        return (quoteList == null) ? 0 : quoteList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * When set, the popup is dismissed after a server delete leaves the list empty.
     */
    private ProductQuoteStdPop parentPop;

    @Override
    public View getView(final int position, View contentView, ViewGroup parent) {
        QuoteStdHolder holder = null;
        if (contentView == null) {
            contentView = View.inflate(parent.getContext(), R.layout.quote_std_item, null);
            holder = new QuoteStdHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (QuoteStdHolder) contentView.getTag();
        }

        // The watchers of the row's previous binding are removed first. Otherwise the setText
        // calls below would fire them and write this row's values into the QuoteSku of whichever
        // row the recycled view showed before.
        holder.priceET.removeTextChangedListener((TextWatcher) holder.priceET.getTag());
        holder.countET.removeTextChangedListener((TextWatcher) holder.countET.getTag());

        holder.nameTV.setText(quoteList.get(position).getGoods_sku_name());
        // Zero or negative values show an empty field with a hint, so the user types over a
        // placeholder instead of a stored 0.
        if (quoteList.get(position).getPrice() > 0) {
            holder.priceET.setText(quoteList.get(position).getPrice() + "");
        } else {
            holder.priceET.setText("");
            holder.priceET.setHint("0.00");
        }

        if (quoteList.get(position).getOffer_qty() > 0) {
            holder.countET.setText(quoteList.get(position).getOffer_qty() + "");
        } else {
            holder.countET.setText("");
            holder.countET.setHint("0");
        }

        //执行删除操作
        holder.removeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本地就删除了
                if (quoteList.get(position).getQuotes_id().equals("0")) {
                    quoteList.remove(position);
                    notifyDataSetChanged();
                    return;
                }

                // The server delete uses optype "1". The row is removed only after a return state
                // of 1, using the position captured when the row was bound.
                com.lzy.okgo.request.PostRequest request = ApiRequests
                        .postRequest(ApiManager.getInstance().getEditQuoteUrl())
                        .params(ParamKeys.SELLER_ID, quoteList.get(position).getSeller_id())
                        .params(ParamKeys.QUOTES_ID, quoteList.get(position).getQuotes_id())
                        .params(ParamKeys.STD_GOODS_ID, quoteList.get(position).getStd_goods_id())
                        .params("optype", "1");

                request.execute(new ResponseCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                    @Override
                    public void onSuccess(BaseResponse result, Call request, Response response) {
                        if (result.getReturnState() == 1) {
                            quoteList.remove(position);
                            // Removing the last row closes the popup, which runs its dismiss
                            // listener.
                            if (parentPop != null && quoteList.size() == 0) {
                                parentPop.dismiss();
                            }
                            QuoteStdAdapter.this.notifyDataSetChanged();
                        } else {
                            LogUtils.print(result.getReturnData().toString());
                        }
                    }
                });
            }
        });

        // Added after the texts are set, so binding does not write back. An empty field stores 0,
        // and "12.5" stores 12.5.
        SimpleTextWatcher priceWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().length() == 0) {
                    quoteList.get(position).setPrice(Double.valueOf("0"));
                } else {
                    try {
                        quoteList.get(position).setPrice(Double.valueOf(s.toString()));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." keeps the previous price until it parses.
                    }
                }

            }
        };
        holder.priceET.addTextChangedListener(priceWatcher);
        // The watcher is kept in the view's tag so the next bind of this recycled view can remove
        // it.
        holder.priceET.setTag(priceWatcher);

        SimpleTextWatcher countWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().length() == 0) {
                    // An empty field stores quantity 0, which collectValidStds then skips. Typing
                    // "3" stores 3.
                    quoteList.get(position).setOffer_qty(Integer.parseInt("0"));

                } else {
                    quoteList.get(position).setOffer_qty(Integer.parseInt(s.toString()));
                }

            }
        };
        holder.countET.addTextChangedListener(countWatcher);
        holder.countET.setTag(countWatcher);


        // Visibility is reset first because a recycled row may have been hidden by an earlier
        // bind.
        holder.statusTV.setVisibility(View.VISIBLE);
        String priceStatuString = "";
        if (quoteList.get(position).getPrice_statu() == 1) {
            priceStatuString = "↓";
        } else if (quoteList.get(position).getPrice_statu() == 3) {
            priceStatuString = "↑";
        } else {
            holder.statusTV.setVisibility(View.GONE);
        }
        //1降价3涨价
        holder.statusTV.setText(priceStatuString);

        return contentView;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setQuotes(List<QuoteSku> quoteList) {
        this.quoteList = quoteList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so the caller sees in-place edits and deletions.
     */
    public List<QuoteSku> getQuotes() {
        return this.quoteList;
    }

    class QuoteStdHolder {

        private TextView nameTV;
        private EditText priceET;
        private EditText countET;
        private ImageView removeIV;
        private TextView statusTV;
        private TextView titleTV;

        public QuoteStdHolder(View itemView) {
            nameTV = (TextView) itemView.findViewById(R.id.quoteStdTV);
            priceET = (EditText) itemView.findViewById(R.id.quotePriceET);
            countET = (EditText) itemView.findViewById(R.id.quoteCountET);
            removeIV = (ImageView) itemView.findViewById(R.id.quoteRemoveIV);
            statusTV = (TextView) itemView.findViewById(R.id.priceStatuTV);
        }
    }

    /**
     * An empty string leaves that field unchanged. For example, price "9.9" with num "" sets every
     * row's price to 9.9 and keeps each quantity. The refresh rebinds the rows so the edit texts
     * show the new values.
     */
    public void applyBatch(String price, String num) {
        for (int i = 0; i < quoteList.size(); i++) {
            if (!TextUtils.isEmpty(num)) {
                quoteList.get(i).setOffer_qty(Integer.parseInt(num));
            }
            if (!TextUtils.isEmpty(price)) {
                quoteList.get(i).setPrice(Double.valueOf(price));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Called by ProductQuoteStdPop during bindView.
     */
    public void setParentPop(ProductQuoteStdPop parentPop) {
        this.parentPop = parentPop;
    }
}
