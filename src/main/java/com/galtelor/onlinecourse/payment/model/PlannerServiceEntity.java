/*
 * Holds one price option as text fields plus a checked flag; nothing here parses the price or ties
 * one option's checked flag to the others, so keeping one option checked is up to the caller.
 */
package com.galtelor.onlinecourse.payment.model;

/**
 * A price option of a planner service (productId is what is ordered); checked is list state.
 */
public class PlannerServiceEntity {
    private String productId;
    private String label;
    private String serverCycle;
    /**
     * Text, not a number; compare or sum it only after parsing.
     */
    private String price;
    /**
     * Defaults to false, so a new option starts unchecked.
     */
    private boolean checked;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getServerCycle() {
        return serverCycle;
    }

    public void setServerCycle(String serverCycle) {
        this.serverCycle = serverCycle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
