/*
 * Lists salesmen with avatar and name in swipe-menu rows. Each row has a delete button and a
 * tappable content area that opens StaffInfoActivity with that salesman. menuOpenStates keeps one
 * flag per salesman and is shifted together with salesmen on removal. setMenuState picks a mode
 * that the next bind applies: 1 opens each bound row's menu, 2 closes it, and 0 leaves rows as
 * they are. Deleting notifies the listener first and then removes the row from both lists.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.StaffInfoActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ColleagueInfo;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuItemLayout;

import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SwipeMenu2SalesmanDeleteAdapter extends RecyclerView.Adapter<SwipeMenu2SalesmanDeleteAdapter.ViewHolder> {

    private Context context;

    private List<ColleagueInfo> salesmen;
    /**
     * Runs parallel to salesmen. Index i is true after row i was bound under mode 1, and false
     * after a bind under mode 2.
     */
    private List<Boolean> menuOpenStates;

    /**
     * The swipe layout of the row bound most recently under mode 1 or 2. closeMenu acts on this
     * one row only and needs such a bind to have happened.
     */
    private SwipeMenuItemLayout openedMenu = null;

    /**
     * record the menu states.
     * values:
     * 0: normal, 1: open all, 2: close all
     */
    private int menuState = 0;
    private OnItemDeleteListener onItemDeleteListener;

    /**
     * Starts with one closed flag per salesman so the two lists share indexes.
     */
    public SwipeMenu2SalesmanDeleteAdapter(Context context, List<ColleagueInfo> salesmen) {
        this.context = context;
        menuOpenStates = new ArrayList<>();
        this.salesmen = salesmen;
        for (int i = 0; i < salesmen.size(); i++) {
            menuOpenStates.add(false);
        }
    }

    public int getMenuState() {
        return menuState;
    }

    public OnItemDeleteListener getOnItemDeleteListener() {
        return onItemDeleteListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position, ColleagueInfo info);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_staff_delete_sales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        String user_name = salesmen.get(i).getUser_name();
        ImageLoader.getInstance().loadImage(context, viewHolder.ivUserAvatar, salesmen.get(i).getLogo_url());
        viewHolder.tvSalesName.setText(user_name);

        //打开菜单
        if (menuState == 1) {
            // Mode 1 records row i as open and opens its swipe menu. Every row bound while the
            // mode holds does the same.
            menuOpenStates.set(i, true);
            openedMenu = viewHolder.smilRoot;
            openedMenu.setMenuOpen(true);
        }
        //关闭菜单
        if (menuState == 2) {
            // Mode 2 does the reverse, recording and closing each bound row.
            menuOpenStates.set(i, false);
            openedMenu = viewHolder.smilRoot;
            openedMenu.setMenuOpen(false);
        }

        //条目点击
        viewHolder.llSalesContent.setOnClickListener(new ItemClickListener(i, viewHolder));
        //删除业务员
        viewHolder.tvDelete2Salesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called before removal, so it still sees the salesman at index i.
                onItemDeleteListener.onItemDelete(view, i, salesmen.get(i));
                removeItem(i);
            }
        });
    }

    /**
     * Stores the mode and rebinds every row, which is when the mode takes effect. The mode stays
     * until it is set again, so rows bound later while scrolling follow it too.
     */
    public void setMenuState(int menuState) {
        this.menuState = menuState;
        notifyDataSetChanged();
    }

    /**
     * Removes the flag and the salesman at position, then refreshes the rows after it so their
     * click handlers capture the new indexes. Example: removing index 1 of 4 leaves 3 rows and
     * rebinds positions 1 and 2. Removing the last row skips the range update because nothing
     * follows it.
     */
    private void removeItem(int position) {
        menuOpenStates.remove(position);
        salesmen.remove(position);
        notifyItemRemoved(position);
        if (position != salesmen.size()) {
            notifyItemRangeChanged(position, salesmen.size() - position);
        }
    }

    /**
     * Returns the index of the first row flagged open, or -1 if none is. Only binds under mode 1
     * set flags, and binds under mode 2 clear them.
     */
    public int getCheckedPosition() {
        for (int i = 0; i < menuOpenStates.size(); i++) {
            if (menuOpenStates.get(i)) {
                return i;
            }
        }

        return -1;
    }

    public void closeMenu() {
        openedMenu.setMenuOpen(false);
    }

    @Override
    public int getItemCount() {
        return salesmen != null ? salesmen.size() : 0;
    }

    /**
     * The position is fixed at bind time and refreshed when removeItem rebinds the rows after a
     * deletion.
     */
    private class ItemClickListener implements View.OnClickListener {
        private int position;
        private ViewHolder holder;

        public ItemClickListener(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {
            // Closes this row's swipe menu before opening the detail screen. The salesman is
            // passed as a Serializable under employee_user_info, so ColleagueInfo must be
            // Serializable or the cast fails.
            holder.smilRoot.setMenuOpen(false);
            context.startActivity(new Intent(context, StaffInfoActivity.class)
                    .putExtra("employee_user_info", (Serializable) salesmen.get(position)));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llSalesItem)
        LinearLayout llSalesItem;
        @BindView(R.id.llSalesContent)
        LinearLayout llSalesContent;
        @BindView(R.id.smil_root)
        SwipeMenuItemLayout smilRoot;
        @BindView(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tvSalesName)
        TextView tvSalesName;
        @BindView(R.id.tvDelete2Salesman)
        TextView tvDelete2Salesman;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
