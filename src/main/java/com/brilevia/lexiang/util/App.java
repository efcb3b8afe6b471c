package com.brilevia.lexiang.util;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application (android:name in the manifest). Holds the session in memory: WelcomeActivity,
 * MainActivity and StudentMainActivity load it from the "Setting" preferences. Getters give ""
 * when nothing is set, since a null request param makes Volley drop the request.
 */
public class App extends Application {

    private static App instance;
    private String sessionid;
    private String id;
    private String phone;
    private boolean first;
    private RequestQueue queue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getContext() {
        return instance;
    }

    // The one request queue that every screen adds its requests to (its threads start once)
    public static RequestQueue getQueue() {
        if (instance.queue == null) {
            instance.queue = Volley.newRequestQueue(instance);
        }
        return instance.queue;
    }

    public String getSessionid() {
        return sessionid == null ? "" : sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    // true: the privacy dialog was accepted
    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
