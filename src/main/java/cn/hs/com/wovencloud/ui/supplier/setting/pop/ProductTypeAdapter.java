/*
 * Pager adapter that drills down a category tree held as a flat list of LabelInfo. Page 0 lists
 * the top-level entries, and each later page lists the children of the entry picked on the page
 * before. A click trims deeper picks and records the new one. It then opens a further page, or,
 * for a leaf, reports the whole path to the TypeSelectListener and dismisses the popup. level
 * doubles as the page count, and every page reads selectedTypes when rebuilt.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;

import com.app.framework.widget.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品分类的分页 Adapter：每一页是一级分类的列表，level 为当前显示的页数。
 * 第一页是最上一级的分类，之后每页是上一页选中分类的子分类（serial_no 的高位与上级相同）；
 * 选中没有子分类的分类时，把逐级选中的分类交给 TypeSelectListener 并关闭弹窗。
 */
public class ProductTypeAdapter extends PagerAdapter {

    private List<LabelInfo> types;
    private int level = 1;
    private List<LabelInfo> selectedTypes = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private PopupWindow popWindow;
    private TypeSelectListener typeSelectListener;
    /**
     * Defaults to this instance; setAdapter lets another adapter be the one refreshed after a
     * click.
     */
    private ProductTypeAdapter adapter;

    public ProductTypeAdapter(List<LabelInfo> types) {
        // A null list becomes empty, so every page shows no entries instead of failing.
        this.types = types == null ? new ArrayList<LabelInfo>() : types;
        this.adapter = this;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 逐级选中的分类，第 i 个是第 i + 1 页选中的
     */
    public List<LabelInfo> getSelectedTypes() {
        return selectedTypes;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setPopWindow(PopupWindow popWindow) {
        this.popWindow = popWindow;
    }

    public void setTypeSelectListener(TypeSelectListener typeSelectListener) {
        this.typeSelectListener = typeSelectListener;
    }

    /**
     * 选中后刷新的 Adapter
     */
    public void setAdapter(ProductTypeAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 第 page 页的分类
     */
    private List<LabelInfo> getPageTypes(int page) {
        List<LabelInfo> result = new ArrayList<>();
        if (page == 0) {
            // The top level is the smallest level_no present. With an empty list it stays at
            // MAX_VALUE, and the page is empty.
            int topLevel = Integer.MAX_VALUE;
            for (LabelInfo info : types) {
                topLevel = Math.min(topLevel, info.level_no);
            }
            for (LabelInfo info : types) {
                if (info.level_no == topLevel) {
                    result.add(info);
                }
            }
        } else if (page - 1 < selectedTypes.size()) {
            result.addAll(getChildren(selectedTypes.get(page - 1)));
        }
        return result;
    }

    /**
     * 下一级的分类：level_no 大一，serial_no 去掉本级的字节后与上级相同
     */
    private List<LabelInfo> getChildren(LabelInfo parent) {
        List<LabelInfo> children = new ArrayList<>();
        // Each level below the top owns one byte of serial_no: level 1 gives shift 24, level 2
        // gives 16, and level 4 or deeper has no children.
        int shift = 8 * (4 - parent.level_no);
        if (shift <= 0) {
            return children;
        }
        long mask = 0xFFFFFFFFL << shift;
        for (LabelInfo info : types) {
            // Example at level 1: the mask is 0xFFFFFFFF shifted left by 24, so a level-2 entry
            // 0x01020000 keeps 0x01000000 and matches a parent with that serial_no.
            if (info.level_no == parent.level_no + 1 && (info.serial_no & mask) == parent.serial_no) {
                children.add(info);
            }
        }
        return children;
    }

    private void onTypeClick(int page, LabelInfo type) {
        // Picking on page p discards the picks from page p onward, so re-picking on an earlier
        // page drops the stale deeper path.
        while (selectedTypes.size() > page) {
            selectedTypes.remove(selectedTypes.size() - 1);
        }
        selectedTypes.add(type);
        if (getChildren(type).size() == 0) {
            if (typeSelectListener != null) {
                // A copy is handed over, so later clicks that change selectedTypes do not alter
                // the listener's list. The second argument is the depth picked.
                typeSelectListener.onSelect(new ArrayList<>(selectedTypes), selectedTypes.size());
            }
            if (popWindow != null) {
                popWindow.dismiss();
            }
            return;
        }
        // Shows pages 0 through page + 1; a click on page 0 sets level to 2.
        level = page + 2;
        adapter.notifyDataSetChanged();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(page);
        }
    }

    @Override
    public int getCount() {
        return level;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so existing pages re-read
        // selectedTypes.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The entries are fixed when the page is built, so a click index refers to this snapshot.
        final List<LabelInfo> pageTypes = getPageTypes(position);
        ListView listView = new ListView(container.getContext());
        listView.setAdapter(new ProductTypeListAdapter(pageTypes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                onTypeClick(position, pageTypes.get(i));
            }
        });
        container.addView(listView);
        return listView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
