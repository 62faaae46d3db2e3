/*
 * Carries one ordered goods line: identifiers and unit details as strings, unit price and line
 * amount as BigDecimal, and the quantity as an int. Every accessor only reads or writes its field,
 * with no checks or derived values.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model2;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderGoods implements Serializable {
    private String sub_id;

    private String goods_id;

    private String std_goods_id;

    /**
     * Kept as text, so code that needs a number must parse it.
     */
    private String qty_per_case;

    private String unit_id;

    private String unit_name;

    private BigDecimal price;

    /**
     * A primitive, so it reads 0 until set rather than null.
     */
    private int goods_qty;

    /**
     * Stored, not derived: changing price or goods_qty leaves amount as it was, so a price of 2.50
     * and a quantity of 4 show 10.00 only if that amount is set here.
     */
    private BigDecimal amount;

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getStd_goods_id() {
        return std_goods_id;
    }

    public void setStd_goods_id(String std_goods_id) {
        this.std_goods_id = std_goods_id;
    }

    public String getQty_per_case() {
        return qty_per_case;
    }

    public void setQty_per_case(String qty_per_case) {
        this.qty_per_case = qty_per_case;
    }

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getGoods_qty() {
        return goods_qty;
    }

    public void setGoods_qty(int goods_qty) {
        this.goods_qty = goods_qty;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
