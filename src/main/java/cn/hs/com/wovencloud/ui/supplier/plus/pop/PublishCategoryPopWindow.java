/*
 * A popup that lists product categories as collapsible sections and passes the tapped child label
 * to the listener. initView builds one RecyclerView driven by a vlayout DelegateAdapter. For each
 * category it adds a one-row head adapter and then a three-column body adapter, and it links each
 * head to its body. Each body holds this window, so picking a label also dismisses the popup.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductCategoryData;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.widget.popwindow.BasePopWindow;

public class PublishCategoryPopWindow extends BasePopWindow {

    private ProductCategoryData data;
    private OnCategorySelectListener listener;

    /**
     * The data must have a non-null cate_info list by the time initView runs, because the loop
     * reads its size.
     */
    public PublishCategoryPopWindow(ProductCategoryData data, OnCategorySelectListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popuwindow_publish_category_pop;
    }

    @Override
    public void initView(View view) {

        // The back icon closes the popup without reporting any selection.
        view.findViewById(R.id.publishBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.publishBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.popupwindowPublishCategoryRV);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(Core.getContext());
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setLayoutManager(layoutManager);

        // Equal weights give the three grid columns about a third of the width each.
        float[] weight = { 33.3f, 33.3f, 33.3f };
        // Adapters are added in head-then-body order, so the list alternates title rows and grids.
        // For example, 2 categories give head0, body0, head1, body1.
        for (int index = 0; index < data.getCate_info().size(); index++) {
            PublishCategoryPopHeadAdapter headAdapter = new PublishCategoryPopHeadAdapter(new LinearLayoutHelper(), data.getCate_info().get(index).getLabel_name());
            delegateAdapter.addAdapter(headAdapter);

            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setWeights(weight);
            // Passing this lets a tapped label close the popup once the listener has been called.
            PublishCategoryPopBodyAdapter bodyAdapter = new PublishCategoryPopBodyAdapter(gridLayoutHelper,
                        data.getCate_info().get(index).getChild_label_info(), listener, this);
            headAdapter.setBodyAdapter(bodyAdapter);
            delegateAdapter.addAdapter(bodyAdapter);
        }

        // The adapter is attached only after all the head and body adapters have been added.
        recyclerView.setAdapter(delegateAdapter);
    }

}
