/*
 * Models one request in full: scalar request fields, then three lists for pictures, sellers and
 * assigned responsible users. The data nests four levels deep, from RequestDetail to SellerInfo to
 * SellerGoods to GoodsStdInfo, and each level is reached through a list getter. RequestDetail,
 * SellerGoods and GoodsStdInfo extend ApiResult, while the other nested types implement
 * Serializable. Every accessor reads or writes its field directly, with no checks or copying, so
 * lists are shared with whoever set them and unset fields stay null or 0. Ids such as seller_id,
 * quotes_id and goods_id recur at several levels as separate copies that nothing keeps in
 * agreement.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/**
 * 需求单详情实体bean
 */

public class RequestDetail extends ApiResult {
    /**
     * This seller_id is a separate copy from the seller_id in each SellerInfo, RequestPicture and
     * DestUserInfo, and changing one does not update the others.
     */
    private String seller_id;
    /**
     * quotet_count and quote_count are two independent int fields. Each defaults to 0 and changes
     * only through its own setter, so reading one never reflects the other.
     */
    private int quotet_count;
    /**
     * An int counter with no bounds check; the setter stores any value, including negatives.
     */
    private int browse_count;
    private int quote_count;
    private String request_id;//        需求Id
    private String request_no;//        需求编号
    private String request_title;//        需求标题
    private String cate_sys_alias_id;//        所属分类id
    private String cate_sys_alias_name;//        所属分类名称
    private String descrption;//        需求描述
    private String destin_addr;//        目的地
    /**
     * request_type, moq and validity_day are ints here, but RequestPage.RequestSummary holds
     * fields of the same names as Strings, so moving values between the two needs conversion.
     */
    private int request_type;//        需求类型
    private int moq;//        买家起订数量
    private String unit_name;//        单位
    /**
     * validity_day, validity_time and validity_num are three separate fields, and none is computed
     * from another. Setting the day count leaves validity_time unchanged.
     */
    private int validity_day;//        有效时间
    private String validity_time;//        有效时间
    private int validity_num;//        有效数量
    /**
     * payment_type and delivery_time are free text that the class neither parses nor checks.
     */
    private String payment_type;//        支付方式
    private String delivery_time;//        交货时间
    /**
     * checked_status is a String the class does not interpret, and check_time is not updated when
     * it changes.
     */
    private String checked_status;// 状态
    private String check_time;//审核时间
    private String user_id;//        用户ID
    private String create_time;//        创建时间
    /**
     * The three lists default to null rather than empty, so a caller iterating one must handle
     * null when it was never set.
     */
    private List<RequestPicture> request_pic_info;//需求图片列表
    private List<SellerInfo> seller_info;//供应商列表
    private List<DestUserInfo> dest_user_info;//指定卖家负责人


    /**
     * Returns the stored count, or 0 if it was never set; the other count is read by
     * getQuote_count.
     */
    public int getQuotet_count() {
        return quotet_count;
    }

    public void setQuotet_count(int quotet_count) {
        this.quotet_count = quotet_count;
    }

    public int getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(int browse_count) {
        this.browse_count = browse_count;
    }

    public int getQuote_count() {
        return quote_count;
    }

    public void setQuote_count(int quote_count) {
        this.quote_count = quote_count;
    }

    /**
     * Returns only the top-level seller_id; the per-seller ids live in each SellerInfo from
     * getSeller_info.
     */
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

    public String getDestin_addr() {
        return destin_addr;
    }

    public void setDestin_addr(String destin_addr) {
        this.destin_addr = destin_addr;
    }

    /**
     * Returns the raw int, and the class attaches no meaning to particular type numbers.
     */
    public int getRequest_type() {
        return request_type;
    }

    public void setRequest_type(int request_type) {
        this.request_type = request_type;
    }

    /**
     * Returns moq as an int, 0 when unset, so an unset value cannot be told apart from a real
     * zero.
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

    /**
     * As with moq, 0 here means either unset or zero days.
     */
    public int getValidity_day() {
        return validity_day;
    }

    public void setValidity_day(int validity_day) {
        this.validity_day = validity_day;
    }

    public String getValidity_time() {
        return validity_time;
    }

    public void setValidity_time(String validity_time) {
        this.validity_time = validity_time;
    }

    public int getValidity_num() {
        return validity_num;
    }

