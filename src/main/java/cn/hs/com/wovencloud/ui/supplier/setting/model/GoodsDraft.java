/*
 * Carries one goods record as mutable fields, each with a getter and a setter, plus two nested
 * holders: StdSkuPlain for one SKU's values and GoodsPicItem for one picture. No method computes,
 * validates or converts anything. Each setter stores the passed reference as is and each getter
 * returns it, so a list handed in stays shared with the caller. The outer class and GoodsPicItem
 * extend ApiResult, while StdSkuPlain does not. No call order is required; unset fields read back
 * as null, except the int is_publish, which reads 0.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * 商品草稿model类型
 */

public class GoodsDraft extends ApiResult {

    /**
     * goods_id, goods_no, brand_id and the other ids are Strings, so any comparison of them is
     * textual: "10" and "010" are different values, and no trimming or format check happens on
     * set.
     */
    private String goods_id;
    private String goods_name;
    private String goods_no;
    private String cate_sys_alias_id;
    private String cate_sys_name_alias;
    private String cust_barcode;
    private String brand_id;
    /**
     * The five brand_* fields after brand_id are typed Object, unlike the String fields around
     * them. A reader must check the runtime type before casting, and the getters return whatever
     * was stored, null included.
     */
    private Object brand_name;
    private Object brand_big_logo;
    private Object brand_small_logo;
    private Object brand_tag;
    private Object brand_description;
    /**
     * unit_sixze is spelled exactly as in its accessors. It, unit_sixze_name, unit_qty and
     * unit_qty_name are independent Strings, and nothing here keeps a value and its name field in
     * step.
     */
    private String unit_sixze;
    private String unit_sixze_name;
    private String unit_qty;
    private String unit_qty_name;
    private String status;
    /**
     * is_hot and is_visible are typed Object, so the flag may arrive as any type and is not
     * normalised to a boolean or a string.
     */
    private Object is_hot;
    private Object is_visible;
    /**
     * is_publish is a primitive int. An instance whose setter was never called reports 0 rather
     * than null, so 0 cannot be told apart from "not set".
     */
    private int is_publish;
    /**
     * goods_supply_type is an Object, while goods_supply_type_name is a separate String. Setting
     * one does not update the other.
     */
    private Object goods_supply_type;
    /**
     * create_time is kept as raw text; no date parsing or time zone handling happens here.
     */
    private String create_time;
    private String page_keywords;
    private String goods_detail_desc;
    /**
     * qty_per_case, like unit_qty, is a String, so any arithmetic needs the caller to parse it and
     * to handle null or non-numeric text.
     */
    private String qty_per_case;
    private String goods_supply_type_name;
    /**
     * Picture elements use the nested GoodsPicItem. std_list elements are
     * ProductListResponse.GoodsStdGroup.StdSku, not the StdSkuPlain declared below.
     */
    private List<GoodsPicItem> goods_pics_list;
    private List<ProductListResponse.GoodsStdGroup.StdSku> std_list;
    /**
     * The wildcard element type means elements can be read only as Object, and the setter accepts
     * a list of any element type.
     */
    private List<?> attr_list;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_no() {
        return goods_no;
    }

    public void setGoods_no(String goods_no) {
        this.goods_no = goods_no;
    }

    public String getCate_sys_alias_id() {
        return cate_sys_alias_id;
    }

    public void setCate_sys_alias_id(String cate_sys_alias_id) {
        this.cate_sys_alias_id = cate_sys_alias_id;
    }

    public String getCate_sys_name_alias() {
        return cate_sys_name_alias;
    }

    public void setCate_sys_name_alias(String cate_sys_name_alias) {
        this.cate_sys_name_alias = cate_sys_name_alias;
    }

    public String getCust_barcode() {
        return cust_barcode;
    }

