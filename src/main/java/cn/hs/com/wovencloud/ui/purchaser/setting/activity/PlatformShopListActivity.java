/*
 * Shows a list of third-party platform shops passed in by the launching screen, and opens a web
 * page for the shop the user taps. initUiAndListener reads the list from one of two intent extras
 * and hands it to PlatformShopAdapter. bindItem then attaches a ShopItemClickListener to each row,
 * and that listener looks the shop up again by position in the same activity fields.
 * showAddShopDialog builds a form dialog for a new shop name and URL, opened from the toolbar
 * option icon.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.utils.image.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;

import java.util.List;

public class PlatformShopListActivity extends BaseSwipeBackActivity {
  @BindView(R.id.ivSwitchOption) ImageView ivSwitchOption;
  @BindView(R.id.rvPlatformList) RecyclerView rvPlatformList;

  private PlatformShopAdapter adapter;
  /**
   * shopList holds the "vendor_shop" extra. shopInfoList is filled from "vendor_shop_info" only
   * when shopList is null, so at most one of the two is set.
   */
  private List<SellerDetail.VendorShop> shopList;
  private List<SellerDetail.VendorShop> shopInfoList;

  @Override protected int initContentView() {
    return R.layout.activity_platform_shop;
  }

  @Override protected boolean isApplyStatusBarTranslucency() {
    return false;
  }

  /**
   * The titleName argument is ignored; the toolbar always gets this fixed title.
   */
  @Override protected void setToolBar(boolean isBack, String titleName) {
    super.setToolBar(isBack, "第三方平台店铺");
  }

  @Override protected boolean isApplyStatusBarColor() {
    return false;
  }

  /**
   * One of the two extras must be present, because the adapter calls size() on whichever list it
   * is given. The option icon is given its image here but is hidden straight away.
   */
  @Override protected void initUiAndListener(Bundle savedInstanceState) {
    shopList = (List<SellerDetail.VendorShop>) getIntent().getSerializableExtra("vendor_shop");
    if (shopList == null) {
      shopInfoList =
          (List<SellerDetail.VendorShop>) getIntent().getSerializableExtra("vendor_shop_info");
    }
    ivSwitchOption.setVisibility(View.GONE);
    ivSwitchOption.setImageResource(R.drawable.icon_plus_nav);
    LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
    // Uses the same precedence as the extras: shopList when present, otherwise shopInfoList.
    if (shopList != null) {
      adapter = new PlatformShopAdapter(shopList);
    } else {
      adapter = new PlatformShopAdapter(shopInfoList);
    }
    rvPlatformList.setLayoutManager(layoutManager);
    rvPlatformList.setAdapter(adapter);
  }

  @OnClick(R.id.ivSwitchOption) void click(View view) {
    switch (view.getId()) {
      case R.id.ivSwitchOption:
        showAddShopDialog();
        break;
    }
  }

  /**
   * The content view is inflated from the top activity's inflater and the dialog is built on the
   * Core context. The dialog is created and shown before the close and confirm listeners are
   * attached. Both listeners look their views up in this inflated content view.
   */
  private void showAddShopDialog() {
    View view = Core.getInstance().getTopActivity().getLayoutInflater().inflate(R.layout.dialog_add_platform_shop, null);
    ViewHolder viewHolder = new ViewHolder(view);
    DialogPlus dialog = DialogPlus.newDialog(Core.getInstance().getContext()).setContentHolder(viewHolder)
        .setCancelable(true)
        .setGravity(Gravity.CENTER)
        .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
        .setOnDismissListener(new OnDismissListener() {
          @Override public void onDismiss(DialogPlus dialog) {

          }
        })
        .setOnCancelListener(new OnCancelListener() {
          @Override public void onCancel(DialogPlus dialog) {

          }
        })
        .setOnBackPressListener(new OnBackPressListener() {
          @Override public void onBackPressed(DialogPlus dialog) {

          }
        })
        .create();
    dialog.show();
    view.findViewById(R.id.ivCloseWindow).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
      }
    });
    // The name is checked before the URL, so an empty form reports only the missing name. The
    // dialog is dismissed only when both are non-empty.
    view.findViewById(R.id.tvConfirmPreButton).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        String shopName = ((EditText) view.findViewById(R.id.etInputShopName)).getText().toString();
        String shopUrl = ((EditText) view.findViewById(R.id.etInputShopUrl)).getText().toString();
        // If both fields are empty, only the name message appears, because the name is checked
        // first.
        if (TextUtils.isEmpty(shopName)) {
          ToastUtils2.showToast("请输入店铺名称");
        } else {
          if (TextUtils.isEmpty(shopUrl)) {
            ToastUtils2.showToast("请输入店铺链接");
          } else {
            dialog.dismiss();
          }
        }
      }
    });
  }

  /**
   * Stores the row position when the row is bound. A click resolves the shop by that position, not
   * through the adapter's list.
   */
  private class ShopItemClickListener implements View.OnClickListener {
    private String url;
    private int position;

    public ShopItemClickListener(int position, String url) {
      this.position = position;
      this.url = url;
    }

    /**
     * Uses shopList when it is non-null and not empty, otherwise shopInfoList. The picked
     * VendorShop goes to PlatformShopWebViewActivity under "vendor_info", which is the key that
     * activity reads.
     */
    @Override public void onClick(View v) {
      startActivity(new Intent(PlatformShopListActivity.this,
          PlatformShopWebViewActivity.class).putExtra("vendor_info",
          shopList != null && shopList.size() > 0 ? shopList.get(position) : shopInfoList.get(position)));
    }
  }

  /**
   * Holds the list it was built with; the row count and every bound row come from that list.
   */
  public class PlatformShopAdapter extends RecyclerView.Adapter {
    private List<SellerDetail.VendorShop> shops;

    public PlatformShopAdapter(List<SellerDetail.VendorShop> shops) {
      this.shops = shops;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindItem((ViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(AppContext.getContext())
          .inflate(R.layout.item_list_platform_shop, parent, false);
      return new ViewHolder(view);
    }

    /**
     * Every bound row uses the shop at this position. Its URL fills the logo image request, the
     * URL text and the click listener. The name and URL each go into a formatted string resource.
     */
    public void bindItem(ViewHolder holder, int position) {
      if (TextUtils.isEmpty(shops.get(position).getVendor_shop_url())) {
        holder.ivShopLogo.setVisibility(View.GONE);
      } else {
        holder.ivShopLogo.setVisibility(View.GONE);
        ImageLoader.getInstance().loadImage(mContext, holder.ivShopLogo, shops.get(position).getVendor_shop_url());
      }
      holder.tvShopName.setText(
          getString(R.string.string_company_platform_shop_value, shops.get(position).getVendor_shop_name()));
      holder.tvShopUrl.setText(getString(R.string.string_company_platform_shop_url_value,
          shops.get(position).getVendor_shop_url()));
      holder.llSkipShopDetailUrl.setOnClickListener(
          new ShopItemClickListener(position, shops.get(position).getVendor_shop_url()));
    }

    @Override public int getItemCount() {
      return shops.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.ivShopLogo) ImageView ivShopLogo;
      @BindView(R.id.tvShopName) TextView tvShopName;
      @BindView(R.id.tvShopUrl) TextView tvShopUrl;
      @BindView(R.id.llSkipShopDetailUrl) LinearLayout llSkipShopDetailUrl;

      /**
       * ButterKnife.bind fills the four fields through the generated row binding, so the
       * constructor must run before bindItem reads them.
       */
      public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }
    }

    public void reset() {
    }
  }
}
