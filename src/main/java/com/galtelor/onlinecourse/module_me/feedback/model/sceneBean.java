/*
 * Holds a feedback scene's id and name; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.galtelor.onlinecourse.module_me.feedback.model;

import lombok.Data;

/**
 * A scene the feedback is about.
 */
@Data
public class sceneBean {
    private String sceneId;
    private String sceneName;
}
