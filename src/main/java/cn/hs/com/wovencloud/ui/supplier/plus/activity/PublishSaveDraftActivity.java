/*
 * Ends a draft save with three actions: back to the supplier home, view the user's supplies, or
 * start a new supply. initListener sets up the title, reads the draft from the intent and attaches
 * a listener to all three buttons. Each action shows a toast, starts the next screen and then
 * finishes this one.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.plus.model.SupplyBean;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyMyActivity;

import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;

public class PublishSaveDraftActivity extends BaseActivity {

    @BindView(R.id.publishSaveLookTV)
    TextView publishSaveLookTV;
    @BindView(R.id.publishSavePublishTV)
    TextView publishSavePublishTV;
    @BindView(R.id.publishSaveBackTV)
    TextView publishSaveBackTV;


    private SupplyBean draft;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_supplier_save_draft;
    }

    @Override
    public void initListener() {
        super.initListener();
        this.initTitleBar();

        draft = (SupplyBean)getIntent().getSerializableExtra(ParamKeys.EXTRA_DATA);
        onLoadData();
    }

    /**
     * Called from initListener after the draft has been read. Each button gets its own listener
     * instance.
     */
    @Override
    public void onLoadData() {
        super.onLoadData();

        publishSaveLookTV.setOnClickListener(new DraftActionListener());
        publishSavePublishTV.setOnClickListener(new DraftActionListener());
        publishSaveBackTV.setOnClickListener(new DraftActionListener());
    }

    /**
     * Branches on the clicked view's id; any id not listed does nothing.
     */
    public class DraftActionListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View view) {
            switch (view.getId()) {
                case R.id.publishSaveBackTV:
                    showLongToast("返回");
                    startActivity(new Intent(getActivity(), SupplierHomeActivity.class));
                    finish();
                    break;
                case R.id.publishSaveLookTV:
                    showLongToast("查看供应");
                    // An existing SupplyMyActivity is closed through ActivityStack before a new
                    // one is started.
                    ActivityStack.getInstance().finishActivity(SupplyMyActivity.class);
                    startActivity(new Intent(getContext2(), SupplyMyActivity.class));
                    finish();
                    break;
                case R.id.publishSavePublishTV:
                    showLongToast("发布供应");
                    Intent intent = new Intent(getActivity(),PublishSupplyActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }

        }
    }
}