    public void setValidity_num(int validity_num) {
        this.validity_num = validity_num;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    /**
     * Returns the status String as stored, with no mapping to named states.
     */
    public String getChecked_status() {
        return checked_status;
    }

    public void setChecked_status(String checked_status) {
        this.checked_status = checked_status;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing pictures through the
     * result changes this object.
     */
    public List<RequestPicture> getRequest_pic_info() {
        return request_pic_info;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getRequest_pic_info.
     */
    public void setRequest_pic_info(List<RequestPicture> request_pic_info) {
        this.request_pic_info = request_pic_info;
    }

    /**
     * Each SellerInfo in the result carries its own goods list, reached through getGoods_info.
     */
    public List<SellerInfo> getSeller_info() {
        return seller_info;
    }

    public void setSeller_info(List<SellerInfo> seller_info) {
        this.seller_info = seller_info;
    }

    /**
     * Returns null when dest_user_info was never set, like the other list getters.
     */
    public List<DestUserInfo> getDest_user_info() {
        return dest_user_info;
    }

    public void setDest_user_info(List<DestUserInfo> dest_user_info) {
        this.dest_user_info = dest_user_info;
    }

    /**
     * 需求图片列表
     */
    public static class RequestPicture implements Serializable {
        /**
         * Each picture repeats seller_id and request_id. Nothing ties them to the enclosing
         * RequestDetail's values, so they may differ.
         */
        private String seller_id;
        private String request_id;
        /**
         * pics_index is a String, so sorting pictures by it compares text and puts "10" before "2"
         * unless the caller parses it first.
         */
        private String pics_index;
        private String image_url;
        private String image_name;
        private String image_tips;
        /**
         * is_main_image is an uninterpreted String flag, and the class does not ensure that only
         * one picture in a list is marked as main.
         */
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

        /**
         * Returns the URL exactly as stored; it is not checked or resolved.
         */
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
     * 负责人
     */
    public static class DestUserInfo implements Serializable {
        /**
         * Pairs a seller with one user. seller_name and user_name are stored next to the ids and
         * are not looked up from them.
         */
        private String seller_id;// 供应商Id
        private String seller_name;// 供应商名称
        private String user_id; //用户ID
        private String user_name;// 用户名称
        private String user_logo_url;// 用户头像URL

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

        /**
         * Returns the avatar URL String as set, or null.
         */
        public String getUser_logo_url() {
            return user_logo_url;
        }

        public void setUser_logo_url(String user_logo_url) {
            this.user_logo_url = user_logo_url;
        }
    }

    /**
     * 供应商列表
     */
    public static class SellerInfo implements Serializable {
        private String seller_id;//供应商Id
        private String seller_name;//供应商名称
        private String seller_logo_url;//供应商图片
        /**
         * is_old is an int, unlike the String flags elsewhere in this file, and it defaults to 0
         * when unset.
         */
        private int is_old;//是否为老卖家
        /**
         * Each SellerGoods entry in goods_info in turn holds its own GoodsStdInfo list.
         */
        private List<SellerGoods> goods_info;//商品信息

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

        public String getSeller_logo_url() {
            return seller_logo_url;
        }

        public void setSeller_logo_url(String seller_logo_url) {
            this.seller_logo_url = seller_logo_url;
        }

        public int getIs_old() {
            return is_old;
        }

        public void setIs_old(int is_old) {
            this.is_old = is_old;
        }

        /**
         * Returns the shared list reference, or null when it was not set.
         */
        public List<SellerGoods> getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(List<SellerGoods> goods_info) {
            this.goods_info = goods_info;
        }

        /**
         * 商品信息
         */
        public static class SellerGoods extends ApiResult {
            /**
             * This seller_id duplicates the one on the enclosing SellerInfo, and the two are set
             * separately.
             */
            private String seller_id;//供应商Id
            /**
             * quotes_id and goods_id recur in every GoodsStdInfo below, and setting them here does
             * not carry over to the SKU entries.
             */
            private String quotes_id;//询价报价id
            private String goods_id;//商品Id
            private String goods_no;//商品编号
            private String goods_name;//商品名称
            private String goods_pic_url;//图片地址
            /**
             * check_time and update_time are Strings, so any ordering or comparison by time needs
             * parsing by the caller.
             */
            private String check_time;//审核时间
            private String update_time;//最后更新时间
            private List<GoodsStdInfo> goods_std_info;//SKU信息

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
             * Returns the SKU list as stored; each entry carries its own price and quantity
             * fields.
             */
            public List<GoodsStdInfo> getGoods_std_info() {
                return goods_std_info;
            }

            public void setGoods_std_info(List<GoodsStdInfo> goods_std_info) {
                this.goods_std_info = goods_std_info;
            }

            /**
             * SKU信息
             */
            public static class GoodsStdInfo extends ApiResult {
                /**
                 * Each SKU entry holds seller_id, quotes_id and goods_id again, plus std_goods_id,
                 * a field name that GoodsItem also uses.
                 */
                private String seller_id;//供应商Id
                private String quotes_id;//询价报价id
                private String goods_id;//商品Id
                private String std_goods_id;//SKU ID
                private String goods_sku_name;//商品SKU名称
                private String barcode;//条形码

                /**
                 * goods_base36_code is stored as given, and the class does no encoding or
                 * decoding.
                 */
                private String goods_base36_code;//商品编码
                /**
                 * funit_id, funit_name, fprice and foffer_qty form one group, and unit_id,
                 * unit_name, price and offer_qty form another. The setters never copy values
                 * between the groups.
                 */
                private String funit_id;//供应商单位
                private String funit_name;
                /**
                 * Prices and quantities are all Strings, so any arithmetic needs parsing first. As
                 * text, "12.50" and "12.5" compare unequal.
                 */
                private String fprice;//供应商指导价
                private String foffer_qty;
                /**
                 * qty_per_case is a String that no other field here is derived from.
                 */
                private String qty_per_case;
                private String unit_id;
                private String unit_name;
                private String price;
                private String offer_qty;
                /**
                 * is_package is a String flag that the class does not interpret.
                 */
                private String is_package;//是否打包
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

                /**
                 * Returns the price text unchanged, with no number formatting or rounding.
                 */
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
}
