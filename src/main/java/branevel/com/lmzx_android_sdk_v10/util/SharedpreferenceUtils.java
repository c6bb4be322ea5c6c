/*
 * Stores and reads the SDK's persistent settings through Android SharedPreferences, one static
 * getter and setter per setting. Most values live in the shared file named by TYPE_DEFAULT under
 * fixed string keys. The action and detection options (actions, isWaterable, openSound,
 * selectActionsNum, randomable, singleActionDectTime) each get their own file, named by the
 * constant, with the value under the key "content". Every call reopens the file through the given
 * Context and writes with commit, so nothing is cached in this class. A getter called before its
 * setter returns its hard-coded default or sentinel.
 */
package branevel.com.lmzx_android_sdk_v10.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import branevel.com.lmzx_android_sdk_v10.R;

/**
 * Holds no instance state; all members are static and every method needs a live Context to reach
 * the preferences files.
 */
public class SharedpreferenceUtils {
    /**
     * Read by isAppFirstStart while the flag has never been stored, so a fresh install reports
     * true until setAppFirstStart writes false.
     */
    private static final boolean DEFAULT_VALUE_FIRST_BOOT = true;
    /**
     * File name, not a key: most getters and setters below open this file, so their keys must stay
     * distinct within it.
     */
    public final static String TYPE_DEFAULT = "default_settings";
    public final static String USER_INFO = "user_info";
    /**
     * Key under which both saveToke and saveToken store the token, whatever key argument they are
     * given; getToken reads it back from TYPE_DEFAULT.
     */
    private static final String TOKEN = "token";
    /**
     * Boolean key in the TYPE_DEFAULT file, written only by setAppFirstStart through save.
     */
    private static String KEY_FIRST_BOOT_APP = "key_first_start_app";
    public final static String SAVE_UNAME = "savename";
    public final static String SAVE_PASSWORD = "savepwd";
    /**
     * The six constants from here down are used as preference file names, not keys; each such file
     * holds one string under the key "content".
     */
    public final static String actions = "Actions";//多动作任务
    public final static String isWaterable = "IsWaterable";//是否使用水印
    public final static String openSound = "OpenSound";//开启语音提示
    public final static String selectActionsNum = "SelectActionsNum";
    public final static String randomable = "Randomable";//是否随机动作
    public final static String singleActionDectTime = "SingleActionDectTime";//单动作检测时间
    /**
     * 是否app第一次打开
     *
     * @param context
     * @return true 表示是。
     */
    public static boolean isAppFirstStart(Context context) {
        // Routes through getBoolean with the TYPE_DEFAULT file, so the answer is true until
        // setAppFirstStart has committed false.
        return getBoolean(TYPE_DEFAULT, context, KEY_FIRST_BOOT_APP, DEFAULT_VALUE_FIRST_BOOT);
    }

    /**
     * Generic boolean reader: opens the file named by setting_type and returns the stored value
     * for key, or defValue when the key is absent.
     */
    public static boolean getBoolean(String setting_type, Context context, String key, boolean defValue) {
        Boolean state = false;
        SharedPreferences settings = context.getSharedPreferences(setting_type, Context.MODE_PRIVATE);
        // When no preferences object comes back, the result is false rather than defValue, so
        // isAppFirstStart would then read false.
        if (settings == null)
            return state;
        state = settings.getBoolean(key, defValue);
        return state;
    }

    /**
     * 设置app第一次打开
     *
     * @param context
     */
    public static void setAppFirstStart(Context context) {
        // Stores false under the first-start key; there is no setter here that puts true back, so
        // the flag stays false once written.
        save(TYPE_DEFAULT, context, KEY_FIRST_BOOT_APP, false);
    }

