package com.galtelor.onlinecourse.net.params;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class MyCourseRequestDTO {

    //   "orderType": "1", //1:最近学习
    // 2:最近加入
    // 3:进展最快（课程进度去高）
    // 4:动态最新(有新课发布）
    // 5:我的收藏
    // "payType": ["0", "1"], // 0:免费课程
    // 1:付费课程
    // "courseType": ["1", "2"], // 1:录播课
    // 2:面授课
    // 3:直播课
    //
    // "learningStatus": ["0", "1"], // 0:在学
    // 1:结课
    // 2:退选
    // 3:停课
    private String orderType;
    /**
     * Each list holds code strings such as "0" and "1", not numbers; the lists are stored as the
     * references passed in.
     */
    private List<String> payType;
    private List<String> courseType;
    private List<String> learningStatus;
}
