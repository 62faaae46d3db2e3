/*
 * Lists one finance record per counterparty, with amounts, payment state and buttons that open
 * payment, history or chat screens. The user role is read from preferences at construction and
 * fixes mode for the adapter's life. Mode picks the row layout and decides which ids each button
 * passes on. bindItem fills a row, undoes any settled-row styling by using defaults saved in the
 * ViewHolder, and attaches click and checkbox listeners that capture the bound position. The
 * message icon calls loadSeller, which stores a successful response in seller and then calls
 * startChat to open a chat through IMHelper.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.FinanceListResponse.FinanceRecord;
import cn.hs.com.wovencloud.ui.finance.purchaser.HistoryAccountActivity;
import cn.hs.com.wovencloud.ui.finance.purchaser.PayWaitActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SellerInfo2;
import cn.hs.com.wovencloud.util.DisplayUtils;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的资金Adapter
 */
public class MyFinanceAdapter extends RecyclerView.Adapter<MyFinanceAdapter.ViewHolder> {
    private Context context;
    private List<FinanceRecord> items;
    private LayoutInflater inflater;
    /**
     * The constructor overwrites this from the USER_ROLE preference. A missing preference gives
     * -1: checks against 0 treat that like a supplier, while checks against 1 treat it like a
     * purchaser.
     */
    private int mode = 0; //0 采购商  1供应商
    /**
     * When 1, every row's history button is relabelled as the detail view, whatever its payable
     * amount.
     */
    private int type = 0;
    /**
     * Set only by a successful loadSeller response and read by startChat; all rows share it, so
     * the latest response wins.
     */
    private SellerInfo2 seller;

