/*
 * Gathers public static final constants in one class so other code can refer to them by name
 * instead of retyping literals. Most are short lowercase text keys in snake_case. A few are
 * display labels in Chinese, and two are int codes. Every field has a literal initializer, so each
 * is a constant variable with no runtime setup and no shared mutable state. Some pairs hold the
 * same text: promoter and promoterName are both "promoter", and title and titleAlt are both
 * "title". Any key that holds the same text can be used interchangeably.
 */
package com.telnenor.mobile.csdk.umupdate.constants;

/**
 * Holds only static fields and declares no methods, so there is no call order to follow. Nothing
 * here checks the values, so two constants can collide and the compiler will not object.
 */
public class UmUpdateConstants {
     /**
      * Holds the lowercase word "android", not a key name. A case-sensitive equals against
      * "Android" would not match it.
      */
     public static final String      platform                 = "android";
     public static final String             slotId                         = "slot_id";
     public static final String             promoPrice                     = "promoprice";
     public static final String             adLocation                     = "ad_location";
     public static final String             picResolution                  = "pic_resolution";
     /**
      * The value "ismall" does not follow the constant's name. Match payloads by the string, not
      * by the camelCase name.
      */
     public static final String             isSmall                        = "ismall";
     public static final String             landingSize                    = "landing_size";
     public static final String             isPostFree                     = "is_postfree";
     public static final String             sell                           = "sell";
     public static final String             resourceType                   = "resource_type";
     public static final String             resourceName                   = "resource_name";
     /**
      * The text "act_pams" is not "act_params". Code that builds or parses this key must use the
      * constant so both sides agree on the spelling.
      */
     public static final String             actParams                      = "act_pams";
     public static final String             psid                           = "psid";
     public static final String             module                         = "module";

     public static final String             credits                        = "credits";
     public static final String             location                       = "location";
     public static final String             reservation                    = "reservation";
     public static final String             uid                            = "uid";
     public static final String             msg                            = "msg";
     public static final String             remain                         = "remain";

     public static final String             count                          = "count";
     public static final String             landingUrl                     = "landing_url";

     /**
      * This key is uppercase, unlike nearly all other keys in this class. String comparisons
      * against it are case-sensitive.
      */
     public static final String             md                             = "MD";
     public static final String             secret                         = "secret";

     /**
      * tabIds ("tabids"), tabId ("tabid") and tabs ("tabs") differ only by their endings. Each is
      * a distinct key, so swapping one for another changes which entry is read.
      */
     public static final String             tabIds                         = "tabids";
     public static final String             tabId                          = "tabid";

     /**
      * This is the four-character text "null", not a null reference. Comparing a Java null
      * reference against it with equals returns false.
      */
     public static final String             nullValue                      = "null";
     public static final String             spvNums                        = "spvnums";

     public static final String             deviceModel                    = "device_model";

     public static final String             cache                          = "cache";
     public static final String             cpu                            = "cpu";
     public static final String             time                           = "time";
     public static final String             keywords                       = "keywords";
     public static final String             tags                           = "tags";
     public static final String             autofill                       = "autofill";
     /**
      * "require_desc" is a separate key from reqDesc ("req_desc") further down. The two are not
      * aliases.
      */
     public static final String             requireDesc                    = "require_desc";

     public static final String             more                           = "more";
     public static final String             newNum                         = "new_num";
     public static final String             dm                             = "dm";
     public static final String             on                             = "on";

