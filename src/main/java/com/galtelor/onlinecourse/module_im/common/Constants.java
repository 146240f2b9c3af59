/*
 * Holds the shared string and integer codes for the IM module: message send types, file types,
 * identity labels, search tab types, friend and group-join states, edit-screen bundle keys and
 * Intent extra keys. The values act only as identifiers between classes, so a sender and a reader
 * have to use the same constant, and changing a value breaks every place that still expects the
 * old one.
 */
package com.galtelor.onlinecourse.module_im.common;

public class Constants {
    public static final String SOURCE_TYPE = "9";

    /**
     * Send types are strings numbered from "1" to "10", so they have to be compared with equals
     * rather than ==.
     */
    public interface SendType {
        String COMMENT = "1";
        String DISCUSSION = "2";
        String QUESTION = "3";
        String COURSE = "4";
        String EXAM_ASK = "5";
        String EXAM_ANSWER = "6";
        String PLAN = "7";
        String STUDY_GUIDE = "8";
        String REPLAY_PERIOD = "9";
        String DOCUMENT = "10";
    }

    /**
     * File type codes start at 0 and run up to 4, one per document format.
     */
    public interface FileType {
        int PDF = 0;
        int PPT = 1;
        int TXT = 2;
        int WORD = 3;
        int XLSX = 4;
    }

    public interface IdentityType {
        String MEMBER =  "会员";
        String TEACHER = "规划师";
    }

    /**
     * NONE takes 0, so the four search tabs are numbered 1 to 4, in the same order as the TAB_
     * constants in ETab.
     */
    public interface TabType {
        int NONE = 0;
        int TAB_NAME = 1;
        int TAB_ID = 2;
        int TAB_CITY = 3;
        int TAB_LABEL = 4;
    }

    /**
     * Friend states run from stranger (0), through verification (1), to agreed (2) or refused (3).
     */
    public interface FriendType {
        int STRANGER = 0;
        int VERIFY  = 1;
        int AGREE_FRIEND = 2;
        int REFUSE_FRIEND = 3;
    }

    public interface TeamPermissionType {
        int JOIN_FREE = 0;
        int JOIN_VERIFY = 1;
        int JOIN_INVITE = 2;
    }


    public static final String CHOICE_LIST = "choice_list";
    public static final String SELECTED_INDEX = "selected_index";


    public static final String TITLE = "title";
    public static final String EDIT_SIGN = "setting_sign";
    public static final String EDIT_NAME = "setting_name";
    public static final String EDIT_EMAIL = "setting_email";
    public static final String EDIT_PHONE = "setting_phone";
    public static final String EDIT_BIRTHDAY = "setting_birthday";
    public static final String EDIT_SEXUAL = "setting_sexual";
    public static final String EDIT_TYPE = "setting_type";

    public static final String SHARE_URL = "https://share.example/slider/VipExtraction/freeIndex.html";

    public static final int NETWORK_ERROR_CODE = 415;


    /**
     * The first seven extra names are upper case and the rest are lower case, so readers should
     * use these constants rather than retyping the strings.
     */
    public interface IntentKey {
        String KEY_ACC_ID = "KEY_ACC_ID";
        String KEY_ACCOUNT = "KEY_ACCOUNT";
        String KEY_TAB_TYPE = "KEY_TAB_TYPE";
        String KEY_CONTENT = "KEY_CONTENT";
        String KEY_MEMBER_ID_IM = "KEY_MEMBER_ID_IM";
        String KEY_BXS_ID_IM = "KEY_BXS_ID_IM";
        String KEY_FILE = "KEY_FILE";
        String KEY_SERVICE_ID = "key_service_id";
        String KEY_CHAT_ID = "key_chat_id";
        String KEY_IM_GROUP = "key_im_group";
        String KEY_TEAM_NUM = "key_team_num";
        String KEY_GROUP_TYPE = "key_group_type";
        String KEY_TEAM_OWNER = "key_team_owner";
        String KEY_SELECTED_COUNT = "key_selected_count";
        String KEY_SELECTED_TEAM = "key_selected_team";
        String KEY_START_ACTIVITY = "key_start_activity";
        String KEY_COMPLAIN_TYPE = "key_complain_type";
        String KEY_ENTER_TYPE = "key_enter_type";
        String KEY_CHAT = "key_chat";
        String KEY_PAPER_ID = "key_paper_Id";
    }
}
