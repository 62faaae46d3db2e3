/*
 * Shows a list of MenuItem entries in a focusable popup window near the top right of an activity
 * and reports which entry was tapped. The constructor inflates the layout and wires the list to an
 * inner adapter that reads the items field on each call, so setItems only swaps the list and asks
 * the adapter to redraw. A tap sends the item's result code, or its position when that code is not
 * positive, to the listener, then dismisses the popup. The context must be an AppCompatActivity,
 * because show casts it to one.
 */
package cn.hs.com.wovencloud.widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.MyListView;

import com.app.framework.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: PopupMenu
 * @Description: 类PopupMenu的实现描述：弹出式菜单
 * <p>
 */

public class PopupMenu {

    private Context context;
    private PopupWindow popupWindow;
    private MyListView listView;
    private View contentView;
    private OnItemSelectListener itemSelectListener;
    private List<MenuItem> items;
    private MenuAdapter adapter;
    private String badgeText;

    /**
     * Empty text and "0" are ignored, leaving any earlier badge in place; the badge is drawn on
     * row 2 only.
     */
    public void setBadgeText(String badgeText) {
        if (!TextUtils.isEmpty(badgeText) && !badgeText.equals("0"))
            this.badgeText = badgeText;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    public PopupMenu(Context context) {
        this.context = context;
        items = new ArrayList<MenuItem>();
        initViews();
    }

    private void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_menu, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        listView = (MyListView) contentView.findViewById(R.id.lv_menu);
        adapter = new MenuAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                if (itemSelectListener != null) {
                    // Example: an item with result code 5 reports 5, while one with code 0 at
                    // position 1 reports 1, so codes must be above zero to be told apart from
                    // positions.
                    if (items.get(position).getResultCode() > 0) {
                        itemSelectListener.onItemSelected((items.get(position).getResultCode()));
                    } else {
                        itemSelectListener.onItemSelected(position);
                    }

                }
                // Dismisses after every tap, whether or not a listener is set.
                popupWindow.dismiss();
            }
        });

    }

    public void setItems(List<MenuItem> list) {
        // The list is held by reference, so later changes to it show up after the next notify;
        // null makes the adapter report zero rows.
        this.items = list;
        adapter.notifyDataSetChanged();
    }

    public void show() {
        if (popupWindow != null) {
            Rect frame = new Rect();
            // Throws ClassCastException if the popup was created with any other kind of context.
            AppCompatActivity activity = (AppCompatActivity) context;
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // 9 dp converted to pixels; the popup is raised by this much so it overlaps the bar's
            // lower edge.
            final int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());
            if (activity.getSupportActionBar() != null) {
                // The y offset is the top of the visible frame plus the action bar height, less
                // the margin; without an action bar, 48 dp is used in its place.
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, frame.top + activity.getSupportActionBar().getHeight() - margin);
            } else {
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, frame.top + ScreenUtils2.dp2px(context, 48f) - margin);
            }
        }
    }

    class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are reused: a new row is inflated only when none is recycled, and its child
            // views are cached in a ViewHolder set as the row's tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.popmenu_item, null);
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.badgeView = (TextView) convertView.findViewById(R.id.tvHomeRightTitle);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Badge visibility is set on every bind so a recycled row does not keep a badge shown
            // for position 2.
            if (position == 2 && !TextUtils.isEmpty(badgeText) && !badgeText.equals("0")) {
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.badgeView.setText(badgeText);
            } else {
                holder.badgeView.setVisibility(View.GONE);
            }
            holder.titleView.setText((items.get(position).getTitle()));
            holder.iconView.setImageDrawable(items.get(position).getIcon());
            return convertView;
        }

        class ViewHolder {
            TextView titleView;
            TextView badgeView;
            ImageView iconView;
        }
    }

    /**
     * popupwindow里listview的独特之处需要设置高度和宽度
     */
    public void fitListToContent(MyListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int width = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes UNSPECIFIED specs for both sides, so each row reports its
                // natural size.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
                int tempWidth = listItem.getMeasuredWidth();
                if (tempWidth > width) {
                    width = tempWidth;
                }
            }
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // Example: three rows of 50 px with a 2 px divider give 150 + 2 * 2 = 154 px; the
            // width is that of the widest row.
            layoutParams.height = totalHeight
                    + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
            layoutParams.width = width;
            listView.setLayoutParams(layoutParams);

        }
    }

    /**
     * Receives the chosen item's result code, or its position when the code is not above zero.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int selectResult);
    }

}
