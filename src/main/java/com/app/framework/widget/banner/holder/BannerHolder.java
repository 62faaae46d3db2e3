/*
 * One banner page: createView builds its view, and updateView fills it with the data for a
 * position.
 */
package com.app.framework.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播图的页面：创建 View 并按数据更新
 */
public interface BannerHolder<T>
{
    View createView(Context context);

    void updateView(Context context, int position, T data);
}
