/*
 * Process-wide ticker that starts on first access to the object and posts the remaining
 * milliseconds to tickLiveData about once a second.
 */
package com.galtelor.onlinecourse.util.ex

import android.os.CountDownTimer
import com.galtelor.onlinecourse.util.livedata.SingleLiveData

object GlobalTimer {
    val tickLiveData = SingleLiveData<Long>()
    private val countDownTimer =
        object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tickLiveData.postValue(millisUntilFinished)
            }

            override fun onFinish() {
            }
        }

    init {
        countDownTimer.start()
    }
}
