/*
 * Walks the study-mate match. It loads the study types, checks that a match is refused while no
 * type is picked, matches with the first type, and opens the result screen with the tutor list.
 * Taps and the match timer depend on the clock, so the test moves Robolectric's main looper
 * forward with idleFor between steps instead of waiting in real time. The shared answers map is
 * filled before the screen opens, because it requests the types during setup and the match request
 * follows a tap.
 */
package com.galtelor.onlinecourse.studymate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.databinding.ItemStudyMateMatchedBinding;
import com.galtelor.onlinecourse.net.LocalServer;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The study-mate match (route bxxs) needs a study type, then finds a tutor and shows them.
 * The screen's tap guard and match timer read System.currentTimeMillis(): their packages are
 * instrumented so that they read Robolectric's clock, which the test advances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dylanc.longan", "com.galtelor.onlinecourse.util.ex"})
public class StudyMateActivityTest {

    // Static and concurrent because LocalServer holds this map while the test fills it; it is
    // cleared before each test.
    private static final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void clearServer() {
        answers.clear();
        LocalServer.reset();
        LocalServer.answerPaths(answers);
    }

    @Test
    public void matchingNeedsATypeThenShowsTheTutor() throws Exception {
        answers.put("order/getStudyTypeLabel.action", "{\"success\":true,\"code\":200,\"data\":{\"dataList\":["
                + "{\"catelogId\":\"c1\",\"catelogName\":\"考研英语\"},{\"catelogId\":\"c2\",\"catelogName\":\"公务员\"}]}}");
        answers.put("order/studentMatch.action", "{\"success\":true,\"code\":200,\"data\":{\"studentMatchData\":{\"studyTypeId\":\"c1\"},"
                + "\"dataList\":[{\"userId\":\"p7\",\"userName\":\"王老师\",\"teachName\":\"考研英语\",\"score\":\"4.8\",\"memberId\":\"t7\"}]}}");
        StudyMateActivity activity = Robolectric.buildActivity(StudyMateActivity.class).setup().get();
        // Two types are answered, and the first row (catelogId c1) is the one picked later.
        RecyclerView types = activity.findViewById(R.id.rv_types);
        LocalServer.waitFor(() -> types.getAdapter().getItemCount() == 2);
        // One shadow of the main looper drives every time step below.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        main.idleFor(Duration.ofMillis(500)); // the button takes one tap in 500 ms, counted from 0 on the clock

        // With no type chosen, the tap is refused with a toast.
        activity.binding.tvBtn.performClick();
        assertEquals("请选择学习类型", ShadowToast.getTextOfLatestToast());

        // layOut makes the type rows exist before the first one, c1, is tapped.
        layOut(types).getChildAt(0).performClick();
        // Another 500 ms puts the next tap outside the guard window opened by the previous tap;
        // without it the match tap would be ignored.
        main.idleFor(Duration.ofMillis(500));
        activity.binding.tvBtn.performClick();
        // The match request body must carry the chosen type as studyTypeId c1.
        String match = LocalServer.takeRequest("order/studentMatch.action").getBody().readUtf8();
        assertTrue(match, match.contains("\"studyTypeId\":\"c1\""));
        // the result shows after at least a second of matching, on the timer's tick after the answer
        LocalServer.waitFor(() -> {
            // Each poll moves the clock on one second, so the match timer keeps ticking until it
            // starts the result screen.
            main.idleFor(Duration.ofSeconds(1));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent found = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudyMateMatchSucActivity.class.getName(), found.getComponent().getClassName());

        // Built with the started intent so the result screen gets the data the match screen put
        // there.
        StudyMateMatchSucActivity result = Robolectric.buildActivity(StudyMateMatchSucActivity.class, found).setup().get();
        RecyclerView mates = result.findViewById(R.id.rv_mates);
        LocalServer.waitFor(() -> mates.getAdapter().getItemCount() == 1);
        // Rows use data binding, so the tutor's name is read through the row's binding.
        ItemStudyMateMatchedBinding tutor = DataBindingUtil.getBinding(layOut(mates).getChildAt(0));
        assertEquals("王老师", tutor.tvName.getText().toString());
    }

    // Measures the list with exact 1080 by 1920 specs and lays it out, so its rows exist; it
    // returns the same list so calls can be chained.
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
