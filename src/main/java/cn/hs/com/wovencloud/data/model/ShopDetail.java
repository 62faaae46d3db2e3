/*
 * Holds one shop's homepage data as a mutable bean: the shop's own text fields and counts sit on
 * the outer class, and each grouped section has its own nested static type. Those sections are
 * category labels with child labels, videos, pictures, one supply record, goods, inquiries and
 * certification entries. Every getter and setter stores or returns the reference as given, with no
 * validation, copying or derived values. Object fields left unset stay null and the single int
 * field stays 0, so readers must handle both. The nested types implement Serializable themselves;
 * the outer class has only what ApiResult gives it.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

import java.io.Serializable;
import java.util.List;

/** 友商主页 */
public class ShopDetail extends ApiResult{

    /**
     * Kept as a String rather than a boolean, so a caller testing it must compare text; it is null
     * until a value is set.
     */
    private String is_follow;
    /** 卖家店铺名称 */
    private String shop_name;
    /** 卖家小logo图标 */
    private String small_logo_url;
    /** 二维码图片 */
    private String qr_code_url;
    /** 当前卖家主营范围标签信息 */
    private List<CateLabel> cate_sys_info;
    /** 店铺视频信息 */
    private List<VideoInfo> video_info;
    /** 店铺图片信息 */
    private List<PicInfo> pics_info;
    /** 最新供求信息 */
    private SupplyInfo supply_info;
    /** 产品信息 */
    private List<GoodsInfo> goods_info;
    /** 产品留言信息 */
    private List<InquiryInfo> inquiry_info;
    /** 主营产品数量 */
    private String goods_count;
    /** 发布的供求 */
    private String porder_count;
    /** 被跟进数量 */
    private String follow_count;
    /** 被浏览数量 */
    private String browse_count;
    /** 卖家ID */
    private String seller_id;
    /** 卖家业务类型 */
    private String seller_bs_type;
    /** 卖家微圈数量 */
    private int circle_count;
    /** 卖家主人对象代码 */
    private String user_id;
    /** 卖家认证信息 */
    private List<AuthType> auth_type_info;



    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object; it is null when never set.
     */
    public List<AuthType> getAuth_type_info() {
        return auth_type_info;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through getAuth_type_info.
     */
    public void setAuth_type_info(List<AuthType> auth_type_info) {
        this.auth_type_info = auth_type_info;
    }

    /**
     * The count is a String, so callers must parse it before any arithmetic and allow for null or
     * non-numeric text: parsing "12" gives 12, while Integer.parseInt(null) throws
     * NumberFormatException.
     */
    public String getBrowse_count() {
        return browse_count;
    }

    public void setBrowse_count(String browse_count) {
        this.browse_count = browse_count;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSmall_logo_url() {
        return small_logo_url;
    }

    public void setSmall_logo_url(String small_logo_url) {
        this.small_logo_url = small_logo_url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSeller_bs_type() {
        return seller_bs_type;
    }

    public void setSeller_bs_type(String seller_bs_type) {
        this.seller_bs_type = seller_bs_type;
    }

    /**
     * Like the other counts on this class it is text; circle_count is the only count held as a
     * number.
     */
    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getPorder_count() {
        return porder_count;
    }

    public void setPorder_count(String porder_count) {
        this.porder_count = porder_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getQr_code_url() {
        return qr_code_url;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The only primitive field in the class, so it reads 0 rather than null when never set, and
     * callers cannot tell an unset value from a real zero.
     */
    public int getCircle_count() {
        return circle_count;
    }

    public void setCircle_count(int circle_count) {
        this.circle_count = circle_count;
    }

    /**
     * Unlike the other sections, this is a single object rather than a list, so at most one supply
     * record is held here; it is null when none was set.
     */
    public SupplyInfo getSupply_info() {
        return supply_info;
    }

    public void setSupply_info(SupplyInfo supply_info) {
        this.supply_info = supply_info;
    }

    /**
     * Returns the live list of VideoInfo; VideoInfo and PicInfo carry identical fields but are
     * separate types, so a list of one cannot be assigned to the other without copying each
     * element.
     */
    public List<VideoInfo> getVideo_info() {
        return video_info;
    }

    public void setVideo_info(List<VideoInfo> video_info) {
        this.video_info = video_info;
    }

    public List<PicInfo> getPics_info() {
        return pics_info;
    }

    public void setPics_info(List<PicInfo> pics_info) {
        this.pics_info = pics_info;
    }

    public List<GoodsInfo> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfo> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * Returns the stored inquiry list by reference; it may be null, so iterate only after a null
     * check.
     */
    public List<InquiryInfo> getInquiry_info() {
        return inquiry_info;
    }

    public void setInquiry_info(List<InquiryInfo> inquiry_info) {
        this.inquiry_info = inquiry_info;
    }

    /**
     * Returns ShopDetail.CateLabel items, a type distinct from ShopInfo.CateLabel even though
     * their fields match, so a list of one cannot be passed where the other is expected.
     */
    public List<CateLabel> getCate_sys_info() {
        return cate_sys_info;
    }

    public void setCate_sys_info(List<CateLabel> cate_sys_info) {
        this.cate_sys_info = cate_sys_info;
    }

    /**
     * One certification entry as a name and status pair, both plain text with no set of allowed
     * values enforced here.
     */
    public static class AuthType implements Serializable {
        private String name;
        private String status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * A top-level category label that owns a list of child labels, giving two levels of labels in
     * total; the child list may be null or empty and both cases must be handled when walking the
     * tree.
     */
    public static class CateLabel implements Serializable{
        private String label_cate_id;
        private String cate_name;
        private List<ChildLabel> child_label_info;

        public String getLabel_cate_id() {
            return label_cate_id;
        }

        public void setLabel_cate_id(String label_cate_id) {
            this.label_cate_id = label_cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public List<ChildLabel> getChild_label_info() {
            return child_label_info;
        }

        public void setChild_label_info(List<ChildLabel> child_label_info) {
            this.child_label_info = child_label_info;
        }

        /**
         * Has the same id and name fields as its parent label but no child list, so the nesting
         * stops at this level.
         */
        public static class ChildLabel  implements Serializable{
            private String label_cate_id;
            private String cate_name;

            public String getLabel_cate_id() {
                return label_cate_id;
            }

            public void setLabel_cate_id(String label_cate_id) {
                this.label_cate_id = label_cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }
        }
    }

    /**
     * Has the same field set as SupplyPage.SupplyItem but is a separate type, so code handling
     * both must read each through its own class or copy field by field.
     */
    public static class SupplyInfo implements Serializable{
        private String seller_id;
        private String supply_id;
        private String supply_no;
        private String supply_title;
        private String cate_sys_alias_id;
        private String cate_sys_alias_name;
        private String image_url;
        private String descrption;
        private String soure_addr;
        /** 供求类型 */
        private String supply_type;
        /** 最小起订量 */
        private String moq;
        /** MOQ的计量单位 */
        private String unit_name;
        /** 信息有效期（天） */
        private String validity_day;
        /** 有效期过期时间 */
        private String validity_time;
        /** 被关注数量 */
        private String follow_count;
        /** 被浏览数量 */
        private String browse_count;
        /** 初步联系方式提交方式 */
        private String receipt_type;
        /** 开放状态指针 */
        private String checked_status;
        /** 开放状态改成的时间点 */
        private String check_time;
        /** 此编码信息的新建时间 */
        private String create_time;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getSupply_id() {
            return supply_id;
        }

        public void setSupply_id(String supply_id) {
            this.supply_id = supply_id;
        }

        public String getSupply_no() {
            return supply_no;
        }

        public void setSupply_no(String supply_no) {
            this.supply_no = supply_no;
        }

        public String getSupply_title() {
            return supply_title;
        }

        public void setSupply_title(String supply_title) {
            this.supply_title = supply_title;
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

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getDescrption() {
            return descrption;
        }

        public void setDescrption(String descrption) {
            this.descrption = descrption;
        }

        public String getSoure_addr() {
            return soure_addr;
        }

        public void setSoure_addr(String soure_addr) {
            this.soure_addr = soure_addr;
        }

        public String getSupply_type() {
            return supply_type;
        }

        public void setSupply_type(String supply_type) {
            this.supply_type = supply_type;
        }

        public String getMoq() {
            return moq;
        }

        /**
         * The quantity is text, so any numeric check needs parsing first; unit_name is a separate
         * field and nothing here combines the two.
         */
        public void setMoq(String moq) {
            this.moq = moq;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getValidity_day() {
            return validity_day;
        }

        /**
         * Setting this does not change validity_time; the two are stored separately and nothing
         * here keeps them in step.
         */
        public void setValidity_day(String validity_day) {
            this.validity_day = validity_day;
        }

        public String getValidity_time() {
            return validity_time;
        }

        public void setValidity_time(String validity_time) {
            this.validity_time = validity_time;
        }

        public String getReceipt_type() {
            return receipt_type;
        }

        public void setReceipt_type(String receipt_type) {
            this.receipt_type = receipt_type;
        }

        public String getChecked_status() {
            return checked_status;
        }

        /**
         * The status and its time are independent fields, so updating one leaves the other
         * unchanged unless the caller sets both.
         */
        public void setChecked_status(String checked_status) {
            this.checked_status = checked_status;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(String follow_count) {
            this.follow_count = follow_count;
        }

        public String getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(String browse_count) {
            this.browse_count = browse_count;
        }
    }

    /**
     * One goods entry in which every field, including is_hot, is a String, so a flag test compares
     * text.
     */
    public static class GoodsInfo implements Serializable{
        private String seller_id;
        private String goods_id;
        private String check_time;
        private String goods_name;
        private String goods_base36_code;
        private String goods_no;
        private String image_url;
        private String is_hot;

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

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_base36_code() {
            return goods_base36_code;
        }

        public void setGoods_base36_code(String goods_base36_code) {
            this.goods_base36_code = goods_base36_code;
        }

        public String getGoods_no() {
            return goods_no;
        }

        public void setGoods_no(String goods_no) {
            this.goods_no = goods_no;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }
    }

    /**
     * One inquiry entry that carries its own seller_id and goods_id instead of relying on the
     * enclosing ShopDetail, so each entry can be read on its own.
     */
    public static class InquiryInfo implements Serializable{
        private String seller_id;
        private String goods_id;
        private String goods_pic_url;
        private String user_name;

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

        public String getGoods_pic_url() {
            return goods_pic_url;
        }

        public void setGoods_pic_url(String goods_pic_url) {
            this.goods_pic_url = goods_pic_url;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
    /**
     * One picture entry; it shares every field with VideoInfo, including the multi_ media fields,
     * yet the two classes are unrelated types.
     */
    public static class PicInfo implements Serializable{

        private String seller_id;
        private String shop_id;
        /** 多媒体的分类维度 */
        private String multi_type;
        /** 强类型的分类ID */
        private String multi_index_id;
        /** 多媒体的原始URL */
        private String multi_url;
        /** 多媒体的截图URL */
        private String multi_cover_url;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getMulti_type() {
            return multi_type;
        }

        public void setMulti_type(String multi_type) {
            this.multi_type = multi_type;
        }

        public String getMulti_index_id() {
            return multi_index_id;
        }

        public void setMulti_index_id(String multi_index_id) {
            this.multi_index_id = multi_index_id;
        }

        public String getMulti_url() {
            return multi_url;
        }

        public void setMulti_url(String multi_url) {
            this.multi_url = multi_url;
        }

        public String getMulti_cover_url() {
            return multi_cover_url;
        }

        public void setMulti_cover_url(String multi_cover_url) {
            this.multi_cover_url = multi_cover_url;
        }
    }
    /**
     * One video entry with exactly the fields of PicInfo; a field added to one class does not
     * appear in the other, so both must be changed if they are to stay alike.
     */
    public static class VideoInfo implements Serializable{
        private String seller_id;
        private String shop_id;
        /** 多媒体的分类维度 */
        private String multi_type;
        /** 强类型的分类ID */
        private String multi_index_id;
        /** 多媒体的原始URL */
        private String multi_url;
        /** 多媒体的截图URL */
        private String multi_cover_url;

        public String getSeller_id() {
            return seller_id;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getMulti_type() {
            return multi_type;
        }

        public void setMulti_type(String multi_type) {
            this.multi_type = multi_type;
        }

        public String getMulti_index_id() {
            return multi_index_id;
        }

        public void setMulti_index_id(String multi_index_id) {
            this.multi_index_id = multi_index_id;
        }

        public String getMulti_url() {
            return multi_url;
        }

        public void setMulti_url(String multi_url) {
            this.multi_url = multi_url;
        }

        public String getMulti_cover_url() {
            return multi_cover_url;
        }

        public void setMulti_cover_url(String multi_cover_url) {
            this.multi_cover_url = multi_cover_url;
        }
    }

}
