/*
 * Process-wide singleton holding state reported by the connected transmission module: connection
 * type, versions, wired or wireless mode, signal quality per 5 GHz channel, screen orientation,
 * memory card state and a low-capacity flag. Fields are either public or wrapped in plain getters
 * and setters with no synchronization, so a reader sees whatever the last writer set. getInstance
 * builds the instance lazily with double-checked locking over a volatile field.
 */
package com.ixrovik.lwcxserver;

import com.ixrovik.flight.control.FlightControl;

public class ModuleSideInformation {
    private String TAG = "ModuleSideInformation";

    /**
     * volatile makes a fully built instance visible to threads that skip the lock in getInstance.
     */
    private static volatile ModuleSideInformation mModuleSideInformation;

    public long curChannel;
    public static final String CONNECT_LW23 = "CONNECT_LW23";// 1920*1080
    public static final String CONNECT_LW93 = "CONNECT_LW93";// 4k 相机
    public static final String CONNECT_LWUSB = "CONNECT_USB";
    public String connectModuleType = "";
    //    1、有线还是无线模块：USB 该功能配备喝无配备有线、无线带来不同处理机制 2.SSID
    public String remoteVersion = "";
    public String imageVersion = "";
    public int moduleType = 0;//默认无线模式，1是有限模式

    public int channel_quality_36 = 0;
    public int channel_quality_40 = 0;
    public int channel_quality_44 = 0;
    public int channel_quality_48 = 0;
    public int channel_quality_149 = 0;
    public int channel_quality_153 = 0;
    public int channel_quality_157 = 0;
    public int channel_quality_161 = 0;
    public int channel_quality_165 = 0;

    //保存是否进入过控制界面
    public boolean isEnteredTheControlInterface = false;

    /**
     * 图传接收器的屏幕状态
     * 0 横屏 1 竖屏
     */
    private int screenStateVertical = 0;

    /**
     * 记录模组sd卡的信息
     */
    private int getMemoryCardState = 0;//0，插卡；1，未插卡
    private long memoryCardSize = 0;//sd卡容量
    private long memoryCardFree = 0;//sd可用容量


    //U盘行李仓专用，是否内存不足
    private boolean isMemoryLowCapacity = false;
    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from building two instances. The lock object is FlightControl.class, so it is
     * shared with any other code that synchronizes on that class.
     */
    public static ModuleSideInformation getInstance() {
        if (mModuleSideInformation == null) {
            synchronized (FlightControl.class) {
                if (mModuleSideInformation == null) {
                    mModuleSideInformation = new ModuleSideInformation();
                }
            }
        }
        return mModuleSideInformation;
    }

    // 按5.8G信道记录信道质量
    public void getChannelInfo(long channel, long rssi) {

        if (channel == 36) {
            getInstance().channel_quality_36 = (int) rssi;

        } else if (channel == 40) {
            getInstance().channel_quality_40 = (int) rssi;

        } else if (channel == 44) {
            getInstance().channel_quality_44 = (int) rssi;

        } else if (channel == 48) {
            getInstance().channel_quality_48 = (int) rssi;

        } else if (channel == 149) {
            getInstance().channel_quality_149 = (int) rssi;

        } else if (channel == 153) {
            getInstance().channel_quality_153 = (int) rssi;

        } else if (channel == 157) {
            getInstance().channel_quality_157 = (int) rssi;

        } else if (channel == 161) {
            getInstance().channel_quality_161 = (int) rssi;

        } else if (channel == 165) {
            getInstance().channel_quality_165 = (int) rssi;
        }

    }

    public boolean isMemoryLowCapacity() {
        return isMemoryLowCapacity;
    }

    public void setMemoryLowCapacity(boolean memoryLowCapacity) {
        isMemoryLowCapacity = memoryLowCapacity;
    }

    public int getGetMemoryCardState() {
        return getMemoryCardState;
    }

    public void setGetMemoryCardState(int getMemoryCardState) {
        this.getMemoryCardState = getMemoryCardState;
    }

    public long getMemoryCardSize() {
        return memoryCardSize;
    }

    public void setMemoryCardSize(long memoryCardSize) {
        this.memoryCardSize = memoryCardSize;
    }

    public long getMemoryCardFree() {
        return memoryCardFree;
    }

    public void setMemoryCardFree(long memoryCardFree) {
        this.memoryCardFree = memoryCardFree;
    }

    public int getScreenStateVertical() {
        return screenStateVertical;
    }

    public void setScreenStateVertical(int screenStateVertical) {
        this.screenStateVertical = screenStateVertical;
    }
}
