/*
 * Shows a read-only list of designated contacts handed over by the launching screen.
 * initUiAndListener reads the list from the serializable extra "mUserListInfoBean" and gives it to
 * DestContactAdapter. The adapter fills one row per contact with the avatar, the user name and the
 * seller name.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class DesignatedContactActivity extends BaseSwipeBackActivity {
    private List<RequestDetail.DestUserInfo> contactList;
    @BindView(R.id.rvDestContactsList)
    RecyclerView rvDestContactsList;

    @Override
    protected int initContentView() {
        return R.layout.activity_designated_contact_actviity;
    }

    @Override
    protected void setToolBar(boolean isShowBacking, String title) {
        super.setToolBar(isShowBacking, "指定联系人");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // A missing extra yields a null list, which the adapter treats as empty.
        contactList = (List<RequestDetail.DestUserInfo>) getIntent().getSerializableExtra("mUserListInfoBean");

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(DesignatedContactActivity.this);
        DestContactAdapter destContactAdapter = new DestContactAdapter(contactList);
        rvDestContactsList.setLayoutManager(layoutManager);
        rvDestContactsList.setAdapter(destContactAdapter);
    }

    public class DestContactAdapter extends RecyclerView.Adapter<DestContactAdapter.ContactViewHolder> {
        private List<RequestDetail.DestUserInfo> contacts;

        public DestContactAdapter(List<RequestDetail.DestUserInfo> contacts) {
            this.contacts = contacts;
        }

        @Override
        public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated against the parent for layout parameters but not attached, because
            // RecyclerView attaches them itself.
            View view = LayoutInflater.from(DesignatedContactActivity.this).inflate(R.layout.item_dest_contact_list, parent, false);
            return new ContactViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ContactViewHolder holder, int position) {
            ImageLoader.getInstance().loadImage(DesignatedContactActivity.this, holder.cvDestContactAvatar, contacts.get(position).getUser_logo_url());
            holder.tvContactName.setText(contacts.get(position).getUser_name());
            // The view named for a nickname is filled with the contact's seller name.
            holder.tvContactNickName.setText(contacts.get(position).getSeller_name());
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, so no rows are bound in either case.
            return contacts != null && contacts.size() > 0 ? contacts.size() : 0;
        }

        public class ContactViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cvDestContactAvatar)
            CircleView cvDestContactAvatar;
            @BindView(R.id.tvContactName)
            TextView tvContactName;
            @BindView(R.id.tvContactNickName)
            TextView tvContactNickName;

            public ContactViewHolder(View itemView) {
                super(itemView);
                // Fills the three fields through the matching row binding; without this call they
                // stay null and onBindViewHolder would fail on them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
