/*
 * Response holder that splits labels into four separate lists: exam categories, custom, traits and
 * interests, each of LabelItemEntity and each null until set. Getters return the stored list
 * itself, so changes made through them show up in this object.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

public class LabelListRsp {

    private List<LabelItemEntity> examCategoryList;

    private List<LabelItemEntity> customList;

    private List<LabelItemEntity> traitList;

    private List<LabelItemEntity> interestList;

    public void setCustomList(List<LabelItemEntity> customList) {
        this.customList = customList;
    }

    public void setExamCategoryList(List<LabelItemEntity> examCategoryList) {
        this.examCategoryList = examCategoryList;
    }

    public void setInterestList(List<LabelItemEntity> interestList) {
        this.interestList = interestList;
    }

    public void setTraitList(List<LabelItemEntity> traitList) {
        this.traitList = traitList;
    }

    public List<LabelItemEntity> getExamCategoryList() {
        return examCategoryList;
    }

    public List<LabelItemEntity> getInterestList() {
        return interestList;
    }

    public List<LabelItemEntity> getCustomList() {
        return customList;
    }

    public List<LabelItemEntity> getTraitList() {
        return traitList;
    }
}
