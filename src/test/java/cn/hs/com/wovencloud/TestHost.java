package cn.hs.com.wovencloud;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the device gives an installed app and Robolectric doesn't: a signed package. */
public class TestHost {

    /** The login screen reads the app's signature. */
    public static void signThePackage() {
        PackageInfo info = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new Signature[]{new Signature("0123456789abcdef")};
    }
}
