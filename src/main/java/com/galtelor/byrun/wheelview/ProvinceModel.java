/*
 * Three-level address data: a province holds cities in childs, each city holds districts in
 * childs, and every level has a code and a name. All three implement IPickerViewData by returning
 * the name, so a wheel shows the name for each item. To feed OptionsPickerView, the caller
 * collects the cities per province and the districts per city into the nested lists that setPicker
 * takes.
 */
package com.galtelor.byrun.wheelview;

import com.galtelor.byrun.wheelview.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the address data (assets/cityData.json), with its cities and their districts:
 * {"code": "...", "name": "...", "childs": [...]}.
 */
public class ProvinceModel implements IPickerViewData {

    private String code;
    private String name;
    /**
     * May be null if never set, so callers walking the levels should check it.
     */
    private List<CityModel> childs;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getChilds() {
        return childs;
    }

    public void setChilds(List<CityModel> childs) {
        this.childs = childs;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Static, so it can be created without an enclosing ProvinceModel instance.
     */
    public static class CityModel implements IPickerViewData {
        private String code;
        private String name;
        private List<DistrictModel> childs;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DistrictModel> getChilds() {
            return childs;
        }

        public void setChilds(List<DistrictModel> childs) {
            this.childs = childs;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }

        /**
         * Leaf level: a district has no childs list.
         */
        public static class DistrictModel implements IPickerViewData {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
