package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.galtelor.byrun.wheelview.view.WheelView;
import com.galtelor.onlinecourse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertTrue(provinces.getItemsCount() > 30);
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("北京市市辖区东城区", region.getText().toString());
    }
}
