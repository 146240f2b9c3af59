/*
 * Holds the values that other classes read by name so that both ends of a cache lookup, an
 * activity result or a broadcast agree on the same string or number. These include cache keys, app
 * identifiers, request codes, broadcast action names, Android permission arrays and a paging
 * limit. Every value is a literal except the selected-province key, which calls ACacheDataUtil
 * when this class is first loaded. The permission arrays combine CAMERA, READ_MEDIA_IMAGES and
 * CALL_PHONE under the camera, album, storage and call names.
 */
package com.galtelor.onlinecourse.util;

import android.Manifest;

/**
 * Has no state and no methods. Every member is static and is read directly as ConstantUtil.NAME.
 */
public class ConstantUtil {

    /**
     * These are static final String literals, so they are compile-time constants and get inlined
     * into each class that reads them at build time.
     */
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";//QQID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * Unlike the neighbouring constants, this holds display text ("network request error") rather
     * than a key.
     */
    public static final String NET_REQUEST_FAIL = "网络请求错误";

    /**
     * Each ACACHE_ value names one cache entry and all of them are distinct strings. Reusing a
     * value would make two features share one entry, and renaming a value leaves data stored under
     * the old string unreachable.
     */
    public static final String ACACHE_USER_MEMBER_ID = "user_member_id";    //用户id
    public static final String ACACHE_CURRENT_USER_INFO = "current_userInfo";   //用户信息缓存
    public static final String ACACHE_CURRENT_LOCATION = "current_location";   //定位坐标
    public static final String ACACHE_IS_GHS = "is_ghs";
    public static final String ACACHE_TOKEN_ID = "tokenId";   //登录token
    public static final String ACACHE_USER_PHONE = "user_phone";   //用户手机号
    public static final String ACACHE_SELECTED_CATALOGID = "selected_catalogid";   //免费试听选择的服务
    public static final String ACACHE_QUESTION_MAIN_BUTTON_DATA_LIST = "question_main_buttonDataList";   //答题模块题型数据
    public static final String ACACHE_AGREEMENT = "user_agreement";   //用户协议弹窗，是否勾选缓存
    public static final String ACACHE_AGREEMENT_PERMESSION = "user_agreement_permession";   //用户权限协议弹窗，是否弹出缓存

    /**
     * The only key built at run time. It is evaluated once, when ConstantUtil is initialised, so
     * if getMemberId() returns "42" the key stays "42global_selected_province" for the life of the
     * process. A later change of member does not change it.
     */
    public static final String ACACHE_GLOBAL_SELECTED_PROVINCE = ACacheDataUtil.getInstance().getMemberId() + "global_selected_province";   //当前选择省份
    public static final String ACACHE_GLOBAL_COURSE_LABELIST = "global_courseLabeList";   //课程列表标签筛选数据备份
    public static final String ACACHE_GLOBAL_PROVINCE_LIST = "global_provinceList";   //省份列表备份
    public static final String ACACHE_GLOBAL_SEARCH_RECORD = "global_search_record";   //搜索记录
    public static final String ACACHE_GLOBAL_SEARCH_SPECIAL_COURSE = "global_search_special_course";   //搜索记录 弹窗专区课程列表
    public static final String ACACHE_CURRENT_USER_EXAM_CACHE_ID = "current_exam_id";   //当前用户需要继续考试
    public static final String ACACHE_CURRENT_USER_EXAM_CACHE_INFO = "current_exam_Info";   //当前用户考试信息
    public static final String ACACHE_IS_OPEN_PUSH = "is_open_push";   //消息推送开启状态