    /**
     * Generic boolean writer used by setAppFirstStart; a null KEY skips the put but the empty edit
     * is still committed.
     */
    public static void save(String settingType, Context context, String KEY, boolean value) {
        try {
            SharedPreferences preferences = context.getSharedPreferences(
                    settingType, context.MODE_PRIVATE);
            Editor editor = preferences.edit();
            if (KEY != null) {
                editor.putBoolean(KEY, value);
            }
            // commit writes synchronously; its boolean result is not checked, and any exception
            // from opening or editing is caught and only printed.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same result as getBoolLogState; reads false when the login flag was never saved.
     */
    static public boolean isLogin(Context context) {
        Boolean state = false;
        if (getBoolLogState(context)) {
            state = true;
        }

        return state;
    }

    /**
     * Returns the token from TYPE_DEFAULT, or the empty string when none was saved.
     */
    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        String token = preferences.getString(TOKEN, "");
        // Normalises whatever StringUtils.isEmpty treats as empty to "", so callers get a non-null
        // string.
        if (StringUtils.isEmpty(token)) {
            token = "";
        }

        return token;
    }

    /**
     * The key parameter only decides whether a write happens (null means nothing is put); the
     * value always goes under TOKEN in TYPE_DEFAULT.
     */
    public static void saveToke(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (key != null) {
            editor.putString(TOKEN, value);
        }
        editor.commit();
    }

    /**
     * Same as saveToke but the file is chosen by setting_type; getToken reads only TYPE_DEFAULT,
     * so a token saved to any other file is not returned by it.
     */
    public static void saveToken(String setting_type, Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                setting_type, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (key != null) {
            editor.putString(TOKEN, value);
        }
        editor.commit();
    }

    /**
     * A null value leaves any earlier user info in place; the commit still runs.
     */
    public static void saveUserInfo(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != null) {
            editor.putString(USER_INFO, value);
        }
        editor.commit();
    }

