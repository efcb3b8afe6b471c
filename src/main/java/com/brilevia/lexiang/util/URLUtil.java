/*
 * Holds absolute endpoint URLs as compile-time constant strings, each made by appending an API
 * path to the base address in SERVER2; the class has no methods or state, so callers only read its
 * fields.
 */
package com.brilevia.lexiang.util;

public class URLUtil {
    /**
     * Every field below concatenates this constant, so editing it moves all of them, while callers
     * compiled earlier keep the old inlined strings.
     */
    public static final String SERVER2 = "https://api.demo-server.example";
    //验证手机号
    public static final String verifys = SERVER2 + "/api/Login/verifys";
    //OCR校验
    public static final String OcrCheck = SERVER2 + "/api/Ocrcheck/main";


    public static final String sendmsg = SERVER2 + "/api/Login/sendmsg";
    public static final String login = SERVER2 + "/api/Login/login";
    public static final String getUserInfo = SERVER2 + "/api/Userinfo/getUserInfo";//获取用户信息

    public static final String upUser = SERVER2 + "/api/UserInfo/upUser";//修改用户信息
    public static final String upload = SERVER2 + "/api/Upload/upload";//上传

    public static final String courseList = SERVER2 + "/api/Course/courseList";//课程列表
    /**
     * The field name lacks the v2 suffix its path carries.
     */
    public static final String studentList = SERVER2 + "/api/Course/studentListv2";//预约列表
    public static final String messageList = SERVER2 + "/api/Message/messageList";//消息列表

    public static final String txList = SERVER2 + "/api/Order/txList";//提现记录
    public static final String getUserOrder = SERVER2 + "/api/Order/getUserOrderv2";//获取用户订单
    public static final String getUserOrderInfo = SERVER2 + "/api/Order/getUserOrderInfo";//获取订单信息
    public static final String zfbTx = SERVER2 + "/api/Order/zfbTx";//提现
}
