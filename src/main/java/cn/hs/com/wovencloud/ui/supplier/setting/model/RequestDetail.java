/*
 * Holds a purchase request's detail as a tree of plain mutable beans. The top-level object carries
 * the request's own attributes, counters, requester details and follow flags, plus two lists: one
 * of pictures and one of goods. Each goods entry holds its own list of specification rows. Every
 * class here extends ApiResult, and each field is reached only through a getter and setter that
 * read or write it with no check, conversion or default, so whatever is stored, null included,
 * comes back unchanged. Apart from moq (an int), isOpen (a Boolean) and the lists, every field is
 * a String, so numeric or flag-like values stay as text and any parsing is left to the caller.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model;

import com.app.framework.base.ApiResult;

import java.util.List;

/**
 * 采购单详情
 */
public class RequestDetail extends ApiResult {

    /**
     * The name seller_id recurs in RequestPicInfo, RequestGoodsInfo and GoodsStdInfo, but each is
     * a separate field, so setting it here does not fill in the nested entries, and their values
     * may differ from this one.
     */
    private String seller_id;
    private String request_id;
    private String request_title;
    private String cate_sys_alias_id;
    private String cate_sys_alias_name;
    /**
     * The spelling descrption is carried into getDescrption and setDescrption, so renaming the
     * field means renaming both accessors together.
     */
    private String descrption;
    private String request_type;
    /**
     * moq is a primitive int, so an instance whose value was never set reports 0 rather than null,
     * and callers cannot tell an unset value from an explicit zero.
     */
    private int moq;
    private String unit_name;
    private String delivery_time;
    private String destin_addr;
    private String validity_day;
    private String validity_num;
    private String validity_time;
    private String payment_type;
    /**
     * browse_count, follow_count and quotet_count are Strings here, whereas SupplyDetail uses ints
     * for its browse and follow counts. Any arithmetic needs a parse, and that parse throws
     * NumberFormatException on null, empty or non-numeric text.
     */
    private String browse_count;
    private String follow_count;
    private String quotet_count;
    private String request_no;
    private String check_time;
    private String checked_status;
    private String user_id;
    private String user_name;
    private String user_logo_url;
    private String mobile_no;
    private String seller_name;
    /**
     * is_userfollow and is_requestfollow are Strings, not booleans. This class fixes no set of
     * allowed values, so any comparison against a particular value happens in the caller.
     */
    private String is_userfollow;
    private String is_requestfollow;
    /**
     * Both list fields start as null and stay null until their setter runs, so readers must check
     * for null before iterating; a null list and an empty list are different states here.
     */
    private List<RequestPicInfo> request_pic_info;
    private List<RequestGoodsInfo> goods_info;

    /**
     * Each accessor name is the field name, underscores included, after get or set; for example,
     * delivery_time is paired with getDelivery_time and setDelivery_time. The accessors do not
     * follow the order in which the fields are declared.
     */
    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getRequest_no() {
        return request_no;
    }

    public void setRequest_no(String request_no) {
        this.request_no = request_no;
    }

    public String getRequest_title() {
        return request_title;
    }

    public void setRequest_title(String request_title) {
        this.request_title = request_title;
    }

    public String getCate_sys_alias_id() {
        return cate_sys_alias_id;
    }

    public void setCate_sys_alias_id(String cate_sys_alias_id) {
        this.cate_sys_alias_id = cate_sys_alias_id;
    }

    public String getCate_sys_alias_name() {
        return cate_sys_alias_name;
    }

    public void setCate_sys_alias_name(String cate_sys_alias_name) {
        this.cate_sys_alias_name = cate_sys_alias_name;
    }

    public String getDescrption() {
        return descrption;
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
    }

