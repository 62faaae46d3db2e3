/*
 * Draws the single title row of one category in the popup, with an arrow that shows and flips the
 * state of its paired body adapter. The popup window builds one head per category and links it to
 * its body through setBodyAdapter. The arrow is bound to the body's hidden flag, and a tap on it
 * toggles that flag and refreshes the body.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.pop;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class PublishCategoryPopHeadAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private String title;

    private PublishCategoryPopBodyAdapter bodyAdapter;

    /**
     * setBodyAdapter must be called before the first bind, because onBindViewHolder reads
     * bodyAdapter.isHidden() directly.
     */
    public PublishCategoryPopHeadAdapter(LayoutHelper layoutHelper, String title) {
        this.layoutHelper = layoutHelper;
        this.title = title;
    }

    public void setBodyAdapter(PublishCategoryPopBodyAdapter bodyAdapter) {
        this.bodyAdapter = bodyAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_category_pop_head_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).titleTV.setText(title);
        // Shows the up arrow when the body is expanded and the down arrow when it is collapsed.
        if (!bodyAdapter.isHidden()) {
            ((ViewHolder) holder).arrowIV.setImageResource(R.drawable.arrow_up_prodcatelist);
        } else {
            ((ViewHolder) holder).arrowIV.setImageResource(R.drawable.arrow_down_prodcatelist);
        }
        // 点击箭头的时候，显示或者隐藏子项
        ((ViewHolder) holder).arrowIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled before notifyDataSetChanged, so the body re-reads
                // getItemCount with the new state. For example, hidden true becomes false, and a
                // body with 6 labels goes from 0 to 6 items.
                if (bodyAdapter != null) {
                    bodyAdapter.toggleHidden();
                    bodyAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A head always has exactly one row, whatever its body holds.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTV;
        private ImageView arrowIV;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTV = (TextView) itemView.findViewById(R.id.publishCategoryPopHeadTV);
            arrowIV = (ImageView) itemView.findViewById(R.id.publishCategoryPopHeadIV);
        }
    }
}
