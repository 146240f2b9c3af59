/*
 * Pairs a list of SunShineBean entries with a nested SignInfo holding two day counts. Both start
 * null and are filled through setters.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.integral.bean.SunShineBean;

import java.io.Serializable;
import java.util.List;

public class GetSignInfoBean {


    private List<SunShineBean> sunShineList;
    private SignInfo signInfo;

    public List<SunShineBean> getSunShineList() {
        return sunShineList;
    }

    public void setSunShineList(List<SunShineBean> sunShineList) {
        this.sunShineList = sunShineList;
    }

    public SignInfo getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfo signInfo) {
        this.signInfo = signInfo;
    }

    /**
     * Static nested, so it can be built without an outer instance; only this inner type implements
     * Serializable.
     */
    public static class SignInfo implements Serializable {
        /**
         * Both counts are Strings, so a caller doing arithmetic must parse them:
         * Integer.parseInt("7") gives 7, and a null or non-numeric value throws
         * NumberFormatException.
         */
        private String continueDays;

        private String signDays;

        public String getContinueDays() {
            return continueDays;
        }

        public void setContinueDays(String continueDays) {
            this.continueDays = continueDays;
        }

        public String getSignDays() {
            return signDays;
        }

        public void setSignDays(String signDays) {
            this.signDays = signDays;
        }
    }
}
