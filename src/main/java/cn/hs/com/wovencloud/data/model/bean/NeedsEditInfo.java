package cn.hs.com.wovencloud.data.model.bean;

import cn.hs.com.wovencloud.data.model.RequestDetail;

/**
 * 求购编辑信息（与编辑页读取的求购详情同一结构）
 */
public class NeedsEditInfo extends RequestDetail {
}
