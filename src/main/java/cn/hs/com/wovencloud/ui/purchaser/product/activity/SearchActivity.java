/*
 * Runs the search screen: a text box and two grids of fixed keywords, where typed text or a tapped
 * keyword opens a result activity. The is_from_customer extra is read once at start. Together with
 * the product/supply toggle it decides which keyword list fills the lower grid, and which result
 * activity and extras a search sends. Typed text goes through startSearch as search_str. Tapped
 * keywords go through the SearchListener set in initData, which turns fixed type names into
 * numeric codes or looks other names up in the supplier settings database first.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeCustomActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.CategoryTextAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SpecifiedTextAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.widget.SelfSearchGridView;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import cn.hs.com.wovencloud.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 产品搜索界面
 */
public class SearchActivity extends BaseSwipeCustomActivity {
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivRightVerticalIcon)
    ImageView ivProductLib;

    //点击切换产品搜索与供应搜索
    @BindView(R.id.tvSearchTypeKey)
    TextView tvSearchTypeKey;
    @BindView(R.id.tvSearchTypeTitle)
    TextView tvSearchTypeTitle;

    @BindView(R.id.tvRightHorizonalTitle)
    TextView mSearchRightOption;
    @BindView(R.id.ib_searchtext_delete)
    ImageView mSearchDelete;
    @BindView(R.id.et_searchtext_search)
    EditText mEtInputSearch;

    @BindView(R.id.tvclearolddata)
    TextView tvClearOldData;

    @BindView(R.id.flNeedsCategory)
    SelfSearchGridView mNeedsCategory;      /*需求列表*/
    @BindView(R.id.gvSpecifiedContent)
    SelfSearchGridView mSpecifiedContent;   /*特定按钮*/

    /**
     * Both adapters are created in initData. The category adapter is created again on each
     * product/supply toggle, because the lower grid is given a new list each time.
     */
    private SpecifiedTextAdapter mSpecifiedAdapter;
    private CategoryTextAdapter mNeedsAdapter;
    private View.OnClickListener mTextClickListener;

    /**
     * Set in initData, which runs after bindListeners. The handlers read this field only when
     * clicked, so it is set by the time any of them fires.
     */
    private SearchListener mSearchListener;
    /**
     * Fixed keywords for the upper grid. They are split on commas into mFabricTypeList, which
     * fills that grid in every mode.
     */
    final String mFabricTypes = "棉袜,丝袜,一体裤,时装裤,无缝美体,保暖内衣,内裤,文胸";    //面料类型
    final List<String> mFabricTypeList = Arrays.asList(mFabricTypes.split(","));
    final String mStockTypes = "库存,通货,其他";   //产品列表——库存类型
    final String mOrderTypes = "订做,现货,加工,库存";  //求购列表——需求类型
    final String mSupplyTypes = "现货,新品,清仓,促销,急售";  //供应列表——供应类型
    /**
     * The lists hold the same words as the comma strings above them. onSearch tests the list for
     * order types but the raw string for stock and supply types.
     */
    final List<String> mStockTypeList = Arrays.asList(mStockTypes.split(","));
    final List<String> mOrderTypeList = Arrays.asList(mOrderTypes.split(","));
    final List<String> mSupplyTypeList = Arrays.asList(mSupplyTypes.split(","));

    /**
     * Replaced in initTitleAndType by resource strings. The text watcher writes these values into
     * the right-hand option, and its click handler compares against mSearchText to choose between
     * searching and closing.
     */
    private String mCancelText = "取消";
    private String mSearchText = "搜索";
    /**
     * Backing list of the fabric-type grid. Its item click handler reads it by position, so it
     * must stay in step with mSpecifiedAdapter.
     */
    private ArrayList<String> mSpecifiedList = new ArrayList<>();
    /**
     * Filled only in purchase-request mode, with the order types. The lower grid's handler for
     * that mode reads it by position.
     */
    private ArrayList<String> mSupplyCategoryList = new ArrayList<>();
    /**
     * Filled only outside purchase-request mode, with stock or supply types depending on the
     * toggle. It must match what mNeedsAdapter shows, or a tap would search the wrong word.
     */
    private ArrayList<String> mCategoryList = new ArrayList<>();
    private int mPageSize = 15;
    /**
     * True means product search and false means supply search. It only changes through the
     * tvSearchTypeKey toggle, which is hidden and not clickable in purchase-request mode.
     */
    private boolean mProductSearchMode = true;
    private boolean mFromCustomer = false;//区分是求购还是货品搜索
    /**
     * Minimum gap between grid taps. One mLastClickTime is shared by every grid handler, so taps
     * on different grids within the gap are dropped as well. For example, a tap at 5000 ms and
     * another at 5800 ms give a difference of 800, so the second tap is ignored.
     */
    private static final int CLICK_INTERVAL_MS = 1000;
    private long mLastClickTime = 0;

    @Override
    protected int initContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Must be read before the three calls below, because each of them branches on this flag.
        mFromCustomer = getIntent().getBooleanExtra("is_from_customer", false);
        initTitleAndType();
        bindListeners();
        initData();
    }

    @OnClick(R.id.tvSearchTypeKey)
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvSearchTypeKey:
                // Flips the mode and swaps the lower grid to the other list. mCategoryList and the
                // new adapter are filled from the same list, so positions keep matching.
                if (mProductSearchMode) {
                    mProductSearchMode = false;
                    String type = getString(R.string.string_text_search_tag, "供应");
                    tvSearchTypeKey.setText(type);

                    mCategoryList.clear();
                    mCategoryList.addAll(mSupplyTypeList);
                    mNeedsAdapter = new CategoryTextAdapter(AppContext.getContext(), mSupplyTypeList);
                    mNeedsCategory.setAdapter(mNeedsAdapter);
                } else {
                    mProductSearchMode = true;
                    String type = getString(R.string.string_text_search_tag, "产品");
                    tvSearchTypeKey.setText(type);

                    mCategoryList.clear();
                    mCategoryList.addAll(mStockTypeList);
                    mNeedsAdapter = new CategoryTextAdapter(AppContext.getContext(), mStockTypeList);
                    mNeedsCategory.setAdapter(mNeedsAdapter);
                }
                break;

            default:
        }
    }

    private void initTitleAndType() {
        // Sets the search-bar layout through the base activity. The right-hand option starts as
        // cancel, because the input is empty at first.
        setTitleStyle(3, false, true);
        mSearchRightOption.setText("取消");
        /*13sp*/
        mSearchRightOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSearchRightOption.setGravity(Gravity.CENTER_VERTICAL);
        // In purchase-request mode the toggle is hidden but keeps its space (INVISIBLE, not GONE),
        // and it cannot be clicked. That leaves mProductSearchMode at true for the whole session.
        if (!mFromCustomer) {
            String type = getString(R.string.string_text_search_tag, "产品");
            tvSearchTypeKey.setText(type);
        } else {
            tvSearchTypeKey.setVisibility(View.INVISIBLE);
            tvSearchTypeKey.setClickable(false);

            tvSearchTypeTitle.setText("求购类型");
        }
        // Loaded after the view setup so the watcher and the right-hand option handler compare
        // against the same resource text.
        mCancelText = getResources().getString(R.string.search_cancel);
        mSearchText = getResources().getString(R.string.search_verify);
    }

    private void bindListeners() {
        mEtInputSearch.addTextChangedListener(new SearchTextWatcher());
        mEtInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean done = false;
                // Accepts the keyboard's search action or an Enter key. When a key event is
                // present, only ACTION_DOWN passes, so one key press starts one search and not a
                // second one on key up. Returning true consumes the event.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {

                    // Trimmed, but an empty value is still passed on to startSearch.
                    String value = mEtInputSearch.getText().toString().trim();
                    startSearch(value);
                    done = true;
                }
                return done;
            }
        });
        /*搜索取消*/
        mSearchRightOption.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                String searchValue = mEtInputSearch.getText().toString().trim();
                // The watcher keeps the label in step with the input. A non-empty field shows
                // mSearchText and starts a search; otherwise the keyboard is hidden and onClose
                // finishes the activity.
                if (mSearchRightOption.getText().toString().equals(mSearchText)) {
                    /*搜索*/
                    startSearch(searchValue);
                } else {
                    /*取消*/
                    KeyboardUtils.getInstance().hideKeyboard(SearchActivity.this);
                    if (mSearchListener != null) {
                        mSearchListener.onClose();
                    }
                }
            }
        });
        /*清除过往的输入内容*/
        tvClearOldData.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Empties the fabric-type list shown in the grid, then tells the listener. Later
                // taps on that grid read the emptied list.
                if (mSearchListener != null) {
                    mSpecifiedList.clear();
                    mSpecifiedAdapter.notifyDataSetChanged();
                    mSearchListener.onClearHistory();
                }
            }
        });
        mTextClickListener = new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                String searchValue = ((TextView) v).getText().toString();
                startSearch(searchValue);
            }
        };
        /*面料类型——面料类型是写死的*/
        mSpecifiedContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Compares wall-clock time with the shared mLastClickTime. The timestamp is
                // updated only when a tap is accepted, so ignored taps do not extend the wait.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if ((currentTime - mLastClickTime) > CLICK_INTERVAL_MS) {
                    mLastClickTime = currentTime;
                    if (mSearchListener != null) {
                        mSearchListener.onSearch(mSpecifiedList.get(position).trim());
                    }
                }
            }
        });

        /*产品类型*/
        if (!mFromCustomer) {
            // Outside purchase-request mode the lower grid shows mCategoryList, which click()
            // refills on each toggle. This handler therefore always resolves the position against
            // the list currently on screen.
            mNeedsCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if ((currentTime - mLastClickTime) > CLICK_INTERVAL_MS) {
                        mLastClickTime = currentTime;
                        if (mSearchListener != null) {
                            mSearchListener.onSearch(mCategoryList.get(position).trim());
                        }
                    }
                }
            });
        } else {
            // In purchase-request mode the lower grid shows the order types kept in
            // mSupplyCategoryList.
            mNeedsCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    if ((currentTime - mLastClickTime) > CLICK_INTERVAL_MS) {
                        mLastClickTime = currentTime;
                        if (mSearchListener != null) {
                            mSearchListener.onSearch(mSupplyCategoryList.get(position).trim());
                        }
                    }
                }
            });
        }

        // Clearing the text triggers the watcher, which hides this button again and sets the
        // right-hand option back to cancel.
        mSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInputSearch.setText("");
            }
        });
    }

    private void initData() {
        // Routes a tapped keyword by mode. Known type names become numeric codes in
        // search_type_tag. Any other name, including the fabric types, is looked up in the
        // database, and the result activity starts from the callback only after the lookup
        // returns.
        setSearchListener(new SearchListener() {
            @Override
            public void onSearch(String text) {
                if (!mFromCustomer) {
                    if (mProductSearchMode) {
                        /*库存类型*/
                        if (mStockTypes.contains(text)) {
                            startActivity(new Intent(SearchActivity.this, SearchResultShowActivity.class)
                                    .putExtra("search_type_tag", toStockTypeCode(text)));
                        } else {
                            // A name that is not a stock type goes to a label sys id lookup. The
                            // result is sent as a string in search_key.
                            SupplierSettingDbUtil.getInstance().findLabelSysIdByCateName(text
                                    , new SupplierSettingDbUtil.LabelSysIdCallback() {
                                        @Override
                                        public void onResult(int sysId) {
                                            startActivity(new Intent(SearchActivity.this, SearchResultShowActivity.class)
                                                    .putExtra("search_key", sysId + ""));
                                        }
                                    });
                        }
                    } else {
                        /*供应列表的供应类型：现货，新品，清仓，促销，急售*/
                        if (mSupplyTypes.contains(text)) {
                            startActivity(new Intent(SearchActivity.this, SearchNeedsSupplyResultActivity.class)
                                    .putExtra("search_type_tag", toSupplyTypeCode(text))
                                    .putExtra("is_from_customer", false));
                        } else {                            /*供应列表里的 需求类型*/
                            SupplierSettingDbUtil.getInstance().findSerialNoByCateName(text, new
                                    SupplierSettingDbUtil.SerialNoCallback() {
                                        @Override
                                        public void onResult(long serailNo) {
                                            startActivity(new Intent(SearchActivity.this, SearchNeedsSupplyResultActivity.class)
                                                    .putExtra("cate_2_level", Long.toString(serailNo))
                                                    .putExtra("is_from_customer", false));
                                        }
                                    });
                        }
                    }
                } else {
                    // Here the list is matched exactly. For example, "加工" gives code 4. Any other
                    // name goes to a serial number lookup and is sent as search_key.
                    if (mOrderTypeList.contains(text)) {
                        /*求购列表里的需求类型，订做，现货，加工，库存*/
                        startActivity(new Intent(SearchActivity.this, SearchNeedsSupplyResultActivity.class)
                                .putExtra("search_type_tag", toOrderTypeCode(text))
                                .putExtra("is_from_customer", true));
                    } else {
                        /*求购列表里的其他需求类型*/
                        SupplierSettingDbUtil.getInstance().findSerialNoByCateName(text, new SupplierSettingDbUtil.SerialNoCallback() {
                            @Override
                            public void onResult(long serailNo) {
                                startActivity(new Intent(SearchActivity.this, SearchNeedsSupplyResultActivity.class)
                                        .putExtra("search_key", Long.toString(serailNo))
                                        .putExtra("is_from_customer", true));//求购列表的数据
                            }
                        });
                    }
                }
            }

            @Override
            public void onClose() {
                // Called from the right-hand option when the input is empty.
                finish();
            }

            @Override
            public void onClearHistory() {
            }

            @Override
            public void onResultsLoaded(ArrayList<String> arrayList) {
            }
        });
        // The fabric grid is filled in every mode, and its taps go through onSearch like the
        // category taps.
        mSpecifiedList.clear();
        mSpecifiedList.addAll(mFabricTypeList);

        /*面料类型——填充gridview的数据列表*/
        mSpecifiedAdapter = new SpecifiedTextAdapter(AppContext.getContext(), mSpecifiedList);
        mSpecifiedContent.setAdapter(mSpecifiedAdapter);

        // Purchase-request mode fills mSupplyCategoryList, and the other modes fill mCategoryList.
        // Each must match the item handler bindListeners attached for the same mode.
        if (!mFromCustomer) {/*进的是产品搜索和供应搜索，产品列表，供应列表*/
            if (mProductSearchMode) {
                /*库存类型*/
                mCategoryList.clear();
                mCategoryList.addAll(mStockTypeList);
                mNeedsAdapter = new CategoryTextAdapter(AppContext.getContext(), mStockTypeList);
            } else {
                /*供应类型*/
                mCategoryList.clear();
                mCategoryList.addAll(mSupplyTypeList);
                mNeedsAdapter = new CategoryTextAdapter(AppContext.getContext(), mSupplyTypeList);
            }
            mNeedsCategory.setAdapter(mNeedsAdapter);
        } else {/*进的是求购搜索*/
            mSupplyCategoryList.clear();
            mSupplyCategoryList.addAll(mOrderTypeList);
            mNeedsAdapter = new CategoryTextAdapter(AppContext.getContext(), mOrderTypeList);
            mNeedsCategory.setAdapter(mNeedsAdapter);
        }
    }

    /*产品列表：库存类型，数据里面叫产品列表里面的库存类型*/
    private int toStockTypeCode(String stockType) {
        // Maps a stock type name to its code: 库存 gives 1, 通货 gives 0 and 其他 gives 2. Any other
        // text falls through and returns -1.
        int typeCode = -1;
        switch (stockType) {
            case "库存":
                typeCode = 1;
                break;
            case "通货":
                typeCode = 0;
                break;
            case "其他":
                typeCode = 2;
                break;
        }
        return typeCode;
    }

    /*供应类型，现货，新品，清仓，促销，急售*/
    private int toSupplyTypeCode(String spplyType) {
        // The codes are distinct powers of two, 1 through 16. Unknown text returns -1.
        int typeCode = -1;
        switch (spplyType) {
            case "现货":
                typeCode = 1;
                break;
            case "新品":
                typeCode = 2;
                break;
            case "清仓":
                typeCode = 4;
                break;
            case "促销":
                typeCode = 8;
                break;
            case "急售":
                typeCode = 16;
                break;
        }
        return typeCode;
    }

    /*需求类型，订做，现货，加工，库存*/
    private int toOrderTypeCode(String orderType) {
        // Uses codes 1, 2, 4 and 8. 现货 and 库存 give different values here than in the supply and
        // stock mappings. Unknown text returns -1.
        int typeCode = -1;
        switch (orderType) {
            case "订做":
                typeCode = 1;
                break;
            case "现货":
                typeCode = 2;
                break;
            case "加工":
                typeCode = 4;
                break;
            case "库存":
                typeCode = 8;
                break;
        }

        return typeCode;
    }

    /**
     * Sends typed text unchanged as search_str. The target activity and the is_from_customer flag
     * follow the same mode split as onSearch.
     */
    private void startSearch(String searchValue) {
        if (!mFromCustomer) {
            if (mProductSearchMode) {
                startActivity(new Intent(this, SearchResultShowActivity.class)
                        .putExtra("search_str", searchValue)
                        .putExtra("is_from_customer", false));
            } else {
                startActivity(new Intent(this, SearchNeedsSupplyResultActivity.class)
                        .putExtra("search_str", searchValue)
                        .putExtra("is_from_customer", false));
            }
        } else {
            startActivity(new Intent(this, SearchNeedsSupplyResultActivity.class)
                    .putExtra("search_str", searchValue)
                    .putExtra("is_from_customer", true));
        }
    }

    private void setSearchListener(SearchListener searchListener) {
        mSearchListener = searchListener;
    }

    /**
     * Uses the same shared one-second gate. Inside the gate it reads the fabric list by position
     * and then the mode's category list by that same position.
     */
    public class ResultItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if ((currentTime - mLastClickTime) > CLICK_INTERVAL_MS) {
                mLastClickTime = currentTime;
                if (mSearchListener != null) {
                    mSearchListener.onSearch(mSpecifiedList.get(position).trim());
                    if (!mFromCustomer) {
                        mSearchListener.onSearch(mCategoryList.get(position).trim());
                    } else {
                        mSearchListener.onSearch(mSupplyCategoryList.get(position).trim());
                    }

                }
            }
        }
    }

    /**
     * Implemented once, in initData. onResultsLoaded and onClearHistory do nothing there.
     */
    public interface SearchListener {
        void onSearch(String searchValue);

        void onClose();

        void onResultsLoaded(ArrayList<String> resultValues);

        void onClearHistory();
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            /*有输入时显示删除按钮，右上角显示搜索键*/
            if (s.length() > 0) {
                mSearchDelete.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.GONE);
                mSearchRightOption.setText(mSearchText);
            } else {
                /*无输入时隐藏删除按钮，右上角显示取消键*/
                ivSearch.setVisibility(View.GONE);
                mSearchDelete.setVisibility(View.GONE);
                mSearchRightOption.setText(mCancelText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
