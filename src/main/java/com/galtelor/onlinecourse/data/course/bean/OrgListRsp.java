/*
 * Pairs an allCount total with a list of OrgInfoEntity; Lombok generates both accessors.
 */
package com.galtelor.onlinecourse.data.course.bean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrgListRsp {

    private int allCount;
    private List<OrgInfoEntity> orgInfoList;
}
