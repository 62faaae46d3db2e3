/*
 * Lists exhibitors with their logo, name, business category and booth, and offers two actions per
 * row. The chat icon opens a private IM conversation with the exhibitor's contact user. A tap on
 * the row body opens SpecialColumnDetailsActivity for the exhibitor's id. Data arrives through
 * setExhibitors, which replaces the list, and addExhibitors, which appends to it; both redraw the
 * whole list. Chat is gated by two stored preferences read at tap time: the user status and a
 * chat-enabled flag.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ExhibitorPage;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SpecialColumnDetailsActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ExhibitionListAdapter extends RecyclerView.Adapter<ExhibitionListAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts as an empty list, so counting and appending work before any data has been set.
     */
    private List<ExhibitorPage.ExhibitorInfo> exhibitors = new ArrayList<>();

    public ExhibitionListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_special_exhibition_list_layout, parent, false);
        return new ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDisplayCompLogo)
        ImageView ivDisplayCompLogo;
        @BindView(R.id.tvDisplayCompanyName)
        TextView tvDisplayCompanyName;
        @BindView(R.id.tvDisplayCompanyCate)
        TextView tvDisplayCompanyCate;
        @BindView(R.id.tvDisplayCompanyNo)
        TextView tvDisplayCompanyNo;
        @BindView(R.id.tvChatContact)
        ImageView tvChatContact;
        @BindView(R.id.llSkip2Detail)
        LinearLayout llSkip2Detail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageLoader.getInstance().loadImage(context, holder.ivDisplayCompLogo, exhibitors.get(position).getLogo());
        holder.tvDisplayCompanyName.setText(exhibitors.get(position).getSeller_name());
        // A null or whitespace-only category falls back to a default label. Otherwise the
        // untrimmed value is shown.
        holder.tvDisplayCompanyCate.setText(exhibitors.get(position).getBusiness_cate() == null || TextUtils.isEmpty(exhibitors.get(position).getBusiness_cate().trim()) ? "其他行业" : exhibitors.get(position).getBusiness_cate());
        holder.tvDisplayCompanyNo.setText("展位：" + exhibitors.get(position).getBooth());

        holder.tvChatContact.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // A stored status equal to this fixed value shows the account-limit tip and skips
                // the chat entirely.
                if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_STATUS).equals("4294967298")) {
                    ToastUtils2.showAccountLimitTip(context);
                } else {
                    // Chat opens only when the stored flag is exactly "1". Any other value shows
                    // the no-permission tip.
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.CHAT_ENABLED).equals("1")) {
                        // The server number comes from preferences, with a default. parseInt
                        // throws NumberFormatException if the stored string is not an integer.
                        String TARGETID = PreferenceHelper.getInstance(context).getString(ParamKeys.IM_SERVER_NO, ParamKeys.DEFAULT_IM_SERVER_NO);
                        int IMBEANSERVER = Integer.parseInt(TARGETID);
                        // IM user ids carry a prefix that depends on the server number
                        String IM_Prefix = IMBEANSERVER <= 1000 ? "dev_" : IMBEANSERVER >= 5000 ? "prod_" : "test_" + TARGETID + "_";
                        // Because of how the ternary groups, servers up to 1000 give "dev_" and
                        // servers at 5000 or above give "prod_". Only the range in between
                        // includes the number in the prefix, so server 3000 and contact 42 give
                        // "test_3000_42".
                        TARGETID = IM_Prefix + exhibitors.get(position).getContacts_user_id();
                        IMHelper.getInstance().openPrivateChatWithFlag(TARGETID, exhibitors.get(position).getSeller_name(), true);
                    } else {
                        ToastUtils2.showNoPermissionTip(context);
                    }
                }
            }
        });

        holder.llSkip2Detail.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The detail screen receives the exhibitor's id under the "activity_company_item"
                // key.
                context.startActivity(new Intent(context, SpecialColumnDetailsActivity.class).putExtra("activity_company_item", exhibitors.get(position).getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return exhibitors != null && exhibitors.size() > 0 ? exhibitors.size() : 0;

    }

    public void setExhibitors(List<ExhibitorPage.ExhibitorInfo> exhibitors) {
        // The given list is stored as it is, so later addExhibitors calls append into the caller's
        // own list object.
        this.exhibitors = exhibitors;
        notifyDataSetChanged();
    }

    public void addExhibitors(List<ExhibitorPage.ExhibitorInfo> exhibitors) {
        this.exhibitors.addAll(exhibitors);
        notifyDataSetChanged();
    }
}
