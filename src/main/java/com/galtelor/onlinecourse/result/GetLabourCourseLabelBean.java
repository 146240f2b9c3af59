/*
 * Pairs one image URL with the list of LabourCatalogBean labels; the two fields are independent
 * and each may be null until set, so a screen checks them separately.
 */
package com.galtelor.onlinecourse.result;

import com.galtelor.onlinecourse.home.model.LabourCatalogBean;
import java.util.List;

/**
 * The labels of the labour courses and the code image.
 */
public class GetLabourCourseLabelBean {
    private String imageUrl;
    private List<LabourCatalogBean> label;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<LabourCatalogBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabourCatalogBean> label) {
        this.label = label;
    }
}
