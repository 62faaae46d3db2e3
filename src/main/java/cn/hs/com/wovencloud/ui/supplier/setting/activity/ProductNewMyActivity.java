/*
 * Shows products in three tabs, each a ProductMyFragment, with a search box, a check box and a
 * category picker that all tabs share. Filter state lives in keyword, onlineFlag and
 * selectedCategory. Every change pushes the full state to all three fragments through applyFilter:
 * a search action, a search icon click, a tick, clearing the box, or a category result under
 * request code 3001. Each tab gets its own fixed code: 2 for the first, 1 for the second and 3 for
 * the third. fragments and tabTitles are filled in the same order, so one index names the same tab
 * in both.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.AdapterTabFragment;
import cn.hs.com.wovencloud.ui.supplier.setting.fragment.ProductMyFragment;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.titleBarView.TitleBarPosition;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the permission callbacks; a grant for request code 101 starts capture under the same
 * code.
 */
public class ProductNewMyActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.id_tab_layout)
    TabLayout mIdTabLayout;
    @BindView(R.id.id_view_pager)
    ViewPager mIdViewPager;
    @BindView(R.id.seekIV)
    ImageView seekIV;

    @BindView(R.id.seekEV)
    EditText seekEV;

    @BindView(R.id.cb_check)
    CheckBox cb_check;

    /**
     * Bound as an ImageView here; a click on it opens the category picker.
     */
    @BindView(R.id.productMyRankTV)
    ImageView productMyRankTV;

    /**
     * One fragment per tab, indexed like tabTitles and the tab strip.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AdapterTabFragment tabAdapter;

    private List<String> tabTitles = new ArrayList<>();

    private String keyword;

    /**
     * Set from onPageSelected; starts at 0, the first page.
     */
    private int currentTab = 0;//当前tab
    /**
     * "1" while the check box is ticked and "-1" otherwise, passed unchanged to every fragment.
     */
    private String onlineFlag = "-1";
    private ProductCategory selectedCategory = null;//选中的分类 全部:null

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_new_my;
    }

    @Override
    public void onTitleBarClick(View titleBar, TitleBarPosition action) {
        super.onTitleBarClick(titleBar, action);
        if (action == TitleBarPosition.right) {
            startActivity(new Intent(this, ProductSaveActivity.class));
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        seekEV.setHint("输入商品名称/货号");
        setTitle("我的产品", R.drawable.icon_plus_white);


        tabTitles.add("公开商品");
        tabTitles.add("私有商品");
        tabTitles.add("停售商品");
        // The count of 3 must match the three titles above; each pass adds a tab and its fragment
        // in the same order.
        for (int i = 0; i < 3; i++) {
            mIdTabLayout.addTab(mIdTabLayout.newTab().setText(tabTitles.get(i)));
            fragments.add(ProductMyFragment.newInstance(tabTitles.get(i)));
            mIdTabLayout.setTabMode(TabLayout.MODE_FIXED);
        }

        //给ViewPager设置适配器
        tabAdapter = new AdapterTabFragment(getSupportFragmentManager(), fragments, tabTitles);
        // The adapter gets the same fragments and titles lists, so pager pages and tab labels line
        // up by index.
        mIdViewPager.setAdapter(tabAdapter);
        //将TabLayout和ViewPager关联起来。
        mIdTabLayout.setupWithViewPager(mIdViewPager);
        //设置缓存
        mIdViewPager.setOffscreenPageLimit(3);


        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The tick state alone decides the flag; the three tabs are then refiltered with
                // it.
                if (b) {
                    onlineFlag = "1";
                } else {
                    onlineFlag = "-1";
                }
                // Re-reads the box, so a tick also applies text that was typed but never searched.
                keyword = seekEV.getText().toString().trim();
                ((ProductMyFragment) fragments.get(0)).applyFilter(keyword, onlineFlag, 2, selectedCategory);

                ((ProductMyFragment) fragments.get(1)).applyFilter(keyword, onlineFlag, 1, selectedCategory);

                ((ProductMyFragment) fragments.get(2)).applyFilter(keyword, onlineFlag, 3, selectedCategory);
            }
        });

        // Only page selection is tracked; scroll callbacks are left empty.
        mIdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        seekIV.setOnClickListener(new ProductNewMyClickListener());
        productMyRankTV.setOnClickListener(new ProductNewMyClickListener());
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean result = false;
                // Hides the soft keyboard through the focused view's window token before
                // filtering.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) seekEV.getContext().getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    keyword = seekEV.getText().toString().trim();
                    Log.d("dev", keyword);
                    ((ProductMyFragment) fragments.get(0)).applyFilter(keyword, onlineFlag, 2, selectedCategory);


                    ((ProductMyFragment) fragments.get(1)).applyFilter(keyword, onlineFlag, 1, selectedCategory);


                    ((ProductMyFragment) fragments.get(2)).applyFilter(keyword, onlineFlag, 3, selectedCategory);

                    // Returning true consumes the search action; other actions return false and
                    // are left to the editor.
                    result = true;
                }
                return result;
            }
        });

        seekEV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty or all-space box triggers a reload, so clearing the search
                // restores the lists without pressing search, while other typing waits for a
                // search action.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    keyword = "";
                    ((ProductMyFragment) fragments.get(0)).applyFilter("", onlineFlag, 2, selectedCategory);
                    ((ProductMyFragment) fragments.get(1)).applyFilter("", onlineFlag, 1, selectedCategory);
                    ((ProductMyFragment) fragments.get(2)).applyFilter("", onlineFlag, 3, selectedCategory);
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Search icon and category icon clicks, told apart by view id.
     */
    public class ProductNewMyClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.seekIV:
                    showLongToast("搜索");
                    keyword = seekEV.getText().toString().trim();//得到输入框中的文字
                    ((ProductMyFragment) fragments.get(0)).applyFilter(keyword, onlineFlag, 2, selectedCategory);


                    ((ProductMyFragment) fragments.get(1)).applyFilter(keyword, onlineFlag, 1, selectedCategory);


                    ((ProductMyFragment) fragments.get(2)).applyFilter(keyword, onlineFlag, 3, selectedCategory);
                    break;
                case R.id.productMyRankTV:
                    showLongToast("分类");
                    // Uses request code 3001, which onActivityResult matches to read the chosen
                    // category.
                    startActivityForResult(new Intent(getActivity(), ProductClassifyActivity.class), 3001);
                    break;
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List perms) {
        // 101 is the code a permission request for scanning uses, and capture starts under the
        // same code.
        if (requestCode == 101) {
            startCaptureForResult(101);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001 && resultCode == RESULT_OK) {//选择了新的分类或者全部分类,返回页面
            Bundle b = data.getExtras();
            // DATA may hold a category or nothing; keyword is still null at this point if no
            // search, tick or clear has happened yet.
            selectedCategory = (ProductCategory) b.get(ParamKeys.DATA);
            // If the extras also carry an "all" string, the result means all categories, so the
            // category becomes null. For example, a result holding both DATA and "all" ends with
            // selectedCategory null.
            if (null != selectedCategory && null != b.getString("all")) {
                selectedCategory = null;
            }
            ((ProductMyFragment) fragments.get(0)).applyFilter(keyword, onlineFlag, 2, selectedCategory);


            ((ProductMyFragment) fragments.get(1)).applyFilter(keyword, onlineFlag, 1, selectedCategory);


            ((ProductMyFragment) fragments.get(2)).applyFilter(keyword, onlineFlag, 3, selectedCategory);

        }
    }
}
