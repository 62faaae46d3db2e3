/*
 * Lists colleagues as swipe-menu rows with avatar, name, a detail tap and a delete action, keeping
 * a boolean per position for whether that row's menu is open so recycled rows show the right
 * state. A content tap closes the menu and opens StaffInfoActivity with the whole record. A delete
 * tap closes the menu, reports the row to the listener and decrements remainingCount, but leaves
 * the row in place. Removal goes through the public removeItem, which drops the same index from
 * both lists so they stay aligned.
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

public class SwipeMenuSalesmanDeleteAdapter extends RecyclerView.Adapter<SwipeMenuSalesmanDeleteAdapter.ViewHolder> {
    private List<ColleagueInfo> salesmen;
    private List<Boolean> checkedStates;
    private Context context;
    private OnItemDeleteListener deleteListener;

    private SwipeMenuItemLayout openedMenu = null;
    /**
     * Begins at the list size; only delete taps and setRemainingCount change it, and removeItem
     * does not.
     */
    private int remainingCount = 0;

    public SwipeMenuSalesmanDeleteAdapter(Context context, List<ColleagueInfo> contacts) {
        this.context = context;
        this.salesmen = contacts;
        checkedStates = new ArrayList<>();
        checkedStates.clear();
        for (int i = 0; i < contacts.size(); i++) {
            checkedStates.add(false);
        }
        remainingCount = this.salesmen.size();
    }

    public OnItemDeleteListener getDeleteListener() {
        return deleteListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return salesmen != null ? salesmen.size() : 0;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_staff_add_sales, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    public void bindItem(final ViewHolder holder, final int position) {
        String userName = salesmen.get(position).getUser_name();
        final boolean isOpen = checkedStates.get(position);

        ImageLoader.getInstance().loadImage(context, holder.ivUserAvatar, salesmen.get(position).getLogo_url());

        holder.tvSalesName.setText(userName);

        // Re-registered on each bind with this bind's position, which is why shifted rows must be
        // rebound after a removal.
        holder.smilRoot.setMenuStatusChangerListener(new SwipeMenuItemLayout.MenuStatusChangerListener() {
            @Override
            public void onMenuStatusChanged(boolean isOpen) {
                checkedStates.set(position, isOpen);
                if (isOpen) {
                    openedMenu = holder.smilRoot;
                }
            }
        });
        holder.smilRoot.setMenuOpenByNoScroll(isOpen);

        holder.llSalesContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.smilRoot.setMenuOpen(false);
                // The record goes into the extra as a Serializable, so the cast requires
                // ColleagueInfo to implement that interface.
                context.startActivity(new Intent(context, StaffInfoActivity.class)
                        .putExtra("employee_user_info", (Serializable) salesmen.get(position)));
            }
        });

        holder.tvDeleteSalesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.smilRoot.setMenuOpen(false);
                // Called with no null check, so a listener must be set first; the row itself is
                // not removed here.
                deleteListener.onItemDelete(v, position, salesmen.get(position));
                // Decremented after the listener returns, so getRemainingCount read inside the
                // listener still gives the pre-delete value, for example 3 rather than 2.
                remainingCount--;
            }
        });
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    public void reset() {

    }

    /**
     * Removes the same index from the state list and the record list, then rebinds later rows so
     * their listeners capture new positions: removing index 0 of 3 leaves 2 rows and rebinds 0 to
     * 1, while removing the last index skips the range update.
     */
    public void removeItem(int position) {
        checkedStates.remove(position);
        salesmen.remove(position);
        notifyItemRemoved(position);
        if (position != salesmen.size()) notifyItemRangeChanged(
                position,
                salesmen.size() - position);
    }

    /**
     * First position whose menu is recorded open, or -1 when there is none or the list is empty.
     */
    public int findCheckedPosition() {
        int position = -1;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Closes the last menu that opened; openedMenu stays null until one has, and is not reset when
     * that menu closes.
     */
    public void closeOpenMenu() {
        openedMenu.setMenuOpen(false);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View v, int pos, ColleagueInfo info);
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
        @BindView(R.id.llDeleteSales)
        LinearLayout llDeleteSales;
        @BindView(R.id.tvDeleteSalesman)
        TextView tvDeleteSalesman;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
