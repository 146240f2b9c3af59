/*
 * Checks that Robolectric starts the application class from the manifest. It also checks that the
 * application's SQLite database holds exactly the five expected tables.
 */
package com.galtelor.onlinecourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineCourseApplicationTest {

    @Test
    public void startsFromTheManifestWithItsDatabase() {
        OnlineCourseApplication app = (OnlineCourseApplication) RuntimeEnvironment.getApplication();
        // The static accessor must return the same object Robolectric created.
        assertSame(app, OnlineCourseApplication.getInstance());
        List<String> tables = new ArrayList<>();
        // Excludes the platform's own `android_` tables and sorts by name, so the list compares as
        // one fixed string.
        try (Cursor c = app.getSqliteInstance().rawQuery("select name from sqlite_master where type='table' and name not like 'android%' order by name", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        assertEquals("[exam_record_info, my_study_info, personal_answer_info, qb_catelog_info, qb_subject_info]", tables.toString());
    }
}
