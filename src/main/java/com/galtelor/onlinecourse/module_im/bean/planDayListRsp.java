/*
 * Holds a day description and its plan items; Gson maps the JSON field planDetailList onto
 * itemEntityList.
 */
package com.galtelor.onlinecourse.module_im.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class planDayListRsp {

    private String dayDesc;

    @SerializedName("planDetailList")
    private List<CoursePlanItemEntity> itemEntityList;
}
