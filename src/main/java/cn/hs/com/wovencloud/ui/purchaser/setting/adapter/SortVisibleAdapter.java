/*
 * Lists contacts with their company and avatar, optionally with a check box on each row for
 * picking them. The row count comes from data, while every shown field and click payload comes
 * from contacts at the same index, so contacts needs an entry for each index in data. In edit mode
 * the check boxes are all checked or all unchecked according to selectAll, and a tap passes a
 * DestUserInfo built from the contact's user and seller ids. Outside edit mode a tap passes null
 * instead.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.local.entity.ContactEntity;
import cn.hs.com.wovencloud.data.request.DestUserInfo;
import cn.hs.com.wovencloud.data.model.SellerContact;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ColleagueInfo;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;

import com.app.framework.base.AppContext;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

/**
 * 对外可见联系人列表适配器
 */
public class SortVisibleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context context;
    /**
     * Supplies only the row count and the section letters.
     */
    private List<ContactEntity> data;
    /**
     * Supplies the name, company, avatar and click payload of each row.
     */
    private List<SellerContact> contacts;

    private OnItemSelectListener onItemSelectListener;
    private boolean editMode = false;
    /**
     * In edit mode, whether every row's box is drawn checked. Taps on single rows do not change
     * it.
     */
    private boolean selectAll;

    public interface OnItemSelectListener {
        void onItemSelected(SmoothCheckBox view, int position, ColleagueInfo info);
        void onItemUnselected(SmoothCheckBox view, int position, ColleagueInfo info);
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View item, SmoothCheckBox view, int position, SellerContact info, DestUserInfo destUserInfo);
    }

    public SortVisibleAdapter(Context context, List<ContactEntity> data, List<SellerContact> contacts) {
        this.data = data;
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is not consulted, so every position gets the contact row layout.
        View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_list_visible_contact, parent, false);
        holder = new ListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ListViewHolder viewHolder = ((ListViewHolder)holder);
        viewHolder.tvContactName.setText(contacts.get(position).getName());
        viewHolder.tvContactBelongCompany.setText(contacts.get(position).getSeller_name());

        // The avatar loads in both modes since it stays visible in both.
        ImageLoader.getInstance().loadImage(context, viewHolder.cvContactAvatar, contacts.get(position).getLogo_url());

        if (editMode) {
            viewHolder.scbCheckBox.setVisibility(View.VISIBLE);
            // The box state is forced from selectAll on every bind, so a check set on one row is
            // replaced when that row is rebound. The box is made non-clickable in both branches,
            // and the row's click handler receives it instead.
            if (!selectAll) {
                viewHolder.scbCheckBox.setChecked(false);
                viewHolder.scbCheckBox.setClickable(false);
            } else {
                viewHolder.scbCheckBox.setChecked(true);
                viewHolder.scbCheckBox.setClickable(false);
            }

            // A handler is installed only if a listener exists at bind time.
            if (onItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new DestUserInfo is built for each tap, filled from the user and
                        // seller ids of the contact at the bound position.
                        DestUserInfo destUserInfo = new DestUserInfo();
                        destUserInfo.setDest_user_id(contacts.get(position).getUser_id());
                        destUserInfo.setDest_seller_id(contacts.get(position).getSeller_id());
                        onItemClickListener.onItemClick(viewHolder.itemView, viewHolder.scbCheckBox, position, contacts.get(position), destUserInfo);
                    }
                });
            }
        } else {
            viewHolder.scbCheckBox.setVisibility(View.GONE);
            // Here the handler is always installed and checks for the listener at tap time, so a
            // listener set after binding still gets taps. destUserInfo is passed as null.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (SortVisibleAdapter.this.onItemClickListener != null) {
                        SortVisibleAdapter.this.onItemClickListener.onItemClick(viewHolder.itemView, viewHolder.scbCheckBox, position, contacts.get(position), null);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows data, not contacts. A null data list shows no rows.
        return data != null ? data.size() : 0;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Sets both flags and rebinds once. For example, (true, true) shows every box checked, and
     * (false, anything) hides the boxes.
     */
    public void setEditModeAndSelectAll(boolean editMode, boolean selectAll) {
        this.editMode = editMode;
        this.selectAll = selectAll;
        notifyDataSetChanged();
    }

    public OnItemSelectListener getOnItemSelectListener() {
        return onItemSelectListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Replaces only data. contacts stays the list given to the constructor.
     */
    public void setData(List<ContactEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.scbCheckBox)
        SmoothCheckBox scbCheckBox;
        @BindView(R.id.llContactItem)
        LinearLayout llContactItem;

        @BindView(R.id.tvContactName)
        TextView tvContactName;
        @BindView(R.id.tvContactBelongCompany)
        TextView tvContactBelongCompany;
        @BindView(R.id.cvContactAvatar)
        CircleView cvContactAvatar;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvFooterCount)
        TextView tvFooterCount;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the data entry, not the contact.
     */
    public Object getItem(int position){
        return data.get(position);
    }

    /**
     * Needs a position of 1 or more, and returns the first letter of entry position minus 1 as a
     * char code.
     */
    public int getSection(int position) {
        return data.get(position - 1).getLetters().charAt(0);
    }

    /**
     * Example: letters c, D with section 'D' gives 1, and with section 'C' gives 0, because
     * letters are upper-cased before comparing. Returns -1 when nothing matches.
     */
    public int getPositionForSection(int section) {
        // 此列表没有底部条目, 所有条目都要查找
        for (int i = 0; i < getItemCount(); i++) {
            // 这里要小心数组下标越界
            char firstChar = data.get(i).getLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
