/*
 * Result model built on ApiResult that carries four int follow counters with plain getters and
 * setters. Each counter reads 0 until it is set.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

public class FollowCounts extends ApiResult {

    /**
     * The four fields are independent; no total or cross-check is kept among them.
     */
    private int count_follow_supplier;
    private int count_follow_supply;
    private int count_follow_purchaser;
    private int count_follow_request;

    public int getCount_follow_supplier() {
        return count_follow_supplier;
    }

    public void setCount_follow_supplier(int count_follow_supplier) {
        this.count_follow_supplier = count_follow_supplier;
    }

    public int getCount_follow_supply() {
        return count_follow_supply;
    }

    public void setCount_follow_supply(int count_follow_supply) {
        this.count_follow_supply = count_follow_supply;
    }

    public int getCount_follow_purchaser() {
        return count_follow_purchaser;
    }

    public void setCount_follow_purchaser(int count_follow_purchaser) {
        this.count_follow_purchaser = count_follow_purchaser;
    }

    public int getCount_follow_request() {
        return count_follow_request;
    }

    public void setCount_follow_request(int count_follow_request) {
        this.count_follow_request = count_follow_request;
    }
}
