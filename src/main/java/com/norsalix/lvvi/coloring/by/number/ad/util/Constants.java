/*
 * Holds app-wide configuration as static fields: an app id, two link addresses, ad slot ids for
 * two groups of ad settings, two on/off switches, an ordering value, and the preference key that
 * UserPolicyDialog sets on consent. Final fields are fixed. Non-final ones can be reassigned at
 * run time, and getID reads whatever they hold when it is called.
 */
package com.norsalix.lvvi.coloring.by.number.ad.util;

public class Constants {
    public static final String APPID = "YOUR_APPID";

    public static final String Url_TUIA = "https://engine.raisinsta.com/index/activity?appKey=YOUR_TUIA_APP_KEY&adslotId=YOUR_TUIA_ADSLOT_ID";

    public static final String Url_User_XieYi = "http://agreement.example/terms";
    public static final String Url_YinSi = "https://privacy.example/policy";

    public static String YMD ="10/11/2020";
    
    //腾讯广告
    public static final String TencentAppId = "YOUR_TENCENT_APP_ID";
    //激励视频
    public static final String Tencent_VIDEO_ID = "YOUR_TENCENT_VIDEO_ID";
    // 信息流
    public static final String Tencent_INFO_FLOW_LEFT_ID = "YOUR_TENCENT_INFO_FLOW_ID";
    /**
     * Not final, unlike the neighbouring ids, so it can be changed at run time; getID then picks
     * up the new value.
     */
    public static String Tencent_INFO_FLOW_ID = "YOUR_TENCENT_INFO_FLOW_ID";
    //屏广
    public static final String Tencent_SCREEN_ID = "0";
    //开屏
    public static final String Tencent_COOPEN_ID = "YOUR_TENCENT_COOPEN_ID";
    //banner
    public static final String Tencent_Banner_ID = "YOUR_TENCENT_BANNER_ID";

    public static boolean AD_Tencent_OFF = true;

    //巨量广告
    public static final String JRTT_APP_ID = "YOUR_JRTT_APP_ID";

    //开屏
    public static String JRTT_COOPEN_ID = "YOUR_JRTT_COOPEN_ID";
    //banner
    public static String JRTT_BANNER_ID = "YOUR_JRTT_BANNER_ID";
    //屏广
    public static String JRTT_SCREEN_ID = "0";
    //激励视频
    public static String JRTT_VIDEO_ID = "YOUR_JRTT_VIDEO_ID";

    // 信息流(全屏自渲染模板)
    public static String JRTT_INFO_FLOW_LEFT_ID = "YOUR_JRTT_INFO_FLOW_ID";
    // 信息流(自渲染，非模板)
    public static String JRTT_INFO_FLOW_ID = "YOUR_JRTT_INFO_FLOW_ID";

    public static boolean AD_JRTT_OFF = true;


    /**
     * Joins fourteen ids, seven from each group, with a hyphen between neighbours. That gives
     * thirteen separators and none at either end; for example, ids A and B alone would give A-B. A
     * null field would appear as the text null.
     */
    public static String getID() {
        return TencentAppId + "-" +
                Tencent_COOPEN_ID + "-" +
                Tencent_Banner_ID + "-" +
                Tencent_SCREEN_ID + "-" +
                Tencent_VIDEO_ID + "-" +
                Tencent_INFO_FLOW_ID + "-" +
                Tencent_INFO_FLOW_LEFT_ID + "-" +
                JRTT_APP_ID + "-" +
                JRTT_COOPEN_ID + "-" +
                JRTT_BANNER_ID + "-" +
                JRTT_SCREEN_ID + "-" +
                JRTT_VIDEO_ID + "-" +
                JRTT_INFO_FLOW_ID + "-" +
                JRTT_INFO_FLOW_LEFT_ID
                ;

    }

    /**
     * Key that UserPolicyDialog sets to true on agreement. It is not final, so it can be
     * reassigned before it is read.
     */
    public static String IS_FIRST_START = "IS_FIRST_START";


    public static int AD_SHOW_ORDER = 1;

}
