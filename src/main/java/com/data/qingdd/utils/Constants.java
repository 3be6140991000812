/*
 * Holds app-wide settings as static fields: request parameters, a service base address, policy
 * page addresses and several non-final flags that any class can read and overwrite at run time.
 */
package com.data.qingdd.utils;

/**
 * 常量 全局变量
 * */
public class Constants {

    public static String appchannel="1234";
    public static String appcode="QINDD";
    public static boolean isShow=false;
    public static boolean isfirst=true;
    public static boolean pauseNoticesShow=false;

    /**
     * The appcode query value is written into this string separately, so changing the appcode
     * field does not update it.
     */
    public static String BASE_URL = "http://api.backend.example/mapi/api_v2011.php?appcode=QINDD";

    /**
    * 闪验
    * */
    public static final String shanyan_appId="YOUR_SHANYAN_APP_ID";
    public static final String shanyan_appKey="YOUR_SHANYAN_APP_KEY";

    public static final String xieyi_yinsi="http://www.policy.example/qdd/privacy.html";
    public static final String  xieyi_yonghu= "https://terms.example/xieyi/qingdd.html";
    public static String KEFU="https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_KEFU_SIGN";

}
