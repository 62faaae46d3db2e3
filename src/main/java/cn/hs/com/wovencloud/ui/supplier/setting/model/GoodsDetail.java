/*
 * Holds the parsed details of one goods record as plain data, with no logic beyond storing and
 * returning values. The top-level object carries the goods fields, a min price, a unit name, a
 * publish flag and four collections: attributes, two separate picture lists and standard items.
 * The nested types hold the rows of those lists, and attribute rows hold their own option list one
 * level deeper. Every getter returns the stored reference unchanged, and every setter overwrites
 * it without validation. Object and list fields stay null until set; int fields start at 0, except
 * the top-level publish flag.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * Extends ApiResult, so any result fields that base type defines sit alongside the goods fields
 * declared here.
 */
public class GoodsDetail extends ApiResult {


    /**
     * Single nested object rather than a list; it stays null until its setter runs, so a reader
     * must check it before calling its getters.
     */
    private GrandInfo goods_grand_info;

    public GrandInfo getGoods_grand_info() {
        return goods_grand_info;
    }

    public void setGoods_grand_info(GrandInfo goods_grand_info) {
        this.goods_grand_info = goods_grand_info;
    }

    /**
     * Unlike the other nested types, this one implements Serializable and does not extend
     * ApiResult. Its count is an int that reads 0 when never set, and its number is kept as a
     * String.
     */
    public static class GrandInfo implements Serializable {
        private  int    grand_count;
        private  String grand_number;

        public int getGrand_count() {
            return grand_count;
        }

        public void setGrand_count(int grand_count) {
            this.grand_count = grand_count;
        }

        public String getGrand_number() {
            return grand_number;
        }

        public void setGrand_number(String grand_number) {
            this.grand_number = grand_number;
        }

    }


    /**
     * Stored as text; nothing in this class parses, compares or formats it, so any numeric use
     * needs the caller to convert it and handle null or non-numeric text.
     */
    private String min_price;


    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    /**
     * Returns the stored list itself, so edits made through it change this object; it is null if
     * the setter was never called.
     */
    public List<GoodsDetailPic> getGoods_detail_pics() {
        return goods_detail_pics;
    }

    public void setGoods_detail_pics(List<GoodsDetailPic> goods_detail_pics) {
        this.goods_detail_pics = goods_detail_pics;
    }

    /**
     * Typed with GoodsDetailPic from another package, and separate from goods_pics_list below,
     * which uses the nested GoodsPic type, so the two picture lists are filled and read
     * independently.
     */
    private List<GoodsDetailPic> goods_detail_pics;

    public String getUnit_qty_name() {
        return unit_qty_name;
    }

    public void setUnit_qty_name(String unit_qty_name) {
        this.unit_qty_name = unit_qty_name;
    }

    private String unit_qty_name;//单位名称

    /**
     * Starts at -1 instead of the int default 0, so -1 means no value has been stored yet; once
     * set, any int replaces it and the -1 marker cannot come back unless it is set explicitly.
     */
    private int is_publish = -1;

    public int getIs_publish() {
        return is_publish;
    }

    /**
     * Accepts any int with no range check, including -1.
     */
    public void setIs_publish(int is_publish) {
        this.is_publish = is_publish;
    }

    /**
     * These text fields are all null until set; none is trimmed, validated or checked against
     * another field here.
     */
    private String goods_id;
    private String goods_name;
    private String goods_no;
    private String cate_sys_alias_id;
    private String cate_sys_name_alias;
    private String cust_barcode;
    private String brand_id;
    private String brand_name;
    private String brand_big_logo;
    private String brand_small_logo;
    private String brand_tag;
    private String brand_description;
    /**
     * The getter and setter carry the same spelling as this field, so renaming one without the
     * others breaks the pairing.
     */
    private String unit_sixze;
    private String unit_qty;
    /**
     * status and is_visible read 0 when never set, and that cannot be told apart from an explicit
     * 0, unlike is_publish. is_hot is flag-like but is kept as a String.
     */
    private int status;
    private String is_hot;
    private int is_visible;
    private String create_time;
    private String page_keywords;
    private String goods_detail_desc;
    /**
     * Kept as a String even though it looks like a quantity, so arithmetic needs a conversion
     * first.
     */
    private String qty_per_case;
    /**
     * The three lists have no empty default: each is null until set, so loops over them must check
     * for null first.
     */
    private List<AttrItem> attr_list;
    private List<GoodsPic> goods_pics_list;
    private List<StdItem> std_list;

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

