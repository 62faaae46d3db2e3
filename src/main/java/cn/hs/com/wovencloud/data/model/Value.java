/*
 * Wraps one String; the only constructor takes that value, so there is no no-argument way to
 * create one.
 */
package cn.hs.com.wovencloud.data.model;

public class Value {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Value(String value) {
        this.value = value;
    }
}
