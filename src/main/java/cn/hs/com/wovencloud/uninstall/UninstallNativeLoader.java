/*
 * Loads the native library "uninstall" when this class is first initialized.
 */
package cn.hs.com.wovencloud.uninstall;

public class UninstallNativeLoader {

    static {
        System.loadLibrary("uninstall");
    }

}
