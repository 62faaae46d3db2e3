/*
 * Lists the user's companies so one can be made the default, each row showing a verified or
 * unverified tag and a mark on the current default. The constructor copies each SellerBrief into a
 * ChannelOption in the same order, so items and sellers share row positions and later code reads
 * both by one index. Tapping a verified row that is not yet the default posts it to the
 * default-seller endpoint. On success the row is marked and the seller is saved to preferences.
 * Then syncJPushTags fetches that seller's categories and sets them as push tags.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.category.CategoryNameBean;
import cn.hs.com.wovencloud.data.local.company.ChannelOption;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CompanySwitchActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerBrief;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.jpush.android.api.JPushInterface;

import com.app.framework.common.AppContextHolder;
import com.app.framework.base.AppContext;
import com.app.framework.base.ApiResult;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class CompanyAdapter extends RecyclerView.Adapter {

    /**
     * Held weakly, so the adapter does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    private WeakReference<CompanySwitchActivity> activityRef;
    /**
     * Row state built once in the constructor: check marks the default company and value holds the
     * parsed check status; click listeners change check in place on this same list.
     */
    private List<ChannelOption> items = new ArrayList<ChannelOption>();
    private boolean enabled = false;
    /**
     * getItemCount reads this list's size, which equals items.size() because the constructor adds
     * one option per seller.
     */
    private List<SellerBrief> sellers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CompanyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Walks the seller list once, so it must be non-null and each check status must parse as an
     * integer: "2" gives value 2, while a non-numeric status makes Integer.parseInt throw
     * NumberFormatException.
     */
    public CompanyAdapter(WeakReference<CompanySwitchActivity> weakReference, List<SellerBrief> startups) {
        activityRef = weakReference;
        sellers = startups;
        for (int i = 0; i < sellers.size(); i++) {
            ChannelOption co = new ChannelOption();
            // Only the exact string "1" marks the default; a null flag throws NullPointerException
            // from equals.
            co.setCheck(sellers.get(i).getIs_default_option().equals("1"));
            co.setName(sellers.get(i).getSeller_name());
            co.setValue(Integer.parseInt(sellers.get(i).getCheck_status()));     //审核
            co.setId(sellers.get(i).getSeller_id());
            co.setCompanyStaus(auditStatusText(sellers.get(i).getCheck_status()));   //审核状态
            co.setBelong2Self(sellers.get(i).getBelong_to_self());

            items.add(co);
        }
    }


    /**
     * "1" gives the verified text; "0" and every other string give the unverified text. A null
     * status throws NullPointerException from the string switch.
     */
    private String auditStatusText(String status) {
        String ret = "";

        switch (status) {
            case "0":
                ret = "未认证";
                break;
            case "1":
                ret = "已认证";
                break;
            default:

                ret = "未认证";
                break;
        }

        return ret;
    }


    public CompanyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView itself adds the row to the parent.
        View itemView = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_list_company, parent, false);
        return new CompanyViewHolder(itemView);
    }

    /**
     * Sets the tag, colors, background and mark on each bind because holders are recycled, so a
     * holder last used for a verified row is reset here.
     */
    public void bindItem(CompanyViewHolder holder, int position) {
        // Value 0 gives the gray unverified tag; any other value, such as 1 or 2, takes the else
        // branch and gets the red verified tag.
        if (items.get(position).getValue() == 0) {
            holder.tvAuditStatus.setVisibility(View.VISIBLE);
            holder.tvAuditTag.setVisibility(View.VISIBLE);
            holder.tvAuditStatus.setVisibility(View.GONE);
            holder.tvAuditTag.setText("未认证");
            holder.tvAuditTag.setTextColor(ContextCompat.getColor(activityRef.get(), R.color.line_bg));
            holder.tvAuditTag.setBackgroundResource(R.drawable.button_gray_border_small);

            holder.tvCompanyName.setText(items.get(position).getName());
            if (items.get(position).isCheck()) {
                holder.ivSelectedCompany.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelectedCompany.setVisibility(View.GONE);
            }

            // A fresh listener per bind captures this holder, this position and the shared items
            // list.
            holder.llCompanyItem.setOnClickListener(new CompanyItemClickListener(holder, position, items));

        } else {
            holder.tvCompanyName.setText(items.get(position).getName());
            holder.tvAuditStatus.setVisibility(View.GONE);
            holder.tvAuditTag.setVisibility(View.VISIBLE);
            holder.tvAuditTag.setText("已认证");
            holder.tvAuditTag.setTextColor(ContextCompat.getColor(activityRef.get(), R.color.red_7));
            holder.tvAuditTag.setBackgroundResource(R.drawable.button_red_border_small);

            if (items.get(position).isCheck()) {
                holder.ivSelectedCompany.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelectedCompany.setVisibility(View.GONE);
            }

            holder.llCompanyItem.setOnClickListener(new CompanyItemClickListener(holder, position, items));
        }
    }

    @Override
    public int getItemCount() {
        if (sellers != null)
            return sellers.size();
        else
            return 0;
    }


    /**
     * Handles a tap using the position captured at bind time; its list is the adapter's items, so
     * flag changes show on the next bind.
     */
    private class CompanyItemClickListener implements View.OnClickListener {
        private int position;
        private CompanyViewHolder holder;
        private List<ChannelOption> items;

        public CompanyItemClickListener(CompanyViewHolder holder, int position, List<ChannelOption> items) {
            this.position = position;
            this.holder = holder;
            this.items = items;
        }

        @Override
        public void onClick(View view) {
            // Unverified rows cannot become the default: only a toast is shown and no flag
            // changes.
            if (items.get(position).getValue() == 0) {
                ToastUtils2.show("当前公司尚未认证成功，无法切换");

            } else {
                // Every other row is unmarked at once, before the server answers; the clicked
                // row's own flag is left for the test below.
                for (int i = 0; i < items.size(); i++) {
                    if (i != position) {
                        items.get(i).setCheck(false);
                    }
                }


                // A row already marked sends nothing and only gets a toast; otherwise the user id
                // from preferences and the row's seller id are posted.
                if (items.get(position).isCheck() == false) {
                    PostRequest request = ApiRequests.request(ApiManager.getInstance().defaultSellerUrl());
                    request.params(ParamKeys.USER_ID, "" + PreferenceHelper.getInstance(AppContext.getContext()).get(ParamKeys.USER_ID));
                    request.params(ParamKeys.SELLER_ID, items.get(position).getId());
                    request.execute(new JsonCallback<List<ApiResult>>(activityRef.get()) {
                        @Override
                        protected boolean showProgress() {
                            return false;
                        }

                        @Override
                        protected void onExecuteSuccess(List<ApiResult> body, Call call) {
                            // Marks the row, then rebinds all rows; each mark is redrawn from the
                            // check flags, which by now are set only on this row.
                            holder.ivSelectedCompany.setVisibility(View.VISIBLE);
                            items.get(position).setCheck(true);
                            notifyDataSetChanged();

                            // sellers and items share positions, so this ownership flag belongs to
                            // the same company as the id and name read from items.
                            PreferenceHelper.getInstance(activityRef.get()).put("is_belong_2_self", sellers.get(position).getBelong_to_self());
                            PreferenceHelper.getInstance(activityRef.get()).put(ParamKeys.DEFAULT_SELLER_ID, items.get(position).getId());
                            // The same id is stored as both default and current seller;
                            // syncJPushTags reads both keys back, so they must be written before
                            // it runs.
                            PreferenceHelper.getInstance(activityRef.get()).put(ParamKeys.SELLER_ID, items.get(position).getId());
                            PreferenceHelper.getInstance(activityRef.get()).put(ParamKeys.SELLER_NAME, items.get(position).getName());
                            PreferenceHelper.getInstance(activityRef.get()).put(ParamKeys.COMPANY_SWITCHED, true);

                            syncJPushTags();
                        }

                        @Override
                        protected void onExecuteError(int errorCode, String msg, Call call) {

                        }

                        @Override
                        protected void onExecuteFailure(Call call, Response response, Exception e) {

                        }
                    });

                } else {
                    ToastUtils2.show("当前公司已设置，请选择设置其他公司或尝试扫描添加新公司");
                }
            }
        }
    }


    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llCompanyItem)
        LinearLayout llCompanyItem;
        @BindView(R.id.tvCompanyName)
        TextView tvCompanyName;
        @BindView(R.id.ivSelectedCompany)
        ImageView ivSelectedCompany;
        @BindView(R.id.tvAuditTag)
        TextView tvAuditTag;
        @BindView(R.id.tvAuditStatus)
        TextView tvAuditStatus;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated binding for this holder, which fills the five
            // @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    // Registers the push tags of the categories belonging to the selected company
    private void syncJPushTags() {
        // Runs only after a successful switch. It sends the seller id as the account id, and the default seller id
        // that were just saved.
        PostRequest request = ApiRequests.request(ApiManager.getInstance().sellerCategoryUrl());

        request.params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance((Core.getInstance()).getAppContext()).get(ParamKeys.SELLER_ID));
        request.params(ParamKeys.DEFAULT_SELLER_ID, PreferenceHelper.getInstance((Core.getInstance()).getAppContext()).get(ParamKeys.DEFAULT_SELLER_ID));
        request.execute(new JsonCallback<List<CategoryNameBean>>((Core.getInstance()).getCurrentActivity()) {
            @Override
            protected boolean showProgress() {
                return false;
            }

            @Override
            protected void onExecuteSuccess(List<CategoryNameBean> body, Call call) {
                // A set, so repeated category names give one tag: names A, B, A give {A, B}. An
                // empty or null body gives the single tag "all".
                Set<String> stringSet = new HashSet<>();
                if (body != null && body.size() > 0) {
                    for (CategoryNameBean data : body) {
                        stringSet.add(data.getCate_name());
                    }
                } else if (body != null && body.size() == 0) {
                    stringSet.add("all");
                } else {
                    stringSet.add("all");
                }

                Log.e("onExecuteSuccess-->: ", AppContextHolder.stringify(stringSet));

                // runOnUiThread puts the toast on the main thread whatever thread runs this
                // callback. The toast is skipped if the activity no longer exists.
                final CompanySwitchActivity activity = activityRef.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toaster.showToast(activity, "默认公司设置成功");
                        }
                    });
                }

                // Sets the device's tags to the finished set; the null third argument passes no
                // result callback.
                JPushInterface.setTags((Core.getInstance()).getAppContext(), stringSet, null);
            }

            @Override
            protected void onExecuteError(int errorCode, String msg, Call call) {

            }

            @Override
            protected void onExecuteFailure(Call call, okhttp3.Response response, Exception e) {

            }
        });
    }
}
