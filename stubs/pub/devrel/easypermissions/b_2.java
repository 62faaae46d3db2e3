// 替身：EasyPermissions 0.x 的 AppSettingsDialog（混淆名 pub.devrel.easypermissions.b，a_2 = Builder）
package pub.devrel.easypermissions;

import android.app.Activity;

public class b_2 {

    public static class a_2 extends AppSettingsDialog.Builder {
        public a_2(Activity activity, String rationale) {
            super(activity, rationale);
        }
    }
}
