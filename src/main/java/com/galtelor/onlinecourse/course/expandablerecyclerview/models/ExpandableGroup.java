package com.galtelor.onlinecourse.course.expandablerecyclerview.models;

import java.util.List;

/**
 * A group of an expandable list: its number, its title and its child items (may be null).
 */
public class ExpandableGroup<T> {

    private int number;
    private String title;
    private List<T> items;

    public ExpandableGroup(int number, String title, List<T> items) {
        this.number = number;
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** The group's number (its id in the list), as given to the constructor or set later. */
    public int getTeamId() {
        return number;
    }

    public void setTeamId(int teamId) {
        this.number = teamId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
