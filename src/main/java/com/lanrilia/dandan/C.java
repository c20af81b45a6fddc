/*
 * Holds app-wide constants: a public key string, an app key, web page addresses and a contact
 * phone number.
 */
package com.lanrilia.dandan;

import com.lanrilia.dandan.service.HttpServiceClientJava;

/**
 * App所需要用到的常量
 */
public class C {

    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDOguvcTJjqvX/an5ONDdkMnPfGEAlITfWRSkPVTdW54BGqSfhZfPJAGsRzCcARVfX2aOob51T2MdPG0XY7/4PymxepU4qInDWOjQm1k8v/JHbXr6/8YXnT/fIZOlxga4YH+uR+jiMYMrqpH3Sj2HWC2pbU47qjKQ6PGiHKL3lpDQIDAQAB";

    public static final String APPKEY = "YOUR_WECHAT_APP_ID";

    /**
     * This is the only non-final field; it starts empty and can be assigned at runtime.
     */
    public static String ACTIVITY_URL = "";
    /**
     * HELP and ABOUT are built by appending page paths to HttpServiceClientJava.URLRoot when this
     * class is initialised.
     */
    public static final String HELP= HttpServiceClientJava.URLRoot+"dddc_manage/web/helpPage";
    public static final String ABOUT=HttpServiceClientJava.URLRoot+"dddc_manage/web/about.html";

    public static final String TEL = "4000000000"; //联系电话

    /**
     * Unlike HELP and ABOUT, these agreement pages use fixed absolute addresses.
     */
    public static final String YONGHUXIEYI = "https://api.carrent.example/dddc_manage/aggr/yhfw.html";   //用户协议

    public static final String YINSIZHENGCE = "https://api.carrent.example/dddc_manage/aggr/yszc.html";   //隐私政策

    public static final String GOUCHEXIEYI = "https://api.carrent.example/dddc_manage/aggr/gcxy.html";  //购车协议

    public static final String CALL="https://tb.53kf.com/code/client/YOUR_53KF_CLIENT_ID/1"; //在线客服

}
