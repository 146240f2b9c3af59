/*
 * Serializable holder of a StudyRecordBean list; its getter, setter, equals, hashCode and toString
 * come from Lombok's @Data.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.question.model.bean.StudyRecordBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GetStudyRecordBean implements Serializable {

    private List<StudyRecordBean> dataList;
}
