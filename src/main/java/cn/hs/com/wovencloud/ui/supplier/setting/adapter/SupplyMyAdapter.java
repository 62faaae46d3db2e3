/*
 * Feeds a RecyclerView of supply listings from SupplyList items and turns each row's checked
 * status into a tag, button labels, button visibility and click actions. Pages arrive through
 * appendSupplies, and the caller must follow each call with its own refresh. onBindViewHolder
 * hands off to bindItemViewHolder, which calls getStatusText and getActionText and then adjusts
 * the same views again, so its later visibility steps override theirs. Row buttons open
 * PublishSupplyActivity or SupplyDetailsActivity, or confirm through DialogManager and then post
 * cancel, delete or update requests with the seller and supply ids. Successful cancel and delete
 * responses change the shared list and redraw every row.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishSupplyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.filter.EmojiInputFilter;
import com.app.framework.widget.listView.NoScrollGridView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SupplyMyAdapter extends RecyclerView.Adapter<SupplyMyAdapter.ViewHolder> {
    /**
     * Backing list, null until the first appendSupplies call, which getItemCount reports as zero
     * rows; rows and the network callbacks below all read and change this same list.
     */
    private List<SupplyList.SupplyItem> supplies;

    @Override
    public SupplyMyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    /**
     * Page 0 takes the given list object itself, so later pages are added into the caller's list;
     * any other page appends to the current list and needs an earlier page-0 call to have set it.
     * Nothing here notifies the RecyclerView, so the caller must refresh after appending.
     */
    public void appendSupplies(List<SupplyList.SupplyItem> newSupplies, int page) {
        if (page == 0) {//第一页刷新
            supplies = newSupplies;
        } else {//加载更多
            supplies.addAll(newSupplies);
        }
    }

    /**
     * viewType is ignored, so every row uses the same supply_my_item layout; it is inflated with
     * the parent for layout params but not attached, because RecyclerView attaches rows itself.
     */
    public SupplyMyAdapter.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.supply_my_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fills one row from supplies at position and wires its click listeners; the listeners capture
     * both this position and the supply object, so clicks act on what was bound here.
     */
    public void bindItemViewHolder(final SupplyMyAdapter.ViewHolder holder, final int position) {
        final SupplyList.SupplyItem supply = supplies.get(position);
        // A missing or empty image URL hides the picture instead of loading it; rows are recycled,
        // so the loading branch must set the view back to visible.
        if (TextUtils.isEmpty(supply.getImage_url())) {
            holder.imageView.setVisibility(View.GONE);
        } else if (supply.getImage_url().equals("") | supply.getImage_url().equals("")) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(Core.getInstance().getCurrentActivity(), holder.imageView, supply.getImage_url());
        }

        // Only the text before the first space of the validity time is shown; splitting a value
        // with no space yields the whole string, so such a value is shown as is. A missing value
        // hides the view.
        if (TextUtils.isEmpty(supplies.get(position).getValidity_time())) {
            holder.numberView.setVisibility(View.GONE);
        } else {
            String yearTime = supplies.get(position).getValidity_time();
            String time[] = yearTime.split(" ");//按空格对时间进行分割
            holder.numberView.setText(time[0]);
            holder.numberView.setVisibility(View.VISIBLE);
        }
        // Appending an empty string turns the value, whatever its type, into its string form; a
        // null value shows as the text null rather than failing.
        holder.timeView.setText(supply.getCreate_time() + "");
        holder.typeArrowView.setText(supply.getCate_sys_alias_name());
        holder.typeTitleView.setText(supply.getSupply_title());
        holder.describeView.setText(supply.getDescrption());

        // The status label is set before the action label. Both helpers change holder views as a
        // side effect, and getActionText first resets leftRightView to visible, so the visibility
        // blocks further down must run after it to have the final say.
        holder.publishStateView.setText(getStatusText(holder, supply.getChecked_status()));
        holder.leftButton.setText(getActionText(supply.getChecked_status(), holder));
        // The status is read when the click happens, not when the row is bound, so a status
        // changed by a successful cancel request steers the next click on this row.
        holder.leftButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                String leftButtonText;
                leftButtonText = supply.getChecked_status();
                if (leftButtonText.equals("") | leftButtonText.equals("")) {
                    // Opens the publish screen with the whole supply item as a serializable extra,
                    // without the edit-mode extra that the left-one button adds.
                    Intent intent = new Intent(Core.getInstance(), PublishSupplyActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ParamKeys.SUPPLY_ITEM, supply);
                    intent.putExtras(bundle);
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                } else if (leftButtonText.equals("") | leftButtonText.equals("")) {
                    DialogManager.getInstance().showConfirmDialog("", "",
                            new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean isPositiveBtnClick) {
                                    if (isPositiveBtnClick) {
                                        // Sent only on a positive choice, with the seller and
                                        // supply ids. On return state 1 the local item's status is
                                        // changed and the whole list redrawn, so this row's tag,
                                        // labels and buttons are recomputed from the new status;
                                        // any other state only logs the returned data.
                                        ApiRequests.postRequest(ApiManager.getInstance().cancelSupplyApi())
                                                .params(ParamKeys.SELLER_ID_PARAM, supply.getSeller_id()).params(ParamKeys.SUPPLY_ID_PARAM, supply.getSupply_id())
                                                .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                    @Override
                                                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                        if (baseResponse.getReturnState() == 1) {
                                                            LogUtils.log("");
                                                            supplies.get(position).setChecked_status("");
                                                            notifyDataSetChanged();
                                                        } else {
                                                            LogUtils.log(baseResponse.getReturnData().toString());
                                                        }
                                                    }
                                                });
                                    }
                                    // The dialog is dismissed whether or not a request was sent;
                                    // the request result arrives later, after the dialog is gone.
                                    dialog.dismiss();
                                }
                            });
                } else if (leftButtonText.equals("")) {
                    DialogManager.getInstance().showConfirmDialog("", "",
                            new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean isPositiveBtnClick) {
                                    if (isPositiveBtnClick) {
                                        ApiRequests.postRequest(ApiManager.getInstance().deleteSupplyApi())
                                                .params(ParamKeys.SELLER_ID_PARAM, supply.getSeller_id()).params(ParamKeys.SUPPLY_ID_PARAM, supply.getSupply_id())
                                                .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                    @Override
                                                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                        if (baseResponse.getReturnState() == 1) {
                                                            LogUtils.log("");
                                                            // A successful delete removes the item at the
                                                            // position captured at bind time and redraws every
                                                            // row, rather than notifying a single removal.
                                                            supplies.remove(position);
                                                            notifyDataSetChanged();
                                                        } else {
                                                            LogUtils.log(baseResponse.getReturnData().toString());
                                                        }
                                                    }
                                                });
                                    }
                                    dialog.dismiss();
                                }
                            });
                }

            }
        });

        // These three visibility steps run after getActionText and override what it set for
        // leftOneButton and leftRightView; their order matters, since each later block can reverse
        // the one before it.
        if (!supply.getChecked_status().equals("") && !supply.getChecked_status().equals("")) {
            holder.leftOneButton.setVisibility(View.GONE);
            holder.leftRightView.setVisibility(View.GONE);
        } else {
            holder.leftOneButton.setVisibility(View.VISIBLE);
            holder.leftRightView.setVisibility(View.VISIBLE);
            holder.leftRightView.setText("");
        }

        if (supply.getChecked_status().equals("")) {
            holder.leftRightView.setVisibility(View.GONE);
        }

        if (supply.getChecked_status().equals("") | supply.getChecked_status().equals("")) {
            holder.leftRightView.setText("");
            holder.leftRightView.setVisibility(View.VISIBLE);
        }

        // Tapping anywhere on the row opens the detail screen with the item itself plus its supply
        // and seller ids as separate string extras.
        holder.itemLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getContext(), SupplyDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ParamKeys.SUPPLY_ITEM, supply);
                bundle.putString(ParamKeys.SUPPLY_ID_EXTRA, supply.getSupply_id());
                bundle.putString(ParamKeys.SELLER_ID_EXTRA, supply.getSeller_id());
                intent.putExtras(bundle);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });

        // Opens the same publish screen as the status-driven left button, but also puts the
        // edit-mode extra on the intent.
        holder.leftOneButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance(), PublishSupplyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ParamKeys.SUPPLY_ITEM, supply);
                intent.putExtra(ParamKeys.EDIT_MODE, "");
                intent.putExtras(bundle);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });

        holder.leftRightView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Delete or update is chosen by the status at click time; both paths ask for
                // confirmation first and send a request only on a positive choice.
                if (supply.getChecked_status().equals("") | supply.getChecked_status().equals("")) {
                    DialogManager.getInstance().showConfirmDialog("", "",
                            new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean isPositiveBtnClick) {
                                    if (isPositiveBtnClick) {
                                        ApiRequests.postRequest(ApiManager.getInstance().deleteSupplyApi())
                                                .params(ParamKeys.SELLER_ID_PARAM, supply.getSeller_id()).params(ParamKeys.SUPPLY_ID_PARAM, supply.getSupply_id())
                                                .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                    @Override
                                                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                        if (baseResponse.getReturnState() == 1) {
                                                            LogUtils.log("");
                                                            supplies.remove(position);
                                                            notifyDataSetChanged();
                                                        } else {
                                                            LogUtils.log(baseResponse.getReturnData().toString());
                                                        }
                                                    }
                                                });
                                    }
                                    dialog.dismiss();
                                }
                            });
                } else {
                    DialogManager.getInstance().showConfirmDialog("", "",
                            new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean isPositiveBtnClick) {
                                    if (isPositiveBtnClick) {
                                        // Unlike the other requests, the ids here are read from
                                        // the list at click time through the bound position, not
                                        // from the captured supply object.
                                        ApiRequests.postRequest(ApiManager.getInstance().updateSupplyApi())
                                                .params(ParamKeys.SELLER_ID_PARAM, supplies.get(position).getSeller_id()).params(ParamKeys.SUPPLY_ID_PARAM, supplies.get(position).getSupply_id())
                                                .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                    @Override
                                                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                        // A successful update only logs; neither the item
                                                        // nor the list is changed, so the row keeps its
                                                        // current look until the data is loaded again.
                                                        if (baseResponse.getReturnState() == 1) {
                                                            LogUtils.log("");
                                                        } else {
                                                            LogUtils.log(baseResponse.getReturnData().toString());
                                                        }
                                                    }
                                                });
                                    }
                                    dialog.dismiss();
                                }
                            });
                }
            }
        });
    }

    /**
     * 显示状态
     */
    public String getStatusText(SupplyMyAdapter.ViewHolder holder, String checkStatus) {
        // Besides returning the label, sets the matching flag drawable on publishStateView. The
        // comparisons are tried in order and the first match wins; a status that matches none
        // returns the initial result and leaves whatever background the recycled view showed
        // before.
        String result = "";

        if (checkStatus.equals("")) {
            holder.publishStateView.setBackgroundResource(R.drawable.icon_tag_flag_yellow);
            result = "";
        } else if (checkStatus.equals("")) {
            holder.publishStateView.setBackgroundResource(R.drawable.icon_tag_flag_red);
            result = "";
        } else if (checkStatus.equals("")) {
            holder.publishStateView.setBackgroundResource(R.drawable.icon_tag_flag_green);
            result = "";
        } else if (checkStatus.equals("")) {
            holder.publishStateView.setBackgroundResource(R.drawable.icon_tag_left_top_pink);
            result = "";
        } else if (checkStatus.equals("")) {
            holder.publishStateView.setBackgroundResource(R.drawable.icon_tag_flag_pink);
            result = "";
        }

        return result;
    }


    /**
     * 获取动作状态
     */
    public String getActionText(String checkStatus, SupplyMyAdapter.ViewHolder holder) {
        // leftRightView is reset to visible before the checks because rows are recycled and one
        // branch hides it; another branch hides leftButton. Returns the label for leftButton, or
        // the initial result when nothing matches.
        String result = "";
        holder.leftRightView.setVisibility(View.VISIBLE);
        if (checkStatus.equals("")) {
            holder.leftRightView.setVisibility(View.GONE);
            result = "";
        } else if (checkStatus.equals("")) {
            result = "";
        } else if (checkStatus.equals("")) {
            result = "";
        } else if (checkStatus.equals("")) {
            result = "";
        } else if (checkStatus.equals("")) {
            holder.leftButton.setVisibility(View.GONE);
            result = "";
        }
        return result;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until appendSupplies has set a list.
        return supplies == null ? 0 : supplies.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //图片
        private ImageView imageView;
        //图片的九宫格
        private NoScrollGridView gridView;
        //时间
        private TextView timeView;
        //发布状态
        private TextView publishStateView;
        //发布类型
        private RightArrowsView typeArrowView;
        //发布名称
        private TextView typeTitleView;
        //供货描述
        private TextView describeView;
        //有效日期
        private TextView numberView;
        //底部左按钮
        private TextView leftButton;
        //底部左右按钮
        private TextView leftRightView;
        //点击条目布局
        private LinearLayout itemLayout;
        //底部左一按钮
        private TextView leftOneButton;

        /**
         * Every row view is looked up once here, so binding a recycled holder does not search the
         * view tree again.
         */
        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.supplyMyIV);
            gridView = (NoScrollGridView) view.findViewById(R.id.supllyMyGV);
            timeView = (TextView) view.findViewById(R.id.supplyMyTimeTV);
            publishStateView = (TextView) view.findViewById(R.id.supplyMyPublishStateTV);
            typeArrowView = (RightArrowsView) view.findViewById(R.id.supplyMyTypeTV);
            typeTitleView = (TextView) view.findViewById(R.id.supplyMyTypeTileTV);
            describeView = (TextView) view.findViewById(R.id.supplyMyDescribeTV);
            numberView = (TextView) view.findViewById(R.id.supllyMyNumberTV);
            leftButton = (TextView) view.findViewById(R.id.supllyMyLeftButtonTV);
            leftRightView = (TextView) view.findViewById(R.id.supllyMyLeftRightTV);
            itemLayout = (LinearLayout) view.findViewById(R.id.itemClickLL);
            leftOneButton = (TextView) view.findViewById(R.id.supllyMyLeftOneButtonTV);

            // TextView applies its filters in setText too, so the description text set during
            // binding passes through this filter, not only typed input.
            describeView.setFilters(new InputFilter[]{new EmojiInputFilter()});
        }
    }
}