     public static final String             tm                             = "tm";
     public static final String             lu                             = "lu";
     public static final String             title                          = "title";
     public static final String             adWords                        = "ad_words";
     public static final String             description                    = "description";
     public static final String             promoter                       = "promoter";
     /**
      * "promoters_1" and promoters ("promoters") are distinct keys that differ only by the suffix.
      */
     public static final String             promotersAlt                   = "promoters_1";
     public static final String             category                       = "category";
     public static final String             size                           = "size";
     public static final String             contentType                    = "content_type";
     public static final String             price                          = "price";
     public static final String             provider                       = "provider";
     /**
      * Capitalized "Unknown". This is a value rather than a snake_case key, and a case-sensitive
      * match will miss "unknown".
      */
     public static final String             unknownValue                   = "Unknown";
     public static final String             landingType                    = "landing_type";
     public static final String             img                            = "img";
     public static final String             deviceId                       = "device_id";
     public static final String             displayType                    = "display_type";
     public static final String             url                            = "url";
     public static final String             icon                           = "icon";
     public static final String             bid                            = "bid";
     public static final String             animIn                         = "anim_in";
     public static final String             urlInApp                       = "url_in_app";
     public static final String             textSize                       = "text_size";
     public static final String             textFont                       = "text_font";
     public static final String             textColor                      = "text_color";
     /**
      * Holds "new", which is distinct from newNum ("new_num") and newImg ("new_img"). A lookup
      * under one of these does not find the others.
      */
     public static final String             newFlag                        = "new";
     public static final String             template                       = "template";
     public static final String             deviceKey                      = "device_key";
     public static final String             osVersion                      = "os_version";
     public static final String             country                        = "country";
     public static final String             language                       = "language";
     public static final String             date                           = "date";
     /**
      * The three long-form keys here sit alongside short forms two lines below ("apnm", "apvn",
      * "apvc"). These are separate strings, so a reader of one spelling does not see data written
      * under the other.
      */
     public static final String             appPackageName                 = "app_package_name";
     public static final String             appVersionName                 = "app_version_name";
     public static final String             appVersionCode                 = "app_version_code";
     /**
      * appName maps to "apnm", not to "app_name". The short form is the only application-name key
      * defined in this class.
      */
     public static final String             appName                        = "apnm";
     public static final String             appVersionShort                = "apvn";
     public static final String             appVersionCodeShort            = "apvc";
     /**
      * This key is uppercase with an underscore, unlike the lowercase keys around it. Exact-case
      * matching is required.
      */
     public static final String             umengAppKey                    = "UMENG_APPKEY";
     public static final String             adName                         = "adnm";
     public static final String             layout                         = "layout";
     /**
      * The short value "id" does not repeat the constant's name. Search for "id" when tracing
      * where it appears in payloads.
      */
     public static final String             itemId                         = "id";

     public static final String             locale                         = "locale";

     public static final String             drawable                       = "drawable";

     public static final String             orientation                    = "orientation";
     public static final String             actionType                     = "action_type";
     public static final String             actionIndex                    = "action_index";
     public static final String             layoutType                     = "layout_type";
     public static final String             pageLevel                      = "page_level";
     public static final String             channel                        = "channel";
     public static final String             displayStyle                   = "display_style";
     public static final String             pageContentType                = "page_content_type";
     public static final String             idMd5                          = "idmd5";
     public static final String             mc                             = "mc";
     public static final String             dgInfo                         = "dginfo";
     public static final String             imgs                           = "imgs";
     public static final String             startTime                      = "start_time";
     public static final String             endTime                        = "end_time";
     public static final String             displayTime                    = "display_time";
     public static final String             tcost                          = "tcost";
     /**
      * reqImgs ("req_imgs") and imgs ("imgs") are different keys. reqDesc on the next line
      * likewise differs from requireDesc.
      */
     public static final String             reqImgs                        = "req_imgs";
     public static final String             reqDesc                        = "req_desc";
     /**
      * Same text as promoter, so the two constants read and write the very same key. Changing one
      * value without the other would split them apart.
      */
     public static final String             promoterName                   = "promoter";

