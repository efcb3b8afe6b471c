/*
 * Plain holder of three string properties with getter/setter pairs. fastjson binds them by
 * property name, so create_time must keep matching the JSON key, and number-like values stay text
 * here.
 */
package com.brilevia.lexiang.student.my.bean;

// fastjson bean: getCourseCadr → data.data[]
public class KeInfoBean {
    private String type;
    private String num;
    private String create_time;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
