/*
 * Holds one of the user's postings for ZhaoPinActivity. subject_name and day are lists rather than
 * strings, the id is what the toggle, edit and delete calls send, and status decides the shelf
 * labels.
 */
package com.brilevia.lexiang.student.my.bean;

import java.util.List;

// fastjson bean: Course/courseList (type "1", the user's own postings) → data[]
public class ZhaoPinBean {
    private String id;
    private List<String> subject_name;
    /**
     * Each entry is a day number as text. ZhaoPinActivity skips empty strings and maps each other
     * value n to weeks[n-1].
     */
    private List<String> day;
    private String areas;
    private String address;
    /**
     * ZhaoPinActivity treats "1" as on the shelf and anything else as off, and its toggle sends
     * "0" or "1" back.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(List<String> subject_name) {
        this.subject_name = subject_name;
    }

    public List<String> getDay() {
        return day;
    }

    public void setDay(List<String> day) {
        this.day = day;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
