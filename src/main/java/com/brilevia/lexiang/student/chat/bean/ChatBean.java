/*
 * Holds one conversation row for SchatActivity's list. fastjson fills it from messageList by JSON
 * key, and each String stays null when its key is absent.
 */
package com.brilevia.lexiang.student.chat.bean;

// fastjson bean: messageList → data[] (one conversation, seen from the caller: the other party and the last message)
public class ChatBean {
    /**
     * message_id, course and nickname are forwarded as intent extras to the conversation screen;
     * nickname, con and tx fill the list row.
     */
    private String message_id;
    private String course;
    private String nickname;
    private String tx;
    private String con;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }
}
