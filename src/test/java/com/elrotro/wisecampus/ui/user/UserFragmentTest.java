package com.elrotro.wisecampus.ui.user;

import static com.elrotro.wisecampus.AppTestSupport.*;
import static org.junit.Assert.*;

import com.elrotro.wisecampus.R;
import com.elrotro.wisecampus.model.account.StudentInfoQueryResult;
import com.elrotro.wisecampus.support.util.CacheStore;
import com.elrotro.wisecampus.ui.main.MainActivity;
import com.elrotro.wisecampus.ui.widget.KeyValueLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    @Before
    public void setUp() throws Exception {
        startCampusApi();
    }

    private static String value(MainActivity activity, int id) {
        return String.valueOf(((KeyValueLayout) activity.findViewById(id)).getValue());
    }

    @Test
    public void studentInfo() {
        MainActivity activity = signIn("87654321");
        openRow(activity, 0);
        waitUntil(() -> "李娜".equals(value(activity, R.id.kvl_user_name)));
        assertEquals("2025", value(activity, R.id.kvl_user_entrance_year));
        assertEquals("电子信息工程学院", value(activity, R.id.kvl_user_department));
        assertEquals("通信工程", value(activity, R.id.kvl_user_major));
        assertEquals("250211", value(activity, R.id.kvl_user_class));
        assertEquals("3.78", value(activity, R.id.kvl_gpa));
        StudentInfoQueryResult cached = CacheStore.getUserInfo(activity).getStudentInfo();
        assertEquals("87654321", CacheStore.getUserInfo(activity).getUserName());
        assertEquals("李娜", cached.getName());
        assertEquals("3.78", cached.getGpa());
    }
}
