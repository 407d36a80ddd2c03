/*
 * Checks the exams page, drawer row 2: the current term's exams must match the term data the
 * campus API serves, picking a term reloads the list, a term without exams shows an empty list,
 * and an answer without a term shows 数据有误. Each row is compared as its shown texts joined by |,
 * which line builds for the expected side.
 */
package com.elrotro.wisecampus.ui.schedule;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.ui.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamFragmentTest {

    @Before
    public void setUp() throws Exception {
        startCampusApi();
    }

    private static MainActivity examsOf(String studentId) {
        MainActivity activity = signIn(studentId);
        openRow(activity, 2);
        assertEquals("考试", activity.getActionBar().getTitle());
        return activity;
    }

    private static String line(String name, String date, String time, String place) {
        // Matches a row whose texts are the name and one combined line, e.g. "离散数学|日期：2026-07-06
        // 时间：08:00-10:00 地点：主M201".
        return name + "|日期：" + date + " 时间：" + time + " 地点：" + place;
    }

    @Test
    public void examsOfCurrentAndPickedTerms() throws Exception {
        MainActivity activity = examsOf("12345678");
        JsonObject term = currentTerm();
        String label = termLabel(term);
        waitUntil(() -> subtitle(activity).equals(label));
        ListView list = activity.findViewById(R.id.lv_exam);
        List<String> expected = new ArrayList<>();
        for (JsonElement e : termEntries("12345678", term, "exams")) {
            JsonObject exam = e.getAsJsonObject();
            expected.add(line(exam.get("name").getAsString(), exam.get("date").getAsString(),
                    exam.get("time").getAsString(), exam.get("location").getAsString()));
        }
        // rows does not idle on its own, so the list is given time to lay out first.
        idle(100);
        assertEquals(expected, rows(list));

        shadowOf(activity).clickMenuItem(R.id.action_select_term);
        pickItem("2025-2026学年第2学期");
        waitUntil(() -> subtitle(activity).equals("2025-2026学年第2学期"));
        idle(100);
        assertEquals(Arrays.asList(line("离散数学", "2026-07-06", "08:00-10:00", "主M201"),
                line("概率统计", "2026-07-08", "14:00-16:00", "主M305")), rows(list));

        shadowOf(activity).clickMenuItem(R.id.action_select_term);
        pickItem("2026-2027学年第2学期");
        waitUntil(() -> subtitle(activity).equals("2026-2027学年第2学期"));
        // 2026-2027学年第2学期 has no exams, so the list stays shown with no items instead of showing
        // an error.
        assertTrue(list.isShown());
        assertEquals(0, list.getCount());
    }

    @Test
    public void answerWithoutTermIsWrongData() {
        MainActivity activity = examsOf("11112222");
        waitUntil(() -> subtitle(activity).equals("数据有误"));
        // The error text sits in the list's parent, the page container.
        assertTrue(shownTexts((View) activity.findViewById(R.id.lv_exam).getParent()).contains("数据有误"));
    }

    /** Each row as its title and subtitle joined by |. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached rows are read, each as its shown texts in order.
            rows.add(String.join("|", shownTexts(list.getChildAt(i))));
        }
        return rows;
    }
}
