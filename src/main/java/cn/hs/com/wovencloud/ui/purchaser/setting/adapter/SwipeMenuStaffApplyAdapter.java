/*
 * Shows staff application records as swipe-menu rows with avatar and applicant name, keeping a
 * boolean per position for whether each row's menu is open so recycled rows are restored to that
 * state. A row tap closes the menu and opens StaffInfoActivity with the record's employee user ID
 * and application check ID. A tap on the audit view closes the menu and passes that row's record
 * to audit. insertItem and removeItem change the record list and the state list at the same index
 * together, which keeps them aligned.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.StaffInfoActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.StaffApplyInfo;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuItemLayout;

import com.app.framework.base.AppContext;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工入职申请adapter
 */

public class SwipeMenuStaffApplyAdapter extends RecyclerView.Adapter<SwipeMenuStaffApplyAdapter.ViewHolder> {
    private List<StaffApplyInfo> applyRecords;
    private List<Boolean> checkedStates;
    private Context context;

    /**
     * Last swipe menu reported open; null until one opens.
     */
    private SwipeMenuItemLayout openedMenu = null;

    public SwipeMenuStaffApplyAdapter(Context context, List<StaffApplyInfo> contacts) {
        this.context = context;
        this.applyRecords = contacts;
        checkedStates = new ArrayList<>();
        for (int i = 0; i < applyRecords.size(); i++) {
            checkedStates.add(false);
        }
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
        return applyRecords != null ? applyRecords.size() : 0;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application-wide context from AppContext instead of the context field,
        // which is still used for image loading and starting activities.
        View v = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_staff_apply, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    public void bindItem(final ViewHolder holder, final int position) {
        String sellerName = applyRecords.get(position).getUser_name();
        // Read before the listener is installed below; this value, not the listener's parameter of
        // the same name, is what setMenuOpenByNoScroll applies.
        final boolean isOpen = checkedStates.get(position);

        ImageLoader.getInstance().loadImage(context, holder.tvUserAvatar, applyRecords.get(position).getLogo_url());

        holder.tvName.setText(sellerName);

        holder.smilRoot.setMenuStatusChangerListener(new SwipeMenuItemLayout.MenuStatusChangerListener() {
            @Override
            public void onMenuStatusChanged(boolean isOpen) {
                // Writes through the position captured at this bind, so shifted rows need a rebind
                // to update it.
                checkedStates.set(position, isOpen);
                if (isOpen) {
                    openedMenu = holder.smilRoot;
                }
            }
        });
        holder.smilRoot.setMenuOpenByNoScroll(isOpen);

        holder.llStaffItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.smilRoot.setMenuOpen(false);
                // Both IDs are read from the list at tap time using the captured position.
                context.startActivity(new Intent(context, StaffInfoActivity.class)
                        .putExtra("employee_user_id", applyRecords.get(position).getEmployee_user_id())
                        .putExtra("apply_check_id", applyRecords.get(position).getApply_check_id()));
            }
        });

        holder.tvAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.smilRoot.setMenuOpen(false);
                audit(applyRecords.get(position));
            }
        });
    }

    private void insertItem(int position,StaffApplyInfo info) {
        checkedStates.add(position,false);
        applyRecords.add(position,info);
        notifyItemInserted(position);
        // Rows from the inserted index onward are rebound so their captured positions match:
        // inserting at 1 into 3 records gives size 4 and rebinds 1 to 3, and inserting at the end
        // of 3 rebinds just index 3.
        if (position != applyRecords.size()) notifyItemRangeChanged(
                position,
                applyRecords.size() - position);
    }

    private void removeItem(int position) {
        checkedStates.remove(position);
        applyRecords.remove(position);
        notifyItemRemoved(position);
        // Removing index 1 of 4 leaves 3 rows and rebinds 1 to 2; removing the last index leaves
        // no row after it, so this is skipped.
        if (position != applyRecords.size()) notifyItemRangeChanged(
                position,
                applyRecords.size() - position);
    }

    /**
     * Returns the first open position, or -1 when none is open or the list is empty.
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

    public void closeOpenMenu() {
        // Needs a menu to have opened first, since openedMenu starts null and the status listener
        // is its only assignment.
        openedMenu.setMenuOpen(false);
    }

    private void audit(StaffApplyInfo applyInfo) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llStaffItem)
        LinearLayout llStaffItem;
        @BindView(R.id.smil_root)
        SwipeMenuItemLayout smilRoot;
        @BindView(R.id.tvUserAvatar)
        CircleView tvUserAvatar;
        @BindView(R.id.ll_content)
        LinearLayout tvContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_audit)
        LinearLayout tvAudit;
        @BindView(R.id.ivAuditUserAvatar)
        CircleView ivAuditUserAvatar;
        @BindView(R.id.tvAuditName)
        TextView tvAuditName;
        @BindView(R.id.tvAuditResult)
        TextView tvAuditResult;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
