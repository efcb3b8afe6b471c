/*
 * Plain bean that fastjson fills from a course-info response's data object. Each JSON key is bound
 * through the matching getter and setter pair, so the field names keep the server's snake_case
 * keys. List-valued keys arrive as List<String> and all others as String.
 */
package com.brilevia.lexiang.activity.home;

import java.util.List;

// fastjson bean: Course/coursenfo → data
public class AddInfoBean {
    /**
     * Renaming a setter or field changes the key fastjson matches, and that key would then be left
     * null after parsing.
     */
    private List<String> subject_id;
    private List<String> subject_name;
    private List<String> teaching_id;
    private List<String> teaching_name;
    private List<String> day;
    private String province;
    private String city;
    private String area;
    private String stu_card_id;
    private String address;
    private String introduce;
    private String course_cadr;

    /**
     * Getters return the stored list itself, so a caller that changes it changes this bean.
     */
    public List<String> getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(List<String> subject_id) {
        this.subject_id = subject_id;
    }

    public List<String> getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(List<String> subject_name) {
        this.subject_name = subject_name;
    }

    public List<String> getTeaching_id() {
        return teaching_id;
    }

    public void setTeaching_id(List<String> teaching_id) {
        this.teaching_id = teaching_id;
    }

    public List<String> getTeaching_name() {
        return teaching_name;
    }

    public void setTeaching_name(List<String> teaching_name) {
        this.teaching_name = teaching_name;
    }

    public List<String> getDay() {
        return day;
    }

    public void setDay(List<String> day) {
        this.day = day;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStu_card_id() {
        return stu_card_id;
    }

    public void setStu_card_id(String stu_card_id) {
        this.stu_card_id = stu_card_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCourse_cadr() {
        return course_cadr;
    }

    public void setCourse_cadr(String course_cadr) {
        this.course_cadr = course_cadr;
    }
}
