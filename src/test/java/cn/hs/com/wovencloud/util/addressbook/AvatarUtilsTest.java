/*
 * Exercises AvatarUtils. getSectionIndex maps a name's initial to group 1 to 5. The two setters
 * put the trimmed end of a name on a TextView with a round background drawable. The background
 * helper reads that drawable's resource id back through Robolectric so it can be compared.
 */
package cn.hs.com.wovencloud.util.addressbook;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.hs.com.wovencloud.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Contacts without a picture show the end of their name on one of five colours, picked by its initial. */
@RunWith(RobolectricTestRunner.class)
public class AvatarUtilsTest {

    private static int background(TextView view) {
        // Robolectric's shadow records the resource id the drawable was created from, so the tests
        // compare ids rather than pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void initialPicksOneOfFiveGroups() {
        assertEquals(1, AvatarUtils.getSectionIndex("陈"));
        assertEquals(2, AvatarUtils.getSectionIndex("李"));
        assertEquals(3, AvatarUtils.getSectionIndex("sun"));
        assertEquals(4, AvatarUtils.getSectionIndex("王"));
        assertEquals(5, AvatarUtils.getSectionIndex("张"));
        // A digit initial lands in group 5, the same group as 张.
        assertEquals(5, AvatarUtils.getSectionIndex("7"));
        assertEquals("ZSA1", AvatarUtils.toPinyinInitials("张三a1"));
    }

    @Test
    public void personShowsLastTwoCharsAndShopItsLastOne() {
        TextView person = new TextView(RuntimeEnvironment.getApplication());
        // " 王小明 " is trimmed, leaving the last two characters "小明" on round_img4_solid.
        AvatarUtils.setAvatarText(person, " 王小明 ");
        assertEquals("小明", person.getText().toString());
        assertEquals(R.drawable.round_img4_solid, background(person));

        TextView shop = new TextView(RuntimeEnvironment.getApplication());
        // A shop shows only its last character and uses the _shop drawables.
        AvatarUtils.setShopAvatarText(shop, "陈记");
        assertEquals("记", shop.getText().toString());
        assertEquals(R.drawable.round_img2_solid_shop, background(shop));

        TextView blank = new TextView(RuntimeEnvironment.getApplication());
        // A name of only spaces gives empty text on round_img1_solid.
        AvatarUtils.setAvatarText(blank, "  ");
        assertEquals("", blank.getText().toString());
        assertEquals(R.drawable.round_img1_solid, background(blank));
    }
}
