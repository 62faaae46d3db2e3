/*
 * Builds a bare activity, shows the notice dialog on it with a message, and checks that some
 * visible text view in the dialog's window carries exactly that message. The check walks the
 * window's view tree depth first through a recursive helper.
 */
package cn.hs.com.wovencloud.ui.common.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/** The notice dialog shows its message next to the close icon. */
@RunWith(RobolectricTestRunner.class)
public class NotificationDialogTest {

    @Test
    public void theNoticeShowsItsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NotificationDialog dialog = new NotificationDialog(activity, "系统将于今晚维护");
        dialog.show();
        // Runs the main looper's pending tasks so the dialog's layout and any posted text updates
        // are done before the tree is searched.
        ShadowLooper.idleMainLooper();
        assertTrue(shows(dialog.getWindow().getDecorView(), "系统将于今晚维护"));
    }

    /**
     * Returns true at the first shown TextView whose text equals the string. A matching view with
     * isShown false is skipped, and a tree with no match gives false.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
