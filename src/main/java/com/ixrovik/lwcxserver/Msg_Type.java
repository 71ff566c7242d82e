package com.ixrovik.lwcxserver;

/**
 * Command and reply codes. Command values go unchanged to the native sendCmdMsg, so renumbering
 * one changes the command the library receives.
 */
public class Msg_Type {
    /**
     * Values overlap across groups. For example, 1 is MAIN_CAMERA_PREVIEW_HD, CB_TYPE_STREAM,
     * FRMAE_TYPE_VIDEO_YUV_STREAM, MSG_CMD_SWITCH_CAMERA and MSG_RECV_PHOTO_PROGRESS. A code means
     * something only within the group it is checked against, so do not mix groups in one switch.
     */
    public static final int MAIN_CAMERA_PREVIEW_NORMAL = 0;
    public static final int MAIN_CAMERA_PREVIEW_HD = 1;
    //Message callback type
    public static final int CB_TYPE_STREAM = 1;
    public static final int CB_TYPE_SDCARD_LIST = 2;
    public static final int CB_TYPE_SDCARD_PLAYBACK = 3;


    public static final int FRMAE_TYPE_VIDEO_YUV_STREAM = 1;
    public static final int FRAME_TYPE_PHOTO_STREAM = 2;
    /* stream type*/
    public static final int STREAM_TYPE_REAL = 0;
    /**
     * Stream types start at 0, unlike the callback and frame types above, which start at 1.
     */
    public static final int STREAM_TYPE_PLAYBACK = 1;
    public static final int STREAM_TYPE_RECORD = 2;




    /***************SEND COMMAND MESSAGE**********************/
    /**camera switch*/
    public static final int MSG_CMD_SWITCH_CAMERA = 1;//切换摄像头轴向，int param1传VAL_CAMERA_AXIS_VER、 VAK_CAMERA_AXIS_HOR
    /**Shoot photos*/
    public static final int MSG_CMD_SNAP = 2;//拍照，sring file_path拍照文件绝对路径（PC版拍照保存在本地）
    /**
     * The lwcxLibServer constructor sends this with PathConfig.getSavePhotoPath() as param3, and
     * sends MSG_CMD_SAVE_VIDEO_PATH (12) right after with the video path.
     */
    public static final int MSG_CMD_SAVE_TAKE_PHOTO_PATH = 3;
    /**镜像翻转、VAL_ISP_MIRROR**/
    public static final int MSG_CMD_CAMERA_FLIP = 4;
    /**Start recording take a video*/
    public static final int MSG_CMD_RECORD_START = 5;//录像，param3录像文件绝对路径
    /**Stop recording video*/
    public static final int MSG_CMD_RECORD_STOP = 6;//停止录像，param3录像文件绝对路径
    /**Sdcard photo list*/
    public static final int MSG_CMD_PHOTO_LIST = 7;
    /**Sdcard video list*/
    public static final int MSG_CMD_VIDEO_LIST = 8;
    /**Sdcard photo delete*/
    public static final int MSG_CMD_DELETE_FILE = 9;
    /**Download file*/
    public static final int MSG_CMD_DOWNLOAD_FILE = 10;//下载文件filePath（绝对路径）
    /**Stop download file*/
    public static final int MSG_CMD_DOWNLOAD_STOP = 11;//停止下载文件; 该消息停止下载
    public static final int MSG_CMD_SAVE_VIDEO_PATH = 12;//设置录像文件保存路径
    /**playback file*/
    public static final int MSG_CMD_PLAYBACK_FILE = 13;//播放文件
    /**stop playback*/
    public static final int MSG_CMD_PLAYBACK_STOP = 14;//停止播放
    /**he horizontal and vertical screen switch affects the width and height of the video frame*/
    public static final int MSG_CMD_ORIENTATION_SWITCH = 15;//横竖屏切换,影响视频帧width、height
    /**Set Sdcard format*/
    public static final int MSG_CMD_SDCARD_FORMAT = 16;//设置SD卡格式化
    /**change tmp channel*/
    public static final int MSG_CMD_CHANGE_TMP_CHANNEL = 17;//modify param, change tmp_channel param3 value; try param3 value get channel info
    /**get channel info*/
    public static final int MSG_CMD_GET_CHANNEL_INFO = 18;//get channel info data_buf 198个字节byte_buf[0] !=0 为有效数据去channel_list2.txt 信息拷贝；channel_list2.txt为空
    /**change wireless mode*/
    public static final int MSG_CMD_CHANGE_WIRELESS_MODE = 19;//change param changes mode_wireless_mode，param3：1--手机连接与农用版只连接lw23、lwusb，2-ap模式收到的pc可连接设备，param1;0
    /**change isp param*/
    public static final int MSG_CMD_CHANGE_ISP_MODE = 21;//设置isp属性,只为mirror
    /**get wifi board version*/
    public static final int MSG_CMD_GET_WIFI_BOARD_VERSION = 22;//get wifi板version
    /**get Camera Resolution*/
    public static final int MSG_CMD_GET_CAMERA_RESOLUTION = 23;//get camera resolution list,													PC->wifi模块;android调此方法与usb无线模块通信时，ff wireless.(48方式)
    /**set Camera Resolution*/
    public static final int MSG_CMD_SET_CAMERA_RESOLUTION = 24;//set camera resolution		PC->wifi模块;android调此方法与usb无线模块通信时，ff wireless.(48方式)


