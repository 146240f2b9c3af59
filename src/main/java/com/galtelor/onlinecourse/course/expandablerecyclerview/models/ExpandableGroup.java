package com.galtelor.onlinecourse.course.expandablerecyclerview.models;

import java.util.List;

/**
 * A group of an expandable list: its number, its title and its child items (may be null).
 */
public class ExpandableGroup<T> {

    private final int number;
    private final String title;
    private final List<T> items;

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
}
