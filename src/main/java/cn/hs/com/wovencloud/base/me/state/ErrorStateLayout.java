/*
 * Error state: shows or hides the child with id epf_error through the base class helpers.
 */
package cn.hs.com.wovencloud.base.me.state;

import cn.hs.com.wovencloud.R;

public class ErrorStateLayout extends AbstractStateLayout {
    @Override
    public void show(boolean animation) {
        showChild(R.id.epf_error, animation);
    }

    @Override
    public void hide(boolean animation) {
        hideChild(R.id.epf_error, animation);
    }
}
