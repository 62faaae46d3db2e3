package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.math.BigDecimal;

public class ReturnResult extends ApiResult {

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
     * Primitive, so it reads 0 when never set.
     */
    private int returnState;

    /**
     * Non-static inner class: each ReturnData holds a reference to its enclosing ReturnResult and
     * can only be created as outer.new ReturnData().
     */
    public class ReturnData {
        private int count;//	商品加入购物车成功:购物车总商品数量, 商品加入购物车失败: 返回:0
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
    }
}
