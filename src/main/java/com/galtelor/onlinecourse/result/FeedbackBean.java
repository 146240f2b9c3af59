/*
 * Holds two lists from the feedback model, typeBean entries in type and sceneBean entries in
 * scene. Each is kept as the reference given to its setter and is null until set.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.module_me.feedback.model.sceneBean;
import com.galtelor.onlinecourse.module_me.feedback.model.typeBean;

import java.util.List;

public class FeedbackBean {
    private List<typeBean> type;
    private List<sceneBean> scene;

    public List<typeBean> getType() {
        return type;
    }

    public void setType(List<typeBean> type) {
        this.type = type;
    }

    public List<sceneBean> getScene() {
        return scene;
    }

    public void setScene(List<sceneBean> scene) {
        this.scene = scene;
    }
}
