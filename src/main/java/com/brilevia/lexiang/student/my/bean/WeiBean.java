/*
 * Six string fields filled by fastjson from one JSON object. The property names mix styles, such
 * as prepay_id, nonce_str and timeStamp, and each must match its response key exactly: fastjson
 * binds by name, so renaming a field or setter would leave that value null without any error.
 */
package com.brilevia.lexiang.student.my.bean;

// fastjson bean: getOrder (WeChat) → data
public class WeiBean {
    private String appid;
    private String partnerid;
    private String prepay_id;
    private String nonce_str;
    private String timeStamp;
    /**
     * The sign is kept exactly as received. This class neither computes nor checks it.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