    //文件名
    public static String FILE_NAME_BY_ONLINE_COURSE = "online_course";
    /**
     * Unlike the keys above, these file names are not final, so any class can reassign them at run
     * time.
     */
    public static String FILE_NAME_CIRCLE_IMAGE = "circle_thumbnail_image";
    //======================   IM   ======================
    public static String IM_USER_ID = "im_user_id";
    /**
     * The IM id and token key names are also non-final, while the login-state key below them is
     * final.
     */
    public static String IM_TOKEN_ID = "im_token_id";
    public static final String ACACHE_IM_LOGIN = "im_login";   //IM登录状态
    public static String LAST_SELECTED_CATALOG_ID = "last_selected_catalog_id";   //上次选中的目录id
    public static final String COLLECT_SEARCH_HISTORY = "collection_search_history";   //搜索记录
    public static final String STUDY_GIFT_CODE = "study_gift_code";   //学习赠送码
    public static final String QUESTION_MODE = "question_mode";   //选择模式
    //======================   request code   ======================
    public static int GET_REQUIRE_PERMISSION_REQUEST_CODE = 0x1041;     //权限请求码
    /**
     * The codes 0x1041 to 0x1047 (4161 to 4167) are consecutive and distinct, so one result
     * handler can tell each request apart. All of them fit in the lower 16 bits that
     * fragment-based requests accept.
     */
    public static int CHOICE_FROM_ALBUM_REQUEST_CODE = 0x1042;     //从相册选择请求码
    public static int TAKE_PHOTO_REQUEST_CODE = 0x1043;     //拍照请求码
    public static int CUT_PICTURE_REQUEST_CODE = 0x1044;     //裁剪图片请求码
    public static int REVISE_INFO_REQUEST_CODE = 0x1045;     //修改资料请求码
    public static int SCAN_CODE_REQUEST_CODE = 0x1046;     //扫码请求识别码
    public static int REVISE_LOGIN_PWD_REQUEST_CODE = 0x1047;     //修改登录密码请求码
    /**
     * The value 10 lies outside the 0x104x range, so it cannot collide with
     * GET_REQUIRE_PERMISSION_REQUEST_CODE (4161) even though both are permission requests.
     */
    public static int REQUEST_LV_PERMISSIONS_REQUEST_CODE = 10;     //权限请求码
    /**
     * 跳转到登录页
     */
    public static final String BROADCAST_JUMP_TO_LOGIN = "broadcast_jump_to_login";
    /**
     * 刷新用户信息
     */
    public static final String BROADCAST_REFRESH_USER_INFO = "broadcast_refresh_user_info";
    /**
     * 课程章节 购买状态改变
     */
    public static final String BROADCAST_REFRESH_PURCHASE_STATUS = "broadcast_refresh_purchase_status";
    /**
     * 首页分享气泡展示
     */
    public static final String BROADCAST_SHOW_SHARE_POP = "broadcast_show_share_pop";
    /**
     * 首页经验贴气泡展示
     */
    public static final String BROADCAST_SHOW_FORUM_POP = "broadcast_show_forum_pop";
    /**
     * 全局计时器状态改变
     */
    public static final String BROADCAST_REFRESH_TIMER_INFO = "broadcast_refresh_timer_info";
    /**
     * 全局IM未读消息数量
     */
    public static final String BROADCAST_REFRESH_IM_UNREAD = "broadcast_refresh_im_unread";

    /**
     * 打开拍照权限申请
     */
    public static final String[] REQUIRED_PERMISSIONS_STORAGE = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,};

    /**
     * 打开照相机权限权限
     */
    public static final String[] REQUIRED_PERMISSIONS_CAMERA = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * 打开相册权限
     */
    public static final String[] REQUIRED_PERMISSIONS_ALBUM = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES};

    /**
     * 打开图片目录权限权限
     */
    public static final String[] REQUIRED_PERMISSIONS_STORAGEONLY = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES
    };

    /**
     * 拨打电话
     */
    public static final String[] REQUIRED_PERMISSIONS_CALL = new String[]{
            Manifest.permission.CALL_PHONE
    };

    /**
     * 默认分页不限制整数最大值
     */
    public static int MAX_PAGE_SIZE = Integer.MAX_VALUE;
    /**
     * 日期缓存
     */
    public static final String DATE_DAY = "date_day";
}
