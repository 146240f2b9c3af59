// Stand-in for the Baijiayun player UI's screen base (com.baijiayun.videoplayer.ui.activity.BaseActivity).
package com.baijiayun.videoplayer.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
