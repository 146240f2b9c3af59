/*
 * Lombok @Data generates accessors, equals, hashCode and toString for two lists that share the
 * same live-course element type.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.FreeLiveBean;

import java.util.List;

import lombok.Data;

@Data
public class GetAllLiveNewBean {

    private List<FreeLiveBean.LiveCourseInfo> lives;

    private List<FreeLiveBean.LiveCourseInfo> wyLive;
}
