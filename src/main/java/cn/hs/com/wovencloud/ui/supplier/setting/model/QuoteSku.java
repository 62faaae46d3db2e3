/*
 * Holds one quoted SKU line as a mutable bean: identifiers, barcode and code, two parallel sets of
 * unit, price and quantity fields, text flags, and a newer price with its time and status. Getters
 * and setters only store and return values, and no field is derived from another, so changing
 * price does not touch price_new or price_statu. The fields mirror GoodsQuote.GoodsStdInfo, but
 * price, offer_qty and price_statu are numbers here.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;
import java.math.BigDecimal;

public class QuoteSku extends ApiResult {

    private String seller_id;
    private String goods_id;
    private String std_goods_id;
    private String goods_sku_name;
    private String barcode;
    private String goods_base36_code;
    private String quotes_id;
    private String funit_id;
    private String funit_name;
    private String fprice;
    private String foffer_qty;
    private String qty_per_case;
    private String unit_id;
    private String unit_name;
    /**
     * price is a binary double, so a value like 0.1 is stored only approximately and repeated sums
     * can drift, while price_new below is a BigDecimal and keeps decimal digits exactly; price
     * reads 0.0 and offer_qty reads 0 when never set.
     */
    private double price;
    private int offer_qty;
    private String is_package;
    /**
     * is_self and is_check are kept as text, so checks against them must compare strings, not
     * booleans.
     */
    private String is_self;
    private String is_check;


    private String price_time;
    /**
     * price_new starts null, while price_statu, an int, starts at 0, so an unset status reads as
     * 0.
     */
    private BigDecimal price_new;
    private int price_statu;

    public int getPrice_statu() {
        return price_statu;
    }

    public void setPrice_statu(int price_statu) {
        this.price_statu = price_statu;
    }

    public BigDecimal getPrice_new() {
        return price_new;
    }

    /**
     * Stores the given BigDecimal reference; BigDecimal is immutable, so the caller cannot change
     * the stored value afterwards.
     */
    public void setPrice_new(BigDecimal price_new) {
        this.price_new = price_new;
    }

    public String getPrice_time() {
        return price_time;
    }

    public void setPrice_time(String price_time) {
        this.price_time = price_time;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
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

    public String getGoods_sku_name() {
        return goods_sku_name;
    }

    public void setGoods_sku_name(String goods_sku_name) {
        this.goods_sku_name = goods_sku_name;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getGoods_base36_code() {
        return goods_base36_code;
    }

    public void setGoods_base36_code(String goods_base36_code) {
        this.goods_base36_code = goods_base36_code;
    }

    public String getQuotes_id() {
        return quotes_id;
    }

    public void setQuotes_id(String quotes_id) {
        this.quotes_id = quotes_id;
    }

    public String getFunit_id() {
        return funit_id;
    }

    public void setFunit_id(String funit_id) {
        this.funit_id = funit_id;
    }

    public String getFunit_name() {
        return funit_name;
    }

    public void setFunit_name(String funit_name) {
        this.funit_name = funit_name;
    }

    public String getFprice() {
        return fprice;
    }

    public void setFprice(String fprice) {
        this.fprice = fprice;
    }

    public String getFoffer_qty() {
        return foffer_qty;
    }

    public void setFoffer_qty(String foffer_qty) {
        this.foffer_qty = foffer_qty;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getOffer_qty() {
        return offer_qty;
    }

    public void setOffer_qty(int offer_qty) {
        this.offer_qty = offer_qty;
    }

    public String getIs_package() {
        return is_package;
    }

    public void setIs_package(String is_package) {
        this.is_package = is_package;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }
}
