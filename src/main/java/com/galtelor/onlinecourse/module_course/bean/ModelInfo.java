/*
 * Data holder for one module: its ids, display name, a checked flag and its own menu entries.
 */
package com.galtelor.onlinecourse.module_course.bean;

import java.util.List;

import lombok.Data;

/**
 * 模块信息
 */
@Data
public class ModelInfo {
    String modelId;
    String modelDetailId;
    String detailName;
    boolean checked;
    List<GuideMenuBean> menuList;
}
