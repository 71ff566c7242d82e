/*
 * Holds int codes that name app events: stream arrival, photo and recording results, delete and
 * cancel-delete steps for videos, photos and flight records, memory card info, module Wi-Fi state,
 * playback-side photo and recording states, night mode and password results. There is no state or
 * behavior, and callers compare against these constants directly, so every value must stay
 * distinct from the others in the class.
 */
package com.ixrovik.lwcxserver;

public class HandlerParams {
    public static final int GET_STREAM = 0;
    public static final int PHOTO_TAKING_FAILED = 1;
    public static final int PHOTO_TIP = 2;
    public static final int RECEIVED_START_RECORDING = 3;//开始录像
    public static final int RECEIVED_STOP_RECORDING = 4;//停止录像
    public static final int UPDATE_RECORDING_TIME = 5;//提示录像时间
    public static final int REFRESH_CONTROL_STATE = 6;//平台信息框，刷新电量等设备状态
    public static final int VIDEO_DELETE_FILE = 7;//视频 所有详情相关删除图标信息一起处理处理

    public static final int VIDEO_CANCEL_DELETE_FILE = 8;
    public static final int PHOTO_DELETE_FILE = 9;// 所有详情相关的，一起处理
    /**
     * Values jump from 9 to 16 here and from 25 to 32 below, so code must not treat these codes as
     * one dense range.
     */
    public static final int PHOTO_CANCEL_DELETE_FILE = 16;

    public static final int DELETE_FLIGHT_RECORDS = 17;
    public static final int CANCEL_DELETE_FLIGHT_RECORDS = 18;
    public static final int DELETE_FLIGHT_DIALOG_RECORDS = 19;
    public static final int CANCEL_DELETE_FLIGHT_DIALOG_RECORDS = 20;


    public static final int OBTAINING_CARD_INFORMATION = 21;//获取sd卡信息
    public static final int UPDATE_FRAME_RATE_RECORDING_TIME = 22;// 更新帧率和录像时常

    public static final int MODULE_WIFI_CONNECTION_STATUS = 23;//模组wifi连接状态

    //广播常量
    public static final int CONNECT_TO_WIFI = 24;//连接wifi
    public static final int DISCONNECT_WIFI = 25;//断开wifi

    //广播常量 回放
    public static final int RTSP_PHOTO_STATE = 32;//拍照疏散广播
    public static final int RTSP_VIDEO_STATE_START = 33;//录视频疏散广播
    public static final int RTSP_VIDEO_STATE_STOP = 34;

    //夜间模式
    public static final int OPEN_NIGHT_MODE = 35;

    //文件密码验证——》密码正确
    public static final int PASSWORD_CORRECT = 36;
    public static final int PASSWORD_CANCEL = 37;
}
