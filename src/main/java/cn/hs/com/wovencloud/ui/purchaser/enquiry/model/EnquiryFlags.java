/*
 * Carries two boxed Boolean flags, both false until assigned.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.model;

import com.app.framework.base.ApiResult;

public class EnquiryFlags extends ApiResult {
    /**
     * Boxed, so null can be assigned, and unboxing that null in a condition would throw.
     */
    public Boolean isOrderHide = false;
    public Boolean isSpecification = false;

}
