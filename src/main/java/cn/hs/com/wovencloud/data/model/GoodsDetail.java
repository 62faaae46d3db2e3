/*
 * Holds the details of one goods item as plain properties on top of ApiResult, with a getter and a
 * setter for each and no other logic. Top-level fields cover the item, its brand, units, flags and
 * texts. Nested types carry the parts that arrive as objects or lists: SKUs, tiered price info,
 * attributes with their items, pictures, seller info, a base-info block and picture items. Nothing
 * is computed, parsed or checked, so every value reads back exactly as it was set. Any field never
 * set reads as null, 0 or -1, and callers must handle that.
 */
package cn.hs.com.wovencloud.data.model;

import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import com.app.framework.base.ApiResult;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * There is no constructor, so a new instance starts from field defaults: null for every object and
 * list, 0 for is_hot and is_inquiry, and -1 for status and is_visible.
 */
public class GoodsDetail extends ApiResult {

    /**
     * Kept as text, like every other price in this file, so callers must parse it before doing
     * arithmetic; null or non-numeric text is not rejected here.
     */
    private String min_price;//最低价格
    /**
     * A String rather than a boolean, and the values it may hold are not checked by this class.
     */
    private String support_sampling;//是否支持 样板
    /**
     * Paired with unit_sixze below; its accessors are further down in the file, apart from the
     * other unit accessors.
     */
    private String unit_sixze_name;
    /**
     * Read and written only through getUnit_name and setUnit_name, so no accessor carries this
     * field's own name.
     */
    private String unit_qty_name;
    private String goods_id;//商品id
    private String goods_name;//商品名称
    private String goods_no;//商品编号
    private String cate_sys_alias_id;
    private String cate_sys_name_alias;
    private String cust_barcode;//内部条形码
    private String brand_id;//商品品牌id
    private String brand_name;//商品品牌名称
    private String brand_big_logo;//商品品牌logo
    private String brand_small_logo;//商品品牌logo
    private String brand_tag;//标签
    private String brand_description;//品牌描述
    private String unit_sixze;//单位数量
    private String unit_qty;
    /**
     * Starts at -1 rather than 0, so a value of -1 means setStatus was never called, which keeps
     * it apart from a real status of 0.
     */
    private int status = -1;//商品状态
    /**
     * No initializer, unlike status, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int is_hot;//是否热卖
    /**
     * Starts at -1 for the same reason as status: -1 marks a value that was never set.
     */
    private int is_visible = -1;//是否隐藏
    /**
     * A String here, while GoodsSku.is_publish is an int, so code that compares the two must
     * convert one of them.
     */
    private String is_publish;//是否发布
    private String create_time;//创建时间
    private String page_keywords;//页面关键词
    private String goods_detail_desc;//描述
    private String qty_per_case;//数量
    /**
     * Defaults to 0 when never set, with no separate marker for "unset".
     */
    private int is_inquiry;//是否询价
    private String goods_supply_type;//供应类型
    private String goods_supply_type_name;//供应类型名称
    /**
     * A single object, not a list, and null until setGoods_grand_info is called.
     */
    private GrandInfo goods_grand_info;//阶梯价格
    private SellerInfo seller_info;//卖家信息
    private List<Attr> attr_list;//商品属性列表
    private List<GoodsPic> goods_pics_list;//商品图片列表
    /**
     * The SKU rows for this item; null until set, and nothing here checks that their prices match
     * min_price.
     */
    private List<GoodsSku> std_list;
    /**
     * This is one of three picture lists, each with its own element type: GoodsPic in
     * goods_pics_list, GoodsDetailPic here and PicItem in pics_list. None of the three is filled
     * from another.
     */
    private List<GoodsDetailPic> goods_detail_pics;//商品详情描述 部分图片
    /**
     * Its elements are PicItem, an inner class, so each one belongs to an enclosing GoodsDetail.
     */
    private List<PicItem> pics_list;
    /**
     * This block repeats several top-level and seller fields under the same names, such as
     * goods_id, goods_name and seller_id. The copies are stored separately and never synchronised.
     */
    private BaseInfo base_info;

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it change this
     * object; it returns null if the list was never set.
     */
    public List<GoodsDetailPic> getGoods_detail_pics() {
        return goods_detail_pics;
    }

    public void setGoods_detail_pics(List<GoodsDetailPic> goods_detail_pics) {
        this.goods_detail_pics = goods_detail_pics;
    }

    /**
     * GoodsDetail.PicItem is the same type as the PicItem used in the field declaration; the
     * qualified name changes nothing.
     */
    public List<GoodsDetail.PicItem> getPics_list() {
        return pics_list;
    }

    public void setPics_list(List<GoodsDetail.PicItem> pics_list) {
        this.pics_list = pics_list;
    }

