/*
 * Shows the list of pending new-staff applications passed in by the caller and lets the reviewer
 * open one for auditing. initUiAndListener reads the serialized list from the launching Intent and
 * hands it to a RecyclerView adapter. Each bound row shows the applicant's avatar and name.
 * Tapping a row's audit area starts StaffInfoActivity with that application and closes this
 * screen. Row views are looked up through StaffViewHolder's ButterKnife binding.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.StaffApplyInfo;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.base.AppContext;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

/**
 * 新员工审核
 *
 * */
public class StaffApplyActivity extends BaseSwipeBackActivity {

    @BindView(R.id.rvStaffApplyListView)
    RecyclerView rvStaffApplyListView;
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;

    private StaffApplyAdapter adapter;
    /**
     * Null when the Intent carries no extras; the adapter then reports zero rows rather than
     * failing.
     */
    private List<StaffApplyInfo> staffApplyList;

    @Override
    protected int initContentView() {
        return R.layout.activity_staff_apply;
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
    protected void setToolBar(boolean showBack, String title) {
        // The title argument is ignored: the header text is always fixed, and the complete-option
        // view is made visible.
        super.setToolBar(showBack, "新员工审核");
        tvCompleteOption.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            // The caller must store a serializable List of StaffApplyInfo under this key; only the
            // List type is checked here, and element types are checked when rows read them.
            staffApplyList = (List<StaffApplyInfo>) getIntent().getExtras().getSerializable("staff_apply_list");
        }
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvStaffApplyListView.setLayoutManager(linearLayoutManager);
        rvStaffApplyListView.setItemAnimator(new DefaultItemAnimator());
        adapter = new StaffApplyAdapter(staffApplyList);
        rvStaffApplyListView.setAdapter(adapter);
    }

    /**
     *跳转新员工信息界面
     * */
    private void openStaffInfo(StaffApplyInfo applyInfo) {
        mContext.startActivity(new Intent(mContext, StaffInfoActivity.class).putExtra(ParamKeys.STAFF_APPLY_INFO,applyInfo));
        // Finishing this screen after launching the detail means going back from the detail does
        // not return to this list.
        finish();
    }
    /**
     * Staff apply
     * <p/>
     * 新员工申请列表
     */
    private class StaffApplyAdapter extends RecyclerView.Adapter<StaffViewHolder> {

        private List<StaffApplyInfo> staffList;

        public StaffApplyAdapter(List<StaffApplyInfo> buyList) {
            this.staffList = buyList;
        }

        @Override
        public StaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(AppContext.getContext());

            // Inflating with attachToRoot false lets the RecyclerView add the row itself while
            // still applying the parent's layout params.
            View view = mInflater.inflate(R.layout.item_new_staff_apply, parent, false);
            return new StaffViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StaffViewHolder holder, final int position) {
            String user_name = staffList.get(position).getUser_name();
            ImageLoader.getInstance().displayImage(StaffApplyActivity.this,holder.tvUserAvatar,staffList.get(position).getLogo_url());
            holder.tvName.setText(user_name);
            // A fresh listener is set on every bind, replacing the one left from the row's
            // previous item; it captures the position given at bind time.
            holder.tvAudit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStaffInfo(staffList.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // An absent list counts as empty.
            if (staffList != null) {
                return staffList.size();
            } else {
                return 0;
            }
        }
    }

    public class StaffViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llStaffItem)
        LinearLayout llStaffItem;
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
        public StaffViewHolder(View view) {
            super(view);
            // Populates the annotated fields through
            // StaffApplyActivity$StaffViewHolder_ViewBinding, so the row layout must contain every
            // bound id.
            ButterKnife.bind(this, view);
        }
    }
}
