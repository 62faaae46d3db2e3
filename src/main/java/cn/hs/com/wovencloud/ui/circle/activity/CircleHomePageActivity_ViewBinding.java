/*
 * Connects the views in the circle home page activity's layout to that activity's fields, and
 * later disconnects them. The constructor first lets the swipe-back base binding handle the
 * inherited fields. It then looks up each view by resource id inside the given source view and
 * stores it on the target. Butter Knife's required lookups throw an IllegalStateException that
 * names the field when an id is absent or, for typed lookups, when the view has another class.
 * unbind calls the base unbind and then clears every field this class set, so the activity stops
 * holding these views once the binding is released.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.pullzoom.ObservableScrollView;

/**
 * Generic in T so a subclass of the activity can use the same binding; T is the object whose
 * fields are written.
 */
public class CircleHomePageActivity_ViewBinding<T extends CircleHomePageActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public CircleHomePageActivity_ViewBinding(T target, View source) {
        // Inherited fields are bound first, against the same source view, before this class adds
        // its own.
        super(target, source);

        target.cvPcenterAvatar = Utils.findRequiredViewAsType(source, R.id.cvPcenterAvatar, "field 'cvPcenterAvatar'", CircleView.class);
        target.tvCirclePcenterName = Utils.findRequiredViewAsType(source, R.id.tvCirclePcenterName, "field 'tvCirclePcenterName'", TextView.class);
        target.tvCirclePcenterFansCount = Utils.findRequiredViewAsType(source, R.id.tvCirclePcenterFansCount, "field 'tvCirclePcenterFansCount'", TextView.class);
        target.tvCirclePcenterFollowersCount = Utils.findRequiredViewAsType(source, R.id.tvCirclePcenterFollowersCount, "field 'tvCirclePcenterFollowersCount'", TextView.class);
        target.tvCirclePcenterFavoritesCount = Utils.findRequiredViewAsType(source, R.id.tvCirclePcenterFavoritesCount, "field 'tvCirclePcenterFavoritesCount'", TextView.class);
        target.tvQuanWen = Utils.findRequiredViewAsType(source, R.id.tvQuanWen, "field 'tvQuanWen'", TextView.class);
        target.tvQuanWen_Slop = Utils.findRequiredViewAsType(source, R.id.tvQuanWen_Slop, "field 'tvQuanWen_Slop'", TextView.class);
        target.tvDongTai = Utils.findRequiredViewAsType(source, R.id.tvDongTai, "field 'tvDongTai'", TextView.class);
        target.tvDongTai_Slop = Utils.findRequiredViewAsType(source, R.id.tvDongTai_Slop, "field 'tvDongTai_Slop'", TextView.class);
        target.tvAllQuanWen = Utils.findRequiredViewAsType(source, R.id.tvAllQuanWen, "field 'tvAllQuanWen'", TextView.class);
        target.tvAllQuanWen_Slop = Utils.findRequiredViewAsType(source, R.id.tvAllQuanWen_Slop, "field 'tvAllQuanWen_Slop'", TextView.class);
        // The field name and the resource id differ here: mTabTop is bound to id_tab_rl, so
        // renaming the id in the layout means changing this line as well.
        target.mTabTop = Utils.findRequiredViewAsType(source, R.id.id_tab_rl, "field 'mTabTop'", LinearLayout.class);
        target.llSkip2MineFollowers = Utils.findRequiredViewAsType(source, R.id.llSkip2MineFollowers, "field 'llSkip2MineFollowers'", LinearLayout.class);
        target.ivEditPen = Utils.findRequiredViewAsType(source, R.id.ivEditPen, "field 'ivEditPen'", ImageView.class);
        target.tvCircleUserIntroduce = Utils.findRequiredViewAsType(source, R.id.tvCircleUserIntroduce, "field 'tvCircleUserIntroduce'", TextView.class);
        target.etCircleUserIntroduce = Utils.findRequiredViewAsType(source, R.id.etCircleUserIntroduce, "field 'etCircleUserIntroduce'", EditText.class);
        target.id_fragment_container = Utils.findRequiredViewAsType(source, R.id.id_fragment_container, "field 'id_fragment_container'", FrameLayout.class);
        // Untyped lookup: the two divider fields receive a plain View, so any widget class in the
        // layout is accepted for them.
        target.view_divider_fans_followers = Utils.findRequiredView(source, R.id.view_divider_fans_followers, "field 'view_divider_fans_followers'");
        target.view_divider_followers_favorites = Utils.findRequiredView(source, R.id.view_divider_followers_favorites, "field 'view_divider_followers_favorites'");
        target.tvCircleUserAttention = Utils.findRequiredViewAsType(source, R.id.tvCircleUserAttention, "field 'tvCircleUserAttention'", TextView.class);
        // mScrollView is bound to id_scrollview, and the layout must place an ObservableScrollView
        // there or this lookup throws.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.id_scrollview, "field 'mScrollView'", ObservableScrollView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() runs, so clearing the fields below does not
        // depend on what the base unbind does with this.target.
        CircleHomePageActivity target = (CircleHomePageActivity) this.target;

        super.unbind();

        // Every field assigned in the constructor is reset here. A field added there needs a
        // matching line in this list, or the activity keeps a reference to its view after
        // unbinding.
        target.cvPcenterAvatar = null;
        target.tvCirclePcenterName = null;
        target.tvCirclePcenterFansCount = null;
        target.tvCirclePcenterFollowersCount = null;
        target.tvCirclePcenterFavoritesCount = null;
        target.tvQuanWen = null;
        target.tvQuanWen_Slop = null;
        target.tvDongTai = null;
        target.tvDongTai_Slop = null;
        target.tvAllQuanWen = null;
        target.tvAllQuanWen_Slop = null;
        target.mTabTop = null;
        target.llSkip2MineFollowers = null;
        target.ivEditPen = null;
        target.tvCircleUserIntroduce = null;
        target.etCircleUserIntroduce = null;
        target.id_fragment_container = null;
        target.view_divider_fans_followers = null;
        target.view_divider_followers_favorites = null;
        target.tvCircleUserAttention = null;
        target.mScrollView = null;
    }
}
