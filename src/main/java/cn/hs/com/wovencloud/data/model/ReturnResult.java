/*
 * Result that adds an int state code and one ReturnData to ApiResult; ReturnData carries counts,
 * amounts, button text and an order ID, all set and read through plain accessors.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.math.BigDecimal;

public class ReturnResult extends ApiResult {

    /**
     * Null until set, so callers check it before reading count or amount.
     */
    private ReturnData returnData;

    public ReturnData getReturnData() {
        return returnData;
    }

    public void setReturnData(ReturnData returnData) {
        this.returnData = returnData;
    }

    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    /**
     * Declared after its accessors; stays 0 until set.
     */
    private int returnState;

    /**
     * Inner, non-static class: each ReturnData needs an enclosing ReturnResult to be built, e.g.
     * result.new ReturnData(), and keeps a reference to it. Unlike the other nested types here, it
     * does not implement Serializable.
     */
    public class ReturnData {
        private int count;//	商品加入购物车成功:购物车总商品数量, 商品加入购物车失败: 返回:0
        /**
         * amount and saleCount use BigDecimal, so exact decimals are kept; compare them with
         * compareTo, since equals also weighs scale, e.g. 1.0 versus 1.00.
         */
        private BigDecimal amount;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        private BigDecimal saleCount;//抢购已售数量
        private String goOrderText;//下单按钮文字
        private int is_delete;//预约状态
        private int orderId;//下单成功的订单id

        public BigDecimal getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(BigDecimal saleCount) {
            this.saleCount = saleCount;
        }

        public String getGoOrderText() {
            return goOrderText;
        }

        public void setGoOrderText(String goOrderText) {
            this.goOrderText = goOrderText;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }
    }
}
