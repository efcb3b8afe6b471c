package com.brilevia.lexiang;

import static org.junit.Assert.assertTrue;

import com.brilevia.lexiang.activity.MainActivity;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void signedInTeacherLandsOnMainScreen() {
        MainActivity main = mainScreen("1", MainActivity.class);
        assertTrue(texts(main.getWindow().getDecorView()).size() > 0);
    }
}
