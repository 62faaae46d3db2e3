/*
 * Confirms a purchaser's order for one goods item and hands it off to payment. Goods data and
 * optional activity identifiers come from the launching Intent. The default shipping department
 * and first delivery address come from two server requests. The screen lists every SKU line with a
 * rounded total, and child screens can replace the address or shipping department. Confirming
 * posts either a normal or an agent order, chosen by source type. The server's response list and
 * the total then go to the Alipay payment screen, and this screen finishes.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ActivityGoods;
import cn.hs.com.wovencloud.data.model.BaseResponse2;
import cn.hs.com.wovencloud.data.model.FalshSaleBean;
import cn.hs.com.wovencloud.data.model.GoodsDetail;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.data.request.GoodsPriceItem;
import cn.hs.com.wovencloud.ui.circle.model2.ShippingInfoBean;
import cn.hs.com.wovencloud.ui.pay.alipay.online.AliPayOnlineActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.web.WebCommonActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.MyAddressActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import android.support.v7.widget.DividerItemDecoration;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.lzy.okgo.request.PostRequest;
import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *
 * 采购商确认下单界面
 */

public class ComfirmOrderActivity extends BaseSwipeBackActivity {

    @BindView(R.id.imBuyAddressNameTV)
    TextView imBuyAddressNameTV;
    @BindView(R.id.imBuyAddressMobileTV)
    TextView imBuyAddressMobileTV;
    @BindView(R.id.imBuyAddressTV)
    TextView imBuyAddressTV;
    @BindView(R.id.cb_dabao)
    CheckBox cbDabao;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tv_danbao)
    TextView tvDanbao;
    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_ship_info)
    TextView tvShipInfo;
    @BindView(R.id.tv_ship_address)
    TextView tvShipAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_goods_no)
    TextView tvGoodsNo;
    @BindView(R.id.imBuyAddressRL)
    RelativeLayout imBuyAddressRL;
    @BindView(R.id.rvModelListView)
    RecyclerView rvModelListView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lyout_shipment)
    LinearLayout lyoutShipment;
    @BindView(R.id.layout_address)
    RelativeLayout layout_address;
    @BindView(R.id.ivCompanyLogo)
    CircleView ivCompanyLogo;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    /**
     * Null until the shipping-info request or the shipping-department picker supplies one. Only
     * its department id is later sent with the order.
     */
    ShippingInfoBean shippingInfo = null;
    /**
     * Comes from the "resultGoodsInfo" extra. Nearly all display, totals and submission read it,
     * and the goods section is set up only when it is non-null.
     */
    private GoodsResponse goodsInfo;
    /**
     * Sum of the rounded SKU line totals from initUiAndListener, kept at two decimals. Its string
     * form is passed as "pay_amount".
     */
    private BigDecimal totalPrice;//总价
    /**
     * Sent as "order_type" by the normal submission: 2 when sourceType is 0, 1 when it is 1,
     * otherwise left at 1.
     */
    private int orderType = 1;//订单类型
    /**
     * Read from the "ordertype" extra, defaulting to 0 when absent. A value of 3 routes
     * confirmation to the agent-order request.
     */
    private int sourceType = 2;
    /**
     * Stays empty until an address is loaded or picked. Confirmation refuses to submit while it is
     * empty.
     */
    private String deliverAddrId = "";//收货地址标识
    /**
     * Sent as-is with either order request, so it is still empty if no shipping department was
     * ever found or chosen.
     */
    private String freightDepartmentId = "";//发货标识
    /**
     * Replaced with a fresh list on every buildGoodsJson call, so repeated confirms never
     * accumulate duplicate items.
     */
    private List<GoodsPriceItem> cartGoodsList = new ArrayList<>();
    private String helpUrl="";//跳转的说明页面
    private GoodsDetail detailBean=null;
    private FalshSaleBean flashSaleBean=null;
    /**
     * This and the next two ids are sent only by submitAgentOrder. They stay empty unless one of
     * the activity extras fills them.
     */
    private String agentSellerId = "";
    private String periodId = "";
    private String activityId="";

    @Override
    protected int initContentView() {
        return R.layout.activity_comfirm_order;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    /**
     * Reads the extras in a fixed order so later sources win. "falshSaleBean" sets the agent
     * seller, period and activity ids, "response" overrides them, and "mDetailBean" overrides
     * both, but only when its base info carries a non-null agent seller id. Both server loads
     * start before the goods check, so they also run without goods.
     */
    @Override
    protected void initUiAndListener(Bundle bundle) {

        goodsInfo = (GoodsResponse) getIntent().getSerializableExtra("resultGoodsInfo");
        sourceType = getIntent().getIntExtra("ordertype", 0);
        if (getIntent().getSerializableExtra("falshSaleBean")!=null){
            flashSaleBean=(FalshSaleBean)getIntent().getSerializableExtra("falshSaleBean");
            agentSellerId = flashSaleBean.getBase_data().getSeller_id();
            periodId=flashSaleBean.getBase_data().getPeriod_id();
            activityId=flashSaleBean.getBase_data().getActivity_id();
        }
        if(getIntent().getSerializableExtra("response")!=null) {
            responseBean = (ActivityGoods) getIntent().getSerializableExtra("response");
            agentSellerId = responseBean.getSeller_id();
            activityId = responseBean.getActivity_id();
            periodId= responseBean.getPeriod_id();
        }
        if (getIntent().getSerializableExtra("mDetailBean")!=null){
            detailBean=(GoodsDetail)getIntent().getSerializableExtra("mDetailBean");
            if (detailBean.getBase_info() != null && detailBean.getBase_info().getAgent_seller_id()!=null ) {
                agentSellerId = detailBean.getBase_info().getAgent_seller_id();
                periodId=detailBean.getBase_info().getPeriod_id();
                activityId=detailBean.getBase_info().getActivity_id();
            }
        }
        getDefaultIconId();
        loadDeliverAddress();
        // Everything below depends on goodsInfo. Without it the screen shows no SKU lines, total
        // or address click handler.
        if (goodsInfo != null) {
            if (sourceType == 0) {
                orderType = 2;
            } else if (1 == sourceType) {
                orderType = 1;
            }

            if ("1".equals(ParamKeys.ENV_FLAG)){//环境切换
               helpUrl="http://wwwd.mall.example/Information/index?helps_id=1";
            }else {
                helpUrl="http://www.mall.example/Information/index?helps_id=1";
            }
            // Starts hidden; the shipping-info response shows it again when a department exists.
            lyoutShipment.setVisibility(View.GONE);
            // Underlines the guarantee text so it reads as a link to the help page chosen above.
            tvDanbao.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvDanbao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ComfirmOrderActivity.this, WebCommonActivity.class);
                    intent.putExtra("web_url", helpUrl);
                    startActivity(intent);
                }
            });

            FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
            rvModelListView.setLayoutManager(manager);
            //添加分割线
            rvModelListView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            ModelAdapter adapter = new ModelAdapter(goodsInfo.getGoods_std());
            rvModelListView.setAdapter(adapter);
            tvCompanyName.setText(goodsInfo.getGoods().getSeller_name());
            tvName.setText(TextUtils.isEmpty(goodsInfo.getGoods().getGoods_name())?"":goodsInfo.getGoods().getGoods_name());
            ImageLoader.getInstance().displayImage(this,ivProduct,goodsInfo.getGoods().getImage_url());
            tvGoodsNo.setText(TextUtils.isEmpty(goodsInfo.getGoods().getGoods_no())?"":"货号: " + goodsInfo.getGoods().getGoods_no());
            ImageLoader.getInstance().displayImage(this,ivCompanyLogo,goodsInfo.getGoods().getSeller_logo_ur());
            // Summing from zero gives a total of 0.00 for an empty SKU list.
            totalPrice = new BigDecimal(0);
            for (int i = 0; i < goodsInfo.getGoods_std().size(); i++) {
                // Each line total is price × quantity rounded up (away from zero) to two decimals,
                // e.g. price "1.005" × qty "3" = 3.015 → 3.02. Every price and quantity must parse
                // as a number here; an empty price, which the adapter shows as 面议, counts as
                // zero.
                goodsInfo.getGoods_std().get(i).setTotal(new BigDecimal(TextUtils.isEmpty(goodsInfo.getGoods_std().get(i).getPrice()) ? "0" : goodsInfo.getGoods_std().get(i).getPrice()).multiply(new BigDecimal(goodsInfo.getGoods_std().get(i).getGoods_qty())).setScale(2, BigDecimal.ROUND_UP));
                // Line totals already have two decimals, so setScale here does not change the sum.
                // For example, 3.02 + 1.50 stays 4.52.
                totalPrice = totalPrice.add(goodsInfo.getGoods_std().get(i).getTotal()).setScale(2, BigDecimal.ROUND_UP);
            }
            // The label before the line break is eight characters long, so index 8 onward covers
            // the break, "¥" and the amount passed to the styling helper.
            String text = "总计(不含运费)\n¥" + totalPrice;
            tvTotal.setText(AppUtil.createStyledText(this, text, 8, text.length(), 15, R.color.red));
            layout_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 202 pairs with result code 22 in onActivityResult, where the
                    // chosen address is applied.
                    startActivityForResult(new Intent(ComfirmOrderActivity.this, MyAddressActivity.class), 202);
                }
            });
        }

    }

    /**
     * Ignores both arguments and always shows a back button with a fixed title.
     */
    @Override
    protected void setToolBar(boolean hasBack, String title) {
        super.setToolBar(true,"确定下单 ");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts status "1" to the shipping-info endpoint and takes the first entry as the default
     * shipping department. An empty or null list hides the section, clears its texts and recolours
     * the prompt. Errors and failures leave the current state untouched.
     */
    public void getDefaultIconId() {

        String shippingInfoUrl = ApiManager.getInstance().getShippingInfoUrl();
        PostRequest request = ApiRequests.postRequest(shippingInfoUrl).params(ParamKeys.KEY_STATUS, "1");
        request.execute(new JsonCallback<List<ShippingInfoBean>>(getActivity()) {
            @Override
            protected void onSuccess(List<ShippingInfoBean> data, Call call) {

                if (data != null && data.size() > 0) {
                    shippingInfo = data.get(0);
                    shippingInfo = data.get(0);
                    lyoutShipment.setVisibility(View.VISIBLE);
                    tvInfo.setTextColor(getResources().getColor(R.color.black_text));
                    tvShipInfo.setText(shippingInfo.getFreight_department_name());
                    tvShipAddress.setText(shippingInfo.getAddress());
                    tvTel.setText(shippingInfo.getContact_mobile());
                    // This id, not the displayed texts, is what the order requests send.
                    freightDepartmentId = shippingInfo.getFreight_department_id();
                } else {

                    lyoutShipment.setVisibility(View.GONE);
                    tvInfo.setTextColor(getResources().getColor(R.color.colorPrimary));
                    tvShipInfo.setText("");
                    tvShipAddress.setText("");
                    tvTel.setText("");
                }
            }

            @Override
            protected void onError(int error_code, String error_msg, Call call) {

            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {
            }
        });

    }

    /**
     * Requests page 1 of the user's delivery addresses and takes the first as the default. Its id
     * becomes deliverAddrId, which enables confirmation. An empty list hides the address block,
     * and error or failure callbacks change nothing.
     */
    public void loadDeliverAddress() {
        String deliverAddressUrl = ApiManager.getInstance().getDeliverAddressUrl();
        PostRequest request = ApiRequests.postRequest(deliverAddressUrl).params(ParamKeys.KEY_PAGE, 1);
        request.execute(new JsonCallback<List<DeliveryAddress>>(getActivity()) {
            @Override
            protected void onSuccess(List<DeliveryAddress> data, Call call) {
                if (data.size() > 0) {
                    addressBean = data.get(0);
                    imBuyAddressNameTV.setText("收货人 : " + addressBean.getDeliver_name());
                    imBuyAddressTV.setText("收货地址 : " + addressBean.getArea_full_name() + " " + addressBean.getAddress_part2());
                    deliverAddrId = addressBean.getDeliver_addr_id();
                    imBuyAddressRL.setVisibility(View.VISIBLE);
                    // A mobile number is preferred over a landline. When both are empty, the phone
                    // label keeps whatever text it had before.
                    if (!TextUtils.isEmpty(addressBean.getContact_mobile())) {
                        imBuyAddressMobileTV.setText(addressBean.getContact_mobile());
                    } else if (!TextUtils.isEmpty(addressBean.getContact_tel())) {
                        imBuyAddressMobileTV.setText(addressBean.getContact_tel());
                    }
                } else {

                    imBuyAddressRL.setVisibility(View.GONE);

                }
            }

            @Override
            protected void onError(int error_code, String error_msg, Call call) {

            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {

            }

        });
    }

    /**
     * Posts a normal order with the stored user id and token, the order type, address, shipping
     * department, trimmed memo, seller, goods and SKU JSON. Only error code 12 shows the server
     * message; other errors and failures are silent.
     */
    private void submitOrder(final String goodsJson) {

        String submitOrderUrl = ApiManager.getInstance().getSubmitOrderUrl();
        PostRequest request = ApiRequests.postRequest(submitOrderUrl)
                .params(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_USER_ID))
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_TOKEN))
                .params("order_type", orderType)//orderType
                .params("deliver_id", deliverAddrId)//收货地址标识
                .params("freight_department_id", freightDepartmentId)//发货标识
                .params("memo", etMemo.getText().toString().trim())//备注信息
                .params(ParamKeys.KEY_SELLER_ID, goodsInfo.getGoods().getSeller_id())//卖家标识
                .params(ParamKeys.KEY_GOODS_ID, goodsInfo.getGoods().getGoods_id())//货品标识
                .params("goods_info", goodsJson);//货品 json 格式字符串
        request.execute(new JsonCallback<List<BaseResponse2>>(this) {
            @Override
            protected void onSuccess(List<BaseResponse2> data, Call call) {
                // The seller id is attached to the first response element before the whole list is
                // passed on. The cast to Serializable relies on the runtime list being
                // serializable.
                data.get(0).setSeller_id(goodsInfo.getGoods().getSeller_id());
                startActivity(new Intent(ComfirmOrderActivity.this, AliPayOnlineActivity.class)
                        .putExtra("pay_amount", totalPrice.toString())
                        .putExtra("pay_info_bean", (Serializable) data));
                // Finishing removes this screen, so going back from payment does not return to a
                // confirmable order.
                finish();
            }

            @Override
            protected void onError(int error_code, String error_msg, Call call) {
                if (error_code == 12) {
                    ToastUtils2.showToast(error_msg);
                }
            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {

            }

        });
    }

    /**
     * Same flow as submitOrder, but with no order type and with the agent seller, activity and
     * period ids added. Its error handling is the reverse: every error code except 12 shows the
     * server message.
     */
    private void submitAgentOrder(final String goodsJson) {

        String submitAgentOrderUrl = ApiManager.getInstance().getSubmitAgentOrderUrl();
        PostRequest request = ApiRequests.postRequest(submitAgentOrderUrl)
                .params(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_USER_ID))
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_TOKEN))
                .params("deliver_id", deliverAddrId)//收货地址标识
                .params("freight_department_id", freightDepartmentId)//发货标识
                .params("memo", etMemo.getText().toString().trim())//备注信息
                .params("seller_id", goodsInfo.getGoods().getSeller_id())//卖家标识
                .params(ParamKeys.KEY_GOODS_ID, goodsInfo.getGoods().getGoods_id())//货品标识
                .params("agent_seller_id",agentSellerId)//代理商店铺 ID
                .params("activity_id",activityId)//活动标识
                .params("period_id",periodId)//期次标识
                .params("goods_info", goodsJson);//货品 json 格式字符串
        request.execute(new JsonCallback<List<BaseResponse2>>(this) {
            @Override
            protected void onError(int error_code, String error_msg, Call call) {
                if (error_code != 12) {
                    ToastUtils2.showToast(error_msg);
                }
            }

            @Override
            protected void onSuccess(List<BaseResponse2> data, Call call) {
                data.get(0).setSeller_id(goodsInfo.getGoods().getSeller_id());
                startActivity(new Intent(ComfirmOrderActivity.this, AliPayOnlineActivity.class)
                        .putExtra("pay_amount", totalPrice.toString())
                        .putExtra("pay_info_bean", (Serializable) data));
                finish();
            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {

            }


        });
    }

    /**
     * The shipping-department row opens the picker under request code 303. Confirm submits only
     * once a delivery address id exists, choosing the agent request when sourceType is 3.
     */
    @OnClick(value = {R.id.layout_ShippingDepart, R.id.tv_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_ShippingDepart:

                Intent intent = new Intent(this, ShippingDepartListActivity.class);
                startActivityForResult(intent, 303);

                break;
            case R.id.tv_comfirm:

                if (TextUtils.isEmpty(deliverAddrId)) {

                    ToastUtils2.showToast("请选择地址");
                } else {

                    if (3 == sourceType) {

                        // The goods JSON is rebuilt at submit time from the current SKU list.
                        submitAgentOrder(buildGoodsJson());
                    } else {

                        submitOrder(buildGoodsJson());//提交订单
                    }
                }
                break;
        }
    }

    /**
     * Filled only from the "response" extra; after that, only its three ids are used.
     */
    ActivityGoods responseBean;
    /**
     * Holds the default address from the server or the one returned by the address screen,
     * whichever arrived last.
     */
    DeliveryAddress addressBean;
    /**
     * Applies results from the two pickers. Code 202 with result 22 expects an "iAddressBean"
     * extra and replaces the shown address and deliverAddrId. Code 303 with RESULT_OK replaces the
     * shipping department only when the returned bean is non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (202 == requestCode && 22 == resultCode) {
            addressBean = (DeliveryAddress) data.getSerializableExtra("iAddressBean");
            imBuyAddressRL.setVisibility(View.VISIBLE);
            imBuyAddressNameTV.setText("收货人 : " + addressBean.getDeliver_name());
            if (!TextUtils.isEmpty(addressBean.getContact_mobile())) {
                imBuyAddressMobileTV.setText(addressBean.getContact_mobile());
            } else if (!TextUtils.isEmpty(addressBean.getContact_tel())) {
                imBuyAddressMobileTV.setText(addressBean.getContact_tel());
            }
            imBuyAddressTV.setText("收货地址 : " + addressBean.getArea_full_name() + " " + addressBean.getAddress_part2());
            deliverAddrId = addressBean.getDeliver_addr_id();
        }
        if (303 == requestCode && RESULT_OK == resultCode) {
            shippingInfo = (ShippingInfoBean) data.getSerializableExtra("shipping_info_bean");
            if (shippingInfo != null) {
                lyoutShipment.setVisibility(View.VISIBLE);
                tvInfo.setTextColor(getResources().getColor(R.color.black_text));
                tvShipInfo.setText(shippingInfo.getFreight_department_name());
                tvShipAddress.setText(shippingInfo.getAddress());
                tvTel.setText(shippingInfo.getContact_mobile());
                freightDepartmentId = shippingInfo.getFreight_department_id();
            }
        }

    }

    /**
     * Maps each SKU to its std goods id, price and integer quantity, and serializes the list with
     * Gson as a JSON array for the "goods_info" parameter.
     */
    public String buildGoodsJson() {
        Gson gson = new Gson();
        cartGoodsList = new ArrayList<>();
        for (int i = 0; i < goodsInfo.getGoods_std().size(); i++) {
            // Quantity must be an integer string for Integer.parseInt, while the price is taken as
            // a decimal string; an empty price (面议) counts as zero, as in the total.
            cartGoodsList.add(new GoodsPriceItem(goodsInfo.getGoods_std().get(i).getStd_goods_id(), new BigDecimal(TextUtils.isEmpty(goodsInfo.getGoods_std().get(i).getPrice()) ? "0" : goodsInfo.getGoods_std().get(i).getPrice()), Integer.parseInt((goodsInfo.getGoods_std().get(i).getGoods_qty()))
            ));
        }
        return gson.toJson(cartGoodsList);
    }


    /**
     * Displays the SKU list passed in. It holds that list directly, so totals set on the same
     * objects are visible to it.
     */
    private class ModelAdapter extends RecyclerView.Adapter {

        private List<GoodsResponse.GoodsStd> goodsStdList;

        public ModelAdapter(List<GoodsResponse.GoodsStd> goodsStd) {

            this.goodsStdList = goodsStd;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        public ViewHolder createItemView(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_product_model, parent, false);
            ModelAdapter.ViewHolder viewHolder = new ModelAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemView((ModelAdapter.ViewHolder) holder, position);

        }

        /**
         * The colour column is always hidden. An empty price, or a price that is exactly "0.00",
         * "0.0" or "0", shows 面议 and leaves the total cell untouched. Any other price is shown
         * as-is, with a total computed and rounded up like the screen total. For example, "2.5" ×
         * "3" shows 7.50.
         */
        public void bindItemView(ModelAdapter.ViewHolder holder, int position) {
            holder.colorText.setVisibility(View.GONE);
            holder.skuNameText.setText(goodsStdList.get(position).getGoods_sku_name());
            holder.qtyText.setText(goodsStdList.get(position).getGoods_qty());
            holder.totalText.setTextColor(getResources().getColor(R.color.red));
            if (TextUtils.isEmpty(goodsStdList.get(position).getPrice())) {
                holder.priceText.setText("面议");
            } else {
                // Only these three exact strings count as zero here. A value such as "0.000" is
                // displayed as a price.
                if (goodsStdList.get(position).getPrice().equals("0.00") ||
                        goodsStdList.get(position).getPrice().equals("0.0") ||
                        goodsStdList.get(position).getPrice().equals("0")) {
                    holder.priceText.setText("面议");
                } else {
                    holder.priceText.setText(goodsStdList.get(position).getPrice());
                    holder.totalText.setText(new BigDecimal(goodsStdList.get(position).getPrice()).multiply(new BigDecimal(goodsStdList.get(position).getGoods_qty())).setScale(2, BigDecimal.ROUND_UP) + "");
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of failing.
            return goodsStdList != null ? goodsStdList.size() : 0;
        }

        /**
         * Caches the row views: row 1 is the SKU name, row 2 the price, row 3 the line total, and
         * tv_qipi the quantity.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View rootView;
            public final TextView skuNameText;
            public final TextView colorText;
            public final TextView priceText;
            public final TextView qtyText;
            public final TextView totalText;

            public ViewHolder(final View rootView) {
                super(rootView);
                this.rootView = rootView;
                this.skuNameText = (TextView) rootView.findViewById(R.id.tv_sheetRow1);
                this.priceText = (TextView) rootView.findViewById(R.id.tv_sheetRow2);
                this.totalText = (TextView) rootView.findViewById(R.id.tv_sheetRow3);
                this.colorText = (TextView) rootView.findViewById(R.id.tv_sheetColor);
                this.qtyText = (TextView) rootView.findViewById(R.id.tv_qipi);
            }
        }
    }
}
