/*
 * Connects the views of one feed row to the fields of a DynamicViewHolder, and later releases
 * them. The constructor finds fourteen views by resource id inside the inflated row. It casts each
 * one to its widget type and stores it in the matching holder field. unbind sets every one of
 * those fields, and the stored holder, back to null. The binding keeps the holder between the two
 * calls, and unbind can succeed only once per binding.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.NineGridJZYLayout;

public class FriendDynamicListAdapter$DynamicViewHolder_ViewBinding<T extends FriendDynamicListAdapter.DynamicViewHolder>
        implements Unbinder {
    /**
     * Holder whose fields this binding fills. It becomes null after unbind, and that null is how a
     * second unbind is detected.
     */
    protected T target;

    @UiThread
    public FriendDynamicListAdapter$DynamicViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup passes the field name in its message. A row layout that lacks the id, or has
        // a view of another type there, then fails with an error naming that field instead of
        // leaving the field null.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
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

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so that the check and the clearing work on the same
        // holder.
        T target = this.target;
        if (target == null) {
            // A repeated unbind on the same binding stops here, because the first call already set
            // target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.headIv = null;
        target.nameTv = null;
        target.timeTv = null;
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
        // Dropping the reference releases the holder and marks this binding as spent.
        this.target = null;
    }
}
