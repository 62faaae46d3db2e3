/*
 * Gives the listed SpringViewCallback hooks empty bodies, so a subclass overrides only the ones it
 * uses. Interface methods not declared here, such as createView, stay abstract.
 */
package cn.hs.com.wovencloud.widget.springview.custom;

import android.view.View;

public abstract class DefaultSpringViewCallback implements CustomSpringView.SpringViewCallback {
    @Override
    public void onViewDetached(View header) {

    }

    @Override
    public int getMinHeight(View v) {
        // All three height hooks report 0 unless a subclass overrides them.
        return 0;
    }

    @Override
    public int getMaxHeight(View v) {
        return 0;
    }

    @Override
    public void onScrolled(int scrolledY) {

    }

    @Override
    public int getTriggerHeight(View v) {
        return 0;
    }

    @Override
    public void onSettle() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onPull(View header, int distance) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void onStateChanged(View header, boolean isTrigger) {

    }
}
