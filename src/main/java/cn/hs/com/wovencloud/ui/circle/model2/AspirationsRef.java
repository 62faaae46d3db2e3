/*
 * Data holder carrying only aspirations_id, as a string, through a getter and setter.
 */
package cn.hs.com.wovencloud.ui.circle.model2;

import com.app.framework.base.ApiResult;


public class AspirationsRef extends ApiResult {


    private String aspirations_id;

    public String getAspirations_id() {
        return aspirations_id;
    }

    public void setAspirations_id(String aspirations_id) {
        this.aspirations_id = aspirations_id;
    }
}
