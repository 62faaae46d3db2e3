/*
 * A page of bill results: the paging numbers pagesize, pageindex and recordcount, plus a list of
 * per-month groups. Each BillMonth carries a month label, an amount string and its own list of
 * AccountRecord entries.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class BillPage extends ApiResult {

    private int pagesize;
    private int pageindex;
    /**
     * A separate int from the size of data; it defaults to 0 and is whatever the setter was given.
     */
    private int recordcount;
    private List<BillMonth> data;

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getRecordcount() {
        return recordcount;
    }

    public void setRecordcount(int recordcount) {
        this.recordcount = recordcount;
    }

    public List<BillMonth> getData() {
        return data;
    }

    public void setData(List<BillMonth> data) {
        this.data = data;
    }

    /**
     * Static nested, so a BillMonth can be created on its own without a BillPage instance.
     */
    public static class BillMonth implements Serializable {

        private String pay_date_month;
        private String amount;
        private List<AccountRecord> data;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPay_date_month() {
            return pay_date_month;
        }

        public void setPay_date_month(String pay_date_month) {
            this.pay_date_month = pay_date_month;
        }

        public List<AccountRecord> getData() {
            return data;
        }

        public void setData(List<AccountRecord> data) {
            this.data = data;
        }
    }

}
