/*
 * Numeric password field drawn as a row of six equal boxes, with one dot for each digit typed.
 * onDraw never calls super, so the typed characters themselves are never painted. A length filter
 * limits input to six characters, and measuring makes each box square unless the parent sets the
 * height.
 */
package cn.hs.com.wovencloud.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 6 位支付密码输入框：画 6 个格子，已输入的位显示圆点
 */
public class PswInputView extends AppCompatEditText {

    /**
     * This is both the number of boxes drawn and the maximum input length.
     */
    private static final int LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PswInputView(Context context) {
        this(context, null);
    }

    public PswInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // A stroke one density unit wide gives 1dp lines on any screen.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set in the layout, so the length limit is the only one.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        // The cursor and background are removed, so only the boxes and dots are visible.
        setCursorVisible(false);
        setBackgroundDrawable(null);
    }

    /**
     * 清空已输入的密码
     */
    public void clearInput() {
        setText("");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The preferred height is one box width, which keeps boxes square. For example, width 600
        // gives 100. resolveSize uses an EXACTLY height, or caps the height at an AT_MOST limit.
        int height = resolveSize(width / LENGTH, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = 1f * getWidth() / LENGTH;
        // Insetting by half the stroke keeps the outer border from being clipped at the view
        // edges.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, getHeight(), borderPaint);
        }
        // Dots follow the text length, which the filter keeps at six or fewer.
        int length = getText() == null ? 0 : getText().length();
        // The dot radius is one eighth of the shorter of box width and view height. For example,
        // 100x100 boxes give 12.5.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < length; i++) {
            // Dot i is centred in box i. With width 600, the third dot (i=2) sits at x=250.
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }
}
