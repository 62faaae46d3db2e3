/*
 * Shows the current user's pre-booked rush-buy goods for one seller and activity in a
 * pull-to-refresh list, and shows an empty-state panel instead when nothing comes back. initData
 * calls onPause2, which sets up the list, adapter, go button and cancel dialog, and then calls
 * onShow, which installs the refresh listener. onResume starts a refresh, and the refresh listener
 * calls loadRushBuyList. That request's callback refills the shared rushBuyList and passes it to
 * the adapter. When the adapter reports a deleted item, the fragment shows a confirmation dialog
 * and refreshes the whole list again.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ActivityGoods;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.MyRushBuyAdapter;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.dou361.dialogui.DialogUIUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyRushBuyFragment extends BaseFragment {

    @BindView(R.id.productMyRV)
    XRecyclerView productMyRV;
    @BindView(R.id.layout_no_data)
    RelativeLayout layoutNoData;
    @BindView(R.id.tv_go)
    TextView tvGo;
    /**
     * The dialog is built on the first deletion and reused after that. dialogView, dialogImage and
     * dialogText are inflated once in onPause2, so each deletion updates the same views.
     */
    Dialog dialog;
    View dialogView;
    ImageView dialogImage;
    TextView dialogText;

    /**
     * Both ids are read from the arguments in onPause2 and sent as agent_seller_id and
     * activity_id. The empty defaults only hold until then.
     */
    private String sellerId = "";
    private String activityId = "";

    private MyRushBuyAdapter adapter;
    /**
     * This fragment owns the list. It is cleared before each successful response is copied in, so
     * repeated refreshes replace the items rather than append to them.
     */
    private List<ActivityGoods> rushBuyList = new ArrayList<>();

    /**
     * Puts the title, seller id and activity id into the arguments bundle, so they are kept if the
     * fragment is re-created. Only seller_id and activity_id are read back in this class.
     */
    public static MyRushBuyFragment newInstance(String msg, String sellerId, String activityId) {
        MyRushBuyFragment fragment = new MyRushBuyFragment();
        Bundle args = new Bundle();
        args.putString("title", msg);
        args.putString("seller_id", sellerId);
        args.putString("activity_id", activityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_buy;
    }

    @Override
    public void initData(Bundle paramBundle) {
        // onShow installs the refresh listener on productMyRV, which relies on the layout manager
        // and adapter that onPause2 sets up first.
        onPause2();
        onShow();
    }

    @Override
    public void onPause2() {
        super.onPause2();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        productMyRV.setLayoutManager(manager);
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // parent.
        productMyRV.setNestedScrollingEnabled(false);
        // Requires the arguments set by newInstance; a fragment created any other way has no
        // bundle to read here.
        sellerId = getArguments().getString("seller_id");
        activityId = getArguments().getString("activity_id");
        adapter = new MyRushBuyAdapter(getActivity());
        productMyRV.setAdapter(adapter);
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishHost();
            }
        });
        dialogView = View.inflate(getActivity(), R.layout.custom_dialog_layout, null);
        dialogImage = (ImageView) dialogView.findViewById(R.id.iv_1);
        dialogText = (TextView) dialogView.findViewById(R.id.tv_1);
        // The deleted position is not used. Instead of removing one row, the whole list is
        // reloaded from the server through refresh.
        adapter.setDeleteListener(new MyRushBuyAdapter.OnItemDeletedListener() {
            @Override
            public void onItemDeleted(int position) {
                // The image and text are set before the null check, so they are correct on every
                // deletion, including the first one.
                dialogImage.setImageResource(R.drawable.cancel_t);
                dialogText.setText("已取消预购,开抢后将无法提醒!");
                // showCustomAlert(...).show() creates the dialog and shows it on the first use.
                // Later deletions only call dialog.show() again.
                if (dialog == null) {
                    dialog = DialogUIUtils.showCustomAlert(getActivity(), dialogView, Gravity.CENTER, true, true).show();
                }
                dialog.show();
                productMyRV.refresh();
            }
        });

    }

    @Override
    public void onShow() {
        // Only pull-to-refresh is supported. Load-more is turned off, so onLoadMore is left empty.
        productMyRV.setLoadingMoreEnabled(false);
        productMyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadRushBuyList();
            }

            @Override
            public void onLoadMore() {
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list through the onRefresh listener set in
        // onShow, for example after returning from another screen.
        productMyRV.refresh();
    }

    //加载秒杀列表
    public void loadRushBuyList() {
        // The request sends the stored user id and token together with the seller and activity
        // ids, and the response is parsed as a list of ActivityGoods.
        ApiRequests.postRequest(ApiManager.getInstance().getRushBuyListUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID))
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.TOKEN))
                .params("agent_seller_id", sellerId)
                .params("activity_id", activityId)
                .execute(new JsonCallback<List<ActivityGoods>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<ActivityGoods> data, Call call) {
                        Log.d("bao", "falshResList.size" + (data != null ? data.size() : 0));
                        // The empty state is set first and only switched back when the data has at
                        // least one item. For a null or zero-size result, rushBuyList ends up
                        // cleared, the empty panel stays visible and the adapter is not called.
                        layoutNoData.setVisibility(View.VISIBLE);
                        productMyRV.setVisibility(View.GONE);
                        rushBuyList.clear();
                        if (data != null && data.size() > 0) {
                            rushBuyList.addAll(data);
                            adapter.updateItems(rushBuyList, 1);
                            layoutNoData.setVisibility(View.GONE);
                            productMyRV.setVisibility(View.VISIBLE);
                        }
                        // refreshComplete is called on success, error and failure alike, so the
                        // refresh header stops in every case.
                        productMyRV.refreshComplete();
                    }

                    @Override
                    protected void onError(int errorCode, String msg, Call call) {
                        Log.d("bao", "msg");
                        // An error response or a network failure hides the list and shows the
                        // empty panel, the same as an empty result.
                        productMyRV.refreshComplete();
                        layoutNoData.setVisibility(View.VISIBLE);
                        productMyRV.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        productMyRV.refreshComplete();
                        layoutNoData.setVisibility(View.VISIBLE);
                        productMyRV.setVisibility(View.GONE);
                    }
                });
    }

}
