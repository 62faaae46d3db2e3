/*
 * Holds the parameters of an inquiry message between a buyer and a supplier: a role, customer ids,
 * a message type, goods and order references, a group, a seller name and a quote id. Every field
 * is a plain property with a getter and setter and no checks, so callers fill it field by field
 * and read it back unchanged.
 */
package cn.hs.com.wovencloud.data.local.bean;

import com.app.framework.base.ApiResult;

public class InquiryParams extends ApiResult {

    /**
     * An int, so it reads 0 until setRole is called.
     */
    private int role;
    //买家id or 供应商id
    private String customer_id;
    private String customer_user_id;
    //消息相关类型
    private String type;
    /**
     * goods_id, msgTitle, orderNo and reqOrSupId start as empty strings, while the other String
     * fields start null, so a caller reading an unset field gets "" from these four but null from
     * the rest.
     */
    private String goods_id = "";
    //询价标题
    private String msgTitle = "";
    //买家订单号
    private String orderNo = "";
    private String reqOrSupId = "";

    private String groupId;
    /**
     * The field name is capitalised, and setSellerName takes a parameter named sellerName, so its
     * assignment needs no this prefix.
     */
    private String SellerName;

    private String quote_id;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_user_id() {
        return customer_user_id;
    }

    public void setCustomer_user_id(String customer_user_id) {
        this.customer_user_id = customer_user_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReqOrSupId() {
        return reqOrSupId;
    }

    public void setReqOrSupId(String reqOrSupId) {
        this.reqOrSupId = reqOrSupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSellerName() {
        return SellerName;
    }

    public void setSellerName(String sellerName) {
        SellerName = sellerName;
    }

    public String getQuote_id() {
        return quote_id;
    }

    public void setQuote_id(String quote_id) {
        this.quote_id = quote_id;
    }
}
