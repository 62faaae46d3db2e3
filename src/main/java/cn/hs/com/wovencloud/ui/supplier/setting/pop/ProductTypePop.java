/*
 * Shows a popup for choosing a product category level by level. ProductTypeAdapter supplies the
 * ViewPager pages and receives both the TypeSelectListener and this popup. When an item is clicked
 * in the adapter, selectTab moves to the next page and updates the three header tabs to show the
 * ancestors chosen so far. When a header tab is clicked, the adapter is reset to that level and
 * the pager moves back to that page. Unlike the quote popup, the window is set up before the
 * content view.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;

import com.app.framework.widget.banner.listener.OnItemClickListener;
import com.app.framework.widget.popwindow.BasePopWindow;
import com.app.framework.widget.tablayout.LazyViewPager;

import java.util.List;

/**
 * 产品分类
 *
 */
public class ProductTypePop extends BasePopWindow {
    private List<LabelInfo> types;
    private ProductTypeAdapter typeAdapter;
    private LazyViewPager viewPager;
    private LinearLayout layoutOne;
    private LinearLayout layoutTwo;
    private LinearLayout layoutThree;
    private TextView titleOneTV;
    private TextView titleTwoTV;
    private TextView titleThreeTV;
    /**
     * Handed straight to the adapter, which reports the final choice.
     */
    private TypeSelectListener listener;

    public ProductTypePop(List<LabelInfo> types, TypeSelectListener listener) {
        super();
        this.types = types;
        this.listener = listener;
        initWindow();
        initContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_type_view;
    }

    @Override
    public void bindView(View v) {
        layoutOne = v.findViewById(R.id.titleOneLL);
        layoutTwo = v.findViewById(R.id.titleTwoLL);
        layoutThree = v.findViewById(R.id.titleThreeLL);
        titleOneTV = v.findViewById(R.id.titleOneTV);
        titleTwoTV = v.findViewById(R.id.titleTwoTV);
        titleThreeTV = v.findViewById(R.id.titleThreeTV);
        viewPager = v.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(0);
        typeAdapter = new ProductTypeAdapter(types);

        typeAdapter.setPopWindow(ProductTypePop.this);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
            }
        });

        typeAdapter.setTypeSelectListener(listener);
        typeAdapter.setAdapter(typeAdapter);
        viewPager.setAdapter(typeAdapter);

        //一级分类
        layoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
                typeAdapter.setLevel(1);
                typeAdapter.notifyDataSetChanged();
                selectTab(typeAdapter.getLevel() - 2);
            }
        });


        //二级分类
        layoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
                typeAdapter.setLevel(2);
                typeAdapter.notifyDataSetChanged();
                // With level 2, selectTab gets 0 and moves to page 1, the same page chosen just
                // above, and only the first header stays visible.
                selectTab(typeAdapter.getLevel() - 2);
            }
        });

        //三级分类
        layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(2);
                typeAdapter.setLevel(3);
                typeAdapter.notifyDataSetChanged();
                selectTab(typeAdapter.getLevel() - 2);
            }
        });

    }

    /**
     * 联动分类逻辑
     */
    private void selectTab(int selectedId) {
        List re = typeAdapter.getSelectedTypes();

        viewPager.setCurrentItem(selectedId + 1);

        // Level 1 is the top level, where there is no ancestor to show.
        if (typeAdapter.getLevel() == 1) {
            layoutOne.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.GONE);
            layoutThree.setVisibility(View.GONE);
        }

        if (typeAdapter.getLevel() == 2) {
            layoutOne.setVisibility(View.VISIBLE);
            titleOneTV.setText("" + ((LabelInfo) re.get(0)).cate_sys_name_alias);
            layoutTwo.setVisibility(View.GONE);
            layoutThree.setVisibility(View.GONE);

        }

        // Level 3 does not touch the first header; it keeps the text set at level 2.
        if (typeAdapter.getLevel() == 3) {
            layoutTwo.setVisibility(View.VISIBLE);
            titleTwoTV.setText("" + ((LabelInfo) re.get(1)).cate_sys_name_alias);
            layoutThree.setVisibility(View.GONE);

        }

        if (typeAdapter.getLevel() == 4) {
            layoutThree.setVisibility(View.VISIBLE);
            titleThreeTV.setText("" + ((LabelInfo) re.get(2)).cate_sys_name_alias);

        }
    }
}
