/*
 * Models goods details: one GoodsInfo for the item, plus a list of GoodsStd spec rows and a list
 * of GoodsNotice rows, all on top of ApiResult. Each nested type is static and Serializable, so
 * rows can be built and kept apart from a GoodsResponse. The types share field names such as
 * goods_id, std_goods_id and customer_id, yet no code here links them, and matching a spec row to
 * a notice row is left to callers comparing those strings. Getters return stored references and
 * setters overwrite them, with no checks.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 商品详情返回类
 */
public class GoodsResponse extends ApiResult {

    /**
     * Item header; null until setGoods is called, so callers check it before reading names or IDs.
     */
    private GoodsInfo goods;
    /**
     * Both lists stay null until set and are returned as the same objects, so edits made through a
     * getter change this response.
     */
    private List<GoodsNotice> goods_notice_std;
    private List<GoodsStd> goods_std;

    public List<GoodsNotice> getGoods_notice_std() {
        return goods_notice_std;
    }

    public void setGoods_notice_std(List<GoodsNotice> goods_notice_std) {
        this.goods_notice_std = goods_notice_std;
    }

    public List<GoodsStd> getGoods_std() {
        return goods_std;
    }

    public GoodsInfo getGoods() {
        return goods;
    }

    public void setGoods(GoodsInfo goods) {
        this.goods = goods;
    }

    public void setGoods_std(List<GoodsStd> goods_std) {
        this.goods_std = goods_std;
    }

    //商品规格列表
    public static class GoodsStd implements Serializable {
        /**
         * Available stock is the one int in this row, while stock, moq and goods_qty are Strings,
         * so comparing an ordered quantity with availability needs a parse, e.g. goods_qty "3"
         * against available_stock 5.
         */
        private int available_stock;
        private String customer_id;//	买家用户id
        private String goods_id;//	商品id
        private String goods_qty;//	商品数量
        private String seller_id;//	商家id
        private String std_goods_id;//	商品规格id
        private String goods_sku_name;//	商品规格名称
        /**
         * Price is text while total is a BigDecimal; nothing here derives total from price and
         * quantity, so total holds only what was last set.
         */
        private String price;//	商品价格
        /**
         * Minimum order quantity as text; nothing here checks goods_qty against it.
         */
        private String moq;//	最小起订量
        private String stock;//	商品库存量
        private BigDecimal total;
        /**
         * A further price string, separate from price; neither is derived from the other here.
         */
        private String use_price;

        public String getUse_price() {
            return use_price;
        }

        public void setUse_price(String use_price) {
            this.use_price = use_price;
        }

        public int getAvailable_stock() {
            return available_stock;
        }

        public void setAvailable_stock(int available_stock) {
            this.available_stock = available_stock;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getGoods_qty() {
            return goods_qty;
        }

        public void setGoods_qty(String goods_qty) {
            this.goods_qty = goods_qty;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMoq() {
            return moq;
        }

        public void setMoq(String moq) {
            this.moq = moq;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public BigDecimal getTotal() {
            return total;
        }

        public void setTotal(BigDecimal total) {
            this.total = total;
        }
    }

    /**
     * Item header with IDs, names, image and seller data, all as Strings; no field is parsed or
     * checked.
     */
    public static class GoodsInfo implements Serializable {
        /**
         * Stored and returned as is; nothing in this class reads activity_id or period_id.
         */
        private String activity_id;
        private String customer_id;//	买家用户id
        private String goods_id;//	商品id
        private String goods_name;//	商品名称
        private String goods_no;//	商品编号
        private String image_url;//	 商品图片
        /**
         * price_leve is stored as given; nothing here maps it to a price.
         */
        private String price_leve;//	价格等级
        private String seller_id;//	商家id
        private String seller_logo_ur;//	商家logo
        private String seller_name;//	商家名称
        /**
         * Flag held as text, so a check must compare it with the exact string the data uses rather
         * than test a boolean.
         */
        private String support_sampling;//	是否支持打样
        private String unit_name;//	商品单位
        private String period_id;

        public String getPeriod_id() {
            return period_id;
        }

        public void setPeriod_id(String period_id) {
            this.period_id = period_id;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getSeller_logo_ur() {
            return seller_logo_ur;
        }

        public void setSeller_logo_ur(String seller_logo_ur) {
            this.seller_logo_ur = seller_logo_ur;
        }

        public String getPrice_leve() {
            return price_leve;
        }

        public void setPrice_leve(String price_leve) {
            this.price_leve = price_leve;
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

        public String getSupport_sampling() {
            return support_sampling;
        }

        public void setSupport_sampling(String support_sampling) {
            this.support_sampling = support_sampling;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

    }

    //商品优惠订单列表
    static public class GoodsNotice implements Serializable {
        /**
         * Notice row repeating customer_id, goods_id, std_goods_id, goods_qty and price from
         * GoodsStd and adding deliver_id. The two types share no base class, so a change to one
         * field set does not carry over to the other.
         */
        private String customer_id;//	买家用户id
        private String deliver_id;//	买家地址id
        private String goods_id;//	商品id
        private String goods_qty;//	商品数量
        private String price;//	商品价格
        private String std_goods_id;//	商品规格id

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoods_qty() {
            return goods_qty;
        }

        public void setGoods_qty(String goods_qty) {
            this.goods_qty = goods_qty;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getDeliver_id() {
            return deliver_id;
        }

        public void setDeliver_id(String deliver_id) {
            this.deliver_id = deliver_id;
        }
    }

}
