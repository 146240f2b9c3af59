/*
 * Eagerly created singleton for build-flavour questions; getFlavorName always returns the fixed
 * name onlinecourse.
 */
package com.galtelor.addressbook.lveducation.inject;

/**
 * What differs between the app's builds; this build has one flavour.
 */
public class FlavorDependent {

    private static final FlavorDependent INSTANCE = new FlavorDependent();

    public static FlavorDependent getInstance() {
        return INSTANCE;
    }

    public String getFlavorName() {
        return "onlinecourse";
    }
}
