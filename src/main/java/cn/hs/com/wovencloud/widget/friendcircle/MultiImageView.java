package cn.hs.com.wovencloud.widget.friendcircle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.ui.circle.model.ImageInfo;
import cn.hs.com.wovencloud.ui.circle.model2.CircleVideo;

/**
 * 商圈多图显示，点击某张图回调其位置
 */
public class MultiImageView extends NineGridJZYLayout {

    private ItemClickListener itemClickListener;

    public MultiImageView(Context context) {
        super(context);
        setIsShowAll(true);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsShowAll(true);
    }

    public void setList(List<ImageInfo> list) {
        List<String> urls = new ArrayList<>();
        if (list != null) {
            for (ImageInfo info : list) {
                urls.add(info.url);
            }
        }
        setUrlList(urls);
    }

    public void setPhotoList(List<CircleVideo> photos) {
        setUrlResourceList(photos);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onCellCreated(View cell, final int position) {
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface ItemClickListener {

        void onItemClick(View view, int position);
    }
}