    /**
     * Returns 0 both when the value was never set and when it was set to 0.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(int is_visible) {
        this.is_visible = is_visible;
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
     * Returns the live list reference; adding or removing items through it changes what this
     * object holds.
     */
    public List<AttrItem> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(List<AttrItem> attr_list) {
        this.attr_list = attr_list;
    }

    public List<GoodsPic> getGoods_pics_list() {
        return goods_pics_list;
    }

    public void setGoods_pics_list(List<GoodsPic> goods_pics_list) {
        this.goods_pics_list = goods_pics_list;
    }

    public List<StdItem> getStd_list() {
        return std_list;
    }

    public void setStd_list(List<StdItem> std_list) {
        this.std_list = std_list;
    }

    /**
     * One attribute of the goods. Its option rows are in attr_item_list, which is null until set.
     * The two int type codes default to 0, and is_required_attr is a String, so nothing here ties
     * the required flag to the presence of options.
     */
    public static class AttrItem extends ApiResult {

        private String attr_id;
        private String attr_name;
        private int attr_input_type;
        private int attr_show_type;
        private String attr_type;
        private String is_required_attr;
        /**
         * May be empty or null even when is_required_attr is set, since no check links the two.
         */
        private List<AttrOption> attr_item_list;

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

        public int getAttr_input_type() {
            return attr_input_type;
        }

        public void setAttr_input_type(int attr_input_type) {
            this.attr_input_type = attr_input_type;
        }

        public int getAttr_show_type() {
            return attr_show_type;
        }

        public void setAttr_show_type(int attr_show_type) {
            this.attr_show_type = attr_show_type;
        }

        public String getAttr_type() {
            return attr_type;
        }

        public void setAttr_type(String attr_type) {
            this.attr_type = attr_type;
        }

        public String getIs_required_attr() {
            return is_required_attr;
        }

        public void setIs_required_attr(String is_required_attr) {
            this.is_required_attr = is_required_attr;
        }

        public List<AttrOption> getAttr_item_list() {
            return attr_item_list;
        }

        public void setAttr_item_list(List<AttrOption> attr_item_list) {
            this.attr_item_list = attr_item_list;
        }

        /**
         * One option of an attribute. It keeps a display name and a separate text value, and
         * neither is derived from the other.
         */
        public static class AttrOption extends ApiResult {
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

            public String getAttr_item_text_value() {
                return attr_item_text_value;
            }

            public void setAttr_item_text_value(String attr_item_text_value) {
                this.attr_item_text_value = attr_item_text_value;
            }
        }
    }

    /**
     * One entry of goods_pics_list. is_main_image is a String and nothing here limits how many
     * entries mark themselves as main, so zero or several main images pass through unchanged.
     */
    public static class GoodsPic extends ApiResult {

        private String goods_pics_id;
        private String image_url;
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
     * One entry of std_list, with its own price, stock and codes per entry.
     */
    public static class StdItem extends ApiResult {

        private String std_goods_id;
        private String goods_sku_code;
        /**
         * price and stock are text, like min_price above; no relation between this price and the
         * top-level min_price is computed or enforced here.
         */
        private String price;
        /**
         * This per-item flag is separate from the top-level is_publish and defaults to 0, not -1,
         * so an unset value here reads the same as an explicit 0.
         */
        private int is_publish;
        private String stock;
        private String barcode;
        private String goods_base36_code;
        /**
         * A single String, not a list; any structure inside it is left unparsed by this class.
         */
        private String array_std_item;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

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
    }
}
