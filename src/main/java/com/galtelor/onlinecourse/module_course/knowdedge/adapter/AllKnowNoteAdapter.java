/*
 * Reuses the note list adapter for everyone's notes: the constructor only hands the list and
 * context to KnowNoteAdapter, which does all the binding.
 */
package com.galtelor.onlinecourse.module_course.knowdedge.adapter;

import android.content.Context;

import com.galtelor.onlinecourse.module_course.knowdedge.model.KnowNoteBean;

import java.util.List;

/**
 * Everyone's notes on a knowledge point: the same rows as my notes, without deleting.
 */
public class AllKnowNoteAdapter extends KnowNoteAdapter {
    public AllKnowNoteAdapter(List<KnowNoteBean> list, Context context) {
        super(list, context);
    }
}
