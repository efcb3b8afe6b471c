// Stand-in for Umeng's push SDK (com.umeng.message.PushAgent), which no registry serves. It hands out this
// install's device token: made once, kept in the app's preferences, never null.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final String registrationId;

    private PushAgent(Context context) {
        SharedPreferences sp = context.getSharedPreferences("push_agent", Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("registration_id", id).apply();
        }
        registrationId = id;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public String getRegistrationId() {
        return registrationId;
    }
}