    public BaseInfo getBase_info() {
        return base_info;
    }

    public void setBase_info(BaseInfo base_info) {
        this.base_info = base_info;
    }

    public String getSupport_sampling() {
        return support_sampling;
    }

    public void setSupport_sampling(String support_sampling) {
        this.support_sampling = support_sampling;
    }

    /**
     * Returns unit_qty_name, not unit_sixze_name; the name and the value read differ.
     */
    public String getUnit_name() {
        return unit_qty_name;
    }

    /**
     * Writes unit_qty_name. The size unit name is set separately, through setUnit_sixze_name.
     */
    public void setUnit_name(String unit_qty_name) {
        this.unit_qty_name = unit_qty_name;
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
     * Returns -1 if setStatus was never called.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    /**
     * Returns -1 if setIs_visible was never called.
     */
    public int getIs_visible() {
        return is_visible;
    }

    public void setIs_visible(int is_visible) {
        this.is_visible = is_visible;
    }

    public String getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(String is_publish) {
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

    public int getIs_inquiry() {
        return is_inquiry;
    }

    public void setIs_inquiry(int is_inquiry) {
        this.is_inquiry = is_inquiry;
    }

    /**
     * Returns null when no tier info was set, so callers must check before reading grand_count or
     * grand_number.
     */
    public GrandInfo getGoods_grand_info() {
        return goods_grand_info;
    }

    public void setGoods_grand_info(GrandInfo goods_grand_info) {
        this.goods_grand_info = goods_grand_info;
    }

    public SellerInfo getSeller_info() {
        return seller_info;
    }

    public void setSeller_info(SellerInfo seller_info) {
        this.seller_info = seller_info;
    }

    public List<Attr> getAttr_list() {
        return attr_list;
    }

    public void setAttr_list(List<Attr> attr_list) {
        this.attr_list = attr_list;
    }

    public List<GoodsPic> getGoods_pics_list() {
        return goods_pics_list;
    }

    public void setGoods_pics_list(List<GoodsPic> goods_pics_list) {
        this.goods_pics_list = goods_pics_list;
    }

    public List<GoodsSku> getStd_list() {
        return std_list;
    }

    public void setStd_list(List<GoodsSku> std_list) {
        this.std_list = std_list;
    }

    public String getUnit_sixze_name() {
        return unit_sixze_name;
    }

    public void setUnit_sixze_name(String unit_sixze_name) {
        this.unit_sixze_name = unit_sixze_name;
    }

    public String getGoods_supply_type() {
        return goods_supply_type;
    }

    public void setGoods_supply_type(String goods_supply_type) {
        this.goods_supply_type = goods_supply_type;
    }

    public String getGoods_supply_type_name() {
        return goods_supply_type_name;
    }

    public void setGoods_supply_type_name(String goods_supply_type_name) {
        this.goods_supply_type_name = goods_supply_type_name;
    }

    /**
     * Static nested and Serializable, so a SKU can be created and passed on without any
     * GoodsDetail instance.
     */
    public static class GoodsSku implements Serializable {
        /**
         * One of four price strings on a SKU, alongside price_prom, price_sale and price; nothing
         * in this class picks between them or keeps them consistent.
         */
        private String use_price;
        private String price_prom;
        private String price_sale;
        /**
         * A BigDecimal, unlike the String prices, so callers can sum totals exactly. It stays null
         * until setTotal is called, and nothing here derives it from a price and a quantity.
         */
        private BigDecimal total;
        private String editNum;        //编辑数量
        private String std_goods_id;   // SKU 序列号
        private String goods_sku_code;
        private String goods_sku_name;
        private String price;          //SKU单价
        /**
         * An int here but a String on the outer GoodsDetail; it defaults to 0 when unset.
         */
        private int is_publish;        //状态
        /**
         * An int that defaults to 0, while BaseInfo.stock is a BigDecimal that defaults to null.
         */
        private int stock;             //SKU库存
        private String barcode;        //条形码
        /**
         * Defaults to 0 when never set; no minimum is enforced against editNum or stock.
         */
        private int moq;
        private String goods_base36_code;
        /**
         * Held as a single String despite its name; any list structure inside it is left for
         * callers to parse.
         */
        private String array_std_item;

        public String getUse_price() {
            return use_price;
        }

        public void setUse_price(String use_price) {
            this.use_price = use_price;
        }

        public BigDecimal getTotal() {
            return total;
        }

        public void setTotal(BigDecimal total) {
            this.total = total;
        }

        public int getMoq() {
            return moq;
        }

        public void setMoq(int moq) {
            this.moq = moq;
        }

        public String getGoods_sku_name() {
            return goods_sku_name;
        }

        public void setGoods_sku_name(String goods_sku_name) {
            this.goods_sku_name = goods_sku_name;
        }

        public String getPrice_prom() {
            return price_prom;
        }

        public void setPrice_prom(String price_prom) {
            this.price_prom = price_prom;
        }

        public String getPrice_sale() {
            return price_sale;
        }

        public void setPrice_sale(String price_sale) {
            this.price_sale = price_sale;
        }

        public String getEditNum() {
            return editNum;
        }

        public void setEditNum(String editNum) {
            this.editNum = editNum;
        }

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

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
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

    /**
     * 阶梯价格
     */
    public static class GrandInfo implements Serializable {
        /**
         * An int here but a String in BaseInfo.grand_count; the two fields are independent and are
         * not kept in step.
         */
        private int grand_count;
        /**
         * Kept as text; its format is not parsed or validated here.
         */
        private String grand_number;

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
     * 商品属性列表
     */
    public static class Attr implements Serializable {
        private String attr_id;
        private String attr_name;
        private String attr_input_type;
        private String attr_show_type;
        private String attr_type;
        /**
         * A String flag, not a boolean, and its values are not interpreted by this class.
         */
        private String is_required_attr;
        /**
         * Null until setAttr_item_list is called; each element holds an id, a name and a text
         * value.
         */
        private List<AttrItem> attr_item_list;
        /**
         * A separate field from attr_name; setting one does not change the other.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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

        public String getIs_required_attr() {
            return is_required_attr;
        }

        public void setIs_required_attr(String is_required_attr) {
            this.is_required_attr = is_required_attr;
        }

        public List<AttrItem> getAttr_item_list() {
            return attr_item_list;
        }

        public void setAttr_item_list(List<AttrItem> attr_item_list) {
            this.attr_item_list = attr_item_list;
        }

        /**
         * Nested inside Attr, so code outside must name it GoodsDetail.Attr.AttrItem.
         */
        public static class AttrItem implements Serializable {
            private String attr_item_id;
            private String attr_item_name;
            /**
             * Stored apart from attr_item_name, so an item may carry both a display name and a
             * free-text value.
             */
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
     * 商品图片列表
     */
    public static class GoodsPic implements Serializable {
        private String image_url;
        /**
         * A String rather than a boolean, so it must be compared as text; nothing checks that only
         * one picture is marked as the main image.
         */
        private String is_main_image;//是否主图
        /**
         * An int that defaults to 0 when never set.
         */
        private int goods_pics_id;//图片ID

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getIs_main_image() {
            return is_main_image;
        }

        public void setIs_main_image(String is_main_image) {
            this.is_main_image = is_main_image;
        }

        public int getGoods_pics_id() {
            return goods_pics_id;
        }

        public void setGoods_pics_id(int goods_pics_id) {
            this.goods_pics_id = goods_pics_id;
        }
    }

    /**
     * 卖家信息
     */
    public static class SellerInfo implements Serializable {
        private String small_logo_url;
        private String seller_id;
        private String seller_name;
        /**
         * Kept as text like the other counts here, so it must be parsed before any arithmetic.
         */
        private String order_count;
        /**
         * Reached only through getIs_shop_closed and setIs_shop_closed, whose names end in
         * "closed" while this field does not.
         */
        private String is_shop_close;
        private String total_goods_num;//该卖家商品个数
        private String big_logo_url;
        /**
         * An int that reads as 0 when never set.
         */
        private int has_collected;//是否已经收藏该商铺

        /**
         * Returns is_shop_close; the extra "d" appears only in the accessor names.
         */
        public String getIs_shop_closed() {
            return is_shop_close;
        }

        public void setIs_shop_closed(String is_shop_closed) {
            this.is_shop_close = is_shop_closed;
        }

        public String getBig_logo_url() {
            return big_logo_url;
        }

        public void setBig_logo_url(String big_logo_url) {
            this.big_logo_url = big_logo_url;
        }

        public String getSmall_logo_url() {
            return small_logo_url;
        }

        public void setSmall_logo_url(String small_logo_url) {
            this.small_logo_url = small_logo_url;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getOrder_count() {
            return order_count;
        }

        public void setOrder_count(String order_count) {
            this.order_count = order_count;
        }

        public String getTotal_goods_num() {
            return total_goods_num;
        }

        public void setTotal_goods_num(String total_goods_num) {
            this.total_goods_num = total_goods_num;
        }

        public int getHas_collected() {
            return has_collected;
        }

        public void setHas_collected(int has_collected) {
            this.has_collected = has_collected;
        }
    }


    /**
     * Not static, so each instance is tied to an enclosing GoodsDetail and must be created as
     * detail.new BaseInfo() rather than new BaseInfo().
     */
    public class BaseInfo implements Serializable {
        private String agent_seller_id;
        /**
         * The start, end and now times are all plain Strings, and nothing here parses them or
         * compares them.
         */
        private String end_time;
        private String start_time;

        private String label_name;
        private String now_time;

        private String activity_id;
        private String period_id;
        private String activity_name;


        /**
         * A separate copy from seller_info.seller_id, and the two are never synchronised.
         */
        private String seller_id;
        private String is_delete;

        private String is_shop_close;
        private String seller_name;
        private String small_logo_url;
        private String is_follow;
        /**
         * A separate copy from the outer goods_id; setting one leaves the other unchanged.
         */
        private String goods_id;
        private String goods_name;
        private String goods_no;
        private String create_time;
        /**
         * The counts in this block are BigDecimal and null until set, so callers must check for
         * null before doing arithmetic on them.
         */
        private BigDecimal goods_adv_join_counts;
        private String price_sale;
        private String price_prom;//促销价
        private BigDecimal has_sale_count;
        /**
         * Stored as given and not computed from stock and has_sale_count.
         */
        private BigDecimal remain_count;
        private BigDecimal stock;
        private String unit_id;
        private String unit_name;
        private String goods_detail_desc;//描述
        /**
         * A String here but an int in GrandInfo.grand_count.
         */
        private String grand_count;
        private String has_noticed;

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getAgent_seller_id() {
            return agent_seller_id;
        }

        public void setAgent_seller_id(String agent_seller_id) {
            this.agent_seller_id = agent_seller_id;
        }

        public String getIs_shop_close() {
            return is_shop_close;
        }

        public void setIs_shop_close(String is_shop_close) {
            this.is_shop_close = is_shop_close;
        }

        public String getSmall_logo_url() {
            return small_logo_url;
        }

        public void setSmall_logo_url(String small_logo_url) {
            this.small_logo_url = small_logo_url;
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

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public String getGoods_no() {
            return goods_no;
        }

        public void setGoods_no(String goods_no) {
            this.goods_no = goods_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getGoods_detail_desc() {
            return goods_detail_desc;
        }

        public void setGoods_detail_desc(String goods_detail_desc) {
            this.goods_detail_desc = goods_detail_desc;
        }

        public String getGrand_count() {
            return grand_count;
        }

        public void setGrand_count(String grand_count) {
            this.grand_count = grand_count;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public void setSeller_name(String seller_name) {
            this.seller_name = seller_name;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getUnit_id() {
            return unit_id;
        }

        public void setUnit_id(String unit_id) {
            this.unit_id = unit_id;
        }

        public String getPrice_prom() {
            return price_prom;
        }

        public void setPrice_prom(String price_prom) {
            this.price_prom = price_prom;
        }

        public String getPrice_sale() {
            return price_sale;
        }

        public void setPrice_sale(String price_sale) {
            this.price_sale = price_sale;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getPeriod_id() {
            return period_id;
        }

        public void setPeriod_id(String period_id) {
            this.period_id = period_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getNow_time() {
            return now_time;
        }

        public void setNow_time(String now_time) {
            this.now_time = now_time;
        }

        public BigDecimal getHas_sale_count() {
            return has_sale_count;
        }

        public void setHas_sale_count(BigDecimal has_sale_count) {
            this.has_sale_count = has_sale_count;
        }

        /**
         * Returns the stored value as set, which may disagree with stock minus has_sale_count.
         */
        public BigDecimal getRemain_count() {
            return remain_count;
        }

        public void setRemain_count(BigDecimal remain_count) {
            this.remain_count = remain_count;
        }

        /**
         * Returns a BigDecimal that may be null, unlike GoodsSku.getStock, which returns an int.
         */
        public BigDecimal getStock() {
            return stock;
        }

        public void setStock(BigDecimal stock) {
            this.stock = stock;
        }

        public BigDecimal getGoods_adv_join_counts() {
            return goods_adv_join_counts;
        }

        public void setGoods_adv_join_counts(BigDecimal goods_adv_join_counts) {
            this.goods_adv_join_counts = goods_adv_join_counts;
        }

        public String getHas_noticed() {
            return has_noticed;
        }

        public void setHas_noticed(String has_noticed) {
            this.has_noticed = has_noticed;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }
    }

    /**
     * Not static, so creating an instance needs an enclosing GoodsDetail, as in detail.new
     * PicItem(). It holds the same two fields as GoodsPic but no picture id.
     */
    public class PicItem implements Serializable {
        private String image_url;
        private String is_main_image;

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setIs_main_image(String is_main_image) {
            this.is_main_image = is_main_image;
        }

        public String getIs_main_image() {
            return is_main_image;
        }
    }
}
