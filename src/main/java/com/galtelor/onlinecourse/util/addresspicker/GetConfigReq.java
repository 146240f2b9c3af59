package com.galtelor.onlinecourse.util.addresspicker;

import com.galtelor.byrun.wheelview.interfaces.IPickerViewData;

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

        public DatasBean(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        @Override
        public String getPickerViewText() {
            return categoryName;
        }
    }
}
