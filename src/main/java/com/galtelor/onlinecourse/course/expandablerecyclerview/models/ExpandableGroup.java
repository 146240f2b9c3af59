/*
 * Holds a group's title, child items and team id for the expandable adapter, which uses
 * getItemCount to decide how many child rows the group adds.
 */
package com.galtelor.onlinecourse.course.expandablerecyclerview.models;

import java.util.List;

/**
 * A group of an expandable list: its number, its title, its child items (may be null) and the id
 * of the team (group) it stands for; title, items and team id may be set again after building.
 */
public class ExpandableGroup<T> {

    private final int number;
    private String title;
    private List<T> items;
    private int teamId;

    /**
     * teamId is not set here and stays 0 until setTeamId is called; number is fixed for the life
     * of the object.
     */
    public ExpandableGroup(int number, String title, List<T> items) {
        this.number = number;
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getItemCount() {
        // A null item list counts as zero, so such a group shows only its header.
        return items == null ? 0 : items.size();
    }
}
