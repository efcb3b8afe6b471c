package com.brilevia.lexiang.activity.chat;

import com.brilevia.lexiang.student.chat.SchatActivity;

/**
 * Teacher's message tab: the same conversation list, whose rows open the conversation as the teacher (flag "1").
 */
public class ChatActivity extends SchatActivity {

    @Override
    protected String flag() {
        return "1";
    }
}
