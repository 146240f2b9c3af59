/*
 * Holds the overview passed to the detail screen and derives its displayed values on every read.
 */
package com.galtelor.onlinecourse.module_im.learnplan

import androidx.lifecycle.ViewModel
import com.galtelor.onlinecourse.module_im.learnplan.bean.PlanOverviewDTO

class PlanOverviewDetailViewModel:ViewModel() {

    var planOverviewDTO:PlanOverviewDTO? = null

    val overviewContent:String?
    get() = planOverviewDTO?.overviewContent
    val createTimeShow:String
    get() = "制定时间：${planOverviewDTO?.createTime}"
}
