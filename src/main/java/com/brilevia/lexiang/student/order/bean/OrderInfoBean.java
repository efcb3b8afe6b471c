/*
 * Holds one order as fastjson fills it. SorderActivity also parses each element of its order-list
 * response into this class and reads nickname, status, subject_name, teaching_name, teaching_date
 * and staEndDate for each row. The class is not Serializable, so screens pass only the id between
 * each other.
 */
package com.brilevia.lexiang.student.order.bean;

// fastjson bean: Order/getUserOrderInfov2 → data
public class OrderInfoBean {
    /**
     * This id is what SorderActivity sends as the "orderid" extra.
     */
    private String id;
    private String nickname;
    private String course_cadr;
    private String career;
    private String areas;
    private String address;
    private String company;
    private String introduce;
    /**
     * SorderActivity shows teaching_date immediately followed by staEndDate, with no separator.
     */
    private String teaching_date;
    private String staEndDate;
    private String phone;
    private String wechat;
    /**
     * tx, course_cadr, pf and score are plain strings here, and SorderActivity reads none of them.
     */
    private String tx;
    /**
     * teaching_name and subject_name are arrays, not single strings. SorderActivity joins each one
     * with spaces through TextUtils.join.
     */
    private String[] teaching_name;
    private String[] subject_name;
    /**
     * SorderActivity labels "1", "2" and "3", the same codes its tabs send as filter values.
     */
    private String status;
    private String time;
    private String end_time;
    private String pf;
    private String score;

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

    public String getTeaching_date() {
        return teaching_date;
    }

    public void setTeaching_date(String teaching_date) {
        this.teaching_date = teaching_date;
    }

    public String getStaEndDate() {
        return staEndDate;
    }

    public void setStaEndDate(String staEndDate) {
        this.staEndDate = staEndDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getTx() {
        return tx;
    }

    public void setTx(String tx) {
        this.tx = tx;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getPf() {
        return pf;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
