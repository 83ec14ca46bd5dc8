package com.valvolia.datacollection.tagconstant;

/**公共日志**/
public class ActivityTAGConstant {

    /**
     * 我的-个人资料界面
     */
    public static final String P_MINE_DETAIL = "p_mine_detail&&我的-个人资料";

    /**
     * 设置界面
     */
    public static final String P_SET = "p_set&&设置";

    /**
     * 设置-关于界面
     */
    public static final String P_SET_ABOUT = "p_set_about&&设置-关于";

    /**
     * 关于-官网
     */
    public static final String P_ABOUT_OFFICE = "p_about_office&&关于-官网";


    /**
     * 首页-更多列表
     */
    public static final String P_MAIN_MORE = "p_main_more&&首页更多列表";

    /**
     *首页-产品列表页面
     */
    public static final String P_MAIN_PRODUCT_LIST = "p_main_productList&&产品列表页面";

    /**
     *首页-网页
     */
    public static final String P_MAIN_WEBPAGE = "p_main_webpage&&网页";


    /**
     * 登录注册-验证码登录
     */
    public static final String P_ACCOUNT_CODE_LOGIN = "p_account_codeLogin&&账号-验证码登录";

    /**
     * 登录-隐私政策
     */
    public static final String P_ACCOUNT_PRIVACY = "p_account_privacy&&账号-隐私政策";

    /**
     * 登录-用户协议
     */
    public static final String P_ACCOUNT_AGREEMENT = "p_account_agreement&&账号-用户协议";

    /**
     * 蓝牙连接页面-蓝牙连接
     */
    public static final String P_BLUETOOTH = "p_bluetooth&&蓝牙连接";


}
