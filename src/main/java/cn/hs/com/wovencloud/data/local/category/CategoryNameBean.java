/*
 * Holds a single category name string, cate_name, with a getter and setter inside an ApiResult.
 */
package cn.hs.com.wovencloud.data.local.category;

import com.app.framework.base.ApiResult;

/**
 * 类目名称
 */
public class CategoryNameBean extends ApiResult {
    private String cate_name;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }
}
