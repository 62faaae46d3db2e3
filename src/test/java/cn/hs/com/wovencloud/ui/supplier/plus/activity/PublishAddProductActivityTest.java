/*
 * Drives the add-product picker through a round trip to the product edit screen and back. Answers
 * for the product list and the goods detail are set up first. The picker then opens with an empty
 * list under ParamKeys.BEAN, and its one unpublished product (is_publish -1) is tapped. That tap
 * starts the edit screen for a result. The product is published there, and the edit screen's
 * result is handed back to the picker, whose selected count must then read 1.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductEditActivity;

import static org.junit.Assert.assertEquals;

/** Picking the products of a supply: an unpublished one is made public on its edit screen first. */
@RunWith(RobolectricTestRunner.class)
public class PublishAddProductActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aProductMadePublicOnItsEditScreenComesBackTicked() throws Exception {
        host.answer(ApiManager.getInstance().getProductListUrl(), "{\"min_goods_id\":0,\"data\":[{\"goods_id\":\"301\","
                + "\"goods_name\":\"纯棉布\",\"goods_no\":\"A1\",\"is_publish\":-1,\"is_selected\":0}]}")
                .answer(ApiManager.getInstance().goodsDetailUrl(), "{\"goods_id\":\"301\",\"unit_qty_name\":\"米\","
                        + "\"std_list\":[{\"std_goods_id\":\"s1\",\"price\":12,\"inventory\":5,\"supply_count\":100}]}");
        // as PublishSupplyActivity.openAddProduct opens it for a new supply
        Bundle bundle = new Bundle();
        // An empty list, so nothing is picked when the picker opens.
        bundle.putSerializable(ParamKeys.BEAN, new ArrayList<>());
        PublishAddProductActivity picker = TestHost.open(PublishAddProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishAddProductActivity.class).putExtras(bundle));
        // The list must have been asked for once before its rows can be looked up.
        host.waitFor(ApiManager.getInstance().getProductListUrl(), 1);
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.publishAddProductRV);
        // The tick icon of the row at adapter position 1, which is where the test expects the one
        // answered product to be.
        TestHost.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addProductSelectIV));
        Intent editing = Shadows.shadowOf(picker).getNextStartedActivityForResult().intent;
        // Opened from a parcelled copy, so the edit screen reads its extras as unparcelled objects
        // rather than the picker's own instances.
        ProductEditActivity edit = TestHost.open(ProductEditActivity.class, parcelled(editing));
        host.waitFor(ApiManager.getInstance().goodsDetailUrl(), 1);
        TestHost.tap(edit.findViewById(R.id.productTV));
        // Waits until the publish request has gone out before the result is handed back.
        host.await(ApiManager.getInstance().publishProductUrl());
        // The result intent is parcelled too, so the picker gets fresh copies of the extras and
        // not the objects the edit screen still holds.
        Shadows.shadowOf(picker).receiveResult(editing, Activity.RESULT_OK, parcelled(Shadows.shadowOf(edit).getResultIntent()));
        TestHost.settle();

        // One product ticked after the edit screen reports RESULT_OK, although it was never tapped
        // as ticked in the picker itself.
        assertEquals("1", ((TextView) picker.findViewById(R.id.addSelectedNumberTV)).getText().toString());
    }

    /** The intent as the system hands it to the other screen: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would begin reading at the end of what
        // was just written.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Hands the parcel back to its pool once the copy has been read from it.
        parcel.recycle();
        return copy;
    }
}
