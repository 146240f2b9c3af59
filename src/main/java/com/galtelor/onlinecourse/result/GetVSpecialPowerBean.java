/*
 * Holds one list of SpecialPowerBean entries, exposed through a getter and a setter that store and
 * return the same reference.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.personal_center.bean.SpecialPowerBean;

import java.util.List;

public class GetVSpecialPowerBean {

    // 专属权益
    private List<SpecialPowerBean> specialPower;

    public List<SpecialPowerBean> getSpecialPower() {
        return specialPower;
    }

    public void setSpecialPower(List<SpecialPowerBean> specialPower) {
        this.specialPower = specialPower;
    }

}
