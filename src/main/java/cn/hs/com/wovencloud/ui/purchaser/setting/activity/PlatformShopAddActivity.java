/*
 * Keeps an editable list of at most ten platform shops, each a name and a URL, and returns the
 * list to the caller. The caller's list arrives as a serializable extra and is copied into
 * mShopListBean. The inner ShopAdapter reads that same field on every bind, so the activity and
 * the adapter share one list. Adding and editing both open PlatformShopEditActivity for a result,
 * and onActivityResult then appends a row or replaces one. The toolbar button toggles a mode that
 * shows edit and delete controls on each row. Navigating back returns the current list as the
 * result.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.local.company.PlatformShop;
import cn.hs.com.wovencloud.util.ToastUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlatformShopAddActivity extends BaseSwipeBackActivity implements Serializable {

    /**
     * Callers must check for this result code to receive the updated list under the key
     * vendor_shop.
     */
    public static final int RESULT_CODE_FROM_ADD_VENDOR = 20;
    /**
     * onActivityResult uses these request codes to choose between appending a new shop (17) and
     * replacing an existing row (18).
     */
    private static final int REQUEST_CODE_ADD_SHOP = 17;
    private static final int REQUEST_CODE_EDIT_SHOP = 18;
    private static final int REQUEST_CODE_RESERVED = 19;

    @BindView(R.id.rvPlatformListView)
    RecyclerView rvPlatformListView;
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivNavBackIcon;

    // variables
    private List<PlatformShop> mShopListBean = new ArrayList<>();
    /**
     * A scratch reference that each add or edit reuses. The list keeps its own objects, so
     * reassigning this reference does not change any row.
     */
    private PlatformShop mPlatformBean;
    /**
     * Holds the caller's list. It is read only while its entries are copied.
     */
    private List<PlatformShop> mShopListShowBean;
    private ShopAdapter mAdapter;
    /**
     * Records whether the toolbar button currently means "finish editing". It is toggled together
     * with the adapter's editMode so the two stay in step.
     */
    private boolean isSwitchComplete = false;

    @Override
    protected boolean isNeedFinish() {
        return false;
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_platform_shop_add;
    }

    @Override
    protected void setToolBar(boolean isCanBack, String mTitle) {
        // The title is fixed here, whatever mTitle the base class passes in.
        super.setToolBar(isCanBack, "添加店铺");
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
        // The button starts visible and shows the edit label. click swaps the label on each tap.
        tvCompleteOption.setVisibility(View.VISIBLE);
        tvCompleteOption.setText("编辑");
        CustomLinearLayoutManager mManager = new CustomLinearLayoutManager(PlatformShopAddActivity.this, RecyclerView.VERTICAL, false);
        rvPlatformListView.setLayoutManager(mManager);
        mAdapter = new ShopAdapter();
        rvPlatformListView.setAdapter(mAdapter);
        // When the extra is absent, the list stays empty and the adapter shows no rows.
        if (getIntent().getSerializableExtra("vendor_shop_skip") != null) {
            mShopListShowBean = (List<PlatformShop>) getIntent().getSerializableExtra("vendor_shop_skip");
            for (int pos = 0; pos < mShopListShowBean.size(); pos++) {
                // Only the name and URL are copied, into new PlatformShop objects. Edits made here
                // therefore never touch the caller's objects.
                mPlatformBean = new PlatformShop();
                mPlatformBean.setVendor_shop_name(mShopListShowBean.get(pos).getVendor_shop_name());
                mPlatformBean.setVendor_shop_url(mShopListShowBean.get(pos).getVendor_shop_url());
                mShopListBean.add(mPlatformBean);
            }
            // setShopList assigns the same list back to mShopListBean and redraws it.
            mAdapter.setShopList(mShopListBean);
        }

        // Back navigation always returns the list with RESULT_CODE_FROM_ADD_VENDOR, whether or not
        // anything changed. The cast works because the list is an ArrayList, which is
        // serializable.
        setNavBackListener(new NavBackListener() {
            @Override
            public void onNavBack() {
                Bundle mDataBundle = new Bundle();
                mDataBundle.putSerializable("vendor_shop", (Serializable) mShopListBean);
                Intent intent = new Intent();
                intent.putExtras(mDataBundle);
                setResult(RESULT_CODE_FROM_ADD_VENDOR, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.tvCompleteOption, R.id.tvAddPlatformShop})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvCompleteOption:
                if (!isSwitchComplete) {
                    isSwitchComplete = true;
                    tvCompleteOption.setText("完成");
                    mAdapter.setEditMode(true);
                } else {
                    isSwitchComplete = false;
                    tvCompleteOption.setText("编辑");
                    mAdapter.setEditMode(false);
                }
                break;
            case R.id.tvAddPlatformShop:
                // The item count equals the list size. With ten rows the editor is not opened and
                // a toast is shown instead, so the eleventh add is refused.
                if (mAdapter.getItemCount() < 10) {
                    startActivityForResult(new Intent(PlatformShopAddActivity.this, PlatformShopEditActivity.class), REQUEST_CODE_ADD_SHOP);
                } else {
                    ToastUtils2.showToast("只可允许添加10家店铺");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 99 matches PlatformShopEditActivity.RESULT_CODE_SAVE_SHOP. Any other result code leaves
        // the list unchanged.
        if (requestCode == REQUEST_CODE_ADD_SHOP && resultCode == 99) {
            String mName = data.getStringExtra("vendor_shop_name");
            String mUrl = data.getStringExtra("vendor_shop_url");
            mPlatformBean = new PlatformShop();
            mPlatformBean.setVendor_shop_url(mUrl);
            mPlatformBean.setVendor_shop_name(mName);
            mShopListBean.add(mPlatformBean);
            // The new shop goes at the end of the list, then the whole list is redrawn.
            mAdapter.notifyDataSetChanged();
        }

        if (requestCode == REQUEST_CODE_EDIT_SHOP && resultCode == 99) {
            String mName = data.getStringExtra("vendor_shop_name");
            String mUrl = data.getStringExtra("vendor_shop_url");
            // The editor returns, under vendor_shop_position, the index it received as
            // vendor_shop_pos. For example, editing the third row sends 2, then set(2, ...)
            // replaces that row and notifyItemChanged(2) redraws only that row.
            int mPos = data.getIntExtra("vendor_shop_position", 0);
            mPlatformBean = new PlatformShop();
            mPlatformBean.setVendor_shop_url(mUrl);
            mPlatformBean.setVendor_shop_name(mName);
            mShopListBean.set(mPos, mPlatformBean);
            mAdapter.notifyItemChanged(mPos);
        }
    }

    /**
     * Reads and changes the outer activity's mShopListBean directly instead of keeping its own
     * copy.
     */
    public class ShopAdapter extends RecyclerView.Adapter {

        /**
         * Starts false, so rows first show the arrow and hide the edit and delete area.
         */
        private boolean editMode;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with false gives the row the parent's layout parameters without
            // attaching it; RecyclerView attaches it later.
            View view = LayoutInflater.from(PlatformShopAddActivity.this).inflate(R.layout.item_list_child_shop, parent, false);
            return new ViewHolder(view);
        }

        public void bindItem(ViewHolder holder, final int position) {
            holder.tvShopName.setText(mShopListBean.get(position).getVendor_shop_name());
            holder.tvShopUrl.setText(mShopListBean.get(position).getVendor_shop_url());
            // Both branches set both views, because a recycled holder keeps the visibility left by
            // the row it showed before.
            if (editMode) {
                holder.llExtraArea.setVisibility(View.VISIBLE);
                holder.ivAngleRight.setVisibility(View.GONE);
            } else {
                holder.llExtraArea.setVisibility(View.GONE);
                holder.ivAngleRight.setVisibility(View.VISIBLE);
            }

            // The listeners are replaced on every bind, so each one uses the position of the row
            // most recently bound to this holder.
            holder.tvEditShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("vendor_shop_name", mShopListBean.get(position).getVendor_shop_name());
                    mBundle.putString("vendor_shop_url", mShopListBean.get(position).getVendor_shop_url());
                    // PlatformShopEditActivity reads this key as the row index to send back.
                    mBundle.putInt("vendor_shop_pos", position);
                    PlatformShopAddActivity.this.startActivityForResult(
                            new Intent(PlatformShopAddActivity.this, PlatformShopEditActivity.class).putExtras(mBundle), REQUEST_CODE_EDIT_SHOP);
                }
            });

            holder.tvDeleteShop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After the removal the whole list is redrawn, so the remaining rows rebind
                    // and their listeners pick up the shifted positions.
                    mShopListBean.remove(position);
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            // Returns 0 rather than failing if the list reference is null.
            return mShopListBean != null ? mShopListBean.size() : 0;
        }

        /**
         * Redraws every row so each visible row switches its controls at once.
         */
        public void setEditMode(boolean isEditMode) {
            this.editMode = isEditMode;
            notifyDataSetChanged();
        }

        public void setShopList(List<PlatformShop> mShopList) {
            mShopListBean = mShopList;
            notifyDataSetChanged();
        }

        /**
         * ButterKnife.bind fills these fields through
         * PlatformShopAddActivity$ShopAdapter$ViewHolder_ViewBinding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvShopName)
            TextView tvShopName;
            @BindView(R.id.tvShopUrl)
            TextView tvShopUrl;
            @BindView(R.id.llExtraArea)
            LinearLayout llExtraArea;
            @BindView(R.id.ivAngleRight)
            ImageView ivAngleRight;
            @BindView(R.id.tvEditShop)
            TextView tvEditShop;
            @BindView(R.id.tvDeleteShop)
            TextView tvDeleteShop;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
