/*
 * Holds the entries of a wheel picker: a list of DatasBean, each a label shown on the wheel and,
 * for week choices, the dates of that week. datas stays null until setDatas runs, so readers get
 * null rather than an empty list.
 */
package com.galtelor.onlinecourse.util.addresspicker;

import com.galtelor.byrun.wheelview.interfaces.IPickerViewData;

import java.util.Date;
import java.util.List;

/**
 * The region choices of the region picker.
 */
public class GetConfigReq {

    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements IPickerViewData {
        private String categoryName;
        /**
         * For a week choice (the study report's week picker): its first and last day; null for a
         * region.
         */
        private Date monday;
        private Date weekend;

        /**
         * Region entries use this form, which leaves both dates null.
         */
        public DatasBean(String categoryName) {
            this.categoryName = categoryName;
        }

        public DatasBean(String categoryName, Date monday, Date weekend) {
            this.categoryName = categoryName;
            this.monday = monday;
            this.weekend = weekend;
        }

        public Date getMonday() {
            return monday;
        }

        public Date getWeekend() {
            return weekend;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        /**
         * The wheel's label comes from here, so it is categoryName and follows setCategoryName.
         */
        @Override
        public String getPickerViewText() {
            return categoryName;
        }
    }
}
