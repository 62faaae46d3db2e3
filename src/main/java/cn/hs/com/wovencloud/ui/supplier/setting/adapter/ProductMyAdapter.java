/*
 * Shows a supplier's own products as cards in one section of a vlayout DelegateAdapter and runs
 * the actions on each card. Each GoodsStdGroup in the items list is bound to a card showing its
 * image, name, item number, creation day, and its hot, stop-sale and publish states. Card buttons
 * either open another screen with the goods id and related extras, or show a confirm dialog and
 * then post a request. When a response has return state 1, the handler changes that item in items
 * and calls notifyDataSetChanged, so the next bind shows the new state. The items list is the only
 * shared state, and it is changed by replaceItems, updateStdList, markPrivate and those callbacks.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import cn.hs.com.wovencloud.data.model.Value;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductAmendPriceActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductDataEditNewActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductEditActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.http.callback.SimpleJsonCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Gives the delegate adapter a single view type: every row comes from one layout and is filled by
 * bindItemView.
 */
public class ProductMyAdapter extends DelegateAdapter.Adapter {
    private Context context;
    /**
     * Backing list for every card. Request callbacks and the public update methods change its
     * entries in place by index, so an index is only valid while the list has not been refreshed
     * or reordered.
     */
    private List<ProductListResponse.GoodsStdGroup> items = new ArrayList<>();
    /**
     * Supplied by the caller and handed back unchanged by onCreateLayoutHelper, so the caller
     * decides how this section is laid out.
     */
    private LayoutHelper layoutHelper;
    /**
     * Defaults to 2 and is replaced only through the three-argument constructor.
     */
    private int columnCount = 2;

