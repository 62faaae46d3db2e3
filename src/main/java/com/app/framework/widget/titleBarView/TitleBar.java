/*
 * White bar built in code as a RelativeLayout. It holds a left back item with a drawn arrow, a
 * centred single-line title, and a right slot that shows either a text or an icon. Clicks on the
 * left item or on either right view go to one listener, tagged left or right. The text and icon
 * setters return the bar so calls can be chained.
 */
package com.app.framework.widget.titleBarView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回、中间标题、右边文字或图标
 */
public class TitleBar extends RelativeLayout
{
    private TextView leftTextView;
    private TextView titleTextView;
    private TextView rightTextView;
    private ImageView rightImageView;
    private TitleBarListener listener;

    public TitleBar(Context context)
    {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
        // Each item is 48 dp high and the bar has the same minimum, so the bar is never shorter
        // than its items.
        setMinimumHeight(dp(48));
        int padding = dp(12);

        leftTextView = new TextView(context);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setPadding(padding, 0, padding, 0);
        leftTextView.setTextColor(Color.DKGRAY);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The arrow sits left of the text with a 4 dp gap, so a bar with empty left text shows
        // only the arrow.
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(createBackArrow(), null, null, null);
        leftTextView.setCompoundDrawablePadding(dp(4));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftParams);

        titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine(true);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        // Centred on the whole bar, not between the side items, so the title stays centred
        // whatever their widths.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleTextView, titleParams);

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(padding, 0, padding, 0);
        rightTextView.setTextColor(Color.DKGRAY);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The right text and right icon share the same right-aligned slot and both start hidden;
        // only setRightText or setRightIcon shows one of them.
        rightTextView.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightTextView, rightParams);

        rightImageView = new ImageView(context);
        rightImageView.setPadding(padding, 0, padding, 0);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightImageView.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        imageParams.addRule(ALIGN_PARENT_RIGHT);
        imageParams.addRule(CENTER_VERTICAL);
        addView(rightImageView, imageParams);

        leftTextView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no listener set, clicks do nothing; the listener can be set or replaced at
                // any time.
                if (listener != null)
                {
                    listener.onClick(v, TitleBarPosition.left);
                }
            }
        });
        // One listener serves both right views, since only one of them is visible at a time.
        OnClickListener rightClick = new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    listener.onClick(v, TitleBarPosition.right);
                }
            }
        };
        rightTextView.setOnClickListener(rightClick);
        rightImageView.setOnClickListener(rightClick);
    }

    public void setListener(TitleBarListener listener)
    {
        this.listener = listener;
    }

    public TitleBar setTitleText(String text)
    {
        titleTextView.setText(text);
        return this;
    }

    public TitleBar setLeftText(String text)
    {
        leftTextView.setText(text);
        return this;
    }

    public TitleBar setRightText(String text)
    {
        rightTextView.setText(text);
        // Shows the text and hides the icon, so the two never overlap in the shared slot.
        rightTextView.setVisibility(VISIBLE);
        rightImageView.setVisibility(GONE);
        return this;
    }

    public TitleBar setRightIcon(int resId)
    {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
        rightTextView.setVisibility(GONE);
        return this;
    }

    /**
     * Same as setRightIcon, but without chaining.
     */
    public void setRightImage(int resId)
    {
        setRightIcon(resId);
    }

    public TextView getRightTextView()
    {
        return rightTextView;
    }

    private int dp(float value)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // 画一个返回箭头 "<"
    private ShapeDrawable createBackArrow()
    {
        // Path points are fractions of a 20 dp square: from (0.65, 0.15) to the tip at (0.3, 0.5)
        // and back to (0.65, 0.85), forming a left-pointing chevron.
        int size = dp(20);
        Path path = new Path();
        path.moveTo(size * 0.65f, size * 0.15f);
        path.lineTo(size * 0.3f, size * 0.5f);
        path.lineTo(size * 0.65f, size * 0.85f);
        // The shape's standard size matches the path's box, so the path scales evenly to whatever
        // bounds the drawable gets.
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, size, size));
        arrow.getPaint().setColor(Color.DKGRAY);
        // Stroke style draws only the two lines; fill would close the open path into a solid
        // triangle.
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(dp(2));
        arrow.getPaint().setAntiAlias(true);
        // The intrinsic size lets setCompoundDrawablesWithIntrinsicBounds give the arrow its 20 dp
        // bounds.
        arrow.setIntrinsicWidth(size);
        arrow.setIntrinsicHeight(size);
        return arrow;
    }
}
