/*
 * Shows contacts in a RecyclerView as one row per contact, followed by one footer row that states
 * the count or says none were found. Row text comes from two parallel lists: names from contacts,
 * and company, avatar and ids from sellerContacts at the same index. setSelectMode,
 * setSelectModeAndFlag and setContacts change state and then call notifyDataSetChanged so every
 * row is rebound. Taps on a row go to the registered OnItemClickListener; in select mode the
 * callback also gets a DestUserParam built from the seller contact. getLetterAt and
 * getPositionForSection map between rows and index letters for an alphabet side bar.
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
import cn.hs.com.wovencloud.data.model.SellerContact;
import cn.hs.com.wovencloud.data.remote.request.DestUserParam;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ColleagueInfo;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;

import com.app.framework.base.AppContext;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class MineContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Contact rows and the footer use different layouts, so RecyclerView must recycle them
     * separately; these two values tell them apart.
     */
    private final static int VIEW_TYPE_CONTACT = 0;
    private final static int VIEW_TYPE_FOOTER = VIEW_TYPE_CONTACT + 1;

    private Context context;

    /**
     * contacts supplies the names and decides the row count; sellerContacts is read by the same
     * position, so it needs an entry for every contact index.
     */
    private List<ContactEntity> contacts;
    private List<SellerContact> sellerContacts;
    private boolean selectMode = false;
    private OnItemClickListener itemClickListener;
    private OnItemSelectListener itemSelectListener;

    /**
     * Only ever written, by setSelectModeAndFlag; no method here reads it.
     */
    private boolean secondFlag;

    public MineContactAdapter(Context context, List<ContactEntity> contacts, List<SellerContact> sellerContacts){
        this.contacts = contacts;
        this.context = context;
        this.sellerContacts=sellerContacts;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index contacts.size(). With 3 contacts, rows 0 to 2 are contacts and
        // row 3 is the footer. With null or empty contacts, row 0 is the footer.
        return (position == (contacts != null ? contacts.size() : 0)) ? VIEW_TYPE_FOOTER : VIEW_TYPE_CONTACT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any viewType other than VIEW_TYPE_CONTACT gets the footer layout.
        if(viewType == VIEW_TYPE_CONTACT){
            View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_list_mine_contact, parent, false);
            holder = new ListViewHolder(view);
        }else{
            View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_sort_footer, parent, false);
            holder = new FooterViewHolder(view);
        }

        return holder;
    }

    /**
     * 列表数据适配
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Uses the same footer test as getItemViewType, so the casts below match the holder that
        // onCreateViewHolder built.
        if(position == (contacts != null ? contacts.size() : 0)){
            FooterViewHolder footerViewHolder = (FooterViewHolder)holder;
            // Position 0 here means there are no contacts, so the fixed "no contacts found" text
            // is used, and the contacts.size() call is skipped when contacts is null. Otherwise
            // the count is passed to the format string, e.g. "5".
            String footerValue = (position == 0) ? "暂未找到相关联系人" : context.getString(R.string.string_sort_contact_footer_value, "" + contacts.size());
            footerViewHolder.tvFooterCount.setText(footerValue);
        }else{
            final ListViewHolder listViewHolder = (ListViewHolder)holder;
            listViewHolder.tvContactName.setText(contacts.get(position).getName());
            // sellerContacts must be at least as long as contacts, or this get throws for the last
            // rows.
            listViewHolder.tvContactBelongCompany.setText(sellerContacts.get(position).getSeller_name());
            ImageLoader.getInstance().loadAvatar(context,listViewHolder.cvContactAvatar,sellerContacts.get(position).getLogo_url());
            if(selectMode){
                listViewHolder.scbCheckBox.setVisibility(View.VISIBLE);
                // The checkbox is only an indicator in select mode. Taps fall through to
                // llContactItem, and the listener decides whether to check it.
                listViewHolder.scbCheckBox.setClickable(false);

                // The listener captures position as it was at bind time. Later inserts or moves
                // need a rebind, or taps will report the old index.
                listViewHolder.llContactItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DestUserParam destUserParam=new DestUserParam();
                        // Packs the seller contact's user id and seller id so the listener can
                        // address that contact.
                        destUserParam.setDest_user_id(sellerContacts.get(position).getUser_id());
                        destUserParam.setDest_seller_id(sellerContacts.get(position).getSeller_id());
                        if(itemClickListener != null){
                            itemClickListener.onItemClick(listViewHolder.itemView, listViewHolder.scbCheckBox, position,sellerContacts.get(position),destUserParam);
                        }
                    }
                });


            }else{
                listViewHolder.scbCheckBox.setVisibility(View.GONE);
                // The row listener is attached only if one is registered at bind time, so
                // setOnItemClickListener must be called before binding or be followed by a
                // refresh. Outside select mode the callback gets null for destUserParam.
                if(itemClickListener != null){
                    listViewHolder.llContactItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemClick(listViewHolder.itemView, listViewHolder.scbCheckBox, position,sellerContacts.get(position),null);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; with null contacts the list is just the footer.
        return contacts != null ? contacts.size() + 1 : 1;
    }

    /**
     * Rebinds all rows so that every checkbox's visibility and click handler match the new mode.
     */
    public void setSelectMode(boolean selectMd){
        selectMode = selectMd;
        notifyDataSetChanged();
    }

    public void setSelectModeAndFlag(boolean selectModeFlag,boolean secondFlag){
        selectMode = selectModeFlag;
        this.secondFlag=secondFlag;
        notifyDataSetChanged();
    }

    public OnItemSelectListener getOnItemSelectListener() {
        return itemSelectListener;
    }

    public void setOnItemSelectListener(OnItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();
    }

    public Object getItem(int position){
        // Throws for the footer position, which is outside contacts; callers should pass only
        // contact indexes.
        return contacts.get(position);
    }

    public int getLetterAt(int position){
        // Returns the first character of the letters string as an int, case unchanged, e.g. "b..."
        // gives 98. getPositionForSection compares in upper case instead.
        return contacts.get(position).getLetters().charAt(0);
    }

    /**
     * 跳到指定的字母
     */
    public int getPositionForSection(int section) {
        // getItemCount() - 1 equals contacts.size(), so the footer is skipped. With null contacts
        // the bound is 0, and the loop never touches the list.
        for (int i = 0; i < getItemCount() - 1; i++) {
            char first = contacts.get(i).getLetters().toUpperCase().charAt(0);
            // section is compared as a character code. Passing 'B' (66) matches a contact whose
            // letters start with "b" or "B", because of the toUpperCase above.
            if (first == section) {
                return i;
            }
        }
        // -1 means no contact starts with that letter.
        return -1;
    }

    /**
     * The view fields are bound by name through ButterKnife.bind in the constructor, so the ids
     * here must exist in item_list_mine_contact.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.scbCheckBox)
        SmoothCheckBox scbCheckBox;
        @BindView(R.id.llContactItem)
        LinearLayout llContactItem;
        @BindView(R.id.tvContactName)
        TextView tvContactName;
        @BindView(R.id.cvContactAvatar)
        CircleView cvContactAvatar;


        @BindView(R.id.tvContactBelongCompany)
        TextView tvContactBelongCompany;

        public ListViewHolder(View view){
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvFooterCount)
        TextView tvFooterCount;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener{
        /**
         * destUserParam is non-null only for taps made in select mode.
         */
        public void onItemClick(View view, SmoothCheckBox scbCheckBox, int position,SellerContact sellerContact, DestUserParam destUserParam);
    }

    public interface OnItemSelectListener {
        public void onDeselected(SmoothCheckBox scbCheckBox, int position, ColleagueInfo contact);
        public void onSelected(SmoothCheckBox scbCheckBox, int position, ColleagueInfo contact);
    }
}
