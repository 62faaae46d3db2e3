/*
 * Shows a list of goods quotes in a RecyclerView, one row per GoodsQuote with picture, name, goods
 * number and update time. Each row has two actions. Tapping the checkbox image posts the quote's
 * seller, quote and goods ids with optype "2", and drops the quote when the reply state is 1.
 * Tapping the switch area opens a ProductQuoteStdPop, which drops the row when it calls back with
 * a null view. After either removal the adapter calls registerHomeWatcher on the
 * QuoteSelectedActivity captured at construction, then redraws the whole list.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.QuoteSelectedActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsQuote;
import cn.hs.com.wovencloud.ui.supplier.setting.model.QuoteData;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.ProductQuoteStdPop;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class QuoteSelectedAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The three extras are not used for display; they are handed unchanged to every
     * ProductQuoteStdPop opened from a row.
     */
    private String extra1;
    private String extra2;
    private String extra3;
    /**
     * After construction this holds the caller's own list object, so the removals below also
     * change the caller's list.
     */
    private List<GoodsQuote> quotes = new ArrayList<>();
    /**
     * Used after a row is removed, to call registerHomeWatcher.
     */
    private QuoteSelectedActivity activity;

    public QuoteSelectedAdapter(Context context, List<GoodsQuote> quotes, String extra1, String extra2, String extra3) {
        // The activity that is current at construction time is cast, so building this adapter
        // while an activity of another type is current throws ClassCastException.
        this.activity = (QuoteSelectedActivity) Core.getInstance().getCurrentActivity();
        this.context = context;
        this.quotes = quotes;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params be resolved against
        // the RecyclerView, which attaches the row itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quote_selected_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * Called on every bind, so both click listeners are replaced each time a holder is reused. The
     * position they capture is the one bound here.
     */
    public void bindItem(final ViewHolder holder, final int position) {
        ImageLoader.getInstance().loadImage(context, holder.quoteSelecteDetailsBodyIV, quotes.get(position).getGoods_pic_url());
        holder.quoteSelecteDetailsBodyTitleTV.setText(quotes.get(position).getGoods_name());
        // The goods number is shown after a fixed text label, which is concatenated on each bind.
        holder.quoteSelecteDetailsBodyNumberTV.setText("货号:" + quotes.get(position).getGoods_no());
        holder.quoteSelecteDetailsBodyTimeTV.setText(quotes.get(position).getUpdate_time());
        holder.quoteSelecteCheckboxIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The quote object is captured before the request, so the success callback removes
                // that object from the list by identity, not whatever sits at the index when the
                // reply arrives.
                final GoodsQuote quote = quotes.get(position);
                ApiRequests.postRequest(ApiManager.getInstance().getQuoteGoodsUrl())
                        .params(ParamKeys.SELLER_ID, quotes.get(position).getSeller_id())
                        .params(ParamKeys.QUOTES_ID, quotes.get(position).getQuotes_id())
                        .params(ParamKeys.GOODS_ID, quotes.get(position).getGoods_id())
                        .params("optype", "2")
                        .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(
                                    BaseResponse baseResponse, Call call, Response response) {
                                // Only a return state of 1 removes the row; any other state just
                                // logs the return data and leaves the list unchanged.
                                if (baseResponse.getReturnState() == 1) {
                                    quotes.remove(quote);
                                    QuoteSelectedAdapter.this.activity.registerHomeWatcher();
                                    // A full refresh re-binds every row, so the remaining rows
                                    // pick up new positions for their listeners.
                                    notifyDataSetChanged();
                                } else {
                                    LogUtils.print(baseResponse.getReturnData().toString());
                                }
                            }
                        });
            }
        });
        holder.quoteSelecteSwitchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured for the same reason as in the checkbox handler: the popup callback
                // removes this object, not an index.
                final GoodsQuote quote = quotes.get(position);
                // The popup gets only the goods id, picture URL and name, copied from the quote
                // into a fresh GoodsInfo.
                QuoteData.GoodsInfo goodsInfo = new QuoteData.GoodsInfo();
                goodsInfo.setGoods_id(quotes.get(position).getGoods_id());
                goodsInfo.setImage_url(quotes.get(position).getGoods_pic_url());
                goodsInfo.setGoods_name(quotes.get(position).getGoods_name());
                // The popup is anchored at the tapped view v. Its listener is the only way it
                // reports back to this adapter.
                new ProductQuoteStdPop(goodsInfo, extra1, extra2, extra3, v, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup reports with a null view when the item should leave the list
                        if (null == view) {
                            quotes.remove(quote);
                            activity.registerHomeWatcher();
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty one, not an error.
        return null == quotes ? 0 : quotes.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are ready as soon as a
     * holder exists.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.quoteSelecteDetailsBodyIV)
        ImageView quoteSelecteDetailsBodyIV;
        @BindView(R.id.quoteSelecteDetailsBodyTitleTV)
        TextView quoteSelecteDetailsBodyTitleTV;
        @BindView(R.id.quoteSelecteDetailsBodyNumberTV)
        TextView quoteSelecteDetailsBodyNumberTV;
        @BindView(R.id.quoteSelecteDetailsBodyTimeTV)
        TextView quoteSelecteDetailsBodyTimeTV;
        @BindView(R.id.quoteSelecteCheckboxIV)
        ImageView quoteSelecteCheckboxIV;
        @BindView(R.id.quoteSelecteSwitchLL)
        LinearLayout quoteSelecteSwitchLL;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
