// Stand-in for the Longan activity-result helper (com.dylanc.longan.activityresult, not served by any
// registry): a launcher that starts an Intent and hands its result to the callback.
package com.dylanc.longan.activityresult

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

fun ActivityResultCaller.registerForStartActivityResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
