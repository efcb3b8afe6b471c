/*
 * Holds one record as four strings with accessors. It is Serializable, so an instance can travel
 * whole inside an Intent extra, and fastjson fills it through the setters by property name.
 */
package com.brilevia.lexiang.student.my.bean;

import java.io.Serializable;

// fastjson bean: a refund/withdrawal record, passed as the "tx" extra
public class TuikuanBean implements Serializable {
    private String num;
    private String money;
    /**
     * The status is stored as the raw string from the response. This class does no mapping of
     * status to labels.
     */
    private String status;
    private String create_time;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