     public static final String             ts                             = "ts";
     /**
      * Holds "Wi-Fi" with a hyphen and capitals. Like mobileNetwork, it reads as a value rather
      * than a key name.
      */
     public static final String             wifi                           = "Wi-Fi";
     /**
      * The rate is stored as text, so callers must parse it, for example with
      * Double.parseDouble("0.04") giving 0.04. A locale that uses a comma as the decimal separator
      * does not affect that call.
      */
     public static final String             defaultRate                    = "0.04";
     /**
      * Code that writes and reads this key stays in step only while both refer to this constant.
      * Typing the literal by hand risks a mismatch.
      */
     public static final String             broadcastActionKey             = "boradcast_action_key";
     /**
      * Unlike the rest of the class, these two are int constants (17 and 18). Because they are
      * constant variables, they can serve as case labels in a switch.
      */
     public static final int                typeCode17                     = 17;
     public static final int                typeCode18                     = 18;
     public static final String             os                             = "os";
     /**
      * Holds the literal text "2G/3G", slash included. An equals check must use exactly this
      * string.
      */
     public static final String             mobileNetwork                  = "2G/3G";
     public static final String             resolution                     = "resolution";
     /**
      * The label " 开发:" ("Developer:") starts with a space and ends with a full-width colon.
      * Trimming or concatenating it changes the spacing around it.
      */
     public static final String             developerLabel                 = " 开发:";
     public static final String             accessSubtype                  = "access_subtype";
     /**
      * " 名称:" ("Name:") has the same leading space and full-width colon as developerLabel.
      */
     public static final String             nameLabel                      = " 名称:";
     public static final String             access                         = "access";
     /**
      * "更新于:" ("Updated at:") is followed by several trailing spaces. Trimming it would close up
      * the gap after the colon.
      */
     public static final String             updatedAtLabel                 = "更新于:     ";
     public static final String             lat                            = "lat";
     /**
      * "下载" ("Download") has no surrounding spaces, unlike the other labels.
      */
     public static final String             downloadLabel                  = "下载";
     public static final String             carrier                        = "carrier";
     public static final String             status                         = "status";
     /**
      * The value "gpst" does not follow the constant's name. gpsAccuracy and gpsType, by contrast,
      * use full snake_case keys.
      */
     public static final String             gpsTime                        = "gpst";
     public static final String             promoters                      = "promoters";
     public static final String             lng                            = "lng";
     public static final String             filter                         = "filter";
     public static final String             gpsAccuracy                    = "gps_accuracy";
     public static final String             showSize                       = "show_size";
     public static final String             brand                          = "brand";
     public static final String             sid                            = "sid";
     public static final String             timezone                       = "timezone";
     public static final String             interval                       = "interval";
     /**
      * Repeats title's value "title", so both constants name one key.
      */
     public static final String             titleAlt                       = "title";
     /**
      * preload ("preload") and isPreload ("ispreload") are two distinct keys. The same holds for
      * cache and isCache ("iscache").
      */
     public static final String             preload                        = "preload";
     public static final String             rid                            = "rid";
     public static final String             landingImage                   = "landing_image";
     public static final String             appKey                         = "app_key";
     public static final String             newImg                         = "new_img";
     /**
      * sidExpire ("sid_expire") is separate from sid ("sid") and expire ("expire"), so each holds
      * its own entry.
      */
     public static final String             sidExpire                      = "sid_expire";
     public static final String             imgType                        = "img_type";
     public static final String             gpsType                        = "gps_type";
     public static final String             landingText                    = "landing_text";
     public static final String             expire                         = "expire";
     public static final String             isPreload                      = "ispreload";
     public static final String             utdid                          = "utdid";
     public static final String             isCache                        = "iscache";
     public static final String             tabs                           = "tabs";
     /**
      * sdkVersion, sdkChannel and protocolVersion are plain snake_case keys with nothing derived
      * or special about their text.
      */
     public static final String             sdkVersion                     = "sdk_version";
     public static final String             urlParams                      = "url_params";
     public static final String             sdkChannel                     = "sdk_channel";
     public static final String             protocolVersion                = "protocol_version";
}
