/*
 * Shows one push record as a single header row in a vlayout list, with the goods picture, name,
 * goods number, creation time, an expand arrow and a delete button. A separate body adapter holds
 * the record's detail rows; this header reads and flips that adapter's collapsed flag, so
 * setBodyAdapter must be called before the first bind. Deleting asks for confirmation, then posts
 * the seller id from preferences and the record's quote id. When the server answers with a success
 * state, the body is collapsed and the record is dropped, so the section shrinks to zero rows.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.cart.PushRecordResponse;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;

import okhttp3.Call;
import okhttp3.Response;

public class IMPushRecordHeadAdapter extends DelegateAdapter.Adapter {


    /**
     * Passed in by the caller and returned unchanged from onCreateLayoutHelper, so the
     * DelegateAdapter places this section with it.
     */
    private LayoutHelper layoutHelper;

    /**
     * The only record this section shows; getItemCount returns 1 while it is set and 0 once it is
     * null, which happens after a successful delete.
     */
    private PushRecordResponse.PushRecordItem pushRecord;

    /**
     * Companion adapter for the record's detail rows; it is read on every bind to pick the arrow
     * icon, so it must be set before the list first binds this header.
     */
    private IMPushRecordBodyAdapter bodyAdapter;

    public IMPushRecordHeadAdapter(LayoutHelper layoutHelper, PushRecordResponse.PushRecordItem pushRecord) {
        this.layoutHelper = layoutHelper;
        this.pushRecord = pushRecord;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_push_record_head_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(), viewHolder.imageView, pushRecord.getGoods_pic_url());
        viewHolder.titleView.setText(pushRecord.getGoods_name());
        viewHolder.numberView.setText("货号:" + pushRecord.getGoods_no());
        viewHolder.timeView.setText(pushRecord.getCreate_time());

        // When the body is expanded the down arrow is shown, and when it is collapsed the up arrow
        // is shown.
        viewHolder.openView.setImageResource(!bodyAdapter.isCollapsed() ? R.drawable.arrow_down_prodcatelist : R.drawable.arrow_up_prodcatelist);

        viewHolder.openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both adapters are notified after the toggle: the body so its rows appear or
                // disappear, and this header so the bind above picks the arrow again from the new
                // state.
                bodyAdapter.toggleCollapsed();
                // 刷新展开折叠状态
                bodyAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });


        viewHolder.removeView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Nothing is sent unless the user confirms; on a negative answer this callback
                // does nothing.
                DialogManager.getInstance().showConfirmDialog(Core.getInstance().getCurrentActivity(), "删除推送记录",
                        "你确定删除该推送记录?", new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    //删除推送记录
                                    dialog.dismiss();
                                    // The server identifies the record by the logged-in seller id
                                    // stored in preferences together with this record's quote id.
                                    ApiRequests.postRequest(ApiManager.getInstance().getDeletePushRecordUrl())
                                            .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SELLER_ID))
                                            .params(ParamKeys.QUOTE_ID, pushRecord.getQuote_id())
                                            .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                @Override
                                                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                    // Only a return state of 1 counts as success; any
                                                    // other state just logs the returned data and leaves
                                                    // the row on screen.
                                                    if (baseResponse.getReturnState() == 1) {

                                                        // The body is collapsed before the record is cleared
                                                        // so its detail rows go away too; after pushRecord
                                                        // is null, getItemCount returns 0 and the notify
                                                        // removes the header.
                                                        bodyAdapter.collapse();
                                                        pushRecord = null;
                                                        notifyDataSetChanged();

                                                    } else {
                                                        LogUtils.log(baseResponse.getReturnData().toString());
                                                    }
                                                }
                                            });
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return pushRecord == null ? 0 : 1;
    }

    /**
     * Holds the header's views, looked up once per inflated row so binding only sets content and
     * listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;
        private TextView numberView;
        private TextView timeView;
        private ImageView removeView;
        private ImageView openView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imPushRecordIV);
            titleView = (TextView) itemView.findViewById(R.id.imPushRecordTitleTV);
            numberView = (TextView) itemView.findViewById(R.id.imPushRecordNumberTV);
            timeView = (TextView) itemView.findViewById(R.id.imPushRecordTimeTV);
            removeView = (ImageView) itemView.findViewById(R.id.imPushrRecordRemoveIV);
            openView = (ImageView) itemView.findViewById(R.id.imPushrRecordOpenIV);
        }
    }

    /**
     * Links the detail adapter that the arrow button controls.
     */
    public void setBodyAdapter(IMPushRecordBodyAdapter bodyAdapter) {
        this.bodyAdapter = bodyAdapter;
    }

}