    /**
     * Writes to the separate randomable file under "content"; the flag is kept as text, not as a
     * boolean.
     */
    public static void saveIsRandomable(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                randomable, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != null) {
            editor.putString("content", value);
        }
        editor.commit();
    }

    /**
     * Returns "true" when nothing was saved, so random actions are on by default; callers must
     * compare the string.
     */
    public static String getIsRandomable(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                randomable, context.MODE_PRIVATE);
        return preferences.getString("content", "true");
    }

    /**
     * Writes the action list text to the actions file; null leaves the earlier value.
     */
    public static void saveActions(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                actions, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != null) {
            editor.putString("content", value);
        }
        editor.commit();
    }

    /**
     * Falls back to the literal "0129" when the actions file has no "content" entry.
     */
    public static String getActions(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                actions, context.MODE_PRIVATE);
        return preferences.getString("content", "0129");
    }

    /**
     * Stores the count as text in its own file; null keeps the previous count.
     */
    public static void saveSelectActionsNum(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                selectActionsNum, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != null) {
            editor.putString("content", value);
        }
        editor.commit();
    }

    /**
     * Default is "3" when no count was saved; callers parse the string themselves.
     */
    public static String getSelectActionsNum(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                selectActionsNum, context.MODE_PRIVATE);
        return preferences.getString("content", "3");
    }

    /**
     * Stores the single-action detection time as text in its own file.
     */
    public static void saveSingleActionDectTime(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                singleActionDectTime, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != null) {
            editor.putString("content", value);
        }
        editor.commit();
    }

    /**
     * Default is "8" when nothing was saved; the unit is set by whoever parses it.
     */
    public static String getSingleActionDectTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                singleActionDectTime, context.MODE_PRIVATE);
        return preferences.getString("content", "8");
    }

    /**
     * Watermark flag kept as text in the isWaterable file.
     */
    public static void saveIsWaterable(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                isWaterable, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != null) {
            editor.putString("content", value);
        }
        editor.commit();
    }

    /**
     * Returns "false" by default, so the watermark is off until "true" or another value is saved.
     */
    public static String getIsWaterable(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                isWaterable, context.MODE_PRIVATE);
        return preferences.getString("content", "false");
    }

    /**
     * Voice-prompt flag kept as text in the openSound file.
     */
    public static void saveOpenSound(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                openSound, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != null) {
            editor.putString("content", value);
        }
        editor.commit();
    }

    /**
     * Returns "true" by default, so sound is on until another value is saved.
     */
    public static String getOpenSound(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                openSound, context.MODE_PRIVATE);
        return preferences.getString("content", "true");
    }

    /**
     * Reads the string saved by saveUserInfo from TYPE_DEFAULT and normalises an empty result to
     * "".
     */
    public static String getUserInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        String userInfo = preferences.getString(USER_INFO, "");
        if (StringUtils.isEmpty(userInfo)) {
            userInfo = "";
        }

        return userInfo;
    }

    /**
     * Stores the password string as given under SAVE_PASSWORD; null keeps the old value.
     */
    public static void savePwd(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != null) {
            editor.putString(SAVE_PASSWORD, value);
        }
        editor.commit();
    }

    /**
     * Returns "" when no password was saved.
     */
    public static String getPwd(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString(SAVE_PASSWORD, "");
    }

    /**
     * Stores the user name under SAVE_UNAME; null keeps the old value.
     */
    public static void saveName(Context context, String value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != null) {
            editor.putString(SAVE_UNAME, value);
        }
        editor.commit();
    }

    /**
     * Returns "" when no name was saved; pairs with getPwd for the remembered login.
     */
    public static String getUname(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString(SAVE_UNAME, "");
    }

    /**
     * The argument is written directly as the login state: true marks logged in and false marks
     * logged out.
     */
    static public void saveBoolLogState(Context context, boolean loggedIn) {
        // Writes under the literal key "islogin", which getBoolLogState and isLogin read back.
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("islogin", loggedIn);
        editor.commit();
    }

    /**
     * Missing key reads as false, so a fresh install counts as logged out.
     */
    static public boolean getBoolLogState(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getBoolean("islogin", false);
    }

    /**
     * Written without any filtering, so both true and false overwrite the stored value.
     */
    static public void saveHasSearch(Context context, boolean hassearch) {
        SharedPreferences preferences = context.getSharedPreferences(TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("hassearch", hassearch);
        editor.commit();
    }

    /**
     * Default is true, so before the first saveHasSearch the answer is already true.
     */
    public static boolean getBoolSearch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getBoolean("hassearch", true);
    }

    /**
     * Null pic is skipped, so the stored "pic" value can only be replaced by a non-null string.
     */
    public static void savePics(Context context, String pic) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (pic != null) {
            editor.putString("pic", pic);
        }
        editor.commit();
    }

    public static String getPics(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("pic", "");
    }

    /**
     * -1 is never written, matching getTabs's default; for example saveTabs(2) then saveTabs(-1)
     * still reads 2.
     */
    public static void saveTabs(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (value != -1) {
            editor.putInt("tabs", value);
        }
        editor.commit();
    }

    /**
     * Returns -1 when no tab index was saved.
     */
    public static int getTabs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getInt("tabs", -1);
    }

    /**
     * Any value except the exact text "hasUpdate" is stored; passing "hasUpdate" commits an empty
     * edit and leaves the old value.
     */
    public static void saveHasUpdate(Context context, String update) {
        SharedPreferences preferences = context.getSharedPreferences(TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (!"hasUpdate".equals(update)) {
            editor.putString("update", update);
        }
        editor.commit();
    }

    /**
     * Returns the stored text, not a boolean, with "" when nothing was saved.
     */
    public static String isUpdate(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("update", "");
    }

    public static void saveNavTabs(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        // Same rule as saveTabs: -1 is never written, so it cannot clear an earlier index.
        if (value != -1) {
            editor.putInt("nav", value);
        }
        editor.commit();
    }

    /**
     * Returns -1 when no nav index was saved, the same value saveNavTabs refuses to write.
     */
    public static int getNavIndex(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getInt("nav", -1);
    }

    /**
     * Names that StringUtils.isEmpty rejects are skipped, so an empty name cannot clear a stored
     * one.
     */
    public static void saveSubAccName(Context context, String name) {
        SharedPreferences preferences = context.getSharedPreferences(TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        if (!StringUtils.isEmpty(name)) {
            editor.putString("subname", name);
        }
        editor.commit();
    }

    /**
     * Returns "" until a non-empty name has been saved.
     */
    public static String getSubAccName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("subname", "");
    }

    /**
     * Any int is stored, including -1, which then cannot be told apart from the unset default in
     * getVerifySucc.
     */
    public static void saveVerifySucc(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("veri", value);
        editor.commit();
    }

    /**
     * Returns -1 when nothing was saved.
     */
    public static int getVerifySucc(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getInt("veri", -1);
    }

    /**
     * Stores the raw int with no filtering; getColor and hasBackColor read the same "color" key.
     */
    public static void saveColor(Context context, int color) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("color", color);
        editor.commit();
    }

    /**
     * Returns -1 when no color was saved.
     */
    public static int getColor(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getInt("color", -1);
    }

    /**
     * Treats 0 and -1 as no background color; for example a stored 0xFF336699 is a negative int
     * other than -1 and gives true. An opaque white, 0xFFFFFFFF, is also -1 and so gives false.
     */
    public static boolean hasBackColor(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        int color = preferences.getInt("color", -1);
        if (color == 0 || color == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Stores the style int unfiltered under "textStyle".
     */
    public static void saveTextStyle(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("textStyle", value);
        editor.commit();
    }

    /**
     * A missing or stored -1 value falls back to R.style.translucent_radiu_btn, so the result is
     * never -1.
     */
    public static int getTextStyle(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        int style = preferences.getInt("textStyle", -1);
        if (style == -1) {
            style = R.style.translucent_radiu_btn;
        }
        return style;
    }

    /**
     * Despite the method name, the value is kept under "buttonStyle" and read back by
     * getButtonStyle.
     */
    public static void saveButtonColor(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("buttonStyle", value);
        editor.commit();
    }

    /**
     * Falls back to the resource id R.color.btn_back_color when unset; a saved value is returned
     * as stored, so callers must know which kind of int they saved.
     */
    public static int getButtonStyle(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        int style = preferences.getInt("buttonStyle", -1);
        if (style == -1) {
            style = R.color.btn_back_color;
        }
        return style;
    }

    /**
     * Stores the page background int under "backStyle" for getPageBackStyle.
     */
    public static void savePageBackColor(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("backStyle", value);
        editor.commit();
    }

    /**
     * Falls back to R.color.common_page_back when unset or -1.
     */
    public static int getPageBackStyle(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        int style = preferences.getInt("backStyle", -1);
        if (style == -1) {
            style = R.color.common_page_back;
        }
        return style;
    }

    /**
     * Stores the banner int under "bannerStyle" for getBannerStyle.
     */
    public static void saveBannerColor(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("bannerStyle", value);
        editor.commit();
    }

    /**
     * Falls back to R.color.title_color when unset or -1.
     */
    public static int getBannerStyle(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        int style = preferences.getInt("bannerStyle", -1);
        if (style == -1) {
            style = R.color.title_color;
        }
        return style;
    }

    /**
     * Stores the banner text int under "bannerTextStyle".
     */
    public static void saveBannerTextColor(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("bannerTextStyle", value);
        editor.commit();
    }

    /**
     * Falls back to R.color.white when unset or -1.
     */
    public static int getBannerTextStyle(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        int style = preferences.getInt("bannerTextStyle", -1);
        if (style == -1) {
            style = R.color.white;
        }
        return style;
    }

    /**
     * Stores the search type unfiltered; -1 is also the unset default.
     */
    public static void saveSearchType(Context context, int searchType) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("searchType", searchType);
        editor.commit();
    }

    /**
     * Returns -1 when no search type was saved.
     */
    public static int getSearchType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getInt("searchType", -1);
    }

    /**
     * Writes the url as given, with no null or empty check, under "callbackurl".
     */
    public static void saveCallBackUrl(Context context, String url) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("callbackurl", url);
        editor.commit();
    }

    /**
     * Returns "" when no callback url was saved.
     */
    public static String getCallBackUrl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("callbackurl", "");
    }

    /**
     * Stores the key string as given under "apikey" in TYPE_DEFAULT.
     */
    public static void saveApiKey(Context context, String apiKey) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("apikey", apiKey);
        editor.commit();
    }

    /**
     * Returns "" when no key was saved; getApiSecret is the matching reader for the secret.
     */
    public static String getApiKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("apikey", "");
    }

    /**
     * Stores the uid string as given under "uid".
     */
    public static void saveUid(Context context, String uid) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("uid", uid);
        editor.commit();
    }

    /**
     * Returns "" when no uid was saved.
     */
    public static String getUid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("uid", "");
    }

    /**
     * Stores the string as given under "ts".
     */
    public static void saveTs(Context context, String ts) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("ts", ts);
        editor.commit();
    }

    /**
     * Returns "" when nothing was saved under "ts".
     */
    public static String getTs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("ts", "");
    }

    /**
     * Stores the flag under the short key "sign".
     */
    public static void saveSupportSecondSign(Context context, boolean has) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("sign", has);
        editor.commit();
    }

    /**
     * Returns false until saveSupportSecondSign(true) has been called.
     */
    public static boolean getSupportSecondSign(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getBoolean("sign", false);
    }

    /**
     * Stores the int under the key "saveSubtype", which getSubType reads.
     */
    public static void saveSubtype(Context context, int value) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt("saveSubtype", value);
        editor.commit();
    }

    /**
     * Unset reads as -1000 rather than the -1 used by the other int getters here.
     */
    public static int getSubType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getInt("saveSubtype", -1000);
    }

    /**
     * Stored under the key "subtitle", shared with getCreditTitle only.
     */
    public static void saveCreditTitle(Context context, String title) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("subtitle", title);
        editor.commit();
    }

    /**
     * Returns "" when no title was saved.
     */
    public static String getCreditTitle(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("subtitle", "");
    }

    /**
     * Stored under "addr" with no filtering.
     */
    public static void saveCreditAddr(Context context, String addr) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("addr", addr);
        editor.commit();
    }

    /**
     * Returns "" when no address was saved.
     */
    public static String getCreditAddr(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("addr", "");
    }

    /**
     * Stored under "Version" with a capital V; the key is case-sensitive.
     */
    public static void saveVersion(Context context, String version) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("Version", version);
        editor.commit();
    }

    /**
     * Returns a fixed default version string when nothing was saved, never "".
     */
    public static String getVersion(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("Version", "1.2.0");
    }

    /**
     * Stores the environment text under "environment".
     */
    public static void saveEnv(Context context, String env) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("environment", env);
        editor.commit();
    }

    /**
     * Returns "" when no environment was saved.
     */
    public static String getEnv(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("environment", "");
    }

    /**
     * Stores the secret string as given under "apiSecret" in the same TYPE_DEFAULT file as the api
     * key.
     */
    public static void saveApiSecret(Context context, String secret) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("apiSecret", secret);
        editor.commit();
    }

    /**
     * Returns "" when no secret was saved.
     */
    public static String getApiSecret(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("apiSecret", "");
    }

    /**
     * Stores the show-result flag under "showResult".
     */
    public static void saveIsShowResult(Context context, boolean isShow) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("showResult", isShow);
        editor.commit();
    }

    /**
     * Returns false until saveIsShowResult(true) has been called.
     */
    public static boolean getIsShowResult(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getBoolean("showResult", false);
    }

    /**
     * Stored under the key "agreetest", which must match getAgreeText exactly.
     */
    public static void saveAgreeText(Context context, String text) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("agreetest", text);
        editor.commit();
    }

    /**
     * Returns "" when no agreement text was saved.
     */
    public static String getAgreeText(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("agreetest", "");
    }

    /**
     * Stores the number as given under "cellphoneno"; clearPhoneNo removes it.
     */
    public static void savePhoneNo(Context context, String phoneNo) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("cellphoneno", phoneNo);
        editor.commit();
    }

    /**
     * Returns "" when no number was saved or after clearPhoneNo.
     */
    public static String getPhoneNo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("cellphoneno", "");
    }

    /**
     * Removes the key rather than writing "", so getPhoneNo falls back to its default afterwards.
     */
    public static void clearPhoneNo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.remove("cellphoneno");
        editor.commit();
    }

    /**
     * Stores the text as given under "canModify"; clearCanModify removes it.
     */
    public static void saveCanModify(Context context, String text) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("canModify", text);
        editor.commit();
    }

    /**
     * Returns "" when nothing was saved or after clearCanModify.
     */
    public static String getCanModify(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        return preferences.getString("canModify", "");
    }

    /**
     * Removes the "canModify" key so the next getCanModify returns its "" default.
     */
    public static void clearCanModify(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                TYPE_DEFAULT, context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.remove("canModify");
        editor.commit();
    }
}
