/*
 * Plain mutable record with public fields; editTxt starts as an empty string while the Boolean
 * fields start null.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.model;

import com.app.framework.base.ApiResult;

public class PublishHeadItem extends ApiResult {
    public String title;
    public String content;
    public String editTxt = "";
    public String cate_sys_alias_id;
    public Boolean isOpen;
    public Boolean isRequired;
    public int type;
}
