// 替身：融云 IMLib 的 CSCustomServiceInfo（客服会话附带的访客信息）
package io.rong.imlib.model;

/**
 * Empty in this stub. The SDK class carries visitor details and is built through a builder.
 */
public class CSCustomServiceInfo {
}
