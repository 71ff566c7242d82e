/*
 * Java side of a native library: the library loads when the class is first used, and the
 * constructor initializes the native server, sends it the photo and video save paths, then opens
 * the USB link asynchronously. Commands go out through the native methods. Frames, status
 * messages, UDP data and RTM buffers come back through a DataCb that setDataCb registers with the
 * native side, and writeDataToUsbCB writes a buffer to USB through UsbHelper.
 */
package com.ixrovik.lwcxserver;

import android.content.Context;
import android.util.Log;

import com.ixrovik.lwcxserver.usb.OnUSBConnStatusChanged;
import com.ixrovik.lwcxserver.usb.UsbHelper;
import com.ixrovik.utils.PathConfig;

/**
 * 底层方法调用
 */
public class lwcxLibServer {
    private static final String TAG = " lwcxLibServer";
    private OnUSBConnStatusChanged mOnUSBConnStatusChanged;
    private Context mContext;

    static {
        // A load failure is only printed, so the class still loads and any later call to a native
        // method here throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("lwcxServer-lib-1.02");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("loadLibrary(galnovik_uartprotol)," + e.getMessage());
        }
    }

    UsbHelper usbHelper;

    public lwcxLibServer(Context context) {
        mContext = context;
        // Runs before the path commands below so they reach an initialized server; its return
        // value is not checked.
        serverInit();
        // Paths are read from PathConfig once per construction, so later changes there reach the
        // native side only if these commands are sent again.
        sendCmdMsg(Msg_Type.MSG_CMD_SAVE_TAKE_PHOTO_PATH, 0, 0, PathConfig.getSavePhotoPath());
        sendCmdMsg(Msg_Type.MSG_CMD_SAVE_VIDEO_PATH, 0, 0, PathConfig.getSaveVideoPath());

        // writeDataToUsbCB depends on usbHelper, which exists only from this line on.
        usbHelper = new UsbHelper(mContext);
        usbHelper.openAsync(mOnUSBConnStatusChanged);
    }
    public void writeDataToUsbCB(byte[] buf, int len) {
        Log.i("writeDataToUSB", "len=" + len);
        usbHelper.writeUsbData(buf, len);
    }

    /**
     * 接收数据回调
     */
    private DataCb mDataCb = new DataCb() {

        @Override
        public void onFrameRecv(int param1, byte[] param2, int param3, String param4, int param5, int param6, int type, int param8, int param9) {
            //008进入这里一直调用是接收过的帧大小
            try {
                if (mDataCb != null) {
                    mDataCb.onFrameRecv(param1, param2, param3, param4, param5, param6, type, param8, param9);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUdpRecv(byte[] param2, int param3) {
            /**UDP 数据传输，送给遥控器控制。lua,java,cpp,三者交互中均有保存。 点击连接按钮，进入控制  每隔48毫秒调用*/
            mDataCb.onUdpRecv(param2, param3);
        }

        @Override
        public void onMsgStatus(int param1, int param2, int param3, long param4, long param5, String param6) {
            // Exceptions from the handler are caught and printed instead of being passed to the
            // caller; onUdpRecv and onSendRtmBuf have no such guard.
            try {
                if (mDataCb != null) {
                    mDataCb.onMsgStatus(param1, param2, param3, param4, param5, param6);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSendRtmBuf(byte[] param2, int len) {
            //单片机上传数据，经over转换，给cpp，
            //遥控器实时传输数据转换为缓存buf,然后经由切换函数处理一个buf包的帧类型(遥控器返回)，这里调用
            mDataCb.onSendRtmBuf(param2, len);

        }
    };


    //Set callback listening message
    public interface DataCb {
            /**接收帧图传，来自于FlightLuaControl.setFrameRecvCb，解码视频和拍照接收得帧推流，含有帧大小，时间戳等 */
            void onFrameRecv(int type, byte[] pData, int dataLen, String filePath, int width, int height, int cb_type, int arg1, int arg2);

            /**status callback */
             void onMsgStatus(int cb_type, int arg1, int arg2, long arg3, long arg4, String desc);

            /** android recv udp data */
             void onUdpRecv(byte[] pData, int dataLen);

            /** rtm buffer to send */
         void onSendRtmBuf(byte[] pData, int dataLen);
    }

    //Set the data callback and register it with the native server
    public void setDataCb(DataCb dataCb, int value) {
        // The same object is kept in mDataCb and registered natively, with value passed through
        // unchanged; passing null sets the field to null.
        mDataCb = dataCb;
        setServerCB(dataCb, value);
    }

    //Clear the data callback if it is still the given one
    public void clearDataCb(DataCb dataCb, int value) {
        // Compared by reference, so only the callback that is currently set can be cleared; an old
        // owner calling this after another setDataCb call does nothing.
        if (mDataCb == dataCb) {
            setDataCb(null, value);
        }
    }

    //send message/command and return succeeded or not
    public native boolean sendCmdMsg(int cmdType, int param1, int param2, String param3);

    //Initialize environment variables and data requiring server
    public native int serverInit();

    //Set callback listening message
    public native int setServerCB(DataCb infoCb, int value);


    //Get the library version information
    public native String libVerision();


    //Send uart data
    public native void sendUartData(byte[] data, int len);

    /**
     * lua包重启，重新确认可用
     *
     * @param param2
     * @param param3
     */
    public native void recvRtmBuf(byte[] param2, int param3);


    public native void usbDataRead(byte[] mReadBuf, int readSize);
}
