// Stand-in for the ZXing Android capture module's scanner screen (com.google.zxing.activity, not served):
// there is no camera here, so the scan ends at once with nothing read (RESULT_CANCELED).
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
