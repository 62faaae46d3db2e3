/*
 * Returns a view id: View.generateViewId on API 17 and later, otherwise the hash of a random UUID.
 */
package cn.hs.com.wovencloud.widget.sku.id;

import android.os.Build;
import android.view.View;

import java.util.UUID;

public class ViewIdGenerator {

    public static int generateViewId() {
        int id;
        if (Build.VERSION.SDK_INT >= 17) {
            id = View.generateViewId();
        } else {
            id = UUID.randomUUID().hashCode();
        }

        return id;
    }
}