    public ProductMyAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    public ProductMyAdapter(Context context, LayoutHelper layoutHelper, int columnCount) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.columnCount = columnCount;
    }

    /**
     * On LoadType.REFRESH the old rows are dropped first and the new page replaces them. Any other
     * load type appends, so a second page of 10 after a first page of 10 gives 20 rows. A null
     * list makes ArrayList.addAll throw.
     */
    public void replaceItems(List<ProductListResponse.GoodsStdGroup> list, int loadType) {
        if (loadType == LoadType.REFRESH) {
            items.clear();
        }
        items.addAll(list);
        // Redraws the whole section rather than only the rows that were added, so the cards stay
        // in step with the list after either a clear or an append.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The vlayout framework calls this to learn how this section is laid out. The helper
        // passed to the constructor is returned as it is.
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along but has no effect on the result, because only one layout is
        // inflated.
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's inner
        // ViewHolder.
        bindItemView((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Reports the current row count, which the framework reads to decide how many cards to
        // bind.
        return items == null ? 0 : items.size();
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        // Passing the parent still lets the layout's params take effect.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_my_new_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(final ViewHolder holder, final int position) {
        // The position comes straight from the framework, so it must be below items.size() at bind
        // time.
        ProductListResponse.GoodsStdGroup item = items.get(position);
        ImageLoader.getInstance().displayImage(context, holder.productImage, item.getImage_url());
        // The "" + concatenation turns a null name into the text "null" instead of throwing.
        holder.titleView.setText("" + item.getGoods_name());
        holder.numberView.setText("货号：" + item.getGoods_no());
        // The empty check prevents a NullPointerException on split. A card whose create time is
        // empty or null keeps whatever date its recycled view showed last.
        if(!TextUtils.isEmpty(item.getCreate_time())){
            // Keeps only the text before the first space: "A B" shows "A", and a value with no
            // space is shown whole.
            holder.timeView.setText("" + item.getCreate_time().split(" ")[0]);
        }

        holder.settingStateView.setText(item.getIs_hot()==1?"取消热销":"设置热销");
        // An is_hot of 0 gets the plain style with the blue icon. Any other value gets the
        // blue-bordered style, white text and the white icon.
        if(item.getIs_hot()==0){
            //未热销
            holder.settingStateView.setTextColor(ContextCompat.getColor(Core.getInstance().getAppContext(), R.color.black_text));
            holder.settingStateView.setBackgroundResource(R.drawable.order_inquiry_bg);
            setLeftDrawable(R.drawable.icon_hot_sale_blue, holder.settingStateView);
        }else{
            //已热销
            holder.settingStateView.setBackgroundResource(R.drawable.activity_button_blue_border);
            setLeftDrawable(R.drawable.icon_hot_sale_white, holder.settingStateView);
            holder.settingStateView.setTextColor(Color.WHITE);
        }
        // A status of 1 marks the product as stopped. The label then changes from the action to
        // the finished state.
        holder.stopView.setText(item.getStatus() == 1 ? "已停售" : "停售");
        // For a product that is not stopped, this text is overwritten by the publish switch below
        // whenever is_publish is -1, 0, 1 or 2. A stopped product keeps the text chosen here from
        // is_visible.
        holder.openStateView.setText(item.getIs_visible() == 1 ? "私有" : "公开");

        // A stopped product loses its edit section and hot toggle, so the only actions left on it
        // are the ones still shown.
        holder.editLayout.setVisibility(item.getStatus() == 1 ? View.GONE : View.VISIBLE);
        // The edit row appears only for publish state -1. This matches the case -1 branch, which
        // opens the editor instead of calling the server.
        holder.editRow.setVisibility(item.getIs_publish() == -1 ? View.VISIBLE : View.GONE);
        holder.settingStateView.setVisibility(item.getStatus() == 1 ? View.GONE : View.VISIBLE);
        // For a stopped card the stop icon replaces the publish badge, and the publish switch is
        // skipped, so stateIcon keeps its previous image.
        if(item.getStatus() == 1){
            holder.stopIcon.setVisibility(View.VISIBLE);
            holder.publicIcon.setVisibility(View.GONE);
        }else{
            holder.stopIcon.setVisibility(View.GONE);
            // Each branch sets three things: the label of the next publish action, the small
            // action icon, and the badge for the current state. For example, state 0 shows the
            // retract label with the return icon and the under-review badge.
            switch (item.getIs_publish()) {
                //-1为私有，0为审核中，1为公开，2为审核退回
                case -1:
                    holder.openStateView.setText("公开");
                    holder.stateIcon.setImageResource(R.drawable.icon_private);
                    holder.publicIcon.setImageResource(R.drawable.img_private);
                    break;
                case 0:
                    holder.openStateView.setText("取回");
                    holder.stateIcon.setImageResource(R.drawable.icon_return_blue);
                    holder.publicIcon.setImageResource(R.drawable.shen_he_zhong);
                    break;
                case 1:
                    holder.openStateView.setText("私有");
                    holder.stateIcon.setImageResource(R.drawable.icon_private);
                    holder.publicIcon.setImageResource(R.drawable.img_public);
                    break;
                case 2:
                    holder.openStateView.setText("取回");
                    holder.stateIcon.setImageResource(R.drawable.icon_return_blue);
                    holder.publicIcon.setImageResource(R.drawable.icon_tag_reject);
                    break;
            }
        }


        // Listeners are set again on every bind, so a recycled holder's buttons always hold the
        // item and position of the card it is showing now.
        setHotClick(holder, position, item);
        setStopClick(holder, position, item);
        setOpenStateClick(holder, position, item);
        setEditClick(holder, position, item);
        setAmendPriceClick(holder, position, item);
        setDetailClick(holder, position, item);
    }

    /**
     * Uses setCompoundDrawables, which draws a drawable only within its set bounds. The bounds are
     * therefore fixed to the drawable's minimum size first, otherwise the icon would not appear.
     * Any existing top, right or bottom drawables are cleared.
     */
    public void setLeftDrawable(int drawable, TextView tv) {
        Drawable leftDrawable = Core.getInstance().getResources().getDrawable(drawable);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        tv.setCompoundDrawables(leftDrawable, null, null, null);
    }

    private void setDetailClick(ViewHolder holder, final int position, final ProductListResponse.GoodsStdGroup item) {
        // The whole card is the click target for opening details.
        holder.rootView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // A stopped product only shows a message. Details open only for status values
                // other than 1.
                if(item.getStatus() == 1){
                    LogUtils.showMessage("该商品已停售无法查看详情");
                }else{
                    Intent intent = new Intent(Core.getInstance(), ProductDetailsActivity.class);
                    intent.putExtra(ParamKeys.GOODS_ID, item.getGoods_id());
                    // The activity is started from the current activity instead of from the
                    // adapter's context.
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }
            }
        });
    }


    private void setAmendPriceClick(ViewHolder holder, final int position, final ProductListResponse.GoodsStdGroup item) {
        // Opens the price editor with everything it needs: the product's standard list under
        // "bean", the row position, the goods id, and the unit name.
        holder.editPriceLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(AppContext.getApp().getCurrentActivity(), ProductAmendPriceActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the std list object itself to implement Serializable. If it does
                // not, the click throws ClassCastException.
                bundle.putSerializable("bean", (java.io.Serializable) item.getStd_list());
                intent.putExtra(ParamKeys.POSITION, position);
                intent.putExtras(bundle);
                intent.putExtra(ParamKeys.GOODS_ID, item.getGoods_id());
                intent.putExtra("unit", item.getUnit_name());
                // Started for a result with request code 111, so the reply goes to the current
                // activity's onActivityResult rather than to this adapter.
                AppContext.getApp().getCurrentActivity().startActivityForResult(intent, 111);
            }
        });
    }

    private void setEditClick(ViewHolder holder, final int position, final ProductListResponse.GoodsStdGroup item) {
        // The edit row is visible only for publish state -1, so this click is reachable only for
        // private, not-stopped products.
        holder.editRow.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(AppContext.getApp().getCurrentActivity(), ProductDataEditNewActivity.class);
                intent.putExtra(ParamKeys.GOODS_ID, item.getGoods_id());
                AppContext.getApp().getCurrentActivity().startActivity(intent);
            }
        });
    }

    private void setOpenStateClick(final ViewHolder holder, final int position, final ProductListResponse.GoodsStdGroup item) {
        holder.openStateLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Picks the action from the publish state: -1 opens the editor, 0 and 2 ask to
                // retract, and 1 asks to make the product private.
                switch (item.getIs_publish()) {
                    //-1为私有，0为审核中，1为公开，2为审核退回
                    case -1:
                        Intent intent = new Intent(AppContext.getApp().getCurrentActivity(), ProductEditActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", (java.io.Serializable) item.getStd_list());
                        // The position is stored under the literal key "position", while the price
                        // editor uses ParamKeys.POSITION.
                        intent.putExtra("position", position);
                        intent.putExtras(bundle);
                        intent.putExtra(ParamKeys.GOODS_ID, item.getGoods_id());

                        // Started for a result with request code 110, which the current activity
                        // receives, just like the price editor's 111.
                        AppContext.getApp().getCurrentActivity().startActivityForResult(intent, 110);
                        break;
                    case 0:
                        // Nothing is sent until the user confirms. A cancel leaves the dialog to
                        // its own handling.
                        DialogManager.getInstance().showConfirmDialog("取回产品", "是否取回产品", new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if(confirm) {
                                    dialog.dismiss();
                                    ApiRequests.postRequest(ApiManager.getInstance().getRetractProductUrl())
                                            .params(ParamKeys.GOODS_ID, item.getGoods_id())
                                            .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                @Override
                                                public void onSuccess(BaseResponse response, Call call, okhttp3.Response res) {
                                                    if (response.getReturnState() == 1) {
                                                        LogUtils.showMessage("已取回产品");
                                                        // On success the local item moves to state -1 and
                                                        // the card is redrawn, so the user sees the private
                                                        // state without reloading. This branch posts no
                                                        // EventBus event, unlike the case 2 retract.
                                                        items.get(position).setIs_publish(-1);
                                                        notifyDataSetChanged();
                                                    } else {
                                                        // With any return state other than 1, the server's
                                                        // return data is shown as the message.
                                                        LogUtils.showMessage(response.getReturnData().toString());
                                                    }
                                                }
                                            });
                                }
                            }
                        });
                        break;
                    case 1:
                        DialogManager.getInstance().showConfirmDialog("私有产品", "是否私有产品", new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if(confirm) {
                                    // Sends the stored user id and supplier id from preferences
                                    // together with the goods id, a private flag of "1" and a
                                    // publish state of 0.
                                    ApiRequests.postRequest(ApiManager.getInstance().getPrivateProductUrl())
                                            .params(ParamKeys.PRIVATE_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.USER_ID))
                                            .params(ParamKeys.PRIVATE_SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.SUPPLIER_ID))
                                            .params(ParamKeys.GOODS_ID, item.getGoods_id())
                                            .params(ParamKeys.PRIVATE_FLAG, "1")
                                            .params(ParamKeys.PUBLISH_STATE, 0)
                                            .execute(new SimpleJsonCallback<BaseResponse>() {
                                                @Override
                                                public void onSuccess(BaseResponse response, Call call, okhttp3.Response res) {
                                                    if (response.getReturnState() == 1) {
                                                        LogUtils.showMessage("成功私有产品");
                                                        // After this, the card binds as state -1, showing
                                                        // the private badge and, when not stopped, the edit
                                                        // row.
                                                        items.get(position).setIs_publish(-1);
                                                        notifyDataSetChanged();
                                                        // Posts a Value event on the default EventBus after
                                                        // the local update, so subscribers elsewhere can
                                                        // react to the change.
                                                        EventBus.getDefault().post(new Value("成功"));
                                                    } else {
                                                        LogUtils.showMessage(response.getReturnData().toString());
                                                    }
                                                }
                                            });
                                    // Here the dialog is closed after the request is started,
                                    // whereas the other confirm handlers close it before the
                                    // request.
                                    dialog.dismiss();
                                }
                            }
                        });
                        break;
                    case 2:
                        // Same retract request as state 0. On success it also posts the EventBus
                        // event.
                        DialogManager.getInstance().showConfirmDialog("取回产品", "是否取回产品", new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if(confirm) {
                                    dialog.dismiss();
                                    ApiRequests.postRequest(ApiManager.getInstance().getRetractProductUrl())
                                            .params(ParamKeys.GOODS_ID, item.getGoods_id())
                                            .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                @Override
                                                public void onSuccess(BaseResponse response, Call call, okhttp3.Response res) {
                                                    if (response.getReturnState() == 1) {
                                                        LogUtils.showMessage("已取回产品");
                                                        items.get(position).setIs_publish(-1);
                                                        notifyDataSetChanged();
                                                        EventBus.getDefault().post(new Value("成功"));
                                                    } else {
                                                        LogUtils.showMessage(response.getReturnData().toString());
                                                    }
                                                }

                                                // Only passes the error to the parent callback, so a
                                                // failed retract changes no item.
                                                @Override
                                                public void onError(Call call, okhttp3.Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                }
                                            });
                                }
                            }
                        });
                        break;
                }
            }
        });
    }

    private void setStopClick(ViewHolder holder, final int position, final ProductListResponse.GoodsStdGroup item) {
        // The stop button is reachable only on cards that are not stopped, since a stopped card
        // hides editLayout. The status check below still guards the click.
        holder.stopLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if(item.getStatus() == 1){
                    ToastUtils2.showWarning("已停售商品无法此操作");
                    return;
                }
                DialogManager.getInstance().showConfirmDialog("停售产品", "是否停售该产品?", new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                            // The "" + turns a missing supplier id into the text "null" instead of
                            // sending a null parameter.
                            ApiRequests.postRequest(ApiManager.getInstance().getStopSaleUrl())
                                    .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.SUPPLIER_ID) + "")
                                    .params(ParamKeys.GOODS_ID, item.getGoods_id())
                                    .execute(new SimpleJsonCallback<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse response, Call call, okhttp3.Response res) {
                                            if (response.getReturnState() == 1) {
                                                // Stopping cannot be undone from this adapter: once
                                                // status is 1, the card hides the hot toggle and
                                                // edit section, and the detail click only shows a
                                                // message.
                                                items.get(position).setStatus(1);
                                                notifyDataSetChanged();
                                                // The same Value event as the private and
                                                // retract-from-state-2 paths, posted only after a
                                                // successful stop.
                                                EventBus.getDefault().post(new Value("成功"));
                                            } else {
                                                ToastUtils2.showError(response.getReturnData().toString());
                                            }
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

    private void setHotClick(final ViewHolder holder, final int position, final ProductListResponse.GoodsStdGroup item) {
        holder.settingStateView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                    // Works out the target state from the current one: 0 becomes 1, and any other
                    // value, such as 1, becomes 0. The dialog title and message below follow this
                    // target.
                    final int finalIs_hot = (item.getIs_hot()==0)?1:0;
                    String msg = (finalIs_hot==1)?"是否设置当前产品为热销产品?":"是否设置当前产品为非热销产品?";
                    String title = (finalIs_hot==1)?"设置热销":"取消热销";
                    DialogManager.getInstance().showConfirmDialog(title, msg, new ConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                ApiRequests.postRequest(ApiManager.getInstance().getSetHotUrl())
                                        .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.SUPPLIER_ID) + "")
                                        .params(ParamKeys.GOODS_ID, item.getGoods_id())
                                        .params(ParamKeys.IS_HOT, finalIs_hot)
                                        .execute(new SimpleJsonCallback<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse response, Call call, okhttp3.Response res) {
                                                if (response.getReturnState() == 1) {
                                                    // Writes the confirmed target state into the item.
                                                    // The redraw then flips both the label and the
                                                    // styling. No EventBus event is posted for this
                                                    // change.
                                                    items.get(position).setIs_hot(finalIs_hot);
                                                    notifyDataSetChanged();
                                                } else {
                                                    // Concatenating with "" shows a null return data as
                                                    // "null" instead of throwing.
                                                    LogUtils.showMessage(response.getReturnData() + "");
                                                }
                                            }
                                        });
                            }
                        }
                    });
            }
        });
    }

    /**
     * A negative index such as -1 is ignored. Any other index must be below items.size(),
     * otherwise get throws.
     */
    public void markPrivate(int index) {
        if (index >= 0) {
            // Sets is_visible, which only affects the open-state text of a stopped card. For other
            // cards the publish switch in bindItemView overwrites that text from is_publish.
            items.get(index).setIs_visible(1);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces a row's standard list, for example with data edited in the price or product editor,
     * then redraws. The index is not checked, so an out-of-range value throws.
     */
    public void updateStdList(List<ProductListResponse.GoodsStdGroup.StdSku> list, int index) {
        items.get(index).setStd_list(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up every view of one product card once, so binding does not search the view tree
     * again. The field names follow the view ids they are read from.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImage;
        private ImageView likeStateView;
        private TextView titleView;
        private TextView numberView;
        private TextView timeView;

        private TextView settingStateView;
        private TextView editView;
        private TextView editPriceView;
        private TextView stopView;
        private TextView openStateView;

        private LinearLayout editLayout;
        private LinearLayout editRow;
        private LinearLayout openStateLayout;
        private LinearLayout stopLayout;
        private LinearLayout editPriceLayout;
        private View rootView;
        private ImageView stopIcon;
        private ImageView publicIcon;
        private ImageView stateIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Keeps the row's root view so the whole card can take the detail click.
            this.rootView = itemView;
            productImage = (ImageView) itemView.findViewById(R.id.productMyIV);
            titleView = (TextView) itemView.findViewById(R.id.productTitleTV);
            numberView = (TextView) itemView.findViewById(R.id.productNumberTV);
            timeView = (TextView) itemView.findViewById(R.id.productTimeTV);
            likeStateView = (ImageView) itemView.findViewById(R.id.productLikeStateIV);

            settingStateView = (TextView) itemView.findViewById(R.id.productSettingState);
            editView = (TextView) itemView.findViewById(R.id.productEditTV);
            editPriceView = (TextView) itemView.findViewById(R.id.productEditPriceTV);
            stopView = (TextView) itemView.findViewById(R.id.productStopTV);
            openStateView = (TextView) itemView.findViewById(R.id.productOpenStateTV);

            editLayout = (LinearLayout) itemView.findViewById(R.id.productEditLL);
            editRow = (LinearLayout) itemView.findViewById(R.id.productEditRL);
            openStateLayout = (LinearLayout) itemView.findViewById(R.id.productOpenStateRV);
            stopLayout = (LinearLayout) itemView.findViewById(R.id.productStopRV);
            // This layout is the target of the price-editor click.
            editPriceLayout = (LinearLayout) itemView.findViewById(R.id.productEditPriceRV);//发布价格layout
            stopIcon = (ImageView) itemView.findViewById(R.id.iv_stop);
            publicIcon = (ImageView) itemView.findViewById(R.id.img_public);
            // Shows the action icon next to the open-state label, while publicIcon shows the
            // current publish badge.
            stateIcon = (ImageView) itemView.findViewById(R.id.iv_4);
        }
    }
}
