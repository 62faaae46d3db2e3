package cn.hs.com.wovencloud.widget.friendcircle;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 点赞人列表
 */
public class PraiseListView extends AppCompatTextView {

    public PraiseListView(Context context) {
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
