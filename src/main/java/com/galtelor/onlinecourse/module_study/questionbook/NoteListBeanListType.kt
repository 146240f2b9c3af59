/*
 * Captures the generic type List<NoteListBean?>? so Gson can deserialize a JSON array into that
 * list.
 */
package com.galtelor.onlinecourse.module_study.questionbook

import com.google.gson.reflect.TypeToken
import com.galtelor.onlinecourse.module_study.questionbook.model.NoteListBean

class NoteListBeanListType : TypeToken<List<NoteListBean?>?>()
