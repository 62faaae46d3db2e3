/*
 * Shows seller contacts as swipe-to-reveal rows with a delete action. A parallel list of booleans
 * records, per position, whether that row's swipe menu is open, so a recycled row can be put back
 * in the same state. bindItem fills the names, hides the avatar, and wires a menu-status listener,
 * a content tap that closes the menu, and a delete tap. A delete decrements remainingCount,
 * reports it to the registered listener, and only then removes the row from both lists at the same
 * index, which keeps the two lists aligned.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import cn.hs.com.wovencloud.data.model.SellerContact;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuItemLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenuContactDeleteAdapter extends RecyclerView.Adapter<SwipeMenuContactDeleteAdapter.ViewHolder> {
    private List<SellerContact> contacts;
    /**
     * Index i holds whether row i's menu is open; it starts with one false entry per contact, and
     * bindItem reads it for every bound position.
     */
    private List<Boolean> checkedStates;
    private Context context;
    private OnItemDeleteListener deleteListener;

    private SwipeMenuItemLayout openedMenu = null;
    /**
     * Starts at the contact count and drops by one per delete tap; setRemainingCount replaces it
     * outright.
     */
    private int remainingCount = 0;

    public SwipeMenuContactDeleteAdapter(Context context, List<SellerContact> contacts) {
        this.context = context;
        this.contacts = contacts;
        checkedStates = new ArrayList<>();
        for (int i = 0; i < contacts.size(); i++) {
            checkedStates.add(false);
        }
        remainingCount = this.contacts.size();
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_staff_add_sales, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    public void bindItem(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        String contactName = contacts.get(position).getName();
        final boolean isOpen = checkedStates.get(position);

        holder.ivUserAvatar.setVisibility(View.GONE);
        holder.tvSalesName.setText(contactName);
        holder.tvCompanyName.setText(contacts.get(position).getSeller_name());

        // The listener is replaced on each bind and captures this bind's position, so a row whose
        // position shifts must be rebound to write the right index.
        holder.smilRoot.setMenuStatusChangerListener(new SwipeMenuItemLayout.MenuStatusChangerListener() {
            @Override
            public void onMenuStatusChanged(boolean isOpen) {
                checkedStates.set(position, isOpen);
                if (isOpen) {
                    openedMenu = holder.smilRoot;
                }
            }
        });
        // Applies the remembered open or closed state to what may be a recycled row layout.
        holder.smilRoot.setMenuOpenByNoScroll(isOpen);

        holder.llSalesContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.smilRoot.setMenuOpen(false);
            }
        });

        holder.tvDeleteSalesman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.smilRoot.setMenuOpen(false);
                // Decremented before the listener runs, so with three contacts the first delete
                // reports 2.
                remainingCount--;
                // The listener must be set before the first delete tap, since it is called without
                // a null check; the contact argument is read before removal, so it is the deleted
                // row's contact.
                deleteListener.onItemDelete(v, position, contacts.get(position), remainingCount);
                removeItem(position);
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

    private void removeItem(int position) {
        checkedStates.remove(position);
        contacts.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up a slot but still hold old captured positions, so they
        // are rebound: removing position 1 of 5 leaves 4 rows and rebinds 1 to 3, while removing
        // position 4 of 5 leaves nothing after it and skips this.
        if (position != contacts.size()) notifyItemRangeChanged(
                position,
                contacts.size() - position);
    }

    /**
     * Returns the first index whose menu is recorded open, or -1 when none is open or the list is
     * empty.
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
     * openedMenu is set only when some menu opens and is never cleared, so this closes the most
     * recently opened layout and needs one to have opened first.
     */
    public void closeOpenMenu() {
        openedMenu.setMenuOpen(false);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View v, int pos, SellerContact contact, int remainingCount);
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
        @BindView(R.id.tvCompanyName)
        TextView tvCompanyName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
