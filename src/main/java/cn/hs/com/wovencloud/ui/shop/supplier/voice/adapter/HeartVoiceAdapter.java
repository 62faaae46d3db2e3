/*
 * Shows a horizontal row of identical star items, with the count given as a number in text form.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;

public class HeartVoiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private String starCount;

    public HeartVoiceAdapter(Context context, String starCount) {
        this.context = context;
        this.starCount=starCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStarViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // An empty or null count still gives one item; otherwise the text is parsed, so "4" gives
        // four items and non-numeric text throws NumberFormatException.
        return TextUtils.isEmpty(starCount)?1:Integer.parseInt(starCount);
    }

    public ViewHolder createStarViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank_client_voice_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Nothing is set per item; every item shows the layout unchanged, so only the count affects
     * what appears.
     */
    public void bindItem(ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
