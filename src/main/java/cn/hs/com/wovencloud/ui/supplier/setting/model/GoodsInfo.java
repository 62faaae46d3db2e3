/*
 * Carries one goods record as mutable fields with accessors. The field set is close to
 * GoodsDraft's, but here the brand and flag fields are typed String, the unit_sixze_name,
 * unit_qty_name and supply-type fields are absent, and a goods_detail_pics list is added. Nested
 * holders cover the parts: GoodsPic for a picture, StdSku for one SKU, and AttrGroup with its
 * nested AttrItem for an attribute and its items. Every accessor only stores or returns a
 * reference, so no value is checked, copied or derived, and lists stay shared with whoever set
 * them. Unset fields read back as null; the int is_publish fields read 0.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import com.app.framework.base.ApiResult;
import java.util.List;

public class GoodsInfo extends ApiResult {


    /**
     * These accessors come before the field they use, which is declared with the other lists
     * further down. Java allows the forward reference, so moving either part does not change
     * behaviour. Elements are GoodsDetailPic from the model2 package.
     */
    public List<GoodsDetailPic> getGoods_detail_pics() {
        return goods_detail_pics;
    }

    /**
     * The list reference is stored as given; passing null makes getGoods_detail_pics return null.
     */
    public void setGoods_detail_pics(List<GoodsDetailPic> goods_detail_pics) {
        this.goods_detail_pics = goods_detail_pics;
    }


    /**
     * 商品id
     */
    private String goods_id;
    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 商品货号
     */
    private String goods_no;
    /**
     * 商品所在类目ID
     */
    private String cate_sys_alias_id;
    /**
     * 商品所在类目
     */
    private String cate_sys_name_alias;
    /**
     * 客户商品条码
     */
    private String cust_barcode;
    /**
     * 品牌id
     */
    private String brand_id;
    /**
     * The brand fields are Strings here, whereas GoodsDraft types them as Object. Moving a value
     * from a GoodsDraft into this class therefore needs a cast or conversion at the call site.
     */
    private String brand_name;
    private String brand_big_logo;
    private String brand_small_logo;
    private String brand_tag;
    private String brand_description;
    /**
     * 商品规格
     */
    private String unit_sixze;
    /**
     * unit_qty and status are plain Strings; quantity parsing and status meaning are left to the
     * code that reads them.
     */
    private String unit_qty;
    private String status;
    /**
     * is_hot and is_visible are Strings here, not Object as in GoodsDraft, so flag checks compare
     * text.
     */
    private String is_hot;
    private String is_visible;
    /**
     * 上下架
     */
    private int is_publish;
    /**
     * 创建时间
     */
    private String create_time;
    /**
     * page_keywords is one String; any splitting into separate keywords happens outside this
     * class.
     */
    private String page_keywords;
    /**
     * 商品详情描述
     */
    private String goods_detail_desc;
    /**
     * 每箱
     */
    private String qty_per_case;
    /**
     * Elements are typed by GoodsDetail.AttrItem, not by the AttrItem nested in AttrGroup below.
     * They are separate types, so a list of one cannot be passed where the other is expected.
     */
    private List<GoodsDetail.AttrItem> attr_list;
    /**
     * Uses the nested GoodsPic rather than GoodsDraft.GoodsPicItem. The two carry the same three
     * fields, but because generic lists are invariant, one list type cannot stand in for the other
     * without copying.
     */
    private List<GoodsPic> goods_pics_list;
    /**
     * Elements are this file's StdSku, a different type from the one GoodsDraft's std_list uses.
     */
    private List<StdSku> std_list;
    private List<GoodsDetailPic> goods_detail_pics;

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

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_big_logo() {
        return brand_big_logo;
    }

    public void setBrand_big_logo(String brand_big_logo) {
        this.brand_big_logo = brand_big_logo;
    }

    public String getBrand_small_logo() {
        return brand_small_logo;
    }

    public void setBrand_small_logo(String brand_small_logo) {
        this.brand_small_logo = brand_small_logo;
    }

    public String getBrand_tag() {
        return brand_tag;
    }

    public void setBrand_tag(String brand_tag) {
        this.brand_tag = brand_tag;
    }

    public String getBrand_description() {
        return brand_description;
    }

    public void setBrand_description(String brand_description) {
        this.brand_description = brand_description;
    }

    public String getUnit_sixze() {
        return unit_sixze;
    }

    public void setUnit_sixze(String unit_sixze) {
        this.unit_sixze = unit_sixze;
    }

    public String getUnit_qty() {
        return unit_qty;
    }

    public void setUnit_qty(String unit_qty) {
        this.unit_qty = unit_qty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(String is_visible) {
        this.is_visible = is_visible;
    }

    /**
     * A primitive int, so it reads 0 when never set, indistinguishable from an explicit 0.
     */
    public int getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(int is_publish) {
        this.is_publish = is_publish;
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

    /**
     * Returns the stored list itself, so adding to it changes this object's attr_list.
     */
    public List<GoodsDetail.AttrItem> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(List<GoodsDetail.AttrItem> attr_list) {
        this.attr_list = attr_list;
    }

    public List<GoodsPic> getGoods_pics_list() {
        return goods_pics_list;
    }

    public void setGoods_pics_list(List<GoodsPic> goods_pics_list) {
        this.goods_pics_list = goods_pics_list;
    }

    public List<StdSku> getStd_list() {
        return std_list;
    }

    public void setStd_list(List<StdSku> std_list) {
        this.std_list = std_list;
    }


    /**
     * A picture entry matching GoodsDraft.GoodsPicItem field for field: URL, id and main-image
     * flag, all Strings.
     */
    public static class GoodsPic extends ApiResult {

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

        public String getIs_main_image() {
            return is_main_image;
        }

        public void setIs_main_image(String is_main_image) {
            this.is_main_image = is_main_image;
        }
    }

    /**
     * One SKU in snake_case fields, holding the same nine values as GoodsDraft.StdSkuPlain's
     * camelCase fields, and extending ApiResult. Price, stock, barcode and codes are all Strings;
     * only is_publish is numeric.
     */
    public static class StdSku extends ApiResult {

        /**
         * SKU 方案ID
         */
        private String std_goods_id;
        /**
         * SKU 编码
         */
        private String goods_sku_code;
        /**
         * 单价
         */
        private String price;
        /**
         * 上下架
         */
        private int is_publish;
        /**
         * 库存
         */
        private String stock;
        /**
         * 条形码
         */
        private String barcode;
        /**
         * base36编码
         */
        private String goods_base36_code;

        /**
         * array_std_item and std_cate_item_id_info are single Strings, with no documentation
         * comment of their own; their contents are not parsed anywhere in this class.
         */
        private String array_std_item;
        private String std_cate_item_id_info;

        public String getStd_goods_id() {
            return std_goods_id;
        }

        public void setStd_goods_id(String std_goods_id) {
            this.std_goods_id = std_goods_id;
        }

        public String getGoods_sku_code() {
            return goods_sku_code;
        }

        public void setGoods_sku_code(String goods_sku_code) {
            this.goods_sku_code = goods_sku_code;
        }

        /**
         * price is text, so "12.50" is neither rounded nor validated here.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * A primitive int that defaults to 0 when never set.
         */
        public int getIs_publish() {
            return is_publish;
        }

        public void setIs_publish(int is_publish) {
            this.is_publish = is_publish;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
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

        public String getArray_std_item() {
            return array_std_item;
        }

        public void setArray_std_item(String array_std_item) {
            this.array_std_item = array_std_item;
        }

        public String getStd_cate_item_id_info() {
            return std_cate_item_id_info;
        }

        public void setStd_cate_item_id_info(String std_cate_item_id_info) {
            this.std_cate_item_id_info = std_cate_item_id_info;
        }
    }

    /**
     * One attribute definition. Its input type, show type, attribute type and required flag are
     * all stored as Strings, and attr_item_list holds its items.
     */
    public static class AttrGroup extends ApiResult {

        /**
         * 商品属性项ID
         */
        private String attr_id;
        /**
         * 商品属性项名称
         */
        private String attr_name;
        /**
         * 属性录入方式
         */
        private String attr_input_type;
        /**
         * 显示方式
         */
        private String attr_show_type;
        /**
         * 属性类型
         */
        private String attr_type;
        /**
         * 该商品属性是否为必填项
         */
        private String is_required_attr;

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public String getAttr_input_type() {
            return attr_input_type;
        }

        public void setAttr_input_type(String attr_input_type) {
            this.attr_input_type = attr_input_type;
        }

        public String getAttr_show_type() {
            return attr_show_type;
        }

        public void setAttr_show_type(String attr_show_type) {
            this.attr_show_type = attr_show_type;
        }

        public String getAttr_type() {
            return attr_type;
        }

        public void setAttr_type(String attr_type) {
            this.attr_type = attr_type;
        }

        /**
         * is_required_attr is a String, not a boolean, so callers decide which text counts as
         * required; null is possible when never set.
         */
        public String getIs_required_attr() {
            return is_required_attr;
        }

        public void setIs_required_attr(String is_required_attr) {
            this.is_required_attr = is_required_attr;
        }

        /**
         * These accessors come before their field, which is declared after the setter; the forward
         * reference is legal Java.
         */
        public List<AttrItem> getAttr_item_list() {
            return attr_item_list;
        }

        public void setAttr_item_list(List<AttrItem> attr_item_list) {
            this.attr_item_list = attr_item_list;
        }

        /**
         * Stored and returned by reference; nothing here checks that each item belongs to this
         * attribute.
         */
        private List<AttrItem> attr_item_list;

        /**
         * A static nested class reached as GoodsInfo.AttrGroup.AttrItem. It holds an item id, a
         * name and a free text value, all Strings and all null until set.
         */
        public static class AttrItem extends ApiResult {

            private String attr_item_id;
            private String attr_item_name;
            private String attr_item_text_value;

            public String getAttr_item_id() {
                return attr_item_id;
            }

            public void setAttr_item_id(String attr_item_id) {
                this.attr_item_id = attr_item_id;
            }

            public String getAttr_item_name() {
                return attr_item_name;
            }

            public void setAttr_item_name(String attr_item_name) {
                this.attr_item_name = attr_item_name;
            }

            /**
             * attr_item_text_value is independent of attr_item_name; setting one leaves the other
             * untouched.
             */
            public String getAttr_item_text_value() {
                return attr_item_text_value;
            }

            public void setAttr_item_text_value(String attr_item_text_value) {
                this.attr_item_text_value = attr_item_text_value;
            }
        }
    }

}
