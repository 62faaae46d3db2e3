/*
 * Holds one goods record as a mutable bean: scalar fields for identity, category, brand, units,
 * flags and text, plus three lists of nested items (standard SKUs, pictures and attributes). Each
 * getter returns its field as stored and each setter overwrites it, with no validation, conversion
 * or copying, so null, empty or malformed values pass through unchanged. The nested static classes
 * GoodsPic, GoodsSpec and GoodsAttr are plain holders of the same kind, and an attribute reaches
 * its values through GoodsAttr's own list of AttrValue entries. No result depends on the order in
 * which setters are called.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;
import java.util.List;

/**
 * Extends ApiResult, so an instance carries whatever that base type holds alongside the goods
 * fields below; nothing here overrides or calls into it.
 */
public class GoodsDetail2 extends ApiResult {

    /**
     * Identifiers and codes are kept as String, not numbers, so leading zeros and long values
     * survive as given, and any numeric comparison needs the caller to parse them first.
     */
    private String goods_id;
    private String goods_name;
    private String goods_no;
    private String cate_sys_alias_id;
    private String cate_sys_name_alias;
    private String cust_barcode;
    private String brand_id;
    /**
     * The brand fields after brand_id are typed Object, so they can hold any value, including
     * null; a caller must check the runtime type before casting, or a ClassCastException follows.
     */
    private Object brand_name;
    private Object brand_big_logo;
    private Object brand_small_logo;
    private Object brand_tag;
    private Object brand_description;
    /**
     * Unit and quantity values are text, each paired with a _name field; qty_per_case below is
     * text too, so a value such as "12" must be parsed before any arithmetic.
     */
    private String unit_sixze;
    private String unit_sixze_name;
    private String unit_qty;
    private String unit_qty_name;
    private String status;
    /**
     * is_hot, is_visible and goods_supply_type are Object and stay null until set.
     */
    private Object is_hot;
    private Object is_visible;
    /**
     * As a primitive int, is_publish reads 0 when never set, so "not set" and an explicit 0 look
     * the same, unlike the Object flags above, which stay null.
     */
    private int is_publish;
    private Object goods_supply_type;
    /**
     * create_time is kept as raw text; no parsing or time zone handling happens here.
     */
    private String create_time;
    private String page_keywords;
    private String goods_detail_desc;
    private String qty_per_case;
    private String goods_supply_type_name;
    /**
     * The three lists have no initializer, so they are null, not empty, until their setters run;
     * callers must null-check before iterating.
     */
    private List<ProductListResponse.GoodsStdGroup.StdSku> std_list;
    private List<GoodsPic> goods_pics_list;
    private List<GoodsAttr> attr_list;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object's contents.
     */
    public List<GoodsAttr> getAttr_list() {
        return attr_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears the attributes.
     */
    public void setAttr_list(List<GoodsAttr> attr_list) {
        this.attr_list = attr_list;
    }

    /**
     * Same sharing rule as the attribute list: the returned list is the live field.
     */
    public List<ProductListResponse.GoodsStdGroup.StdSku> getStd_list() {
        return std_list;
    }

    public void setStd_list(List<ProductListResponse.GoodsStdGroup.StdSku> std_list) {
        this.std_list = std_list;
    }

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
     * Returns the live picture list, which is null until setGoods_pics_list runs.
     */
    public List<GoodsPic> getGoods_pics_list() {
        return goods_pics_list;
    }

    public void setGoods_pics_list(List<GoodsPic> goods_pics_list) {
        this.goods_pics_list = goods_pics_list;
    }

    /**
     * One picture entry with a URL, a thumbnail URL and a sort key, all as text; nothing here
     * checks that the URLs are well formed.
     */
    public static class GoodsPic {

        private String url;
        private String thumbUrl;
        /**
         * sort is text, so ordering entries by comparing it as a String puts "10" before "9";
         * parse it to an integer for numeric order.
         */
        private String sort;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }


    }

    /**
     * A specification entry with identity, name and value, a unit, price, stock and barcode; price
     * and stock are text, so a price like "9.90" has to be parsed, for example into a BigDecimal,
     * before arithmetic.
     */
    public static class GoodsSpec{
        private String id;
        private String name;
        private String value;
        /**
         * icon is Object, unlike the other fields, so it may hold any type and needs a type check
         * before use.
         */
        private Object icon;
        private String remark;
        private String unit;
        private String price;
        private String stock;
        private String barcode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Object getIcon() {
            return icon;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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
    }

    /**
     * One attribute with its id, name, code, type, ordering key and remark, plus the list of
     * AttrValue entries that belong to it.
     */
    public static class GoodsAttr{
        private String id;
        private String name;
        private String code;
        private String type;
        /**
         * sortOrder is text with the same ordering caveat as GoodsPic.sort: compared as strings,
         * "2" sorts after "10".
         */
        private String sortOrder;
        private String remark;
        /**
         * values starts null; getValues returns the live list and setValues keeps the passed
         * reference.
         */
        private List<AttrValue> values;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<AttrValue> getValues() {
            return values;
        }

        public void setValues(List<AttrValue> values) {
            this.values = values;
        }

        /**
         * A single named value of an attribute: name and remark are text, but value is Object, so
         * it can carry a string, a number or another type, and callers must check the type before
         * casting.
         */
        public static class AttrValue{
            private String name;
            private Object value;
            private String remark;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getValue() {
                return value;
            }

            public void setValue(Object value) {
                this.value = value;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
