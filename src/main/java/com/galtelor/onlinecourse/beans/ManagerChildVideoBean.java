/*
 * Holds a list of video entries, each with creation time, URL, id and name as strings. Lombok
 * @Data generates the accessors, equals, hashCode and toString for both classes.
 */
package com.galtelor.onlinecourse.beans;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ManagerChildVideoBean implements Serializable {

    private List<CourseVideoListBean> courseVideoList;


    @Data
    public static class CourseVideoListBean implements Serializable{
        private String createTime;
        private String videoUrl;
        private String videoId;
        private String videoName;


    }

}
