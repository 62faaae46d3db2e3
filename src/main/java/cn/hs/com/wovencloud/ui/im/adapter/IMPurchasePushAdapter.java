/*
 * Shows purchase requests recommended in the chat and lets the user remove a recommendation.
 * refreshData sets the list and also the recycler view and empty view that are swapped when the
 * list becomes empty, so it must run before any remove click. Each remove posts the recommend and
 * request IDs with the stored seller IDs. On success the clicked record is dropped locally and the
 * list is redrawn.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.cart.PurchasePushResponse;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMPurchasePushAdapter extends DelegateAdapter.Adapter<IMPurchasePushAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;

    /**
     * Both are set only by refreshData and used only after a successful removal that leaves no
     * rows.
     */
    private XRecyclerView recyclerView;
    private LinearLayout emptyView;

    private List<PurchasePushResponse.PurchasePushItem> items = new ArrayList<>();

    public IMPurchasePushAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    /**
     * On REFRESH the adapter keeps the caller's list object itself, so later removals also change
     * that list, and a null list gives zero rows. Otherwise the new records are appended, which
     * needs both the current and the given list non-null.
     */
    public void refreshData(List<PurchasePushResponse.PurchasePushItem> list, int loadType, XRecyclerView recyclerView, LinearLayout emptyView) {
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        if (loadType == LoadType.REFRESH) {
            this.items = list;
        } else {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public IMPurchasePushAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IMPurchasePushAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_purchase_push_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final IMPurchasePushAdapter.ViewHolder holder, final int position) {
        // Concatenating with an empty string turns each value into text, so a null field appears
        // as the word null.
        holder.typeArrows.setText(items.get(position).getCate_sys_alias_name() + "");
        holder.typeTitle.setText(items.get(position).getRequest_title() + "");
        holder.describeText.setText(items.get(position).getDescrption() + "");
        holder.timeText.setText(items.get(position).getCreate_time() + "");
        // An empty or null URL hides the image view; any other value is shown and loaded.
        if (TextUtils.isEmpty(items.get(position).getImage_url())){
            holder.image.setVisibility(View.GONE);
        }else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(),holder.image, items.get(position).getImage_url());
        }
        holder.removeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The record is taken at click time, and the request parameters read items at the
                // same position.
                final PurchasePushResponse.PurchasePushItem clickedItem = items.get(position);
                ApiRequests.postRequest(ApiManager.getInstance().getRemoveRecommendUrl())
                        .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))
                        .params(ParamKeys.RECOMMEND_ID, items.get(position).getRecommend_id())
                        .params(ParamKeys.REQUEST_ID, items.get(position).getRequest_id())
                        .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id"))
                        .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(BaseResponse s, Call call, Response response) {
                                // Only return state 1 counts as success.
                                if (s.getReturnState() == 1) {
                                    // Removes the record that was clicked. notifyDataSetChanged
                                    // then rebinds every row, so the remaining rows get current
                                    // positions for their next click.
                                    items.remove(clickedItem);
                                    notifyDataSetChanged();
                                    // When the last record is removed, the empty view takes the
                                    // place of the list.
                                    if (items == null || items.size() == 0) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A failure leaves the list untouched and shows the server's
                                    // return data.
                                    ToastUtils2.showToast(s.getReturnData().toString());
                                }
                            }
                        });

            }
        });
    }

    @Override
    public int getItemCount() {
        // The null check covers a REFRESH with a null list.
        return items == null ? 0 : items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private RightArrowsView typeArrows;
        private TextView typeTitle;
        private ImageView image;
        private TextView describeText;
        private TextView timeText;
        private ImageView removeIcon;
        private LinearLayout itemClick;

        /**
         * Views are found once per holder; removeIV must be in the item layout for the remove
         * listener to attach.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            removeIcon = (ImageView) itemView.findViewById(R.id.removeIV);
            typeArrows = (RightArrowsView) itemView.findViewById(R.id.purchaseMyTypeTV);
            typeTitle = (TextView) itemView.findViewById(R.id.purchaseMyTypeTileTV);
            describeText = (TextView) itemView.findViewById(R.id.purchaseMyDescribeTV);
            itemClick = (LinearLayout) itemView.findViewById(R.id.itemClickLL);
            timeText = (TextView) itemView.findViewById(R.id.imSupplyTimeTV);
            image = (ImageView) itemView.findViewById(R.id.purchaseMyIV);
        }
    }

}
