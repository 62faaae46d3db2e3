/*
 * Callback for option actions, either plain or with a chosen option value and action code.
 */
package cn.hs.com.wovencloud.base.me.listener;

/**选项操作监听
 */

public interface OptionActionListener {
    void onAction();
    void onActionWithValue(String checkOption, int action);//指定具体某个值
}
