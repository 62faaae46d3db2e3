/*
 * Declares the purchaser-side "my suppliers" screen as a swipe-back activity. It supplies the
 * layout id, forces a fixed toolbar title, and opts out of both the translucent and the tinted
 * status bar. The view fields are filled by SupplierMineActivity_ViewBinding once the base class
 * binds the layout.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.local.entity.ContactEntity;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.SortColleaguesAdapter;
import cn.hs.com.wovencloud.util.LetterComparator;
import cn.hs.com.wovencloud.widget.ClearEditText;
import cn.hs.com.wovencloud.widget.TitleItemDecoration;
import cn.hs.com.wovencloud.widget.WaveSideBar;

import java.util.ArrayList;
import java.util.List;

public class SupplierMineActivity extends BaseSwipeBackActivity {


    @BindView(R.id.llBottomArea)
    LinearLayout llBottomArea;

    @BindView(R.id.llStaffApply)
    LinearLayout llStaffApply;

    @BindView(R.id.tvApplyCount)
    TextView tvApplyCount;

    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;

    @BindView(R.id.tvSelectedCount)
    TextView tvSelectedCount;

    @BindView(R.id.tvConfirmToAdd)
    TextView tvConfirmToAdd;

    @BindView(R.id.rvContactList)
    RecyclerView mContactList;
    @BindView(R.id.filter_edit)
    ClearEditText mFilterEdit;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    /**
     * The sorter, decoration, layout manager, contact list and adapter are not assigned anywhere
     * in this class; contacts starts as an empty list.
     */
    private LetterComparator contactSorter;
    private TitleItemDecoration titleDecoration;
    private LinearLayoutManager layoutManager;

    private List<ContactEntity> contacts = new ArrayList<>();
    private SortColleaguesAdapter colleaguesAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_supplier_mine;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

    }


    @Override
    protected void setToolBar(boolean type, String title) {
        // The title argument is ignored, so callers always get this fixed text whatever they pass.
        super.setToolBar(type, "我的供应商");

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        // Returning false for both status bar hooks leaves the status bar as the theme draws it.
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }


}
