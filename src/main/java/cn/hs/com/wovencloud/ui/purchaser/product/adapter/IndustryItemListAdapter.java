/*
 * Shows a grid of category cells, each an icon plus a name, and starts a product search when one
 * is tapped. The constructor reads the screen size and resolves three icon ids by name through
 * reflection on the drawable R class. onBindViewHolder pairs the name at a position with the icon
 * at the same index and attaches a click listener for that position. A click looks up the
 * category's system id through SupplierSettingDbUtil; the callback then creates a PurchaseRequest
 * and opens SearchResultShowActivity with that id as the search key.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SearchResultShowActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;

import com.app.framework.listener.SafeClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能:分类列表
 */
public class IndustryItemListAdapter extends RecyclerView.Adapter<IndustryItemListAdapter.ViewHolder> {
  private Context context;
  private List<String> categoryNames; // 分类名称集合
  private ArrayList<Integer> iconResIds = new ArrayList<>();  // 分类图标ID 集合
  private ArrayList<HashMap<String, Long>> extraMaps = new ArrayList<>();
  private int screenWidth = 0;
  private int screenHeight = 0;
  /**
   * 构造分类列表Adapter
   *
   * @param context
   * @param categoryNames
   */
  public IndustryItemListAdapter(Context context, List<String> categoryNames) {
    this.context = context;
    this.categoryNames = categoryNames;

    // The cast requires an Activity context; any other Context throws ClassCastException here.
    WindowManager wm = ((Activity) context).getWindowManager();
    screenWidth = wm.getDefaultDisplay().getWidth();
    screenHeight = wm.getDefaultDisplay().getHeight();

    iconResIds.clear();
    // Fills iconResIds with the ids of industry_1, industry_2 and industry_3, so it holds exactly
    // three entries and only positions 0 to 2 have an icon entry.
    for (int i = 1; i < 4; i++) {
      iconResIds.add(resolveDrawableId("industry_" + i, R.drawable.class));
    }
  }


  /**
   * 创建当前的ViewHolder
   *
   * @param parent
   * @param viewType
   * @return
   */
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.adapter_industy_child_item, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  /**
   * 绑定数据显示UI
   *
   * @param holder
   * @param position
   */
  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // 设置图标和分类名称
    holder.mIvCategoryIcon.setBackground(context.getResources().getDrawable(iconResIds.get(position)));
    holder.mTvCategoryName.setText(categoryNames.get(position));
    bindItemClick(holder, position);
  }

  private void bindItemClick(ViewHolder holder, int position) {
    holder.mCategoryItem.setOnClickListener(new CategoryClickListener(position));
  }

  // 通过反射按名称取资源ID，失败时返回 -1
  private Integer resolveDrawableId(String drawableResName, Class<?> clz) {
    Integer integer = -1;
    try {
      Field field = clz.getDeclaredField(drawableResName);
      // For a static field, getInt ignores its object argument, so passing the Field itself still
      // reads the constant value.
      integer = field.getInt(field);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return integer;
  }

  @Override
  public int getItemCount() {
    return null == categoryNames ? 0 : categoryNames.size();
  }

  /**
   * 点击监听
   */
  private class CategoryClickListener extends SafeClickListener {
    private int position;

    public CategoryClickListener(int position) {
      this.position = position;
    }


    @Override
    public void onClick(View v) {
      // The result arrives through a callback. The listener captured position when it was created,
      // and each bind attaches a fresh listener with the holder's current position.
      SupplierSettingDbUtil.getInstance().findLabelSysIdByCateName(categoryNames.get(position), new SupplierSettingDbUtil.LabelSysIdCallback() {
        @Override
        public void onResult(int sysId) {
          // The sixth argument is the 1-based position as text; for example, position 0 gives "1".
          new PurchaseRequest(context, 1, "4",
              categoryNames.get(position), categoryNames.get(position), position + 1 + "",
              "", "", "");

          Intent intent = new Intent(context, SearchResultShowActivity.class).putExtra("search_key", sysId + "").putExtra("is_show_im",true);
          context.startActivity(intent);
        }
      });


    }
  }


  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_item) LinearLayout mCategoryItem;
    @BindView(R.id.iv_item) ImageView mIvCategoryIcon;
    @BindView(R.id.tv_item) TextView mTvCategoryName;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
