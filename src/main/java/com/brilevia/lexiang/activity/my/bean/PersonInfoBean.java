/*
 * Carries the data object of the getUserInfo response, one property per JSON key, filled by
 * fastjson through the setters and read back through the getters. Every field except score is a
 * String, so numeric-looking values arrive as text and any key missing from the response leaves
 * its field null.
 */
package com.brilevia.lexiang.activity.my.bean;

// fastjson bean: getUserInfo → data
public class PersonInfoBean {
    private String is_rz;
    private String nickname;
    private String phone;
    private String sex;
    private String tx;
    /**
     * The only primitive field: a missing score leaves 0.0, so a zero here cannot be told apart
     * from an absent value.
     */
    private double score;
    private String company;
    private String career;
    private String age;
    private String introduce;
    private String zhengshu;
    /**
     * Like the rest, these stay text; a caller that needs a number has to parse them and handle
     * null or non-numeric input.
     */
    private String collect;
    private String cournum;
    private String course_cadr;
    private String courseordernum;

    public String getIs_rz() {
        return is_rz;
    }

    public void setIs_rz(String is_rz) {
        this.is_rz = is_rz;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    /**
     * Returns the primitive, so callers never get null here, unlike every other getter of this
     * class.
     */
    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getZhengshu() {
        return zhengshu;
    }

    public void setZhengshu(String zhengshu) {
        this.zhengshu = zhengshu;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getCournum() {
        return cournum;
    }

    public void setCournum(String cournum) {
        this.cournum = cournum;
    }

    public String getCourse_cadr() {
        return course_cadr;
    }

    public void setCourse_cadr(String course_cadr) {
        this.course_cadr = course_cadr;
    }

    public String getCourseordernum() {
        return courseordernum;
    }

    public void setCourseordernum(String courseordernum) {
        this.courseordernum = courseordernum;
    }
}