    public MyFinanceAdapter(Context context, List<FinanceRecord> items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
        inflater = LayoutInflater.from(this.context);
        // The preference is read once, so a role change after construction takes effect only in a
        // new adapter.
        mode = PreferenceHelper.getInstance(Core.getInstance().getContext()).getInt(ParamKeys.USER_ROLE, -1);

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, final int viewType) {
        // Mode 0 inflates item_my_finance; every other mode, -1 included, inflates
        // item_my_finance_s. Both layouts need all twelve ids the binding requires, or building
        // the holder fails.
        if (mode == 0) {
            ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_my_finance, parent, false));
            return viewHolder;
        } else {
            ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_my_finance_s, parent, false));
            return viewHolder;

        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_history)
        TextView tvHistory;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_pay_time)
        TextView tvPayTime;
        @BindView(R.id.tv_wait_pay)
        TextView tvWaitPay;
        @BindView(R.id.tv_total_pay)
        TextView tvTotalPay;
        @BindView(R.id.tv_wait_get)
        TextView tvWaitget;
        @BindView(R.id.tv_pay_state)
        TextView tv_pay_state;
        @BindView(R.id.iv_message)
        ImageView iv_message;
        @BindView(R.id.cb_eye)
        CheckBox cb_eye;
        @BindView(R.id.accountIconIV)
        CircleView accountIconIV;
        /**
         * Saved right after binding so that bindItem can undo the settled styling (orange colour,
         * fixed size, settled label) when the holder is recycled.
         */
        ColorStateList defaultWaitPayColors;
        float defaultWaitPaySize;
        CharSequence defaultPayStateText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultWaitPayColors = tvWaitPay.getTextColors();
            // getTextSize returns pixels, which is why bindItem restores this value with
            // COMPLEX_UNIT_PX.
            defaultWaitPaySize = tvWaitPay.getTextSize();
            defaultPayStateText = tv_pay_state.getText();
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so items must be non-null before the list is attached.
        return items.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public void bindItem(final ViewHolder holder, final int position) {
        holder.tvName.setText(items.get(position).getSeller_name());
        holder.tvPayTime.setText("最近一次支付时间 : " + items.get(position).getPay_date());
        holder.tvTotalPay.setText("交易金额: ¥" + items.get(position).getAmount());
        // When neither condition holds, the label is not set here and keeps the text from the
        // layout or from an earlier bind.
        if (1 == type || "0.00".equals(items.get(position).getPayable_amount()))
            holder.tvHistory.setText("查看明细");
        ImageLoader.getInstance().loadImage(context, holder.accountIconIV, items.get(position).getSeller_logo_url());
        if (1 == mode) {

            // The prefix before the currency sign is four characters long, so the span starting at
            // index 4 covers the sign and the amount. For amount "12.50" the text has length 10,
            // and indices 4 to 10 get size 14 and colour bcx_red.
            String text = "待核收:" + "\u00a5" + items.get(position).getConfirmed_amount();
            SpannableString wait_paystyled = DisplayUtils.buildSizeColorSpan(context, text, 4, text.length(), 14, R.color.bcx_red);
            // In mode 1 the large figure is the receivable amount and the confirmed amount goes to
            // tvWaitget; other modes show the payable amount.
            holder.tvWaitPay.setText("\u00a5" + items.get(position).getReceivables_amount());
            holder.tvWaitget.setText(wait_paystyled);
        } else {
            holder.tvWaitPay.setText("\u00a5" + items.get(position).getPayable_amount());
        }
        // This is an exact string match, so "0" or "0.0" does not count as settled. A settled row
        // hides the eye toggle, state and pay buttons and shows the settled label in orange at
        // size 15, in scaled pixels (the setTextSize default).
        if ("0.00".equals(items.get(position).getPayable_amount())) {

            holder.tvWaitPay.setTextColor(Color.parseColor("#FF9800"));
            holder.tvWaitPay.setText("已结清");
            holder.tvWaitPay.setTextSize(15);
            holder.tv_pay_state.setText("已结清");
            holder.cb_eye.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.GONE);
            holder.tvPay.setVisibility(View.GONE);
        } else {
            // Holders are recycled, so every attribute the settled branch changes is restored
            // here; otherwise a row bound after a settled one would keep its colour, size, label
            // and hidden buttons.
            holder.tvWaitPay.setTextColor(holder.defaultWaitPayColors);
            holder.tvWaitPay.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultWaitPaySize);
            holder.tv_pay_state.setText(holder.defaultPayStateText);
            holder.cb_eye.setVisibility(View.VISIBLE);
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvPay.setVisibility(View.VISIBLE);
        }

        // Checked rewrites the same amount text as above, and unchecked masks the amounts and the
        // transaction total with asterisks. Setting the listener does not fire it, so a freshly
        // bound row shows its amounts until the box is toggled.
        holder.cb_eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (1 == mode) {
                        String text = "待核收:" + "\u00a5" + items.get(position).getConfirmed_amount();
                        SpannableString wait_paystyled = DisplayUtils.buildSizeColorSpan(context, text, 4, text.length(), 14, R.color.bcx_red);
                        holder.tvWaitPay.setText("\u00a5" + items.get(position).getReceivables_amount());
                        holder.tvWaitget.setText(wait_paystyled);
                    } else {
                        holder.tvWaitPay.setText("\u00a5" + items.get(position).getPayable_amount());
                    }
                    holder.tvTotalPay.setText("交易金额: ¥" + items.get(position).getAmount());
                } else {
                    if (1 == mode) {
                        holder.tvWaitPay.setText("*****");
                        holder.tvWaitget.setText("待核收:" + "*****");
                    } else {
                        holder.tvWaitPay.setText("*****");
                    }
                    holder.tvTotalPay.setText("交易金额: *****");
                }
            }
        });
        // Purchaser rows open the payment screen with payorder 1 and the whole record; the cast
        // needs FinanceRecord to be Serializable at runtime. Other rows open the history screen
        // with is_share 1.
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0) {
                    context.startActivity(new Intent(context, PayWaitActivity.class)
                            .putExtra("customer_user_id", items.get(position).getCustomer_user_id())
                            .putExtra("customer_id", items.get(position).getCustomer_id())
                            .putExtra("payableResponse", (Serializable) items.get(position))
                            .putExtra("payorder", 1));
                } else {
                    context.startActivity(new Intent(context, HistoryAccountActivity.class)
                            .putExtra("customer_user_id", items.get(position).getUser_id())
                            .putExtra("customer_id", items.get(position).getSeller_id())
                            .putExtra("is_share", 1)
                    );
                }
            }
        });
        // Both roles open the history screen. Purchaser rows pass the customer ids; other rows
        // pass user_id and seller_id with is_share -1.
        holder.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0) {
                    context.startActivity(new Intent(context, HistoryAccountActivity.class)   //跳去历史对账单
                            .putExtra("customer_user_id", items.get(position).getCustomer_user_id())
                            .putExtra("customer_id", items.get(position).getCustomer_id())
                    );
                } else {
                    context.startActivity(new Intent(context, HistoryAccountActivity.class)
                            .putExtra("customer_user_id", items.get(position).getUser_id())
                            .putExtra("customer_id", items.get(position).getSeller_id())
                            .putExtra("is_share", -1)
                    );
                }
            }
        });
        // Both roles open the payment screen with payorder 0 and the whole record; only the ids
        // differ, customer ids for purchasers and user_id and seller_id otherwise.
        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0) {
                    context.startActivity(new Intent(context, PayWaitActivity.class)
                            .putExtra("customer_user_id", items.get(position).getCustomer_user_id())
                            .putExtra("customer_id", items.get(position).getCustomer_id())
                            .putExtra("payableResponse", (Serializable) items.get(position))
                            .putExtra("payorder", 0)

                    );
                } else {
                    context.startActivity(new Intent(context, PayWaitActivity.class)
                            .putExtra("customer_user_id", items.get(position).getUser_id())
                            .putExtra("customer_id", items.get(position).getSeller_id())
                            .putExtra("payableResponse", (Serializable) items.get(position))
                            .putExtra("payorder", 0)
                    );
                }
            }
        });
        // Purchaser rows query the customer-info URL with customer ids, and other rows query the
        // seller-info URL with seller ids. The chat opens only after that request succeeds.
        holder.iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mode == 0) {
                    loadSeller(ApiManager.getInstance().getCustomerInfoUrl(), items.get(position).getCustomer_id(), items.get(position).getCustomer_user_id());
                } else {
                    loadSeller(ApiManager.getInstance().getSellerInfoUrl(), items.get(position).getSeller_id(), items.get(position).getUser_id());
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /* 点击item接口 */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Whichever URL is used, the two ids are sent as the CUSTOMER_ID and CUSTOMER_USER_ID params
     * and passed unchanged to startChat. The callback is built with context cast to Activity, so
     * the adapter must be created with an Activity.
     */
    public void loadSeller(String url, final String customerId, final String customerUserId) {
        PostRequest postRequest = ApiRequests.postRequest(url);
        postRequest.params(ParamKeys.CUSTOMER_ID, customerId);
        postRequest.params(ParamKeys.CUSTOMER_USER_ID, customerUserId);
        postRequest.execute(new JsonCallback<SellerInfo2>((Activity) context) {
            @Override
            protected void onFailure(int status, String msg, Call call) {
            }

            @Override
            protected void onSuccess(SellerInfo2 data, Call call) {
                // seller has to be assigned before startChat runs, because startChat reads it
                // without a null check.
                seller = data;
                startChat(customerId, customerUserId);
            }

            @Override
            protected void onError(Call call, Response response, Exception exception) {
            }
        });
    }

    /**
     * Needs seller to hold a loaded response; it sets the inquiry role to 2 and picks the chat
     * type and target ids from that response.
     */
    public void startChat(String customerId, String customerUserId) {

        InquiryParams inquiryParams = new InquiryParams();
        inquiryParams.setRole(2);//当前身份
        String group_id = seller.getGroup_id();
        // The user id is the third part from the end of group_id split on underscores. For
        // "a_b_c_d" there are four parts, and index 1 gives "b". With fewer than three parts,
        // userId stays empty and is compared as it is.
        String[] ids = group_id.split("_");
        String userId = "";

        if (ids.length >= 3)
            userId = ids[ids.length - 3];

        Log.d("finance", "userId" + PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID) + "sss" + userId);
        // The type is "1" when that id equals the USER_ID preference, otherwise "2".
        if (userId.equals(PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID)))
            inquiryParams.setType("1");
        else
            inquiryParams.setType("2");

        // Purchaser mode addresses the chat with the ids from the loaded seller; other modes reuse
        // the ids the request was made with.
        if (mode == 0) {
            inquiryParams.setCustomer_user_id(seller.getUser_id());
            inquiryParams.setCustomer_id(seller.getSeller_id());
        } else {
            inquiryParams.setCustomer_user_id(customerUserId);
            inquiryParams.setCustomer_id(customerId);
        }


        // Hands the filled parameters to IMHelper, which starts the conversation from them.
        IMHelper.getInstance().initFromOrder(inquiryParams);
    }
}
