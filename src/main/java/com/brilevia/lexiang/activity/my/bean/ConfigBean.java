/*
 * Holds the config object of the getConfig response as six String properties that fastjson fills
 * through the setters. Each getter/setter pair names one JSON key, so renaming a method changes
 * which key it binds.
 */
package com.brilevia.lexiang.activity.my.bean;

// fastjson bean: getConfig → data.config
public class ConfigBean {
    private String app_address;
    /**
     * Both version values stay text, so whatever compares them has to parse them itself. A key
     * absent from the response leaves its field null.
     */
    private String app_force_version;
    private String app_version;
    private String pfgz;
    private String kflxfs;
    private String txgz;

    public String getApp_address() {
        return app_address;
    }

    public void setApp_address(String app_address) {
        this.app_address = app_address;
    }

    public String getApp_force_version() {
        return app_force_version;
    }

    public void setApp_force_version(String app_force_version) {
        this.app_force_version = app_force_version;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getPfgz() {
        return pfgz;
    }

    public void setPfgz(String pfgz) {
        this.pfgz = pfgz;
    }

    public String getKflxfs() {
        return kflxfs;
    }

    public void setKflxfs(String kflxfs) {
        this.kflxfs = kflxfs;
    }

    public String getTxgz() {
        return txgz;
    }

    public void setTxgz(String txgz) {
        this.txgz = txgz;
    }
}