    public String getRequest_type() {
        return request_type;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    /**
     * Returns the raw int, so a never-set instance yields 0.
     */
    public int getMoq() {
        return moq;
    }

    public void setMoq(int moq) {
        this.moq = moq;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }


    public String getDestin_addr() {
        return destin_addr;
    }

    public void setDestin_addr(String destin_addr) {
        this.destin_addr = destin_addr;
    }

    public String getValidity_day() {
        return validity_day;
    }

    public void setValidity_day(String validity_day) {
        this.validity_day = validity_day;
    }

    public String getValidity_time() {
        return validity_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }

    public String getValidity_num() {
        return validity_num;
    }

    public void setValidity_num(String validity_num) {
        this.validity_num = validity_num;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getQuotet_count() {
        return quotet_count;
    }

    public void setQuotet_count(String quotet_count) {
        this.quotet_count = quotet_count;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getChecked_status() {
        return checked_status;
    }

    public void setChecked_status(String checked_status) {
        this.checked_status = checked_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_logo_url() {
        return user_logo_url;
    }

    public void setUser_logo_url(String user_logo_url) {
        this.user_logo_url = user_logo_url;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getIs_userfollow() {
        return is_userfollow;
    }

    public void setIs_userfollow(String is_userfollow) {
        this.is_userfollow = is_userfollow;
    }

    public String getIs_requestfollow() {
        return is_requestfollow;
    }

    public void setIs_requestfollow(String is_requestfollow) {
        this.is_requestfollow = is_requestfollow;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing pictures through the
     * result changes this object's contents.
     */
    public List<RequestPicInfo> getRequest_pic_info() {
        return request_pic_info;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null resets the field to null.
     */
    public void setRequest_pic_info(List<RequestPicInfo> request_pic_info) {
        this.request_pic_info = request_pic_info;
    }

    public List<RequestGoodsInfo> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<RequestGoodsInfo> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * Describes one picture of the request. Because it is a static nested class, it can be created
     * without a RequestDetail instance. Nothing here orders the pictures or ensures that at most
     * one of them is marked as the main image.
     */
    public static class RequestPicInfo extends ApiResult {

        private String seller_id;
        private String request_id;
        /**
         * pics_index is text, so sorting on it as a String puts "10" before "2"; parse it first if
         * numeric order matters.
         */
        private String pics_index;
        private String image_url;
        private String image_name;
        private String image_tips;
        private String is_main_image;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getPics_index() {
            return pics_index;
        }

        public void setPics_index(String pics_index) {
            this.pics_index = pics_index;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getImage_name() {
            return image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getImage_tips() {
            return image_tips;
        }

        public void setImage_tips(String image_tips) {
            this.image_tips = image_tips;
        }

        public String getIs_main_image() {
            return is_main_image;
        }

        public void setIs_main_image(String is_main_image) {
            this.is_main_image = is_main_image;
        }
    }

    /**
     * Describes one goods entry of the request. Besides its data fields, it carries the isOpen
     * flag and its own list of GoodsStdInfo rows.
     */
    public static class RequestGoodsInfo extends ApiResult {

        /**
         * Every new instance starts with isOpen set to false. Because the field is a Boolean
         * object, setOpen(null) stores null, and getOpen then returns null, which throws
         * NullPointerException if it is unboxed, for example in an if condition.
         */
        private Boolean isOpen = false;
        private String seller_id;
        private String quotes_id;
        private String goods_id;
        private String goods_no;
        private String goods_name;
        private String goods_pic_url;
        private String check_time;
        private String update_time;
        private List<GoodsStdInfo> goods_std_info;

        /**
         * These accessors drop the "is" from the field name: isOpen is read by getOpen and written
         * by setOpen.
         */
        public Boolean getOpen() {
            return isOpen;
        }

        public void setOpen(Boolean open) {
            isOpen = open;
        }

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

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Like the request-level lists, this one is null until set and is returned by reference,
         * so edits through the result change this entry.
         */
        public List<GoodsStdInfo> getGoods_std_info() {
            return goods_std_info;
        }

        public void setGoods_std_info(List<GoodsStdInfo> goods_std_info) {
            this.goods_std_info = goods_std_info;
        }

        /**
         * Nested two levels deep, this class is referred to from outside as
         * RequestDetail.RequestGoodsInfo.GoodsStdInfo. Each row repeats seller_id, quotes_id and
         * goods_id, but nothing ties them to the enclosing goods entry: they hold whatever was
         * set, even if it differs from the parent's values.
         */
        public static class GoodsStdInfo extends ApiResult {

            private String seller_id;
            private String quotes_id;
            private String goods_id;
            private String std_goods_id;
            private String goods_sku_name;
            private String barcode;
            private String goods_base36_code;
            private String funit_id;
            private String funit_name;
            /**
             * fprice, foffer_qty, qty_per_case, price and offer_qty are all Strings, and this
             * class computes nothing among them. Any relation between the f-prefixed pair and the
             * plain pair is neither derived nor checked here.
             */
            private String fprice;
            private String foffer_qty;
            private String qty_per_case;
            private String price;
            private String offer_qty;
            private String unit_id;
            private String unit_name;
            private String is_package;
            /**
             * akey, like is_package, is stored and returned as the exact text given.
             */
            private String akey;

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
}
