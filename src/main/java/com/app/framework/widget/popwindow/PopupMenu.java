package com.app.framework.widget.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 选项弹窗：列出若干文字选项和"取消"，点中后回调并关闭
 */
public class PopupMenu
{
    private final String[] items;
    private final SelectAdapter.OnSelectListener listener;
    private PopupWindow popupWindow;

    public PopupMenu(String[] items, SelectAdapter.OnSelectListener listener)
    {
        this.items = items;
        this.listener = listener;
    }

    /**
     * 从窗口底部弹出
     */
    public void show(View anchor)
    {
        build(anchor.getContext(), true).showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void showAt(View anchor)
    {
        show(anchor);
    }

    /**
     * 在 anchor 下方弹出
     */
    public void showBelow(View anchor)
    {
        build(anchor.getContext(), false).showAsDropDown(anchor);
    }

    private PopupWindow build(Context context, boolean withCancel)
    {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        ListView listView = new ListView(context);
        listView.setAdapter(new SelectAdapter(context, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                popupWindow.dismiss();
                if (listener != null)
                {
                    listener.onSelect(position, items[position]);
                }
            }
        });
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (withCancel)
        {
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancel.setTextColor(Color.GRAY);
            cancel.setBackgroundColor(Color.WHITE);
            cancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    popupWindow.dismiss();
                }
            });
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    context.getResources().getDisplayMetrics());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.topMargin = height / 6;
            content.addView(cancel, lp);
        }

        // 底部弹出时占满宽度
        popupWindow = new PopupWindow(content,
                withCancel ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.LTGRAY));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
