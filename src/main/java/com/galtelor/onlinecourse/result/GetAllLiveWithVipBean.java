/*
 * Carries one list of HomeColumnLiveBean items behind a plain getter and setter, and the list
 * stays null until it is set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_study.studytab.model.HomeColumnLiveBean;

import java.util.List;

public class GetAllLiveWithVipBean {

    private List<HomeColumnLiveBean> lives;

    public List<HomeColumnLiveBean> getLives() {
        return lives;
    }

    public void setLives(List<HomeColumnLiveBean> lives) {
        this.lives = lives;
    }
}
