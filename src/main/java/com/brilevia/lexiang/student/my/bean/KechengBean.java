/*
 * Two string properties, num and money, that fastjson fills through the setters. Any amount
 * arrives as text and must be parsed before it can be used in arithmetic.
 */
package com.brilevia.lexiang.student.my.bean;

// fastjson bean: getMoneyCard → data[]
public class KechengBean {
    private String num;
    private String money;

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
}
