/*
 * Two-tab screen whose tabs share one container and switch between a need list and a buyer list.
 * initListener adds both fragments to collectFL once, reads COLLECT_TYPE from the launching intent
 * to choose the starting tab, styles the tab labels and hides the other fragment. initData
 * attaches click handlers to the back icon and both tab labels. Switching only hides one fragment
 * and shows the other, so neither is recreated. selectedTabId records which label is active, so
 * clicking the active tab is a no-op.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.fragment.BuyerFragment;
import cn.hs.com.wovencloud.ui.supplier.setting.fragment.NeedFragment;

import com.app.framework.listener.SafeClickListener;

public class CollectRequirementsActivity extends BaseActivity {

    @BindView(R.id.collectBackIV)
    ImageView collectBackIV;
    @BindView(R.id.collectNeedTV)
    TextView collectNeedTV;
    @BindView(R.id.collectNeedLineTV)
    TextView collectNeedLineTV;
    @BindView(R.id.collectBuyerTV)
    TextView collectBuyerTV;
    @BindView(R.id.collectBuyerLineTV)
    TextView collectBuyerLineTV;
    @BindView(R.id.collectSearchV)
    ImageView collectSearchV;
    @BindView(R.id.collectFL)
    FrameLayout collectFL;

    /**
     * Created in initListener; the click handler relies on both being non-null when it switches
     * tabs.
     */
    private Fragment buyerFragment;
    private Fragment needFragment;
    /**
     * View id of the active tab label, either collectNeedTV or collectBuyerTV.
     */
    private int selectedTabId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_requirements;
    }

    @Override
    public void initListener() {
        selectedTabId = collectNeedTV.getId();
        needFragment = new NeedFragment();
        buyerFragment = new BuyerFragment();

        // Both fragments go into the same container in one transaction, so they overlap until
        // switchFragment hides one of them.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.collectFL, needFragment);
        transaction.add(R.id.collectFL, buyerFragment);
        transaction.commit();

        // 1 opens the buyer tab, anything else the need tab
        int type = getIntent().getIntExtra(ParamKeys.COLLECT_TYPE, 0);
        // An extra of 1 starts on the buyer tab. Any other value, or no extra at all, falls back
        // to 0 and starts on the need tab.
        if (type == 1) {
            collectNeedTV.setTextColor(Color.BLACK);
            collectBuyerTV.setTextColor(getResources().getColor(R.color.white));
            collectNeedLineTV.setVisibility(View.GONE);
            collectBuyerLineTV.setVisibility(View.VISIBLE);
            selectedTabId = collectBuyerTV.getId();
            // Runs in a separate transaction after the one that added both fragments, hiding the
            // need fragment.
            switchFragment(buyerFragment, needFragment);
        } else {
            selectedTabId = collectNeedTV.getId();
            collectNeedTV.setTextColor(getResources().getColor(R.color.white));
            collectBuyerTV.setTextColor(Color.BLACK);
            collectNeedLineTV.setVisibility(View.VISIBLE);
            collectBuyerLineTV.setVisibility(View.GONE);
            switchFragment(needFragment, buyerFragment);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // A new listener instance is created for each of the three views. collectSearchV gets no
        // listener here.
        collectBackIV.setOnClickListener(new TabClickListener());
        collectNeedTV.setOnClickListener(new TabClickListener());
        collectBuyerTV.setOnClickListener(new TabClickListener());
    }

    /**
     * Hides one fragment and shows the other in a single committed transaction; fragment instances
     * and their state are kept.
     */
    private void switchFragment(Fragment showFragment, Fragment hideFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(hideFragment);
        transaction.show(showFragment);
        transaction.commit();
    }

    public class TabClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.collectBackIV:
                    finish();
                    break;
                case R.id.collectNeedTV:
                    // Skips restyling and the transaction when the already selected tab is clicked
                    // again.
                    if (selectedTabId != v.getId()) {
                        selectedTabId = v.getId();
                        collectNeedTV.setTextColor(getResources().getColor(R.color.white));
                        collectBuyerTV.setTextColor(Color.BLACK);
                        collectNeedLineTV.setVisibility(View.VISIBLE);
                        collectBuyerLineTV.setVisibility(View.GONE);
                        switchFragment(needFragment, buyerFragment);
                    }
                    break;
                case R.id.collectBuyerTV:
                    // For example, with the need tab active, selectedTabId differs from
                    // collectBuyerTV's id, so the buyer tab is styled and shown. A second click on
                    // it then does nothing.
                    if (selectedTabId != v.getId()) {
                        selectedTabId = v.getId();
                        collectNeedTV.setTextColor(Color.BLACK);
                        collectBuyerTV.setTextColor(getResources().getColor(R.color.white));
                        collectNeedLineTV.setVisibility(View.GONE);
                        collectBuyerLineTV.setVisibility(View.VISIBLE);
                        switchFragment(buyerFragment, needFragment);
                    }
                    break;
                // Ids not listed above are ignored.
                default:
                    break;
            }
        }
    }
}
