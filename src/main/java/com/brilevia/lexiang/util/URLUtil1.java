/*
 * Holds a second set of absolute endpoint URLs as constant strings, built the same way by
 * appending API paths to this class's own SERVER2; they cover course and student-card, message and
 * invitation, order, configuration and other calls. Several fields share names and values with
 * URLUtil, but the two base addresses are separate constants.
 */
package com.brilevia.lexiang.util;

public class URLUtil1 {
    /**
     * This is separate from URLUtil.SERVER2 though it holds the same string, so moving hosts means
     * editing both classes.
     */
    public static final String SERVER2 = "https://api.demo-server.example";
    public static final String verifys = SERVER2 + "/api/Login/verifys";

    public static final String sendmsg = SERVER2 + "/api/Login/sendmsg";
    public static final String upload = SERVER2 + "/api/Upload/upload";
    public static final String upUser = SERVER2 + "/api/UserInfo/upUser";
    public static final String getUserInfo = SERVER2 + "/api/Userinfo/getUserInfo";
    public static final String courseList = SERVER2 + "/api/Course/courseList";
    /**
     * coursenfo and coursenfoTo are distinct paths under the same Course controller.
     */
    public static final String coursenfo = SERVER2 + "/api/Course/coursenfo";
    public static final String coursenfoTo = SERVER2 + "/api/Course/coursenfoTo";
    /**
     * The path ends in V2 with a capital V, unlike the lowercase v2 in other paths here, and the
     * field name omits it.
     */
    public static final String addCourse = SERVER2 + "/api/Course/addCourseV2";
    public static final String delCourse = SERVER2 + "/api/Course/delCourse";
    public static final String upStatus = SERVER2 + "/api/Course/upStatus";
    public static final String upCoursev2 = SERVER2 + "/api/Course/upCoursev2";
    public static final String stuCardList = SERVER2 + "/api/Course/stuCardList";
    public static final String addStuCard = SERVER2 + "/api/Course/addStuCard";
    public static final String upStuCard = SERVER2 + "/api/Course/upStuCard";



    /**
     * Identical in name and value to URLUtil.studentList.
     */
    public static final String studentList = SERVER2 + "/api/Course/studentListv2";
    public static final String studentInfo = SERVER2 + "/api/Course/studentInfo";
    public static final String sendInvitation = SERVER2 + "/api/Message/sendInvitationv2";
    public static final String messageInfo = SERVER2 + "/api/Message/messageInfo";
    public static final String acceptInvitation = SERVER2 + "/api/Message/acceptInvitationv2";
    public static final String getConfig = SERVER2 + "/api/Apicurl/getConfig";
    public static final String confirmOrder = SERVER2 + "/api/Order/confirmOrder";
    public static final String qxOrder = SERVER2 + "/api/Order/qxOrder";
    public static final String addMessage = SERVER2 + "/api/Message/addMessage";

    public static final String getOrder = SERVER2 + "/api/Order/getOrder";
    public static final String ks = SERVER2 + "/api/Order/ks";
    public static final String getCourseCadr = SERVER2 + "/api/Order/getCourseCadr";
    public static final String getMoneyCard = SERVER2 + "/api/Apicurl/getMoneyCard";
    public static final String end = SERVER2 + "/api/Order/end";
    public static final String orderPf = SERVER2 + "/api/Order/orderPf";
    public static final String getCollect = SERVER2 + "/api/Apicurl/getCollect";
    public static final String addCollect = SERVER2 + "/api/Apicurl/addCollect";
    public static final String tuiKuanList = SERVER2 + "/api/Apicurl/tuiKuanList";
    public static final String ts = SERVER2 + "/api/Apicurl/ts";
    /**
     * Same field name as in URLUtil, but this one points at the v2 path while URLUtil's points at
     * the unversioned one, so which class a caller references decides the endpoint.
     */
    public static final String getUserOrderInfo = SERVER2 + "/api/Order/getUserOrderInfov2";
    public static final String addMessageInfo = SERVER2 + "/api/Message/addMessageInfo";
    public static final String zxzh = SERVER2 + "/api/Apicurl/zxzh";


}
