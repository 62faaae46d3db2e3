package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 历史账单
 */
public class AccountHistoryResponse extends ApiResult {
    private BillPage result_data;
    private SellerInfo total_data;

    public BillPage getResult_data() {
        return result_data;
    }

    public void setResult_data(BillPage result_data) {
        this.result_data = result_data;
    }

    public SellerInfo getTotal_data() {
        return total_data;
    }

    public void setTotal_data(SellerInfo total_data) {
        this.total_data = total_data;
    }

    /**
     * 对方卖家汇总
     */
    public static class SellerInfo extends ApiResult {
        private String amount;
        private String seller_logo_url;
        private String seller_name;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSeller_logo_url() {
            return seller_logo_url;
        }

        public void setSeller_logo_url(String seller_logo_url) {
            this.seller_logo_url = seller_logo_url;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }
    }
}
