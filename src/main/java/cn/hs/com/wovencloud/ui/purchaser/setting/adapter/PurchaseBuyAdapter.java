/*
 * Shows a purchaser's requests in a RecyclerView, one row per RequestPage.RequestSummary, and
 * turns each row's checked_status string into a tag background, visible buttons and click actions.
 * setData appends to the shared items list, or replaces it on a refresh. bindItem fills the texts
 * and image and wires the click listeners, then bindStateViews sets the status tag and buttons.
 * Button clicks confirm through DialogManager and post end, delete or republish calls. A
 * successful end or delete changes items and redraws the whole list, while editing first fetches
 * the full request detail and then opens PublishNeedsEditActivity.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.RequestDetail;
import cn.hs.com.wovencloud.ui.purchaser.plus.activity.PublishNeedsEditActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchasingMineDetailsActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestPage;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PurchaseBuyAdapter extends RecyclerView.Adapter<PurchaseBuyAdapter.ViewHolder> {

    /**
     * Used only to load row images through ImageLoader. Activity launches and network callbacks
     * use the current activity from Core instead.
     */
    private Context context;
    /**
     * Backing list for every row. It starts empty, setData fills it, and the end and delete
     * callbacks change it in place and then redraw all rows.
     */
    private List<RequestPage.RequestSummary> items = new ArrayList<RequestPage.RequestSummary>();

    public PurchaseBuyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent,viewType);
    }


    /**
     * Inflates purchase_buy_item with attachToRoot false, because the RecyclerView attaches the
     * row itself. viewType is ignored, so all rows share one layout.
     */
    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_buy_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        bindItem(holder, position);
    }

    /**
     * Fetches the full RequestDetail by seller_id and request_id. Only when that call succeeds
     * does it open PublishNeedsEditActivity, with the detail as a serializable extra. isSkip goes
     * into the is_skip_from_my_purchase extra: the left button passes false and the leftmost
     * button passes true.
     */
    private void openEditRequest(RequestPage.RequestSummary item, final boolean isSkip) {
        ApiRequests.postRequest(ApiManager.getInstance().getRequestDetailUrl()).params(ParamKeys.SELLER_ID, item.getSeller_id()).params(ParamKeys.REQUEST_ID, item.getRequest_id())
                .execute(new JsonCallback<RequestDetail>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onSuccess(RequestDetail requestDetail, Call call) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ParamKeys.REQUEST_DETAIL, requestDetail);
                        // Launches from whatever activity Core reports as current when the
                        // response arrives, not from the adapter's context.
                        Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), PublishNeedsEditActivity.class)
                                .putExtra("is_skip_from_my_purchase", isSkip)
                                .putExtras(bundle));
                    }

                    @Override
                    protected void onFailure(int i, String s, Call call) {

                    }
                });
    }

    /**
     * Fills one row from items at position and sets its click listeners, which capture both the
     * item and the position. The visibility steps near the end, together with bindStateViews,
     * decide which buttons show.
     */
    @SuppressLint("RecyclerView")
    public void bindItem(ViewHolder vh, @SuppressLint("RecyclerView") final int position) {
        final RequestPage.RequestSummary item = items.get(position);
        vh.buyTimeTV.setText(AppUtil.nullToEmpty(item.getCheck_time()));
        vh.buyTypeTV.setText(item.getCate_sys_alias_name());
        vh.buyTitleTV.setText(item.getRequest_title());
        vh.buyDescribeTV.setText(item.getDescrption());

        ImageLoader.getInstance().loadImage(context, vh.buyIV, item.getImage_url());
        // Hides the image view when the item has no image URL and shows it otherwise, so a row
        // without a picture takes no space.
        if (TextUtils.isEmpty(item.getImage_url())) {
            vh.buyIV.setVisibility(View.GONE);
        } else if (item.getImage_url().equals("") || item.getImage_url().equals("")) {
            vh.buyIV.setVisibility(View.GONE);
        } else {
            vh.buyIV.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(context, vh.buyIV, item.getImage_url());
        }

        // The left button reads checked_status at click time. Status 0 or 1 opens the editor, 2 or
        // 4 asks to end the request, and 8 asks to delete it.
        vh.buyLeftButtonTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                String status = item.getChecked_status();
                if (status.equals("0") | status.equals("1")) {
                    openEditRequest(item,false);
                }
                if (status.equals("2") | status.equals("4")) {
                    DialogManager.getInstance().showConfirmDialog("", "你确定结束该需求?", new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Posts an end call for this item. With a return state of 1, the
                                // row's status is set to 8 locally and the list is redrawn, so the
                                // row takes the status-8 look without a reload. Any other state
                                // only logs the return data.
                                ApiRequests.postRequest(ApiManager.getInstance().getEndRequestUrl()).params(ParamKeys.SELLER_ID, item.getSeller_id()).params(ParamKeys.REQUEST_ID, item.getRequest_id())
                                        .execute(new com.app.framework.http.callback.ResponseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                if (baseResponse.getReturnState() == 1) {
                                                    items.get(position).setChecked_status("8");
                                                    notifyDataSetChanged();
                                                    LogUtils.log("");
                                                } else {
                                                    LogUtils.log(baseResponse.getReturnData().toString());

                                                }

                                            }
                                        });
                                // Dismissed right after the call is sent, without waiting for the
                                // response, and only when the user confirmed.
                                dialog.dismiss();
                            }
                        }
                    });

                }

                if (status.equals("8")) {
                    DialogManager.getInstance().showConfirmDialog("", "你确定删除该需求?", new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // Deletes the request on the server. A return state of 1 removes
                                // the entry at position from items and redraws every row, which
                                // rebinds the later rows with their new positions.
                                ApiRequests.postRequest(ApiManager.getInstance().getDeleteRequestUrl()).params(ParamKeys.SELLER_ID, item.getSeller_id()).params(ParamKeys.REQUEST_ID, item.getRequest_id())
                                        .execute(new com.app.framework.http.callback.ResponseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                if (baseResponse.getReturnState() == 1) {
                                                    items.remove(position);
                                                    notifyDataSetChanged();
                                                } else {
                                                    LogUtils.log(baseResponse.getReturnData().toString());

                                                }

                                            }
                                        });
                                dialog.dismiss();
                            }
                        }
                    });

                }
            }
        });

        // Tapping the row body opens PurchasingMineDetailsActivity with the seller and request ids
        // of the entry at position.
        vh.itemClickLL.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Activity activity = Core.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, PurchasingMineDetailsActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, items.get(position).getSeller_id());
                intent.putExtra(ParamKeys.REQUEST_ID, items.get(position).getRequest_id());
                activity.startActivity(intent);
            }
        });
        // Button visibility is set in three steps here, and bindStateViews overrides part of it.
        // The final result per status is: 0 and 1 show left and right, 2 shows only left, 4 shows
        // leftmost, left and right, 8 shows only leftmost, and any other status shows only left.
        if (item.getChecked_status().equals("4") || item.getChecked_status().equals("8")) {
            vh.buyLeftLeftButtonTV.setVisibility(View.VISIBLE);
            vh.buyRightButtonTV.setVisibility(View.VISIBLE);
            vh.buyRightButtonTV.setText("");
        } else {
            vh.buyLeftLeftButtonTV.setVisibility(View.GONE);
            vh.buyRightButtonTV.setVisibility(View.GONE);
        }
        if(item.getChecked_status().equals("0")||item.getChecked_status().equals("1")){
            vh.buyLeftButtonTV.setText("");
            vh.buyLeftButtonTV.setVisibility(View.VISIBLE);
        }
        // Status 8 also passed the first check above, so this hides the right button again for it.
        if(item.getChecked_status().equals("8")){
            vh.buyRightButtonTV.setVisibility(View.GONE);
        }

        // Opens the editor with isSkip true. This button is visible only for statuses 4 and 8.
        vh.buyLeftLeftButtonTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                openEditRequest(item,true);
            }
        });

        // Deletes for status 0 or 1 and offers republishing for any other status. The button shows
        // only for 0, 1 and 4, so status 4 is the one that republishes.
        vh.buyRightButtonTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                String status =item.getChecked_status();
                if (status.equals("0") | status.equals("1")) {
                    DialogManager.getInstance().showConfirmDialog("", "你确定删除该需求?", new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                ApiRequests.postRequest(ApiManager.getInstance().getDeleteRequestUrl()).params(ParamKeys.SELLER_ID, item.getSeller_id()).params(ParamKeys.REQUEST_ID, item.getRequest_id())
                                        .execute(new com.app.framework.http.callback.ResponseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                if (baseResponse.getReturnState() == 1) {
                                                    items.remove(position);
                                                    notifyDataSetChanged();
                                                } else {
                                                    LogUtils.log(baseResponse.getReturnData().toString());

                                                }

                                            }
                                        });
                                dialog.dismiss();
                            }
                        }
                    });

                } else {
                    // The daily republish limit is stated only in the prompt text. Nothing in this
                    // method counts republishes.
                    DialogManager.getInstance().showConfirmDialog("", "同一需求每日最多重新发布3次,你确定要重新发布?", new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // On success this only shows a toast, and items and the row stay
                                // unchanged. On failure the server's return data is shown as an
                                // error toast.
                                ApiRequests.postRequest(ApiManager.getInstance().getRepublishRequestUrl()).
                                        params(ParamKeys.SELLER_ID, items.get(position).getSeller_id()).
                                        params(ParamKeys.REQUEST_ID, items.get(position).getRequest_id()).
                                        execute(new com.app.framework.http.callback.ResponseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                            @Override
                                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                if (baseResponse.getReturnState() == 1) {
                                                    ToastUtils2.showSuccess("");
                                                } else {
                                                    ToastUtils2.showError(baseResponse.getReturnData().toString());
                                                }
                                            }

                                        });

                            }
                            // Unlike the end and delete dialogs, this one is dismissed whether or
                            // not the user confirmed.
                            dialog.dismiss();
                        }
                    });
                }

            }
        });

        // The validity line shows only when validity_time is non-empty, and only the text before
        // its first space: a value "A B" displays as "A".
        if (TextUtils.isEmpty(AppUtil.nullToEmpty(item.getValidity_time()))) {
            vh.buyNumberTV.setVisibility(View.GONE);
        } else {
            vh.buyNumberTV.setText(AppUtil.nullToEmpty(item.getValidity_time()).split(" ")[0]);
            vh.buyNumberTV.setVisibility(View.VISIBLE);
        }

        // Runs last, so its visibility choices win over those made above.
        bindStateViews(vh, item);
    }

    /**
     * Sets the tag text and background from checked_status and adjusts the buttons. Any unlisted
     * status falls to the last branch, which uses the same green flag as status 2.
     */
    private void bindStateViews(ViewHolder holder, RequestPage.RequestSummary item) {
        // Resets the left button to visible first because holders are reused. Only status 8 hides
        // it again.
        holder.buyLeftButtonTV.setVisibility(View.VISIBLE);
        if (item.getChecked_status().equals("0")) {
            holder.buyStateTV.setText("");
            holder.buyStateTV.setBackgroundResource(R.drawable.icon_tag_flag_yellow);
            holder.buyLeftButtonTV.setText("");
            // Turns the right button back on after the visibility block in bindItem hid it for
            // statuses 0 and 1.
            holder.buyRightButtonTV.setVisibility(View.VISIBLE);
            holder.buyRightButtonTV.setText("");
        } else if (item.getChecked_status().equals("1")) {
            holder.buyStateTV.setText("");
            holder.buyStateTV.setBackgroundResource(R.drawable.icon_tag_flag_red);
            holder.buyLeftButtonTV.setText("");
            holder.buyRightButtonTV.setVisibility(View.VISIBLE);
            holder.buyRightButtonTV.setText("");
        } else if (item.getChecked_status().equals("2")) {
            holder.buyStateTV.setText("");
            holder.buyStateTV.setBackgroundResource(R.drawable.icon_tag_flag_green);
            holder.buyLeftButtonTV.setText("");
        } else if (item.getChecked_status().equals("4")) {
            holder.buyStateTV.setText("");
            holder.buyStateTV.setBackgroundResource(R.drawable.icon_tag_left_top_pink);
            holder.buyLeftButtonTV.setText("");
        }else if(item.getChecked_status().equals("8")){
            holder.buyStateTV.setText("");
            holder.buyStateTV.setBackgroundResource(R.drawable.icon_tag_flag_pink);
            holder.buyLeftButtonTV.setVisibility(View.GONE);
            holder.buyLeftButtonTV.setText("");
        } else {
            holder.buyStateTV.setText("");
            holder.buyStateTV.setBackgroundResource(R.drawable.icon_tag_flag_green);
            holder.buyLeftButtonTV.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of items.
        return items == null ? 0 : items.size();
    }

    /**
     * Appends a page of summaries and redraws. Type LoadType.REFRESH clears the old rows first,
     * and any other type keeps them, so a refresh with an empty page leaves the list empty.
     */
    public void setData(List<RequestPage.RequestSummary> purchaseGoods, int type) {
        if (type == LoadType.REFRESH) {
            this.items.clear();
        }
        items.addAll(purchaseGoods);
        notifyDataSetChanged();
    }


    /**
     * Holds one row's views. The fields are package-visible so the binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buyStateTV)
        TextView buyStateTV;

        @BindView(R.id.buyTimeTV)
        TextView buyTimeTV;

        @BindView(R.id.buyTypeTV)
        RightArrowsView buyTypeTV;

        @BindView(R.id.buyTitleTV)
        TextView buyTitleTV;

        @BindView(R.id.buyDescribeTV)
        TextView buyDescribeTV;

        @BindView(R.id.buyIV)
        ImageView buyIV;

        @BindView(R.id.buyNumberTV)
        TextView buyNumberTV;

        @BindView(R.id.buyLeftButtonTV)
        TextView buyLeftButtonTV;

        @BindView(R.id.buyRightButtonTV)
        TextView buyRightButtonTV;

        @BindView(R.id.buyLeftLeftButtonTV)
        TextView buyLeftLeftButtonTV;

        @BindView(R.id.itemClickLL)
        LinearLayout itemClickLL;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through this holder's binding class. The returned
            // Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }
}
