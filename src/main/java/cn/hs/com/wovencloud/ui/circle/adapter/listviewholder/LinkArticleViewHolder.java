/*
 * ListView holder for link articles. Besides the shared row views, it holds the link block with
 * its image and title.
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
public class LinkArticleViewHolder extends CircleArticleViewHolder {
    public LinearLayout linkLayout;
    public ImageView linkImageIv;
    public TextView linkTitleTv;

    /**
     * Looks up urlBody, urlImageIv and urlContentTv, which the link row layout must provide.
     */
    public LinkArticleViewHolder(View itemView) {
        super(itemView, TYPE_URL);
        linkLayout = (LinearLayout) itemView.findViewById(R.id.urlBody);
        linkImageIv = (ImageView) itemView.findViewById(R.id.urlImageIv);
        linkTitleTv = (TextView) itemView.findViewById(R.id.urlContentTv);
    }
}
