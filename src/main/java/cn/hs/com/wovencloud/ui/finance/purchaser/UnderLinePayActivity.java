/*
 * Shows the offline-payment screen and binds its recycler view. Only the title is set here; no
 * adapter or data is given to the list in this code.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class UnderLinePayActivity extends BaseActivity {
    @BindView(R.id.underline_rv)
    XRecyclerView underlineRv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_underline_pay;
    }

    @Override
    public void initListener() {
        setTitle("线下付款");
    }
}
