/*
 * Drives the bottom row of the publish screen: an agreement checkbox plus a save-draft button and
 * a publish button, placed by the LayoutHelper passed in. One checked flag, kept on the adapter
 * rather than on the row, gates both buttons. When the flag is set, save calls
 * PublishListener.onPublish(false) and publish calls onPublish(true). When it is not set, either
 * tap only writes a log line.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.log.LogUtils;

/**
 * 商品 发布协议、发布存稿构造器
 */

public class PublishBottomAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    private PublishListener listener;
    /**
     * Starts as true, so the agreement counts as accepted until the user unticks it. isChecked
     * exposes the current value to the owner.
     */
    private Boolean checked=true;


    public PublishBottomAdapter(LayoutHelper layoutHelper,PublishListener listener){
        this.layoutHelper=layoutHelper;
        this.listener=listener;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_bottom_item,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public Boolean isChecked() {
        return checked;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // The icon is drawn from the adapter-level flag on every bind, so a rebound row shows the
        // current state and not the layout's default image.
        holder.checkbox.setImageResource(checked? R.drawable.icon_checkbox_checked:R.drawable.icon_checkbox_default);
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the field and redrawing the same ImageView keeps the icon and the flag
                // in step without rebinding the row.
                checked=!checked;
                holder.checkbox.setImageResource(checked? R.drawable.icon_checkbox_checked:R.drawable.icon_checkbox_default);
            }
        });
        holder.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unticked, the tap only writes a log line, so the listener is never
                // called for a draft save.
                if(checked){
                    LogUtils.log("保存存稿");
                    listener.onPublish(false);
                }else{
                    LogUtils.log("未阅读发布须知");
                }
            }
        });
        holder.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same gate as the save button; only the argument true tells the
                // listener to publish now rather than save a draft.
                if(checked){
                    LogUtils.log("立即发布");
                    listener.onPublish(true);
                }else{
                    LogUtils.log("未阅读发布须知");
                }
            }
        });


    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView checkbox;
        private LinearLayout agreementLayout;
        private TextView saveButton;
        private TextView publishButton;

        public ViewHolder(View itemView) {
            super(itemView);
            checkbox = (ImageView)itemView.findViewById(R.id.bottomAgreementIV);
            saveButton = (TextView)itemView.findViewById(R.id.bottom_save);
            publishButton = (TextView)itemView.findViewById(R.id.bottom_publish);
            agreementLayout = (LinearLayout)itemView.findViewById(R.id.bottomAgreementLL);

        }
    }
}
