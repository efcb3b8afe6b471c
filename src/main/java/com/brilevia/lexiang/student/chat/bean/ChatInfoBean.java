/*
 * Holds one entry of the messageInfo data list as five String properties that fastjson fills by
 * key; nothing here interprets their values.
 */
package com.brilevia.lexiang.student.chat.bean;

// fastjson bean: messageInfo → data[]
public class ChatInfoBean {
    /**
     * uid is text, so matching it against another id needs equals rather than ==, and a missing
     * key leaves null.
     */
    private String uid;
    private String con;
    private String tx;
    private String type;
    private String yq_id;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYq_id() {
        return yq_id;
    }

    public void setYq_id(String yq_id) {
        this.yq_id = yq_id;
    }
}
