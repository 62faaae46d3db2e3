/*
 * Hosts the purchase-progress screen: a title bar, a badge with the unread purchase-message count,
 * and a container whose child fragment is swapped by two tab labels. Each onResume reloads the
 * count from the local message table, keyed by the user and seller ids stored in preferences.
 * Tapping the message row opens the message list and zeroes the stored count, so the badge is
 * hidden when the screen resumes. Tab switching relies on initStates having created both tab
 * fragments first.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseFragment;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBean;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBeanDao;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.MsgListActivity;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBar;

import org.greenrobot.greendao.query.WhereCondition;

public class CheckStockFragment extends BaseFragment {

    @BindView(R.id.enquiryBar)
    TitleBar enquiryBar;
    @BindView(R.id.enquiryStockBillRL)
    RelativeLayout enquiryStockBillRL;
    @BindView(R.id.enquiryStockUnfinishedRL)
    RelativeLayout enquiryStockUnfinishedRL;
    @BindView(R.id.enquirFL)
    FrameLayout enquirFL;
    @BindView(R.id.enquiryRigthTV)
    TextView enquiryRigthTV;
    @BindView(R.id.enquiryLeftTV)
    TextView enquiryLeftTV;
    @BindView(R.id.orderInformNumberTV)
    TextView orderInformNumberTV;
    @BindView(R.id.enquiryMsgRL)
    RelativeLayout enquiryMsgRL;

    /**
     * Row loaded by the last updateInformCount; the message-row click writes back to this same
     * object.
     */
    private MsgInformBean msgInformBean;
    private MsgInformBeanDao msgInformDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void parseArguments(Bundle bundle) {

    }

    @Override
    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        enquiryBar.setTitleText("求购进展");
        enquiryBar.setLeftText("");
    }


    @Override
    public void onResume() {
        super.onResume();
        updateInformCount();

    }

    //更新消息通知数量
    private void updateInformCount() {
        // The DAO is fetched lazily on first resume and then reused; the click handler checks it
        // for null because this is the only place it is set.
        if (msgInformDao == null) {
            msgInformDao = Core.getInstance().getNoteDao().getMsgInformBeanDao();
        }
        //查询
        msgInformBean = msgInformDao.queryBuilder()
                .where(MsgInformBeanDao.Properties.UserId.eq(PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.userIdKey)),
                        new WhereCondition[]{MsgInformBeanDao.Properties.SellerId.eq(PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.sellerIdKey))})
                .unique();
        // A missing row and a zero count both hide the badge; e.g. a count of 5 shows the text 5.
        if (msgInformBean == null) {
            orderInformNumberTV.setVisibility(View.GONE);
        } else {
            if (msgInformBean.getPurchaseMsgCount() == 0) {
                orderInformNumberTV.setVisibility(View.GONE);
            } else {
                // Concatenating with an empty string turns the int into text; passing the int
                // alone to setText would be read as a resource id.
                orderInformNumberTV.setText("" + msgInformBean.getPurchaseMsgCount());
                orderInformNumberTV.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initStates() {
        showContent(false);
        stockOrderFragment = new StockOrderFragment();
        unfinishedOrderFragment = new UnfinishedOrderFragment();

        // The second replace leaves LookingProgressFragment in the container; stockOrderFragment
        // is only shown again when the left tab is tapped.
        switchFragment(stockOrderFragment);
        switchFragment(new LookingProgressFragment());
        enquiryMsgRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MsgListActivity.class).putExtra("optype", 0));
                //清已读
                if (msgInformDao != null && msgInformBean != null) {
                    msgInformBean.setPurchaseMsgCount(0);
                    msgInformDao.update(msgInformBean);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enquiry;
    }

    private StockOrderFragment stockOrderFragment;
    private UnfinishedOrderFragment unfinishedOrderFragment;

    @OnClick({R.id.enquiryRigthTV, R.id.enquiryLeftTV})
    public void onViewClicked(View view) {
        // The tapped tab gets the black_text color and the other gets xx_black, then its prebuilt
        // fragment replaces the container's content.
        switch (view.getId()) {
            case R.id.enquiryLeftTV:
                enquiryLeftTV.setTextColor(getResources().getColor(R.color.black_text));
                enquiryRigthTV.setTextColor(getResources().getColor(R.color.xx_black));
                switchFragment(stockOrderFragment);
                break;
            case R.id.enquiryRigthTV:
                enquiryLeftTV.setTextColor(getResources().getColor(R.color.xx_black));
                enquiryRigthTV.setTextColor(getResources().getColor(R.color.black_text));
                switchFragment(unfinishedOrderFragment);
                break;
        }
    }

    private void switchFragment(Fragment fragment) {

        // replace removes whatever is in enquirFL before adding the given fragment, so one tab
        // fragment is attached there at a time.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.enquirFL, fragment);
        transaction.commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
