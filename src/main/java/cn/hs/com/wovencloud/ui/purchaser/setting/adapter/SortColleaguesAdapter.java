/*
 * Shows a contact list followed by one footer row that reports the count, or a no-contacts message
 * when the list is empty. Rows read their names from data but their avatars and click payloads
 * from colleagues at the same index, so colleagues needs an entry for every index in data.
 * setEditMode swaps the avatar for a disabled check box and rebinds every row, and taps on a row
 * go to the click listener. getSection and getPositionForSection map between positions and the
 * first letter of each entry's letters field, for use by a letter index.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.local.entity.ContactEntity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ColleagueInfo;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;

import com.app.framework.base.AppContext;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

/**
 * 联系人排序列表适配器
 */
public class SortColleaguesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types. The footer always sits at index data.size(), one past the last contact.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Rows to show. A null list is treated as empty by the count, the view type and the footer
     * checks.
     */
    private List<ContactEntity> data;
    private List<ColleagueInfo> colleagues;
    private Context context;
    /**
     * When true, rows show a check box instead of the avatar. It is changed only through
     * setEditMode.
     */
    private boolean editMode = false;

    private OnItemSelectListener onItemSelectListener;
    private OnItemClickListener onItemClickListener;

    public interface OnItemSelectListener {
        void onItemSelected(SmoothCheckBox view, int position, ColleagueInfo info);
        void onItemUnselected(SmoothCheckBox view, int position, ColleagueInfo info);
    }

    public interface OnItemClickListener {
        void onItemClick(View clickRoot, SmoothCheckBox view, int position, ColleagueInfo info);
    }

    /**
     * Keeps both lists as given. setData later replaces only data, never colleagues.
     */
    public SortColleaguesAdapter(Context context, List<ContactEntity> data, List<ColleagueInfo> colleagues) {
        this.data = data;
        this.context = context;
        this.colleagues = colleagues;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            // The parent is passed with attachToRoot false, so RecyclerView adds the view itself
            // while the layout params still come from the parent.
            View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_list_colleagues, parent, false);
            holder = new ListViewHolder(view);
        }
        //底部条目
        else {
            View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_sort_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        //添加底部条目
        if (position == (data != null ? data.size() : 0)) {
            // Example: with 3 contacts, positions 0 to 2 are rows and position 3 lands here.
            FooterViewHolder footerViewHolder = ((FooterViewHolder)holder);
            // Position 0 here means the list is empty or null, so the message is shown and
            // data.size() is never reached. Otherwise the count is formatted as text into the
            // string resource.
            String footerValue = position == 0 ? "您还没有联系人" : context.getString(R.string.string_sort_footer_value, data.size() + "");
            footerViewHolder.tvFooterCount.setText(footerValue);
        }
        //绑定条目数据
        else {
            final ListViewHolder viewHolder = ((ListViewHolder)holder);
            // The name comes from data, while the avatar and click payload below come from
            // colleagues at the same position.
            viewHolder.tvColleagueName.setText(data.get(position).getName());

            //多选模式
            if (editMode) {
                viewHolder.scbCheckBox.setVisibility(View.VISIBLE);
                viewHolder.ivColleagueAvatar.setVisibility(View.GONE);
                // The box does not react to taps by itself. The row's click handler is handed the
                // box and decides its state.
                viewHolder.scbCheckBox.setEnabled(false);
                // A handler is installed only if a listener is present at bind time, so a listener
                // set later takes effect after the next rebind, for example via setEditMode.
                if (onItemClickListener != null) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hands over the row view, the check box so the receiver can toggle
                            // it, and the colleague at this row.
                            onItemClickListener.onItemClick(viewHolder.itemView, viewHolder.scbCheckBox, position, colleagues.get(position));
                        }
                    });
                }
            }
            //正常模式
            else {
                viewHolder.scbCheckBox.setVisibility(View.GONE);
                viewHolder.ivColleagueAvatar.setVisibility(View.VISIBLE);
                // The avatar is loaded from the colleague's logo URL only in normal mode, where it
                // is visible.
                ImageLoader.getInstance().loadImage(context, viewHolder.ivColleagueAvatar, colleagues.get(position).getLogo_url());
                if (onItemClickListener != null) {
                    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onItemClick(viewHolder.itemView, viewHolder.scbCheckBox, position, colleagues.get(position));
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 2 contacts give the types ITEM, ITEM, FOOTER for positions 0, 1 and 2. A null
        // list gives just FOOTER at position 0.
        return position == (data != null ? data.size() : 0) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // One extra slot is kept for the footer, so the count is never below 1.
        return data != null ? data.size() + 1 : 1;
    }

    /**
     * Rebinds all rows so each one switches between check box and avatar.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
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
     * Replaces only data. colleagues stays the list given to the constructor.
     */
    public void setData(List<ContactEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvFooterCount)
        TextView tvFooterCount;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ListViewHolder extends RecyclerView.ViewHolder  {

        @BindView(R.id.ivColleagueAvatar)
        CircleView ivColleagueAvatar;
        @BindView(R.id.scbCheckBox)
        SmoothCheckBox scbCheckBox;
        @BindView(R.id.tvColleagueName)
        TextView tvColleagueName;

        public ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Valid only for contact rows, 0 to data.size() minus 1. The footer index lies outside data.
     */
    public Object getItem(int position){
        return data.get(position);
    }

    /**
     * Reads the entry before position, so position must be 1 or more. The letter is returned as
     * its char code, for example 'A' as 65.
     */
    public int getSection(int position) {
        return data.get(position - 1).getLetters().charAt(0);
    }

    /**
     * Searches the contact rows only (getItemCount() minus the footer) for the first entry whose
     * upper-cased first letter equals section, and returns -1 if none matches. Example: letters a,
     * B, B with section 'B' returns 1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount() - 1; i++) {
            // 这里要小心数组下标越界
            char firstChar = data.get(i).getLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

}
