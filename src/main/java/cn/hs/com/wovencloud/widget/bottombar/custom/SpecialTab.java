/*
 * A tab with an icon above a title that swaps the icon and the text color when checked. The
 * constructor builds a centered vertical layout whose icon size comes from iconSize, which
 * subclasses may override. initialize and the color setters only store values and then call
 * update, which applies the current checked state.
 */
package cn.hs.com.wovencloud.widget.bottombar.custom;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.widget.bottombar.item.BaseTabItem;

/**
 * 图标在上、文字在下的底部标签，选中时切换图标和文字颜色
 */
public class SpecialTab extends BaseTabItem {

    protected final ImageView icon;
    protected final TextView title;
    private int defaultDrawable;
    private int checkedDrawable;
    /**
     * Default text colors are opaque grey and opaque black in ARGB.
     */
    private int defaultTextColor = 0xff888888;
    private int checkedTextColor = 0xff000000;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        // iconSize runs inside this constructor, so an override must not depend on subclass
        // fields, which are not yet set at that point.
        int size = iconSize();
        content.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * 图标边长（像素）
     */
    protected int iconSize() {
        return (int) (24 * getResources().getDisplayMetrics().density);
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String titleText) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        title.setText(titleText);
        update();
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        update();
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        update();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }

    @Override
    public String getTitle() {
        // Read from the TextView, so the title is empty until initialize sets it.
        return title.getText().toString();
    }

    private void update() {
        int res = checked ? checkedDrawable : defaultDrawable;
        // A resource id of 0 means none was given, so the icon is left unchanged.
        if (res != 0) {
            icon.setImageResource(res);
        }
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
