package cn.hs.com.wovencloud.data.local.entity;

/**
 * 本地消息提醒：某用户在某组织下未读的采购/供应消息数
 */
public class MsgInformBean {

    private Long id;
    private String userId;
    private String sellerId;
    private int purchaseMsgCount;
    private int supplyMsgCount;

    public MsgInformBean() {
    }

    public MsgInformBean(Long id, String userId, String sellerId, int purchaseMsgCount, int supplyMsgCount) {
        this.id = id;
        this.userId = userId;
        this.sellerId = sellerId;
        this.purchaseMsgCount = purchaseMsgCount;
        this.supplyMsgCount = supplyMsgCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public int getPurchaseMsgCount() {
        return purchaseMsgCount;
    }

    public void setPurchaseMsgCount(int purchaseMsgCount) {
        this.purchaseMsgCount = purchaseMsgCount;
    }

    public int getSupplyMsgCount() {
        return supplyMsgCount;
    }

    public void setSupplyMsgCount(int supplyMsgCount) {
        this.supplyMsgCount = supplyMsgCount;
    }
}
