/*
 * A SpringView that adds no behaviour of its own. It declares SpringViewCallback, a contract for
 * header or footer views covering view creation, the minimum, maximum and trigger heights, and
 * notifications through a pull: scrolling, pull distance, crossing the trigger, settling, reset,
 * loading and completion. Nothing in this class calls the callback.
 */
package cn.hs.com.wovencloud.widget.springview.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.widget.springview.SpringView;

/**
 * 可自定义头部、尾部的 SpringView
 */
public class CustomSpringView extends SpringView {

    public CustomSpringView(Context context) {
        super(context);
    }

    public CustomSpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 头部/尾部的回调：创建 View、高度和拉动过程中的各个状态
     */
    public interface SpringViewCallback {

        View createView(LayoutInflater inflater, ViewGroup parent);

        int getMinHeight(View v);

        int getMaxHeight(View v);

        int getTriggerHeight(View v);

        void onViewDetached(View header);

        void onScrolled(int scrolledY);

        void onPull(View header, int distance);

        void onStateChanged(View header, boolean isTrigger);

        void onSettle();

        void onReset();

        void onLoading();

        void onLoadComplete();
    }
}
