/*
 * Supplies the single header row of an order group in a vlayout DelegateAdapter, showing the
 * seller's logo and name plus two actions. Tapping the history area opens OrderHistoryActivity for
 * the owner and this seller. Tapping the contact area passes the seller's ids to
 * IMHelper.initFromOrder.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.OrderHistoryActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.NewOrderListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

public class OrderHeadAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * The order group whose seller fields fill the header and both click actions.
     */
    private NewOrderListResponse.OrderGroup sellerInfo;

    public OrderHeadAdapter(Context context, LayoutHelper layoutHelper, NewOrderListResponse.OrderGroup sellerInfo){
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.sellerInfo = sellerInfo;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return this.layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // Always one header row; position is not used when binding.
        return 1;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_head_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, final int position){

        // The logo loads through the shared ImageLoader, using the context passed in at
        // construction.
        ImageLoader.getInstance().displayLogo(context,holder.logoView,sellerInfo.getUser_logo_url());
        holder.nameView.setText(sellerInfo.getSeller_name());
        // Listeners are set on every bind and replace any earlier one, so each click reads this
        // adapter's sellerInfo.
        holder.historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The intent is built with the application context but started from the current
                // activity taken from Core. The owner id comes from ApiManager, and the seller and
                // user ids come from this group.
                Intent intent = new Intent(Core.getInstance().getAppContext(), OrderHistoryActivity.class);
                intent.putExtra(ParamKeys.OWNER_ID, ApiManager.getOwnerId()).putExtra(ParamKeys.SELLER_ID, sellerInfo.getSeller_id());
                intent.putExtra(ParamKeys.USER_ID, sellerInfo.getUser_id());
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });

        holder.contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The seller's id and user id become the customer fields, with role 1 and type "2"
                // fixed; IMHelper.initFromOrder receives the filled parameters.
                InquiryParams inquiryParams = new InquiryParams();
                inquiryParams.setRole(1);
                inquiryParams.setCustomer_id(sellerInfo.getSeller_id());
                inquiryParams.setCustomer_user_id(sellerInfo.getUser_id());
                inquiryParams.setType("2");
                IMHelper.getInstance().initFromOrder(inquiryParams);
            }
        });

    }

    /**
     * Holds the four views found once per inflated order_head_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        //头像
        private ImageView logoView;

        //姓名
        private TextView nameView;

        //交易记录
        private LinearLayout historyLayout;

        //联系卖家
        private LinearLayout contactLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            logoView = (ImageView)itemView.findViewById(R.id.orderLogoIV);
            nameView = (TextView)itemView.findViewById(R.id.orderNameTV);
            historyLayout = (LinearLayout)itemView.findViewById(R.id.unfinishedOrderHistoryLL);
            contactLayout = (LinearLayout)itemView.findViewById(R.id.unfinishedOrderContactLL);
        }
    }
}
