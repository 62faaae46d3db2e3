/*
 * Pairs a CircleHeadInfo with a CircleArticleList and can append a further page's data to the held
 * list.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;

public class CircleHomeData extends ApiResult {
    private CircleHeadInfo headBean;
    private CircleArticleList listBean;

    public CircleHeadInfo getHeadBean() {
        return headBean;
    }

    public void setHeadBean(CircleHeadInfo headBean) {
        this.headBean = headBean;
    }

    public CircleArticleList getListBean() {
        return listBean;
    }

    public void setListBean(CircleArticleList listBean) {
        this.listBean = listBean;
    }

    /**
     * Needs listBean set first, or this throws NullPointerException. The argument itself is not
     * kept.
     */
    public void addListBean(CircleArticleList listBean){
        this.listBean.getData().addAll(listBean.getData());
    }
}
