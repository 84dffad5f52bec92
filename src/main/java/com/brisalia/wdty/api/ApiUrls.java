/*
 * Holds the backend's request addresses as compile-time string constants, together with a few
 * shared request values. Almost every endpoint is built by appending a path to API_BASE_URL, and
 * the web pages are built on WEB_BASE_URL. Changing a base therefore moves every address built
 * from it. Callers read the constants directly, and the interface has no methods or state.
 */
package com.brisalia.wdty.api;

/**
 * description:接口请求地址和请求参数的Key名
 */
public interface ApiUrls {
    /**
     * The base for all API endpoints below; each ends in a slash so paths can be appended without
     * one.
     */
    String API_BASE_URL = "http://api.platform-data.example/";
    String WEB_BASE_URL = "http://www.platform-data.example/";

    /**
     * Name of the request parameter called "key", matching the interface comment about parameter
     * key names.
     */
    String KEY_PARAM = "key";
    /**
     * Page size of 40 items, shared by paged requests that read it.
     */
    int PAGE_SIZE = 40;

    //签名用的Key
    String SIGN_KEY_A = "<SIGN_KEY_A>";
    String SIGN_KEY_B = "<SIGN_KEY_B>";

    /**
     * Endpoint paths are kept exactly as the server exposes them, including their mixed upper and
     * lower case.
     */
    String PLATFORM_RANK_URL = API_BASE_URL + "Platform/platformRank";
    String PLATFORM_TAG_LIST_URL = API_BASE_URL + "Platform/taglist";

    String CITY_INFO_URL = API_BASE_URL + "Platform/CityInfo";
    String FORUM_PLATE_URL = API_BASE_URL + "thread/getforumplate";
    String PLATFORM_INFO_DETAIL_URL = API_BASE_URL + "Platform/platforminfo";

    String THREAD_INFO_URL = API_BASE_URL + "Auth/getThreadInfo";
    String COMMENT_LIST_URL = API_BASE_URL + "Platform/commentlist";
    String PLATFORM_INFO_URL = API_BASE_URL + "Platform/getPlatformInfo";
    String PLATFORM_INFO_DATA_URL = API_BASE_URL + "Platform/getPlatformInfoData";
    String PLATFORM_COMMENT_URL = API_BASE_URL + "Platform/getPlatformComment";
    String AUTH_PLATFORM_COMMENT_URL = API_BASE_URL + "Auth/getPlatformComment";
    /**
     * Resolves to the same address as AUTH_PLATFORM_COMMENT_URL; PLATFORM_TAG_LIST_ALT_URL and
     * ARTICLE_URL_ALT likewise match PLATFORM_TAG_LIST_URL and ARTICLE_URL.
     */
    String AUTH_PLATFORM_COMMENT_ALT_URL = API_BASE_URL + "Auth/getPlatformComment";
    String PLATFORM_TAG_LIST_ALT_URL = API_BASE_URL + "Platform/taglist";
    String PLATFORM_ITEM_URL = API_BASE_URL + "Platform/platitem";

    String FOLLOW_PLATFORM_URL = API_BASE_URL + "Follow/setFollowPlatform";
    String FOLLOW_USER_URL = API_BASE_URL + "Follow/setFollowUser";

    String PINGJI_URL = API_BASE_URL + "platform/pingji";
    String PLATFORM_FIGURE_URL = API_BASE_URL + "platform/platfigure";

    String PLATFORM_DATA_URL = API_BASE_URL + "platform/data";
    String SEVEN_DAYS_DATA_URL = API_BASE_URL + "platform/sevendaysdata";
    String PLATFORM_DATA_MORE_URL = API_BASE_URL + "platform/datamore";
    String PLATFORM_DATA_BY_PLATFORM_URL = API_BASE_URL + "Platform/platformPlatformData";
    String PLATFORM_DATA_INFO_URL = API_BASE_URL + "Platform/platdatainfo";

    String ARTICLE_INFO_URL = API_BASE_URL + "article/getinfomation";
    String ARTICLE_URL = API_BASE_URL + "Article/getArticle";
    String ARTICLE_URL_ALT = API_BASE_URL + "Article/getArticle";
    String ARTICLE_REPORT_URL = API_BASE_URL + "article/reportdata";
    String ARTICLE_ZL_URL = API_BASE_URL + "article/getzl";

    String THREAD_INDEX_URL = API_BASE_URL + "Thread/getThreadIndex";
    String THREAD_SOLR_URL = API_BASE_URL + "Platform/getThreadSolr";
    String THREAD_SECTION_URL = API_BASE_URL + "Thread/getThreadSection";
    String THREAD_SECTION_INFO_URL = API_BASE_URL + "Thread/getThreadSectionInfo";
    String THREAD_USER_ACCESS_URL = API_BASE_URL + "thread/useraccess";
    String THREAD_COMMENT_URL = API_BASE_URL + "Auth/getThreadComment";

    String USER_COMMENT_URL = API_BASE_URL + "Auth/getUserComment";
    String COMMENT_URL = API_BASE_URL + "Platform/comment";
    String USER_DATA_URL = API_BASE_URL + "Auth/getUserData";
    String UPDATE_USER_DATA_URL = API_BASE_URL + "Auth/updataUserData";
    String PLATFORM_EVENT_URL = API_BASE_URL + "Event/getPlatformEvent";
    String UPLOAD_USER_IMAGE_URL = API_BASE_URL + "Auth/upDataUserImage";

    String SEARCH_PLATFORM_URL = API_BASE_URL + "Platform/searchPlatform";
    String SEARCH_NEW_URL = API_BASE_URL + "platform/searchnew";

    String USER_ASK_URL = API_BASE_URL + "platform/userask";

    String MOBILE_REGISTER_URL = API_BASE_URL + "Auth/mobileregist";
    String MOBILE_LOGIN_URL = API_BASE_URL + "auth/mobilelogin";

    /**
     * Web page addresses hang off WEB_BASE_URL rather than the API base.
     */
    String JOIN_MOBILE_URL = WEB_BASE_URL + "join_mobile.php";
    String FORUM_URL = WEB_BASE_URL + "forum.php";
    /**
     * Already carries a query string, so any further parameters must be joined with an ampersand.
     */
    String FORUM_MOBILE_URL = WEB_BASE_URL + "forum.php?mobile=yes";

    String REGISTER_PAGE_URL = WEB_BASE_URL + "member.php?mod=register&_isapp=1";
    /**
     * Uses a full literal mobile host instead of WEB_BASE_URL, so changing WEB_BASE_URL does not
     * move this address.
     */
    String LOGIN_PAGE_URL = "http://m.platform-data.example/member.php?mod=logging&action=login&_isapp=1";

    /**
     * Each ad address fixes its slot through the aid query parameter, here 1 to 6, so extra
     * parameters must follow with an ampersand.
     */
    String AD_1_URL = API_BASE_URL + "ad/getAd?aid=1";
    String AD_2_URL = API_BASE_URL + "ad/getAd?aid=2";
    String AD_3_URL = API_BASE_URL + "ad/getAd?aid=3";
    String AD_4_URL = API_BASE_URL + "ad/getAd?aid=4";
    String AD_5_URL = API_BASE_URL + "ad/getAd?aid=5";
    String AD_6_URL = API_BASE_URL + "ad/getAd?aid=6";
    /**
     * Charset name for encoding request and response text.
     */
    String CHARSET_UTF8 = "UTF-8";
}
