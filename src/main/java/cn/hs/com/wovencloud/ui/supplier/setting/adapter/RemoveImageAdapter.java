/*
 * Holds the picture list of one goods item and shows it in an AdapterView, each cell with the
 * image and, while removable is true, a remove button. Pictures arrive in two ways. addImages
 * appends pictures already known for a goods id and records that id. addImage wraps a local path
 * in a new GoodsPic with id "000", marked as not the main image. Removing a picture first asks for
 * confirmation. A URL containing "http" is removed only after the server confirms the delete with
 * state 1; any other path leaves the list at once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsInfo;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RemoveImageAdapter extends BaseAdapter {

    /**
     * Owned by this adapter from the start; getPics returns the live list, so callers see every
     * add and remove.
     */
    List<GoodsInfo.GoodsPic> pics = new ArrayList<>();

    public RemoveImageAdapter(){
    }

    public void addImage(String path){
        GoodsInfo.GoodsPic goodsPic = new GoodsInfo.GoodsPic();
        // This fixed id only reaches the server if the path contains "http", because only such
        // pictures go through the delete request.
        goodsPic.setGoods_pics_id("000");
        goodsPic.setIs_main_image("0");
        goodsPic.setImage_url(path);
        pics.add(goodsPic);
        notifyDataSetChanged();
    }

    /**
     * goodsId is overwritten on each call and later sent with every server delete, so it must be
     * set here before an uploaded picture is removed.
     */
    public void addImages(List<GoodsInfo.GoodsPic> pics,String goodsId){
        this.pics.addAll(pics);
        this.goodsId = goodsId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return pics ==null?0: pics.size();
    }

    public List<GoodsInfo.GoodsPic> getPics() {
        return pics;
    }

    @Override
    public Object getItem(int position) {
        // Items are read through getPics, not getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the cell's root layout params are not applied.
            convertView = View.inflate(parent.getContext(), R.layout.publish_body_image_item, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is stored as the view's tag, so a recycled cell reuses its looked-up
            // views.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.getInstance().loadImage(Core.getInstance().getCurrentActivity(), viewHolder.bodyIV, pics.get(position).getImage_url());
        Log.i("getView", "getView: " + removable);
        // Visibility is set both ways on every bind, so a recycled cell follows the current flag
        // instead of its previous state.
        if (removable)
            viewHolder.bodyRemoveIV.setVisibility(View.VISIBLE);
        else
            viewHolder.bodyRemoveIV.setVisibility(View.GONE);
        // The listener is reattached on each getView, so the index it captures is the cell's
        // current position.
        viewHolder.bodyRemoveIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirm dialog with fixed title and message is shown; nothing is removed until
                // the user confirms.
                DialogManager.getInstance().showConfirmDialog("删除图片!", "你确定删除此图片?",
                        new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Uploaded pictures are deleted on the server first, local ones only from the list
                                    if (pics.get(position).getImage_url().contains("http")) {
                                        // Captured so the success callback removes this picture
                                        // object, even if the list has shifted by the time the
                                        // server answers.
                                        final GoodsInfo.GoodsPic pic = pics.get(position);
                                        // The seller id is read from stored preferences, while the
                                        // goods id is the one recorded by addImages.
                                        ApiRequests.postRequest(ApiManager.getInstance().getDeleteGoodsPicUrl())
                                                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.SELLER_ID))
                                                .params(ParamKeys.PICS_GOODS_ID, goodsId)
                                                .params("goods_pics_id", pics.get(position).getGoods_pics_id())
                                                .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                    @Override
                                                    public void onSuccess(
                                                            BaseResponse bulkBuyBaseResponse, Call call, Response response) {
                                                        // Only state 1 removes the picture locally; other
                                                        // states log the return data and keep it in the
                                                        // list.
                                                        if (bulkBuyBaseResponse.getReturnState() == 1) {
                                                            pics.remove(pic);
                                                            notifyDataSetChanged();
                                                        } else {
                                                            LogUtils.print(bulkBuyBaseResponse.getReturnData().toString());
                                                        }
                                                    }
                                                });
                                    }
                                    else {
                                        // Local pictures go by index at once, with no server call.
                                        pics.remove(position);
                                        notifyDataSetChanged();
                                    }
                                }
                                // The dialog closes whether the user confirmed or cancelled, and
                                // before any server reply arrives.
                                dialog.dismiss();
                            }
                        });
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.bodyIV)
        ImageView bodyIV;
        @BindView(R.id.bodyRemoveIV)
        ImageView bodyRemoveIV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set only by addImages; it stays null until that is called.
     */
    private String goodsId;
    /**
     * Public and boxed, but getView unboxes it, so it must never be set to null.
     */
    public Boolean removable = true;
    /**
     * The refresh re-binds every cell, so remove buttons appear or disappear at once.
     */
    public void setRemovable(Boolean removable){
        this.removable = removable;
        notifyDataSetChanged();
    }
}
