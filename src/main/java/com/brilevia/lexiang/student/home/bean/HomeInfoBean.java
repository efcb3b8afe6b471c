/*
 * Plain fastjson bean for one home-list or favourites row, filled by matching JSON keys to the
 * field names. CollectActivity reads is_stu to pick the detail screen, and both list screens pass
 * id on as the "orderid" extra.
 */
package com.brilevia.lexiang.student.home.bean;

// fastjson bean: studentInfo / coursenfoTo → data
public class HomeInfoBean {
    /**
     * Sent as the "orderid" extra when a row is opened.
     */
    private String id;
    private String nickname;
    private String course_cadr;
    private String career;
    private String areas;
    private String address;
    private String company;
    private String introduce;
    private String tx;
    private String collect;
    /**
     * The three arrays stay null when the key is absent from the JSON, so readers must allow for
     * null as well as for length zero.
     */
    private String[] day;
    private String[] teaching_name;
    private String[] subject_name;
    /**
     * CollectActivity opens ZhaoInfoActivity only for the exact value "1"; null or any other value
     * opens JZhaoInfoActivity.
     */
    private String is_stu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCourse_cadr() {
        return course_cadr;
    }

    public void setCourse_cadr(String course_cadr) {
        this.course_cadr = course_cadr;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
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

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String[] getDay() {
        return day;
    }

    public void setDay(String[] day) {
        this.day = day;
    }

    public String[] getTeaching_name() {
        return teaching_name;
    }

    public void setTeaching_name(String[] teaching_name) {
        this.teaching_name = teaching_name;
    }

    public String[] getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String[] subject_name) {
        this.subject_name = subject_name;
    }

    public String getIs_stu() {
        return is_stu;
    }

    public void setIs_stu(String is_stu) {
        this.is_stu = is_stu;
    }
}
