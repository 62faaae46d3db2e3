/*
 * Pairs a CharSequence label with an optional Drawable, built either from Android resource IDs or
 * from ready values.
 */
package cn.hs.com.wovencloud.ui.circle.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class TextIconItem {

    public Drawable icon;
    public CharSequence text;

    /**
     * Both IDs are resolved at once through the context's Resources; an ID that doesn't exist
     * makes the lookup throw Resources.NotFoundException.
     */
    public TextIconItem(Context context, int textId,int iconId) {
        text = context.getResources().getText(textId);
        icon = context.getResources().getDrawable(iconId);
    }

    public TextIconItem(Context context, CharSequence text, int iconId) {
        this.text = text;
        icon = context.getResources().getDrawable(iconId);
    }

    public TextIconItem(Drawable icon, CharSequence text) {
        this.icon = icon;
        this.text = text;
    }

    /**
     * Leaves icon null, so anything drawing this item must cope with a missing icon.
     */
    public TextIconItem(CharSequence text) {
        this.icon = null;
        this.text = text;
    }
    
    public void setText(CharSequence text) {
    	this.text = text;
    }
}
