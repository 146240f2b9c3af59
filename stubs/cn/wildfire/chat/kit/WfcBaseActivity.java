// Stand-in for the Wildfire UI kit's base screen (cn.wildfire.chat.kit.WfcBaseActivity): shows the
// layout the subclass names.
package cn.wildfire.chat.kit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class WfcBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentLayout());
    }

    protected abstract int contentLayout();
}
