/*
 * Describes one selectable payment option: the code, name, subtitle and icon id to show, plus a
 * checked flag. Nothing here keeps only one option checked; whoever holds the list must clear the
 * others when one is set.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.online.bean;

import java.io.Serializable;

/**
 * 支付方式：payWay 0 支付宝，1 微信，2 线下汇款
 */
public class PayWay implements Serializable {

    private int payWay;
    private String payName;
    private String paySubtitle;
    private int payIconId;
    private boolean checked;

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPaySubtitle() {
        return paySubtitle;
    }

    public void setPaySubtitle(String paySubtitle) {
        this.paySubtitle = paySubtitle;
    }

    public int getPayIconId() {
        return payIconId;
    }

    public void setPayIconId(int payIconId) {
        this.payIconId = payIconId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
