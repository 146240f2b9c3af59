/*
 * Immutable pair of an action code and its row label. Both fields are set only by the constructor
 * and have no setters, so a row's action cannot change after it is built.
 */
package com.galtelor.onlinecourse.module_me.personcenter.model;

/**
 * One row of the "more" menu on a member's page. type picks the action: 1 report, 2 delete
 * friend, 3 black list, 4 add to black list, 5 cancel, 6 remove from black list; name is the
 * row text.
 */
public class PersonMoreEntity {
    private int type;
    private String name;

    public PersonMoreEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
