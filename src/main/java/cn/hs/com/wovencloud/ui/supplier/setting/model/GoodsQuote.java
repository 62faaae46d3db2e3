/*
 * Holds one quote for a goods item: seller and quote ids, goods identity, a picture URL, two
 * timestamps and a list of per-standard price lines in GoodsStdInfo. Like the other model beans,
 * it only stores and returns values, with no validation or copying, so the list handed to
 * setGoods_std_info is the same one getGoods_std_info later returns. The outer quote and each line
 * both carry seller_id, quotes_id and goods_id, and nothing here keeps those copies in step, so a
 * caller that edits one must update the others.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * Extends ApiResult, as the nested GoodsStdInfo does; neither class overrides anything from it
 * here.
 */
public class GoodsQuote extends ApiResult {

    private String seller_id;
    private String quotes_id;
    private String goods_id;
    private String goods_no;
    private String goods_name;
    private String goods_pic_url;
    /**
     * update_time is text while check_time is Object, so check_time may be null or of any type and
     * must be type-checked before formatting.
     */
    private String update_time;
    private Object check_time;
    /**
     * Starts null, not empty, until setGoods_std_info runs.
     */
    private List<GoodsStdInfo> goods_std_info;

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getQuotes_id() {
        return quotes_id;
    }

    public void setQuotes_id(String quotes_id) {
        this.quotes_id = quotes_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_pic_url() {
        return goods_pic_url;
    }

    public void setGoods_pic_url(String goods_pic_url) {
        this.goods_pic_url = goods_pic_url;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Object getCheck_time() {
        return check_time;
    }

    public void setCheck_time(Object check_time) {
        this.check_time = check_time;
    }

    /**
     * Returns the live list, so changes made through it alter this quote.
     */
    public List<GoodsStdInfo> getGoods_std_info() {
        return goods_std_info;
    }

    public void setGoods_std_info(List<GoodsStdInfo> goods_std_info) {
        this.goods_std_info = goods_std_info;
    }

    /**
     * One price line of the quote. Every field, price and offer_qty included, is text, unlike
     * QuoteSku, where price is a double and offer_qty an int. Turning a line into a QuoteSku
     * therefore needs parsing, and a value such as "" or "abc" makes Double.parseDouble or
     * Integer.parseInt throw NumberFormatException.
     */
    public static class GoodsStdInfo extends ApiResult {
        private String seller_id;
        private String quotes_id;
        /**
         * The fprice, funit_id, funit_name and foffer_qty fields sit beside price, unit_id,
         * unit_name and offer_qty as a separate set; setting a field in one set never changes the
         * other.
         */
        private String fprice;
        private String barcode;
        private String funit_id;
        private String funit_name;
        private String qty_per_case;
        private String offer_qty;
        private String price;
        private String goods_base36_code;
        private String unit_id;
        private String unit_name;
        private String is_package;
        /**
         * akey and is_package are stored as given text; this class does not interpret them.
         */
        private String akey;
        private String goods_id;
        private String std_goods_id;
        private String goods_sku_name;
        private String foffer_qty;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getQuotes_id() {
            return quotes_id;
        }

        public void setQuotes_id(String quotes_id) {
            this.quotes_id = quotes_id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOffer_qty() {
            return offer_qty;
        }

        public void setOffer_qty(String offer_qty) {
            this.offer_qty = offer_qty;
        }

        public String getIs_package() {
            return is_package;
        }

        public void setIs_package(String is_package) {
            this.is_package = is_package;
        }

        public String getAkey() {
            return akey;
        }

        public void setAkey(String akey) {
            this.akey = akey;
        }
    }
}
