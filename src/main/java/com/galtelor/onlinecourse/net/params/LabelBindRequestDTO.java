/*
 * Groups a member id with a list of LabelBindDTO entries. Assignment keeps the list reference, so
 * later changes to the caller's list show through.
 */
package com.galtelor.onlinecourse.net.params;

import java.util.List;

/**
 * 描述：获取绑定标签请求类
 */
public class LabelBindRequestDTO {
    //用户ID
    private String memberId;

    //标签集合
    private List<LabelBindDTO> labelList;

    public LabelBindRequestDTO(String memberId, List<LabelBindDTO> labelList) {
        this.memberId = memberId;
        this.labelList = labelList;
    }
}
