/*
 * Lists the supply items already pushed in a conversation as a vlayout section, each row showing
 * category, title, description, creation time and an optional picture. A remove button posts a
 * delete naming the supplier seller, the purchaser seller and user (all from preferences), the
 * recommendation record and the supply. On success the clicked item is taken out of the list, and
 * if nothing remains the empty layout is shown and the recycler view hidden. Data and those two
 * views arrive through setSupplyPushItems, which must be called first. Until then the list is null
 * and the section has no rows.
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
import cn.hs.com.wovencloud.ui.im.cart.SupplyPushSource;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMSupplyPushAdapter extends DelegateAdapter.Adapter {


    /**
     * Returned unchanged from onCreateLayoutHelper so the DelegateAdapter lays out this section
     * with it.
     */
    private LayoutHelper layoutHelper;

    /**
     * Null until the first setSupplyPushItems. A refresh stores the caller's list object itself,
     * so removals here change that same list.
     */
    private List<SupplyPushSource.SupplyPushItem> supplyPushItems;

    /**
     * Shown in place of the list once the last item is removed; supplied by setSupplyPushItems.
     */
    private LinearLayout emptyLayout;

    /**
     * Hidden once the last item is removed; supplied by setSupplyPushItems.
     */
    private XRecyclerView recyclerView;

    public IMSupplyPushAdapter(LayoutHelper layoutHelper) {

        this.layoutHelper = layoutHelper;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_supply_push_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder supplyPushItemViewHolder = (ViewHolder) holder;
        // Each value is concatenated onto "" so that setText always receives a String.
        supplyPushItemViewHolder.typeView.setText("" + supplyPushItems.get(position).getCate_sys_alias_name());
        supplyPushItemViewHolder.titleView.setText("" + supplyPushItems.get(position).getSupply_title());
        supplyPushItemViewHolder.describeView.setText("" + supplyPushItems.get(position).getDescrption());
        supplyPushItemViewHolder.timeView.setText("" + supplyPushItems.get(position).getCreate_time());

        //是否有图片
        if (TextUtils.isEmpty(supplyPushItems.get(position).getImage_url())) {
            supplyPushItemViewHolder.imageView.setVisibility(View.GONE);
        } else {
            // Unlike the supply list, only an empty URL hides the picture here; any other value is
            // loaded.
            supplyPushItemViewHolder.imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(), supplyPushItemViewHolder.imageView, supplyPushItems.get(position).getImage_url());
        }

        supplyPushItemViewHolder.removeView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The item is captured when the click happens, so the later removal works on that
                // object via remove(Object) rather than on an index.
                final SupplyPushSource.SupplyPushItem clickedItem = supplyPushItems.get(position);

                ApiRequests.postRequest(ApiManager.getInstance().getDeleteSupplyPushUrl())
                        .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id"))//供应方卖家id
                        .params(ParamKeys.RECOMMEND_ID, supplyPushItems.get(position).getRecommend_id())//删除的推荐记录的id
                        .params(ParamKeys.SUPPLY_DEMAND_ID, supplyPushItems.get(position).getSupply_id())//供应Id
                        .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))//采购方卖家id
                        .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_user_id"))//采购方用户id
                        .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {

                                // Only return state 1 counts as success; otherwise the returned
                                // data is shown as a toast and the list is left unchanged.
                                if (baseResponse.getReturnState() == 1) {

                                    // The record that was clicked is removed, then the whole
                                    // section is rebound.
                                    supplyPushItems.remove(clickedItem);
                                    notifyDataSetChanged();

                                    // Once the list is empty the section is swapped for the empty
                                    // layout; while any item remains both views stay as they are.
                                    if (supplyPushItems == null || supplyPushItems.size() == 0) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                    }

                                } else {
                                    ToastUtils2.showToast(baseResponse.getReturnData().toString());
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return supplyPushItems == null ? 0 : supplyPushItems.size();
    }



    /**
     * Stores the recycler view and empty layout for the remove handler. REFRESH replaces the list,
     * and any other type appends to it, which needs an earlier REFRESH so the list is not null.
     */
    public void setSupplyPushItems(List<SupplyPushSource.SupplyPushItem> supplyPushItems, int type, XRecyclerView recyclerView,  LinearLayout emptyLayout) {

        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;

        if (type == LoadType.REFRESH) {
            this.supplyPushItems = supplyPushItems;
        } else {
            this.supplyPushItems.addAll(supplyPushItems);
        }

        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView removeView;

        private RightArrowsView typeView;
        private TextView titleView;
        private TextView describeView;
        private LinearLayout clickLayout;

        private TextView timeView;

        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            removeView = (ImageView) itemView.findViewById(R.id.removeIV);
            typeView = (RightArrowsView) itemView.findViewById(R.id.supplyMyTypeTV);
            titleView = (TextView) itemView.findViewById(R.id.supplyMyTypeTileTV);
            describeView = (TextView) itemView.findViewById(R.id.supplyMyDescribeTV);
            clickLayout = (LinearLayout) itemView.findViewById(R.id.itemClickLL);

            timeView = (TextView) itemView.findViewById(R.id.imSupplyTimeTV);

            imageView = (ImageView) itemView.findViewById(R.id.supplyMyIV);

        }


    }


}
