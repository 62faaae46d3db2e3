/*
 * Holds a single text field, individual, on top of whatever ApiResult carries, with a plain getter
 * and setter.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 组织类型
 */
public class CompanyTypeInfo extends ApiResult {
    private String individual;

    public String getIndividual() {
        return individual;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }
}
