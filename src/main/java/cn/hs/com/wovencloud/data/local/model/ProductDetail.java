package cn.hs.com.wovencloud.data.local.model;

import java.io.Serializable;

/**
 * 求购发布的草稿：各项选项（编号、排序值、文字）
 */
public class ProductDetail implements Serializable {

    private Type type;
    private Validate validate;
    private Delivery delivery;
    private Payment payment;
    private Address address;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Validate getValidate() {
        return validate;
    }

    public void setValidate(Validate validate) {
        this.validate = validate;
    }

    public Delivery getDelivery() {
        return delivery;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * 求购类型
     */
    public static class Type extends Option {
    }

    /**
     * 有效期
     */
    public static class Validate extends Option {
    }

    /**
     * 交货期
     */
    public static class Delivery extends Option {
    }

    /**
     * 付款方式
     */
    public static class Payment extends Option {
    }

    /**
     * 收货地址
     */
    public static class Address extends Option {
    }

    public static class Option implements Serializable {
        private int code;
        private int rank;
        private String text;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
