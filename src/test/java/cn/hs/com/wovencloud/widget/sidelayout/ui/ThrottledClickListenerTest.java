/*
 * Two listeners made by one helper append their names to a shared list whenever a click gets
 * through, and the test clicks them on a slept schedule and compares the list with the clicks
 * expected to pass.
 */
package cn.hs.com.wovencloud.widget.sidelayout.ui;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * The filter panel's buttons drop a click that comes within 800 ms of the last click on any of
 * them. It reads the wall clock, so this waits for real.
 */
@RunWith(RobolectricTestRunner.class)
public class ThrottledClickListenerTest {

    private final List<String> fired = new ArrayList<>();

    /**
     * onClick is called directly, so onViewClick, and with it the list entry, runs only for clicks
     * the listener lets through.
     */
    private ThrottledClickListener listener(final String name) {
        return new ThrottledClickListener() {
            @Override
            protected void onViewClick(View v) {
                fired.add(name);
            }
        };
    }

    @Test
    public void clicksWithinTheSharedWindowAreDroppedAndRestartIt() throws InterruptedException {
        View view = new View(RuntimeEnvironment.getApplication());
        ThrottledClickListener confirm = listener("confirm");
        ThrottledClickListener reset = listener("reset");

        confirm.onClick(view);
        Thread.sleep(5);
        reset.onClick(view);
        Thread.sleep(400);
        confirm.onClick(view);
        Thread.sleep(400);
        // 800 ms after the one that fired, but only 400 ms after the last dropped one
        confirm.onClick(view);
        Thread.sleep(810);
        // Timeline: confirm fires at 0. Reset at 5, confirm at about 405 and confirm at about 805
        // each come within 800 ms of the click before and are dropped. This reset comes about 810
        // ms after the last one, so it fires, giving [confirm, reset].
        reset.onClick(view);

        assertEquals(asList("confirm", "reset"), fired);
    }
}
