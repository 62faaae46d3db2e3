/*
 * Models a page of payment records: an AmountSummary of three text totals, three int paging
 * counters and a list of PayMonthRecord groups, each group pairing a month label with its
 * SettleBill list. Accessors only store and return fields. No counter is checked against the list
 * size, so recordcount, pagesize and pageindex may disagree with what data holds.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

public class PayRecordPage extends ApiResult {
    private AmountSummary amount_data;
    /**
     * The int counters read 0 until set; nothing here derives a page count or range from them.
     */
    private int pagesize;
    private int pageindex;
    private int recordcount;
    private List<PayMonthRecord> data;

    public AmountSummary getAmount_data() {
        return amount_data;
    }

    public void setAmount_data(AmountSummary amount_data) {
        this.amount_data = amount_data;
    }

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

    public List<PayMonthRecord> getData() {
        return data;
    }

    public void setData(List<PayMonthRecord> data) {
        this.data = data;
    }




    /**
     * Non-static inner class without Serializable: from outside, an instance needs an enclosing
     * page, e.g. page.new AmountSummary(), and keeps a hidden reference to it. Its totals are
     * text, so arithmetic needs parsing first.
     */
    public class AmountSummary  {
        private String amount;
        private String income;
        private String expense;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getExpense() {
            return expense;
        }

        public void setExpense(String expense) {
            this.expense = expense;
        }
    }


    /**
     * Static and Serializable, so a month group can be built and serialized without a
     * PayRecordPage; for that to succeed, its list and SettleBill elements must be serializable as
     * well.
     */
    public static class PayMonthRecord implements Serializable {
        private String pay_date_month;
        private List<SettleBill> data;

        public String getPay_date_month() {
            return pay_date_month;
        }

        public void setPay_date_month(String pay_date_month) {
            this.pay_date_month = pay_date_month;
        }

        public List<SettleBill> getData() {
            return data;
        }

        public void setData(List<SettleBill> data) {
            this.data = data;
        }
    }
}
