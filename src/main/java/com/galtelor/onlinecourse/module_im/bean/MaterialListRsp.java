/*
 * Wraps the MaterialEntity list sent for the member's materials; materialList stays null until
 * set, so an absent list must be checked before use.
 */
package com.galtelor.onlinecourse.module_im.bean;

import java.util.List;

/**
 * The materials shared with the member.
 */
public class MaterialListRsp {
    private List<MaterialEntity> materialList;

    public List<MaterialEntity> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialEntity> materialList) {
        this.materialList = materialList;
    }
}
