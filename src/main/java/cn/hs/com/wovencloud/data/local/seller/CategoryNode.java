/*
 * Groups one parent category, a CateInfoBean, with the list of its child LabelInfoBean entries,
 * plus an open flag and a display string for that node.
 */
package cn.hs.com.wovencloud.data.local.seller;

import com.app.framework.base.ApiResult;
import cn.hs.com.wovencloud.widget.picker.bean.CateInfoBean;
import cn.hs.com.wovencloud.widget.picker.bean.LabelInfoBean;
import java.util.List;

public class CategoryNode extends ApiResult {

    private CateInfoBean parentCateInfoBean;
    /**
     * Null until setChildLabelInfoBeen runs; the getter hands back the same list reference, so
     * edits made through it change this node.
     */
    private List<LabelInfoBean> childLabelInfoBeen;

    /**
     * Starts false, so a new node reads as closed until setOpen(true) is called.
     */
    private boolean isOpen = false;

    /**
     * Starts as an empty string rather than null.
     */
    private String showStr = "";

    public CateInfoBean getParentCateInfoBean() {
        return parentCateInfoBean;
    }

    public void setParentCateInfoBean(CateInfoBean parentCateInfoBean) {
        this.parentCateInfoBean = parentCateInfoBean;
    }

    public List<LabelInfoBean> getChildLabelInfoBeen() {
        return childLabelInfoBeen;
    }

    public void setChildLabelInfoBeen(List<LabelInfoBean> childLabelInfoBeen) {
        this.childLabelInfoBeen = childLabelInfoBeen;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getShowStr() {
        return showStr;
    }

    public void setShowStr(String showStr) {
        this.showStr = showStr;
    }
}