    /******************************receive message**************************************/
    public static final int MSG_RECV_PHOTO_PROGRESS = 0x0001;//照片拍摄进度0-100% param3(200,400)
    public static final int MSG_RECV_CAMERA_FLIP_ACK = 0x0002;//设置镜像回复param1：0失败  1成功
    public static final int MSG_RECV_CAMERA_SWITCH_ACK = 0x0003;//切换摄像头轴向 回复param1：0失败  1成功
    public static final int MSG_RECV_SDCARD_FORMAT_ACK = 0x0004;//设置SD格式化 回复param1：0失败  1成功
    public static final int MSG_RECV_CHANGE_CHANNEL_ACK = 0x0005;//切换频道回复 param1：0失败  1成功 0 failed ，1 success
    public static final int MSG_RECV_CHANNEL_LIST_INFO = 0x0006;//通道信息 string info 含有有用的信息字段查询 例如 {"isPowerOn": 1,"rssi":-55,"frequency":2412},pc自定义
    public static final int MSG_RECV_CHANGE_ISP_MODE_ACK = 0x0007;//设置isp属性 param1：0失败  1成功
    public static final int MSG_RECV_WIFI_BOARD_VER = 0x0008;//通过string data_buf返回 长度datalen
    /**
     * Declared before 0x0009, but as hex it is 10, so the USB relay board version code is the
     * higher of the two.
     */
    public static final int MSG_RECV_USB_RELAY_BOARD_VER = 0x000a;//通过string data_buf返回 长度datalen
    public static final int MSG_RECV_CAMERA_RESOLUTION_LIST = 0x0009;//Data_Buf结果解析为MSG_DEF_RESOLUTION_LIST;//switch camera 200万高清/100万标清时返回

    //Send status
    public static final int MSG_RECV_SDCARD_INFO = 0x0100;//SD卡容量介绍 TODO
    /**
     * Recording status codes 0x0101 to 0x0108 are declared out of numeric order; 0x0103 is the
     * stop reply further down.
     */
    public static final int MSG_RECV_RECORD_START_NOCARD = 0x0101; //开始录像 非HD版没有SD卡录像,params1: 0没有SD卡录像、1有SD卡录像,提示用户没有sd卡无法录像
    public static final int MSG_RECV_RECORD_START = 0x0102; //开始录像回复 param1：0失败  1成功,失败原因：1-手机连接时无法录像
    public static final int MSG_RECV_RECORD_ERROR = 0x0104; //录像失败 string  	录像失败，一般为存储卡未识别
    public static final int MSG_RECV_RECORD_NOSPACE= 0x0105; //存储卡空间不足 Int param1：0空间不足
    public static final int MSG_RECV_RECORD_START_NOCONNECT = 0x0106; //手机连接时不能录像：APP连接模块时，不允许录像，需拔开APP连接。Int param1：0手机连接时不能录像
    public static final int MSG_RECV_RECORD_STOP = 0x0103; //停止录像 param:1 success
    public static final int MSG_RECV_RECORD_STOP_NOCONNECT = 0x0107; //接收到APP连接模块时，不允许录像的提示——取消录像TODO
    public static final int MSG_RECV_STATUS_INFO = 0x0108; //结果解析为MSG_DEF_STATUS_INFO；提示是否在录像中、当前占用的用户数、外电线是否连接param1：	0/1 -是否正在录像
                                                              //                                  param3,param4：0/1-当前占用是APP/PC
                                                              //                                  param5：0/1-外电线接入指示


    //Sdcard file data list,using by playback file or download file
    public static final int MSG_RECV_PHOTO_LIST_DATA = 0x0121;
    /**
     * Video list codes are even and photo list codes odd: data is 0x0120/0x0121 and errors are
     * 0x0122/0x0123.
     */
    public static final int MSG_RECV_VIDEO_LIST_DATA = 0x0120;
    //page_sum <= page_index is last page
    public static final int MSG_RECV_PHOTO_LIST_DATA_ERROR = 0x0123;//sdcard error
    public static final int MSG_RECV_VIDEO_LIST_DATA_ERROR = 0x0122;

    /**
     * Delete results 0x0110 to 0x0112 share the 0x01xx range with the recording and list codes, so
     * new codes there must stay unique.
     */
    public static final int MSG_RECV_DELETE_FILE_SUCCESS = 0x0110;
    public static final int MSG_RECV_DELETE_FILE_NOTEXISTS = 0x0111;
    public static final int MSG_RECV_DELETE_FILE_ERROR = 0x0112;

    public static final int  MSG_RECV_VIDEO_PLAYBACK_PROGRESS = 0x0140;//param1 /param 2 /param3 文件名
    /**
     * The download lifecycle runs 0x0130 start, 0x0131 error, 0x0132 progress, 0x0133 success;
     * playback progress uses 0x0140.
     */
    public static final int MSG_RECV_VIDEO_DOWNLOAD_START = 0x0130;
    public static final int MSG_RECV_VIDEO_DOWNLOAD_ERROR = 0x0131;
    public static final int MSG_RECV_VIDEO_DOWNLOAD_PROGRESS = 0x0132;//param1 total param2 /param 2 /param3 文件名
    public static final int MSG_RECV_VIDEO_DOWNLOAD_SUCCESS = 0x0133;//param3 文件名

    public static final int MSG_RECV_CMD_NOT_SUPPORT_4G_MODE = 0x0200;
}
