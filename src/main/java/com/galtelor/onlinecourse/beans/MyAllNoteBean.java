/*
 * Wraps the notes list, which is null until set.
 */
package com.galtelor.onlinecourse.beans;

import java.util.List;
import lombok.Data;

/**
 * The member's notes.
 */
@Data
public class MyAllNoteBean {
    private List<NoteListBean> noteList;

    @Data
    public static class NoteListBean {
        private String noteId;
        private String catelogId1;
        private String note;
        private String memberName;
        private String imageUrl;
        private String createTime;
    }
}
