/*
 * Implements ButterKnife's Unbinder for CircleArticleAdapter.ArticleViewHolder. The constructor
 * finds each of fifteen views by id in the item view and writes it into the holder field of the
 * same name. Utils.findRequiredViewAsType throws when a view is missing or has a different type.
 * unbind nulls those same fields and releases the target, and a second unbind throws.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.NineGridJZYLayout;

/**
 * Generic over T so that a subclass of ArticleViewHolder can use the same binding; the target is
 * kept only so unbind can clear it.
 */
public class CircleArticleAdapter$ArticleViewHolder_ViewBinding<T extends CircleArticleAdapter.ArticleViewHolder>
        implements Unbinder {
    protected T target;

    /**
     * Must run on the UI thread. source is the inflated item view, and each quoted field name
     * appears in the error message if its lookup fails.
     */
    @UiThread
    public CircleArticleAdapter$ArticleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvCircleDay = Utils.findRequiredViewAsType(source, R.id.tvCircleDay, "field 'tvCircleDay'", TextView.class);
        target.tvCircleMonth = Utils.findRequiredViewAsType(source, R.id.tvCircleMonth, "field 'tvCircleMonth'", TextView.class);
        target.rvDayCircleArticleList = Utils.findRequiredViewAsType(source, R.id.rvDayCircleArticleList, "field 'rvDayCircleArticleList'", RecyclerView.class);
        target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
        target.nglImageView = Utils.findRequiredViewAsType(source, R.id.nglImageView, "field 'nglImageView'", NineGridJZYLayout.class);
        target.llCircleItem2Detail = Utils.findRequiredViewAsType(source, R.id.llCircleItem2Detail, "field 'llCircleItem2Detail'", LinearLayout.class);
        target.llSkip2ArticleDetail = Utils.findRequiredViewAsType(source, R.id.llSkip2ArticleDetail, "field 'llSkip2ArticleDetail'", LinearLayout.class);
        target.tvCircleItemShareNum = Utils.findRequiredViewAsType(source, R.id.tvCircleItemShareNum, "field 'tvCircleItemShareNum'", TextView.class);
        target.tvCircleItemDiscussNum = Utils.findRequiredViewAsType(source, R.id.tvCircleItemDiscussNum, "field 'tvCircleItemDiscussNum'", TextView.class);
        target.ivDianZan = Utils.findRequiredViewAsType(source, R.id.ivDianZan, "field 'ivDianZan'", ImageView.class);
        target.tvCircleItemDianZanNum = Utils.findRequiredViewAsType(source, R.id.tvCircleItemDianZanNum, "field 'tvCircleItemDianZanNum'", TextView.class);
        target.llShare2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llShare2TopicDetail, "field 'llShare2TopicDetail'", LinearLayout.class);
        target.llComment2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llComment2TopicDetail, "field 'llComment2TopicDetail'", LinearLayout.class);
        target.llUp2TopicDetail = Utils.findRequiredViewAsType(source, R.id.llUp2TopicDetail, "field 'llUp2TopicDetail'", LinearLayout.class);
    }

    /**
     * CallSuper means an overriding unbind must call this one, or the fields below stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of being
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field lets the holder release its references to the item's views.
        target.tvCircleDay = null;
        target.tvCircleMonth = null;
        target.rvDayCircleArticleList = null;
        target.tvCircleName = null;
        target.contentTv = null;
        target.nglImageView = null;
        target.llCircleItem2Detail = null;
        target.llSkip2ArticleDetail = null;
        target.tvCircleItemShareNum = null;
        target.tvCircleItemDiscussNum = null;
        target.ivDianZan = null;
        target.tvCircleItemDianZanNum = null;
        target.llShare2TopicDetail = null;
        target.llComment2TopicDetail = null;
        target.llUp2TopicDetail = null;

        // Cleared last so that the null check above catches any later call.
        this.target = null;
    }
}
