package cn.hs.com.wovencloud.base.callback;

/** 回调标识接口 */
public interface CallbackMarker {
}
