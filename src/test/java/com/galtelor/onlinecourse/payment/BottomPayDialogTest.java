package com.galtelor.onlinecourse.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.payment.view.BottomPayDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J14/J43: the pay sheet reports the way chosen (0 Alipay, the default; 2 WeChat) and closes. */
@RunWith(RobolectricTestRunner.class)
public class BottomPayDialogTest {

    @Test
    public void confirmReportsTheChosenWayAndDefaultsToAlipay() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();

        BottomPayDialog sheet = new BottomPayDialog(activity, "99.00");
        sheet.setItemClickCallback(chosen::add);
        sheet.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("¥99.00", ((TextView) dialog.findViewById(R.id.id_tv_total_price)).getText().toString());
        assertTrue(((CheckBox) dialog.findViewById(R.id.id_cb_alipay)).isChecked());
        dialog.findViewById(R.id.id_view_confirm_pay).performClick();
        assertFalse(dialog.isShowing());

        BottomPayDialog second = new BottomPayDialog(activity, "99.00");
        second.setItemClickCallback(chosen::add);
        second.show();
        Dialog dialog2 = ShadowDialog.getLatestDialog();
        dialog2.findViewById(R.id.id_tv_wechat).performClick();
        assertFalse(((CheckBox) dialog2.findViewById(R.id.id_cb_alipay)).isChecked());
        dialog2.findViewById(R.id.id_view_confirm_pay).performClick();

        assertEquals(List.of(0, 2), chosen);
    }
}
