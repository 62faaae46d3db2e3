/*
 * ApiResult subtype carrying one String value, stored and returned exactly as set, and null until
 * assigned.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 个人身份的
 */
public class IndividualStatus extends ApiResult {

    private String individual;

    public String getIndividual() {
        return individual;
    }

    public void setIndividual(String individual) {
        this.individual = individual;
    }

}
