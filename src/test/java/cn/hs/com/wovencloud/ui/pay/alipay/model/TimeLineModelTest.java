/*
 * Writes a TimeLineModel into a Parcel and reads it back through CREATOR, checking that every
 * field and the status enum survive, a null status included.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.model;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The payment timeline's nodes travel between screens as Parcelables. */
@RunWith(RobolectricTestRunner.class)
public class TimeLineModelTest {

    private static TimeLineModel roundTrip(TimeLineModel model) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read from the end of what was
        // written.
        parcel.setDataPosition(0);
        TimeLineModel copy = TimeLineModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void fieldsAndStatusSurviveTheParcel() {
        TimeLineModel copy = roundTrip(new TimeLineModel("付款", "10:00", "已支付", "2026-12-01", TimelineStatus.ACTIVE));
        assertEquals("付款", copy.getTitle());
        assertEquals("10:00", copy.getTime());
        assertEquals("已支付", copy.getDetail());
        assertEquals("2026-12-01", copy.getDate());
        assertEquals(TimelineStatus.ACTIVE, copy.getStatus());
    }

    @Test
    public void missingStatusStaysMissing() {
        // A null status must come back null rather than as some default value.
        assertNull(roundTrip(new TimeLineModel("t", "", "", "", null)).getStatus());
    }
}
