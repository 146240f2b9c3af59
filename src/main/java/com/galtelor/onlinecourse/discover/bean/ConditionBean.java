/*
 * @NoArgsConstructor keeps a no-argument constructor next to the title one. title is transient, so
 * Gson skips it and every parsed row has title false.
 */
package com.galtelor.onlinecourse.discover.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 招考筛选条件 ("searchList"): searchType 1 = province, 2 = exam type, 3 = sign-up status,
 * 4 = headcount; isCheck "true" marks a preselected one. A title row only carries its name.
 */
@Data
@NoArgsConstructor
public class ConditionBean {
    private String searchType;
    private String searchId;
    private String name;
    private String isCheck;
    private transient boolean title;

    public ConditionBean(boolean title, String name) {
        this.title = title;
        this.name = name;
    }
}
