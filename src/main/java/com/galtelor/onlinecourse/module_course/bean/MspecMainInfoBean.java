/*
 * Lombok @Data generates accessors for every field; ids and provinceType are held as strings.
 */
package com.galtelor.onlinecourse.module_course.bean;

import com.galtelor.byrun.wheelview.ProvinceListBean;
import java.util.List;
import lombok.Data;

/**
 * A choosable specification of a course (e.g. region or class type) with its options; provinceType "1" to "3" picks a region depth.
 */
@Data
public class MspecMainInfoBean {
    private String specattr;
    private String specName;
    private String specId;
    private String provinceType;
    private List<ProvinceListBean> provinceList;
    private List<MainListBean> mainListList;

    /**
     * Each option has its own specId and specName, separate from the outer spec's.
     */
    @Data
    public static class MainListBean {
        private String specId;
        private String specName;
    }
}
