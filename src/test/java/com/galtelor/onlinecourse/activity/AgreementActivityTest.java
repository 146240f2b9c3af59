/*
 * Checks the agreement page: the `type` extra chooses the title and which of the two content
 * blocks shows. The back button ends the activity.
 */
package com.galtelor.onlinecourse.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreement page that the sign-in consent links open ("type" 0: the service agreement). */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    /**
     * Opens the page through its full lifecycle with the given `type` extra; null leaves the extra
     * unset in effect.
     */
    private AgreementActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    @Test
    public void typeZeroShowsTheServiceAgreementAndBackCloses() {
        AgreementActivity screen = open("0");
        assertEquals("服务协议", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.agreement_ll1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.agreement_ll2).getVisibility());
        screen.findViewById(R.id.back_ll).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anyOtherTypeShowsTheUserAgreement() {
        // A null type falls to the branch for anything but "0": user-agreement title, first block
        // shown, second hidden.
        AgreementActivity screen = open(null);
        assertEquals("用户协议", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.agreement_ll1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.agreement_ll2).getVisibility());
    }
}
