/*
 * Content state: shows or hides the child with id epf_content through the base class helpers.
 */
package cn.hs.com.wovencloud.base.me.state;

import cn.hs.com.wovencloud.R;

public class ContentStateLayout extends AbstractStateLayout {
    @Override
    public void show(boolean animation) {
        showChild(R.id.epf_content, animation);
    }

    @Override
    public void hide(boolean animation) {
        hideChild(R.id.epf_content, animation);
    }
}
