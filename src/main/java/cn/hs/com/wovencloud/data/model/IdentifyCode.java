/*
 * Serializable holder for a single code string, with no ApiResult parent, exposed through one
 * getter and setter.
 */
package cn.hs.com.wovencloud.data.model;

import java.io.Serializable;

public class IdentifyCode implements Serializable {

    private String identify_code;

    public String getIdentify_code() {
        return identify_code;
    }

    public void setIdentify_code(String identify_code) {
        this.identify_code = identify_code;
    }
}
