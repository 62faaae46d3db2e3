/*
 * RecyclerView holder for link articles, adding the link block, its image and its text to the
 * shared views.
 */
package cn.hs.com.wovencloud.ui.circle.adapter.listviewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

/**
 * 链接文章
 */
public class RecyclerURLViewHolder extends RecyclerCircleViewHolder {
    public LinearLayout urlBody;
    public ImageView urlImageIv;
    public TextView urlContentTv;

    /**
     * Uses the same ids as LinkArticleViewHolder, so one link layout can serve both holders.
     */
    public RecyclerURLViewHolder(View itemView) {
        super(itemView, TYPE_URL);
        urlBody = (LinearLayout) itemView.findViewById(R.id.urlBody);
        urlImageIv = (ImageView) itemView.findViewById(R.id.urlImageIv);
        urlContentTv = (TextView) itemView.findViewById(R.id.urlContentTv);
    }
}
