/*
 * Holds one student card as strings filled by fastjson. It is Serializable because
 * StudentInfoActivity puts a whole instance into the "info" intent extra for the edit screen.
 * Renaming a field or accessor would break both the JSON binding and what the edit screen
 * receives.
 */
package com.brilevia.lexiang.student.my.bean;

import java.io.Serializable;

// fastjson bean: stuCardList → data[]
public class StudentInfoBean implements Serializable {
    private String id;
    private String name;
    /**
     * StudentInfoActivity shows "1" as male and any other value as female.
     */
    private String sex;
    private String contacts;
    private String wechat;
    /**
     * The list row shows contacts and phone side by side. wechat is not displayed there and
     * travels only inside the serialized bean.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
