/*
 * Carries an event type code and an optional message string, and can be parcelled: writeToParcel
 * writes the type and then the message, and the Parcel constructor reads them back in that same
 * order. toString prints both fields.
 */
package com.galtelor.onlinecourse.module_im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class MessageEvent implements Parcelable {

    // 筛选搜索记录
    public static final int TYPE_SEARCH_CONTENT = 1;

    public static final int TYPE_SEARCH_CLEAR = 2;

    // 新未读信息条目增加
    public static final int TYPE_UNREAD_COUNT = 3;

    // 筛选关闭
    public static final int TYPE_REFRESH_SQUARE = 4;

    // 筛选开启后操作
    public static final int TYPE_CONTROL_FILTER = 5;

    // 清除全部未读信息
    public static final int TYPE_ALL_READ = 6;


    // 我的伙伴列表刷新
    public static final int TYPE_REFRESH_PARTNER_LIST = 7;

    // 伙伴列表有新内容时，推荐列表刷新
    public static final int TYPE_REFRESH_MULTIPLE_RECOMMEND = 8;

    // 复习QA之添加照片
    public static final int TYPE_ADD_PIC = 9;


    // 有新问答时刷新
    public static final int TYPE_REFRESH_ASK = 10;


    //更新第三个页面的弹幕view
    public static final int TYPE_UPDATE_DANMU_VIEW = 11;

    //课程评价完成
    public static final int TYPE_COURSE_EVALUATE_FINISH = 12;

    //客服界面信息未读置零
    public static final int TYPE_ALL_READ_CUSTOMER_SERVICE = 13;



    /**
     * Any int is accepted as eventType, since nothing checks it against the TYPE_ constants above,
     * and message may be null.
     */
    public MessageEvent(int eventType, String message) {
        this.eventType = eventType;
        this.message = message;
    }

    /**
     * Must read in exactly the order writeToParcel writes, int first and then string; if the two
     * sides differ, the rebuilt event is corrupted.
     */
    protected MessageEvent(Parcel in) {
        eventType = in.readInt();
        message = in.readString();
    }

    /**
     * Required by Parcelable; Android uses this static CREATOR to rebuild single events and arrays
     * of events from a Parcel.
     */
    public static final Creator<MessageEvent> CREATOR = new Creator<MessageEvent>() {
        @Override
        public MessageEvent createFromParcel(Parcel in) {
            return new MessageEvent(in);
        }

        @Override
        public MessageEvent[] newArray(int size) {
            return new MessageEvent[size];
        }
    };

    private int eventType;

    private String message;

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(eventType);
        dest.writeString(message);
    }

    public int getEventType() {
        return eventType;
    }

    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        // The message is wrapped in quotes, so a null message prints as 'null'.
        return "MessageEvent{" +
                "eventType=" + eventType +
                ", message='" + message + '\'' +
                '}';
    }
}
