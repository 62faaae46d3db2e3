/*
 * Runs the app from its launcher intent with no stored account and follows each activity that the
 * current one starts until none is started. It then prints the last screen's visible texts, writes
 * a picture of it, and checks that it is the login screen. The test method rebuilds each started
 * Intent with Robolectric, collectTexts walks the view tree depth first, and writePicture draws
 * the root view into a PNG file.
 */
package cn.hs.com.wovencloud;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.ui.LauncherActivity;
import com.app.framework.utils.PreferenceHelper;
import cn.hs.com.wovencloud.ui.common.account.LoginActivity;

import static org.junit.Assert.assertEquals;

/**
 * The program's start, as the README's start command runs it: the Application from the manifest, the launcher
 * activity from the launcher intent, then every activity that is started in turn. It prints the visible texts of
 * the screen it ends on and writes its picture to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withNoStoredAccountTheStartEndsOnTheLoginScreen() throws Exception {
        TestHost.signThePackage();
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).clear(); // no stored account
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("cn.hs.com.wovencloud", LauncherActivity.class.getName());
        // setup() takes the activity through create, start and resume, so the launcher's own start
        // logic runs before the loop looks for a started screen.
        Activity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // At most ten hops, so a chain of screens that never stops starting others cannot loop
        // forever; after ten, the checks apply to whichever screen was reached.
        for (int i = 0; i < 10; i++) {
            // Runs main-looper tasks posted up to two seconds ahead, such as a delayed start of
            // the next screen.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // Start intents are recorded on the application, and null means the current screen
            // started nothing, so the last one built is the end screen.
            Intent next = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The component's class name is turned back into an Activity class so Robolectric can
            // build it with the very intent it was started with.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        writePicture(root, new File("target/start-screen.png"));
        // Asserted only after the dump, so the texts and the picture are written even when the end
        // screen is the wrong one.
        assertEquals(LoginActivity.class, activity.getClass());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children, so only what a
        // user can see is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint: an empty field whose hint is "name" is listed as "[name]".
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void writePicture(View root, File file) throws Exception {
        // Math.max(1, …) keeps createBitmap from getting a zero size when the root has not been
        // laid out; such a root gives a 1×1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ when it is missing; the path is relative to the working directory of the
        // test run.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
