/*
 * Holds a contact's display name and one phone number. Both are set once in the constructor and
 * are only read after that, because the class has no setters.
 */
package cn.hs.com.wovencloud.util.addressbook;

/**
 * 通讯录中的一条号码记录
 */
public class PhoneContact {

    private String name;
    private String number;

    public PhoneContact(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
