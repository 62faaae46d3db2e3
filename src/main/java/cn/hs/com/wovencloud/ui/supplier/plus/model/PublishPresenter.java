package cn.hs.com.wovencloud.ui.supplier.plus.model;

/**
 * 发布供应页面的 presenter（页面只持有引用）
 */
public class PublishPresenter {
}