    public void setCust_barcode(String cust_barcode) {
        this.cust_barcode = cust_barcode;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public Object getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(Object brand_name) {
        this.brand_name = brand_name;
    }

    public Object getBrand_big_logo() {
        return brand_big_logo;
    }

    public void setBrand_big_logo(Object brand_big_logo) {
        this.brand_big_logo = brand_big_logo;
    }

    public Object getBrand_small_logo() {
        return brand_small_logo;
    }

    public void setBrand_small_logo(Object brand_small_logo) {
        this.brand_small_logo = brand_small_logo;
    }

    public Object getBrand_tag() {
        return brand_tag;
    }

    public void setBrand_tag(Object brand_tag) {
        this.brand_tag = brand_tag;
    }

    public Object getBrand_description() {
        return brand_description;
    }

    public void setBrand_description(Object brand_description) {
        this.brand_description = brand_description;
    }

    public String getUnit_sixze() {
        return unit_sixze;
    }

    public void setUnit_sixze(String unit_sixze) {
        this.unit_sixze = unit_sixze;
    }

    public String getUnit_sixze_name() {
        return unit_sixze_name;
    }

    public void setUnit_sixze_name(String unit_sixze_name) {
        this.unit_sixze_name = unit_sixze_name;
    }

    public String getUnit_qty() {
        return unit_qty;
    }

    public void setUnit_qty(String unit_qty) {
        this.unit_qty = unit_qty;
    }

    public String getUnit_qty_name() {
        return unit_qty_name;
    }

    public void setUnit_qty_name(String unit_qty_name) {
        this.unit_qty_name = unit_qty_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(Object is_hot) {
        this.is_hot = is_hot;
    }

    public Object getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(Object is_visible) {
        this.is_visible = is_visible;
    }

    public int getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(int is_publish) {
        this.is_publish = is_publish;
    }

    public Object getGoods_supply_type() {
        return goods_supply_type;
    }

    public void setGoods_supply_type(Object goods_supply_type) {
        this.goods_supply_type = goods_supply_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPage_keywords() {
        return page_keywords;
    }

    public void setPage_keywords(String page_keywords) {
        this.page_keywords = page_keywords;
    }

    public String getGoods_detail_desc() {
        return goods_detail_desc;
    }

    public void setGoods_detail_desc(String goods_detail_desc) {
        this.goods_detail_desc = goods_detail_desc;
    }

    public String getQty_per_case() {
        return qty_per_case;
    }

    public void setQty_per_case(String qty_per_case) {
        this.qty_per_case = qty_per_case;
    }

    public String getGoods_supply_type_name() {
        return goods_supply_type_name;
    }

    public void setGoods_supply_type_name(String goods_supply_type_name) {
        this.goods_supply_type_name = goods_supply_type_name;
    }

    /**
     * The returned List<?> accepts no additions except null through this reference, because of the
     * wildcard.
     */
    public List<?> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(List<?> attr_list) {
        this.attr_list = attr_list;
    }

    public List<GoodsPicItem> getGoods_pics_list() {
        return goods_pics_list;
    }

    /**
     * The list reference is stored without copying, so later changes the caller makes to it show
     * through getGoods_pics_list.
     */
    public void setGoods_pics_list(List<GoodsPicItem> goods_pics_list) {
        this.goods_pics_list = goods_pics_list;
    }

    public List<ProductListResponse.GoodsStdGroup.StdSku> getStd_list() {
        return std_list;
    }

    /**
     * Stored by reference like the other lists; passing null leaves getStd_list returning null.
     */
    public void setStd_list(List<ProductListResponse.GoodsStdGroup.StdSku> std_list) {
        this.std_list = std_list;
    }

    /**
     * Holds the same nine SKU values as GoodsInfo.StdSku, but in camelCase fields, without
     * ApiResult as a superclass and without any conversion method in either class. Copying between
     * the two forms has to be done field by field by the caller.
     */
    public static class StdSkuPlain{

        /**
         * SKU方案id
         */
        private String stdGoodsId;
        /**
         * 库存
         */
        private String stock;
        /**
         * 价格
         */
        private String price;
        /**
         * 条形码
         */
        private String barcode;
        /**
         * 商品base编号
         */
        private String goodsBase36Code;
        /**
         * 上下架
         */
        private int isPublish;
        /**
         * 商品SKU编码
         */
        private String goodsSkuCode;
        /**
         * 当前选项的所有可能(包含属性名称)
         */
        private String arrayStdItem;
        /**
         * 当前选择的那一项(包含属性名称)
         */
        private String stdCateItemIdInfo;

        /**
         * arrayStdItem and stdCateItemIdInfo are single Strings; whatever list or selection they
         * describe is not parsed or checked here.
         */
        public String getArrayStdItem() {
            return arrayStdItem;
        }

        public void setArrayStdItem(String arrayStdItem) {
            this.arrayStdItem = arrayStdItem;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getGoodsBase36Code() {
            return goodsBase36Code;
        }

        public void setGoodsBase36Code(String goodsBase36Code) {
            this.goodsBase36Code = goodsBase36Code;
        }

        /**
         * A primitive int, so it reads 0 until set, the same as the outer is_publish.
         */
        public int getIsPublish() {
            return isPublish;
        }

        public void setIsPublish(int isPublish) {
            this.isPublish = isPublish;
        }

        public String getGoodsSkuCode() {
            return goodsSkuCode;
        }

        public void setGoodsSkuCode(String goodsSkuCode) {
            this.goodsSkuCode = goodsSkuCode;
        }

        /**
         * price and stock are Strings, so "9.90" stays text here and numeric checks fall to the
         * code that reads it.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStdCateItemIdInfo() {
            return stdCateItemIdInfo;
        }

        public void setStdCateItemIdInfo(String stdCateItemIdInfo) {
            this.stdCateItemIdInfo = stdCateItemIdInfo;
        }

        public String getStdGoodsId() {
            return stdGoodsId;
        }

        public void setStdGoodsId(String stdGoodsId) {
            this.stdGoodsId = stdGoodsId;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }
    }

    /**
     * A picture entry with three String fields. It extends ApiResult like the outer class.
     */
    public static class GoodsPicItem extends ApiResult {

        private String image_url;
        private String goods_pics_id;
        private String is_main_image;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getGoods_pics_id() {
            return goods_pics_id;
        }

        public void setGoods_pics_id(String goods_pics_id) {
            this.goods_pics_id = goods_pics_id;
        }

        /**
         * is_main_image is a String rather than a boolean, so a main-image test is a text
         * comparison against whatever value was stored.
         */
        public String getIs_main_image() {
            return is_main_image;
        }

        public void setIs_main_image(String is_main_image) {
            this.is_main_image = is_main_image;
        }
    }
}
