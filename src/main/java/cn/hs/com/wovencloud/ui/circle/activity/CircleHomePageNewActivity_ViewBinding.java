/*
 * Binds and releases the view fields of the newer circle home page activity. It has no base
 * binding, so it implements Butter Knife's Unbinder itself and keeps its own reference to the
 * target. The constructor stores the target, then fills each field with the view found under its
 * resource id in the source view. A missing id or a view of the wrong class makes the required
 * lookup throw an IllegalStateException naming the field. unbind clears those same fields and then
 * drops the target, so a binding can be released once and a second unbind throws.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.tablayout.SmartTabLayout;
import com.app.framework.widget.tablayout.WrapViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleHomePageNewActivity_ViewBinding<T extends CircleHomePageNewActivity> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; null marks a binding that has already been
   * released.
   */
  protected T target;

  @UiThread
  public CircleHomePageNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView in this layout, unlike the older binding, which expects
    // a CircleView under the same id.
    target.cvPcenterAvatar = Utils.findRequiredViewAsType(source, R.id.cvPcenterAvatar, "field 'cvPcenterAvatar'", CircleImageView.class);
    target.tvCirclePcenterName = Utils.findRequiredViewAsType(source, R.id.tvCirclePcenterName, "field 'tvCirclePcenterName'", TextView.class);
    target.tvCirclePcenterFansCount = Utils.findRequiredViewAsType(source, R.id.tvCirclePcenterFansCount, "field 'tvCirclePcenterFansCount'", TextView.class);
    target.tvCirclePcenterFollowersCount = Utils.findRequiredViewAsType(source, R.id.tvCirclePcenterFollowersCount, "field 'tvCirclePcenterFollowersCount'", TextView.class);
    target.tvCirclePcenterFavoritesCount = Utils.findRequiredViewAsType(source, R.id.tvCirclePcenterFavoritesCount, "field 'tvCirclePcenterFavoritesCount'", TextView.class);
    target.tvCircleUserIntroduce = Utils.findRequiredViewAsType(source, R.id.tvCircleUserIntroduce, "field 'tvCircleUserIntroduce'", TextView.class);
    target.etCircleUserIntroduce = Utils.findRequiredViewAsType(source, R.id.etCircleUserIntroduce, "field 'etCircleUserIntroduce'", EditText.class);
    target.tvQuanWen = Utils.findRequiredViewAsType(source, R.id.tvQuanWen, "field 'tvQuanWen'", TextView.class);
    target.tvQuanWen_Slop = Utils.findRequiredViewAsType(source, R.id.tvQuanWen_Slop, "field 'tvQuanWen_Slop'", TextView.class);
    target.tvDongTai = Utils.findRequiredViewAsType(source, R.id.tvDongTai, "field 'tvDongTai'", TextView.class);
    target.tvDongTai_Slop = Utils.findRequiredViewAsType(source, R.id.tvDongTai_Slop, "field 'tvDongTai_Slop'", TextView.class);
    target.tvAllQuanWen = Utils.findRequiredViewAsType(source, R.id.tvAllQuanWen, "field 'tvAllQuanWen'", TextView.class);
    target.tvAllQuanWen_Slop = Utils.findRequiredViewAsType(source, R.id.tvAllQuanWen_Slop, "field 'tvAllQuanWen_Slop'", TextView.class);
    target.llSkip2MineFollowers = Utils.findRequiredViewAsType(source, R.id.llSkip2MineFollowers, "field 'llSkip2MineFollowers'", LinearLayout.class);
    target.ivEditPen = Utils.findRequiredViewAsType(source, R.id.ivEditPen, "field 'ivEditPen'", ImageView.class);
    target.view_divider_fans_followers = Utils.findRequiredView(source, R.id.view_divider_fans_followers, "field 'view_divider_fans_followers'");
    target.view_divider_followers_favorites = Utils.findRequiredView(source, R.id.view_divider_followers_favorites, "field 'view_divider_followers_favorites'");
    target.tvCircleUserAttention = Utils.findRequiredViewAsType(source, R.id.tvCircleUserAttention, "field 'tvCircleUserAttention'", TextView.class);
    // toolbarAvatar and mCircleViewPager are bound to the ids toolbar_avatar and viewpager, whose
    // names differ from the fields, so renaming either id needs these lines changed.
    target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.circleMineTabs = Utils.findRequiredViewAsType(source, R.id.circleMineTabs, "field 'circleMineTabs'", SmartTabLayout.class);
    target.mCircleViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mCircleViewPager'", WrapViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeated call stops here with an explicit
    // error instead of dereferencing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvPcenterAvatar = null;
    target.tvCirclePcenterName = null;
    target.tvCirclePcenterFansCount = null;
    target.tvCirclePcenterFollowersCount = null;
    target.tvCirclePcenterFavoritesCount = null;
    target.tvCircleUserIntroduce = null;
    target.etCircleUserIntroduce = null;
    target.tvQuanWen = null;
    target.tvQuanWen_Slop = null;
    target.tvDongTai = null;
    target.tvDongTai_Slop = null;
    target.tvAllQuanWen = null;
    target.tvAllQuanWen_Slop = null;
    target.llSkip2MineFollowers = null;
    target.ivEditPen = null;
    target.view_divider_fans_followers = null;
    target.view_divider_followers_favorites = null;
    target.tvCircleUserAttention = null;
    target.toolbarAvatar = null;
    target.title = null;
    target.circleMineTabs = null;
    target.mCircleViewPager = null;

    // Cleared last, after every field, so the guard above rejects any later unbind call.
    this.target = null;
  }
}
