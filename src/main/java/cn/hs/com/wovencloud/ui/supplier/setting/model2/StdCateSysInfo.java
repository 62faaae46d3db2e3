/*
 * Wraps a list of string-to-string maps, one map per entry, under std_cate_sys_info.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.model2;

import java.util.ArrayList;
import java.util.HashMap;

import com.app.framework.base.ApiResult;

public class StdCateSysInfo extends ApiResult {
    public ArrayList<HashMap<String,String>> std_cate_sys_info;
}
