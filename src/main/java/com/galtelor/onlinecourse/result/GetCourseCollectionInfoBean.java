/*
 * Lombok @Getter and @Setter generate only getDataList and setDataList for the single
 * HomeCourseCollectionBean list; unlike @Data, they add no equals or toString.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_me.collection.bean.HomeCourseCollectionBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GetCourseCollectionInfoBean {

    private List<HomeCourseCollectionBean> dataList;
}
