/*
 * Exercises the new-address screen: its region picker and the default flag sent when saving. Both
 * tests start the activity with the `addAddress` type, open the picker from the region field and
 * confirm it. The second test answers every save with a failure from the local server. It then
 * inspects the query of each request the screen sends.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.net.LocalServer;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The region picker of a new shipping address (opened from the address book's add button). */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    @Test
    public void thePickerOffersTheWholeCountryAndItsChoiceFillsTheRegion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)
                .putExtra("activityType", "addAddress");
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        TextView region = screen.findViewById(R.id.checkAddress);
        region.performClick();
        WheelView provinces = screen.findViewById(R.id.options1);
        // More than 30 provinces shows the picker was loaded with the national list and not a
        // short one.
        assertTrue(provinces.getItemsCount() > 30);
        screen.findViewById(R.id.btnSubmit).performClick();
        // Confirming without scrolling takes the first entry of each wheel, which joins province,
        // city and district into one string.
        assertEquals("北京市市辖区东城区", region.getText().toString());
    }

    @Test
    public void savingAgainAsNotDefaultAfterAFailedDefaultSaveSendsNotDefault() throws Exception {
        // The local server is reset and answers the save path with a `code` 500 failure, so no
        // save ever succeeds in this test.
        LocalServer.reset();
        LocalServer.answerPaths(Collections.singletonMap("logistic/addAddress.action", "{\"code\":500,\"success\":false,\"message\":\"busy\"}"));
        // Saving needs a signed-in token in the cache.
        ACacheDataUtil.getInstance().saveStringData("tokenId", "token-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class)
                .putExtra("activityType", "addAddress");
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edit_receiver)).setText("张三");
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13800000000");
        ((EditText) screen.findViewById(R.id.edit_detailAddress)).setText("东长安街1号");
        screen.findViewById(R.id.checkAddress).performClick();
        screen.findViewById(R.id.btnSubmit).performClick();

        // the first save, as the default address, fails; the user saves again as not the default
        screen.findViewById(R.id.preserve).performClick();
        // The first save, chosen as the default, must carry `isDefault=1`; each `takeRequest`
        // consumes one recorded request of that path.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Default).performClick();
        assertEquals("1", LocalServer.takeRequest("logistic/addAddress.action").getRequestUrl().queryParameter("isDefault"));
        screen.findViewById(R.id.preserve).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_noDefault).performClick();
        // After the failed save, choosing "not default" must send `isDefault=0` and not repeat the
        // earlier value.
        assertEquals("0", LocalServer.takeRequest("logistic/addAddress.action").getRequestUrl().queryParameter("isDefault"));
    }
}
