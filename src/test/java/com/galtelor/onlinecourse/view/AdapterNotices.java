/*
 * Records, as readable strings, the change notices a RecyclerView adapter sends to its observers,
 * so tests can assert exactly which notifications a data update produced.
 */
package com.galtelor.onlinecourse.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** What a list's adapter tells its view, e.g. "inserted 10+3" for three rows put in at position 10. */
public final class AdapterNotices {

    private AdapterNotices() {
    }

    /**
     * Registers an observer and returns its live list. Only notices sent after this call are
     * recorded, and removals and moves are not recorded at all.
     */
    public static List<String> of(RecyclerView.Adapter<?> adapter) {
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.add("all changed");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }
        });
        return told;
    }
}
