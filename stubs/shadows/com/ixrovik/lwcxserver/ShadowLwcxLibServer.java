/*
 * Stand-in for the drone and its native library (lwcxServer-lib): a Robolectric shadow of
 * lwcxLibServer's native methods. It keeps the callback from setServerCB, reports the Wi-Fi module
 * as connected (status 0x108, err_code 1, with the camera module's type) on the main looper once a second,
 * each time followed by its memory card's state, total and free bytes (0x100; formatted on command 16),
 * gives the module's board version on command 22, remembers the photo and video save paths, and answers the UART frames the app sends with frames of the
 * uart_protol protocol, at once and on the sending thread, computed from a small simulated aircraft. Time
 * advances one 40 ms step per CONTROL frame received, so its behaviour depends only on what it is sent
 * and on the surroundings and pilot's remote that tests set (setMagneticNoise, setObstacle, ...).
 * Each UART frame also goes out to the app's writeDataToUsbCB (UsbHelper sends it to an open USB
 * receiver, drops it without one), and what the app reads from the receiver (usbDataRead) is
 * delivered through onUdpRecv as the aircraft's frames, as its Wi-Fi replies are.
 * The aircraft's SD card (SdCard) starts empty and holds what its camera made on the app's
 * commands while the card was in (a snapshot's JPEG, the stream frames of a recording): it answers
 * the list and delete commands at once on the sending thread; a download (written to the save path
 * the app sent) and a playback (I420 frames and progress statuses) run in steps on the main
 * looper, until finished or stopped by the app's stop command; formatting empties it. A card
 * inserted (insertSdCard) is a new, empty one; without a card the lists are empty.
 * Every sendCmdMsg call is recorded (see the commands block).
 * Its camera (see the media block) streams I420 frames of a fixed colour pattern while a callback
 * is registered for the stream (setServerCB value CB_TYPE_STREAM), one every FRAME_PERIOD_MS on
 * the main looper; it answers a snapshot with photo progress and a JPEG of its current frame, and
 * record start/stop with their statuses, also on the main looper.
 */
package com.ixrovik.lwcxserver;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ixrovik.uart_protol.ControlPara;
import com.ixrovik.uart_protol.LWUartProtolBean;
import com.ixrovik.uart_protol.LWUartProtolSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(lwcxLibServer.class)
public class ShadowLwcxLibServer {
    /** Remote ID serial of the simulated aircraft; FlightControl accepts IDs containing "1894". */
    public static final String SERIAL_NUMBER = "1894SIM00000001";
    public static final String OPERATOR_ID = "OP-SIM-0001";
    /** VERSION frame contents: model, firmware (date 230915), Bluetooth. */
    public static final String MODEL = "HF-SJ-XL0001";
    public static final String FIRMWARE = "01.02.230915";
    public static final String BLUETOOTH = "1.0.3";
    public static final double HOME_LAT = 22.5431;
    public static final double HOME_LON = 113.9510;

    private static final ControlPara.Uart_Protocol PROTOCOL = ControlPara.Uart_Protocol.Protocol_HYGPS;
    private static final Object lock = new Object();
    private static final long STATUS_PERIOD_MS = 1000;

    private static lwcxLibServer.DataCb callback;
    private static String savePhotoPath;
    private static String saveVideoPath;
    private static final List<byte[]> received = new ArrayList<>();
    private static final List<byte[]> replies = new ArrayList<>();
    private static Drone drone = new Drone();
    private static SdCard sdCard = new SdCard();
    @RealObject
    private lwcxLibServer server;

    /** Forgets the callback, paths and frames and starts a fresh aircraft; call it between tests. */
    public static void reset() {
        synchronized (lock) {
            callback = null;
            savePhotoPath = null;
            saveVideoPath = null;
            received.clear();
            replies.clear();
            drone = new Drone();
            sdCard = new SdCard();
            camera = new Camera();
        }
        synchronized (commands) {
            commands.clear();
        }
    }

    /** Path sent with MSG_CMD_SAVE_TAKE_PHOTO_PATH, or null. */
    public static String getSavePhotoPath() {
        synchronized (lock) {
            return savePhotoPath;
        }
    }

    /** Path sent with MSG_CMD_SAVE_VIDEO_PATH, or null. */
    public static String getSaveVideoPath() {
        synchronized (lock) {
            return saveVideoPath;
        }
    }

    /** Every buffer passed to sendUartData, oldest first. */
    public static List<byte[]> getReceivedFrames() {
        synchronized (lock) {
            return new ArrayList<>(received);
        }
    }

    public static byte[] getLastReceivedFrame() {
        synchronized (lock) {
            return received.isEmpty() ? null : received.get(received.size() - 1);
        }
    }

    /** Every buffer delivered through onUdpRecv (replies and USB reads), oldest first. */
    public static List<byte[]> getReplies() {
        synchronized (lock) {
            return new ArrayList<>(replies);
        }
    }

    @Implementation
    protected int serverInit() {
        return 0;
    }

    @Implementation
    protected boolean sendCmdMsg(int cmdType, int param1, int param2, String param3) {
        recordCommand(cmdType, param1, param2, param3);
        synchronized (lock) {
            if (cmdType == Msg_Type.MSG_CMD_SAVE_TAKE_PHOTO_PATH) {
                savePhotoPath = param3;
            } else if (cmdType == Msg_Type.MSG_CMD_SAVE_VIDEO_PATH) {
                saveVideoPath = param3;
            } else if (cmdType == Msg_Type.MSG_CMD_SDCARD_FORMAT) {
                formatSdCard();
            } else if (cmdType == Msg_Type.MSG_CMD_GET_WIFI_BOARD_VERSION) {
                reportBoardVersion();
            }
        }
        sdCardCommand(cmdType, param3);
        cameraCommand(cmdType);
        return true;
    }

    /** Paths of the photos, then of the videos, on the simulated SD card. */
    public static List<String> getSdCardFiles() {
        synchronized (lock) {
            List<String> files = new ArrayList<>(sdCard.photos);
            files.addAll(sdCard.videos);
            return files;
        }
    }

    /** The SD card commands: list, delete, download and its stop, playback and its stop. */
    private static void sdCardCommand(int cmdType, String path) {
        lwcxLibServer.DataCb cb;
        List<String> list;
        boolean deleted = false;
        boolean photos = cmdType == Msg_Type.MSG_CMD_PHOTO_LIST;
        synchronized (lock) {
            cb = callback;
            SdCard card = sdCard;
            switch (cmdType) {
                case Msg_Type.MSG_CMD_DOWNLOAD_FILE:
                    card.download = new SdCard.Transfer(card, path);
                    card.step(card.download, 0);
                    return;
                case Msg_Type.MSG_CMD_DOWNLOAD_STOP:
                    if (card.download != null && card.download.target != null) {
                        // The part written so far is removed.
                        new java.io.File(card.download.target).delete();
                    }
                    card.download = null;
                    return;
                case Msg_Type.MSG_CMD_PLAYBACK_FILE:
                    // A video shorter than a second has nothing to play.
                    boolean plays = card.videos.contains(path) && SdCard.seconds(path) > 0;
                    card.playback = plays ? new SdCard.Transfer(card, path) : null;
                    card.step(card.playback, SdCard.SECOND_MS);
                    return;
                case Msg_Type.MSG_CMD_PLAYBACK_STOP:
                    card.playback = null;
                    return;
                case Msg_Type.MSG_CMD_DELETE_FILE:
                    list = null;
                    deleted = card.photos.remove(path) || card.videos.remove(path);
                    card.made.remove(path);
                    break;
                case Msg_Type.MSG_CMD_PHOTO_LIST:
                case Msg_Type.MSG_CMD_VIDEO_LIST:
                    list = new ArrayList<>(photos ? card.photos : card.videos);
                    break;
                default:
                    return;
            }
        }
        if (cb == null) {
            return;
        }
        if (list == null) {
            cb.onMsgStatus(deleted ? Msg_Type.MSG_RECV_DELETE_FILE_SUCCESS
                    : Msg_Type.MSG_RECV_DELETE_FILE_NOTEXISTS, 0, 0, 0, 0, path);
            return;
        }
        int type = photos ? Msg_Type.MSG_RECV_PHOTO_LIST_DATA : Msg_Type.MSG_RECV_VIDEO_LIST_DATA;
        if (list.isEmpty()) {
            cb.onMsgStatus(type, 0, 0, 0, 0, null);
        }
        for (int i = 0; i < list.size(); i++) {
            String file = list.get(i);
            cb.onMsgStatus(type, list.size(), i, photos ? 0 : SdCard.seconds(file), SdCard.startTime(file), file);
        }
    }

    /** Keeps the callback and reports the module connected to it on the main looper. */
    @Implementation
    protected int setServerCB(lwcxLibServer.DataCb infoCb, int value) {
        synchronized (lock) {
            callback = infoCb;
        }
        if (infoCb != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (callback != infoCb) {
                            return;
                        }
                    }
                    infoCb.onMsgStatus(Msg_Type.MSG_RECV_STATUS_INFO, moduleType(), 0, 1, 0, ModuleSideInformation.CONNECT_LW23);
                    reportSdCard(infoCb);
                    // The module repeats its status while the callback is registered.
                    handler.postDelayed(this, STATUS_PERIOD_MS);
                }
            });
            if (value == Msg_Type.CB_TYPE_STREAM) {
                startStream(infoCb);
            }
        }
        return 0;
    }

    @Implementation
    protected String libVerision() {
        return "lwcxServer-lib-1.02";
    }

    /** Hands the frames to the aircraft and to the USB link, and delivers its answer through onUdpRecv. */
    @Implementation
    protected void sendUartData(byte[] data, int len) {
        byte[] reply;
        lwcxLibServer.DataCb cb;
        synchronized (lock) {
            received.add(Arrays.copyOf(data, len));
            reply = drone.receive(data, len);
            cb = callback;
            if (reply.length > 0 && cb != null) {
                replies.add(reply);
            }
        }
        server.writeDataToUsbCB(data, len);
        if (reply.length > 0 && cb != null) {
            cb.onUdpRecv(reply, reply.length);
        }
    }

    /** The stand-in has no remote controller, so real-time buffers are dropped. */
    @Implementation
    protected void recvRtmBuf(byte[] param2, int param3) {
    }

    /** What the USB receiver sends are the aircraft's frames: delivered through onUdpRecv. */
    @Implementation
    protected void usbDataRead(byte[] mReadBuf, int readSize) {
        byte[] data = Arrays.copyOf(mReadBuf, readSize);
        lwcxLibServer.DataCb cb;
        synchronized (lock) {
            cb = callback;
            if (cb != null) {
                replies.add(data);
            }
        }
        if (cb != null) {
            cb.onUdpRecv(data, readSize);
        }
    }

    // ---- Commands: every sendCmdMsg call, kept for reading back ----

    /** One sendCmdMsg call. */
    public static final class Command {
        public final int type;
        public final int param1;
        public final int param2;
        public final String param3;

        Command(int type, int param1, int param2, String param3) {
            this.type = type;
            this.param1 = param1;
            this.param2 = param2;
            this.param3 = param3;
        }
    }

    private static final List<Command> commands = new ArrayList<>();

    /** Every sendCmdMsg call, oldest first. */
    public static List<Command> getCommands() {
        synchronized (commands) {
            return new ArrayList<>(commands);
        }
    }

    private static void recordCommand(int cmdType, int param1, int param2, String param3) {
        synchronized (commands) {
            commands.add(new Command(cmdType, param1, param2, param3));
        }
    }

    // ---- Memory card of the camera module: reported with every status, formatted on command ----

    /** Card states of MSG_RECV_SDCARD_INFO (its idx), as MainActivity reads them. */
    public static final int CARD_NONE = 0;
    public static final int CARD_PRESENT = 1;
    public static final int CARD_FORMATTING = 2;
    private static final long FORMAT_MS = 2000;
    /** Puts a sdCard with the given total and free bytes into the simulated camera. */
    public static void insertSdCard(long totalBytes, long freeBytes) {
        synchronized (lock) {
            sdCard = new SdCard();
            sdCard.total = totalBytes;
            sdCard.free = freeBytes;
        }
    }

    public static void removeSdCard() {
        synchronized (lock) {
            sdCard = new SdCard();
            sdCard.state = CARD_NONE;
        }
    }

    /** MSG_RECV_SDCARD_INFO: idx the sdCard state, cnt1 total bytes, cnt2 free bytes. */
    private static void reportSdCard(lwcxLibServer.DataCb cb) {
        int state;
        long total;
        long free;
        synchronized (lock) {
            state = sdCard.state;
            total = state == CARD_NONE ? 0 : sdCard.total;
            free = state == CARD_NONE ? 0 : sdCard.free;
        }
        cb.onMsgStatus(Msg_Type.MSG_RECV_SDCARD_INFO, 0, state, total, free, "");
    }

    /**
     * MSG_CMD_SDCARD_FORMAT: the sdCard reports formatting at once and is empty FORMAT_MS later,
     * then MSG_RECV_SDCARD_FORMAT_ACK follows with 1 (0 without a sdCard). Called holding lock.
     */
    private static void formatSdCard() {
        final lwcxLibServer.DataCb cb = callback;
        final SdCard formatted = sdCard;
        if (cb == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        if (formatted.state != CARD_PRESENT) {
            handler.post(() -> cb.onMsgStatus(Msg_Type.MSG_RECV_SDCARD_FORMAT_ACK, 0, 0, 0, 0, ""));
            return;
        }
        formatted.state = CARD_FORMATTING;
        handler.post(() -> reportSdCard(cb));
        handler.postDelayed(() -> {
            synchronized (lock) {
                if (callback != cb || sdCard != formatted) {
                    return;
                }
                formatted.free = formatted.total;
                formatted.photos.clear();
                formatted.videos.clear();
                formatted.made.clear();
                formatted.state = CARD_PRESENT;
            }
            cb.onMsgStatus(Msg_Type.MSG_RECV_SDCARD_FORMAT_ACK, 1, 0, 0, 0, "");
            reportSdCard(cb);
        }, FORMAT_MS);
    }

    // ---- Camera module identity: its type goes with every status, its board version on request ----

    /** Module type of the low-light (night vision) camera; the default module reports 0. */
    public static final int MODULE_NIGHT_VISION = 25;
    public static final String BOARD_VERSION = "LW-IMG-V2.1.230601";

    public static void setModuleType(int type) {
        synchronized (lock) {
            camera.type = type;
        }
    }

    private static int moduleType() {
        synchronized (lock) {
            return camera.type;
        }
    }

    /** MSG_CMD_GET_WIFI_BOARD_VERSION: answered with MSG_RECV_WIFI_BOARD_VER. Called holding lock. */
    private static void reportBoardVersion() {
        final lwcxLibServer.DataCb cb = callback;
        if (cb != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> cb.onMsgStatus(Msg_Type.MSG_RECV_WIFI_BOARD_VER, 0, 0, 0, 0, BOARD_VERSION));
        }
    }

    // ---- Surroundings and the pilot's remote controller: what the app's warnings react to ----

    /** OADis at or below which the obstacle sensor raises OAWarn. */
    public static final int OA_WARN_DISTANCE = 8;

    public static void setMagneticNoise(int noise) {
        synchronized (lock) {
            drone.info.MagNoise = noise;
        }
    }

    /** Without a GPS fix the aircraft sees few satellites. */
    public static void setGpsFix(boolean fix) {
        synchronized (lock) {
            drone.info.GpsFine = fix ? 1 : 0;
            drone.info.GpsNum = fix ? 14 : 4;
        }
    }

    public static void setIndoorMode(boolean indoor) {
        synchronized (lock) {
            drone.info.IndoorMode = indoor ? 1 : 0;
        }
    }

    /** Obstacle sensing on or off, the nearest obstacle at distance (OADis units). */
    public static void setObstacle(boolean sensorOn, int distance) {
        synchronized (lock) {
            drone.info.OASensor = sensorOn ? 1 : 0;
            drone.info.OADis = distance;
            drone.info.OAWarn = sensorOn && distance <= OA_WARN_DISTANCE ? 1 : 0;
        }
    }

    /** The fast-mode switch on the pilot's remote. */
    public static void setRemoteFastMode(boolean fast) {
        synchronized (lock) {
            drone.info.RcFastMode = fast ? 1 : 0;
        }
    }

    /** The throttle stick on the pilot's remote (1000..2000); 0 leaves the throttle to the app. */
    public static void setRemoteThrottle(int channel) {
        synchronized (lock) {
            drone.remoteThrottle = channel;
        }
    }

    // ---- Media: the camera's live stream, snapshots and recording ----

    /** Size of the camera's I420 frames (even, as I420 needs). */
    public static final int FRAME_WIDTH = 1280;
    public static final int FRAME_HEIGHT = 720;
    /** Colours (RGB) of the frame's quadrants: top-left, top-right, bottom-left, bottom-right. */
    public static final int[] QUADRANT_RGB = {0xC02828, 0x28C028, 0x2828C0, 0xC8C8C8};
    public static final long FRAME_PERIOD_MS = 100;
    /** A snapshot's progress goes 0, 25 ... 100 one step per PHOTO_STEP_MS, then the JPEG follows. */
    public static final long PHOTO_STEP_MS = 50;

    private static Camera camera = new Camera();

    /** Video frames delivered through onFrameRecv since the last reset. */
    public static int getVideoFramesSent() {
        synchronized (lock) {
            return camera.framesSent;
        }
    }

    /** Whether the camera is recording (between a record start and stop it answered). */
    public static boolean isRecording() {
        synchronized (lock) {
            return camera.recording;
        }
    }

    /** Sends a frame every FRAME_PERIOD_MS while cb stays the registered callback. */
    private static void startStream(lwcxLibServer.DataCb cb) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] frame;
                int number;
                synchronized (lock) {
                    if (callback != cb) {
                        return;
                    }
                    frame = camera.frame;
                    number = ++camera.framesSent;
                    if (camera.recording) {
                        camera.recorded.add(frame);
                    }
                }
                cb.onFrameRecv(Msg_Type.FRMAE_TYPE_VIDEO_YUV_STREAM, frame, frame.length, null,
                        FRAME_WIDTH, FRAME_HEIGHT, Msg_Type.CB_TYPE_STREAM, number, number);
                handler.postDelayed(this, FRAME_PERIOD_MS);
            }
        }, FRAME_PERIOD_MS);
    }

    /** Snapshot and record commands; the answers go to the callback registered when they are due. */
    private static void cameraCommand(int cmdType) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (cmdType == Msg_Type.MSG_CMD_SNAP) {
            for (int step = 0; step <= 4; step++) {
                final int progress = step * 25;
                handler.postDelayed(() -> {
                    lwcxLibServer.DataCb cb = currentCallback();
                    if (cb != null) {
                        cb.onMsgStatus(Msg_Type.MSG_RECV_PHOTO_PROGRESS, 0, 0, progress, 0, null);
                    }
                }, step * PHOTO_STEP_MS);
            }
            handler.postDelayed(() -> {
                lwcxLibServer.DataCb cb = currentCallback();
                byte[] jpeg;
                synchronized (lock) {
                    jpeg = camera.jpeg();
                    sdCard.add(true, System.currentTimeMillis(), List.of(jpeg));
                }
                if (cb != null) {
                    cb.onFrameRecv(Msg_Type.FRAME_TYPE_PHOTO_STREAM, jpeg, jpeg.length, null,
                            FRAME_WIDTH, FRAME_HEIGHT, Msg_Type.CB_TYPE_STREAM, 0, 0);
                }
            }, 5 * PHOTO_STEP_MS);
        } else if (cmdType == Msg_Type.MSG_CMD_RECORD_START || cmdType == Msg_Type.MSG_CMD_RECORD_STOP) {
            boolean start = cmdType == Msg_Type.MSG_CMD_RECORD_START;
            synchronized (lock) {
                // A start while recording or a stop while not recording gets no answer.
                if (camera.recording == start) {
                    return;
                }
                camera.recording = start;
                if (start) {
                    camera.recordStart = System.currentTimeMillis();
                    camera.recorded = new ArrayList<>();
                } else {
                    sdCard.add(false, camera.recordStart, camera.recorded);
                }
            }
            handler.post(() -> {
                lwcxLibServer.DataCb cb = currentCallback();
                if (cb != null) {
                    cb.onMsgStatus(start ? Msg_Type.MSG_RECV_RECORD_START : Msg_Type.MSG_RECV_RECORD_STOP,
                            1, 0, 0, 0, null);
                }
            });
        }
    }

    private static lwcxLibServer.DataCb currentCallback() {
        synchronized (lock) {
            return callback;
        }
    }

    /** The simulated camera. Guarded by lock. */
    private static final class Camera {
        /** The frame, the same every time: four coloured quadrants. */
        final byte[] frame = new byte[FRAME_WIDTH * FRAME_HEIGHT * 3 / 2];
        int framesSent;
        boolean recording;
        /** Start (ms since 1970) and stream frames of the recording in progress, or of the last one. */
        long recordStart;
        List<byte[]> recorded = new ArrayList<>();
        /** The module type reported with every status. */
        int type;

        Camera() {
            int ySize = FRAME_WIDTH * FRAME_HEIGHT;
            int cw = FRAME_WIDTH / 2;
            int[][] quadrantYuv = new int[4][];
            for (int i = 0; i < 4; i++) {
                quadrantYuv[i] = yuv(QUADRANT_RGB[i]);
            }
            for (int row = 0; row < FRAME_HEIGHT; row++) {
                for (int col = 0; col < FRAME_WIDTH; col++) {
                    int[] yuv = quadrantYuv[(row < FRAME_HEIGHT / 2 ? 0 : 2) + (col < FRAME_WIDTH / 2 ? 0 : 1)];
                    frame[row * FRAME_WIDTH + col] = (byte) yuv[0];
                    if (row % 2 == 0 && col % 2 == 0) {
                        int c = (row / 2) * cw + col / 2;
                        frame[ySize + c] = (byte) yuv[1];
                        frame[ySize + ySize / 4 + c] = (byte) yuv[2];
                    }
                }
            }
        }

        /** BT.601 video range. */
        static int[] yuv(int rgb) {
            int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
            return new int[]{((66 * r + 129 * g + 25 * b + 128) >> 8) + 16,
                    ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128,
                    ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128};
        }

        /** The current frame as a JPEG (BT.601 video range back to RGB), as a snapshot is sent. */
        byte[] jpeg() {
            int ySize = FRAME_WIDTH * FRAME_HEIGHT;
            int[] pixels = new int[ySize];
            for (int row = 0; row < FRAME_HEIGHT; row++) {
                for (int col = 0; col < FRAME_WIDTH; col++) {
                    int c = (row / 2) * (FRAME_WIDTH / 2) + col / 2;
                    int y = 298 * ((frame[row * FRAME_WIDTH + col] & 0xff) - 16);
                    int u = (frame[ySize + c] & 0xff) - 128;
                    int v = (frame[ySize + ySize / 4 + c] & 0xff) - 128;
                    pixels[row * FRAME_WIDTH + col] = 0xFF000000 | clampByte((y + 409 * v + 128) >> 8) << 16
                            | clampByte((y - 100 * u - 208 * v + 128) >> 8) << 8 | clampByte((y + 516 * u + 128) >> 8);
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            bitmap.recycle();
            return out.toByteArray();
        }

        static int clampByte(int value) {
            return Math.max(0, Math.min(255, value));
        }
    }

    /** The simulated aircraft. Guarded by lock. */
    private static final class Drone {
        private static final float DT = 0.04f;
        private static final float TAKEOFF_HEIGHT = 1.2f;

        final LWUartProtolBean.FlyInfo info = new LWUartProtolBean.FlyInfo();
        final ControlPara.FlyParaInfo limits = new ControlPara.FlyParaInfo();
        int ticks;
        int routeCount;
        boolean returning;
        boolean accFlag;
        boolean geoFlag;
        int accTicks;
        int geoTicks;
        int videoTicks;
        int remoteThrottle;

        Drone() {
            limits.limitedHeight = 120;
            limits.limitedRadius = 500;
            limits.homewardHeight = 30;
            info.mFlyMode = 1;
            info.mFlySate = 1;
            info.BatVal1 = 1240;
            info.GpsNum = 14;
            info.GpsFine = 1;
            info.GPSAccuracy = 0.8f;
            info.MagNoise = 60;
            info.rockerLink = 1;
            info.versionSyncOK = 1;
            info.coordinate.latitude = HOME_LAT;
            info.coordinate.longitude = HOME_LON;
        }

        /** Handles every valid frame in data[0..len) and returns the answer frames, concatenated. */
        byte[] receive(byte[] data, int len) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int i = 0;
            while (i + 4 <= len) {
                int n = data[i + 2] & 0xFF;
                if ((data[i] & 0xFF) != PROTOCOL.header || i + 4 + n > len || !checksumOk(data, i, n)) {
                    i++;
                    continue;
                }
                ByteBuffer p = ByteBuffer.wrap(data, i + 3, n).slice().order(ByteOrder.LITTLE_ENDIAN);
                int cmd = data[i + 1] & 0xFF;
                if (cmd == LWUartProtolSdk.CMD_DRONE_ID && n == 2) {
                    out.writeBytes(droneIdFrame());
                } else if (cmd == LWUartProtolSdk.CMD_WAYPOINT && n == LWUartProtolSdk.WAYPOINT_LEN) {
                    routeCount = p.get(1) & 0xFF;
                } else if (cmd == LWUartProtolSdk.CMD_CONTROL && n == LWUartProtolSdk.CONTROL_LEN) {
                    ControlPara cp = decodeControl(p);
                    pilot(cp);
                    step(cp);
                    if (cp.getFlyInfo != 0) {
                        out.writeBytes(flyInfoFrame());
                    }
                    if (cp.pointget != 0 || cp.pointset != 0) {
                        out.writeBytes(paramFrame());
                    }
                    if (cp.droneid_get != 0) {
                        out.writeBytes(droneIdFrame());
                    }
                    if (ticks % 25 == 1) {
                        out.writeBytes(versionFrame());
                    }
                }
                i += 4 + n;
            }
            return out.toByteArray();
        }

        /** The pilot's remote overrides the app's throttle while its stick is set. */
        void pilot(ControlPara cp) {
            if (remoteThrottle != 0) {
                cp.joystickPara.throttle = remoteThrottle;
            }
        }

        /** One 40 ms step of the aircraft under the received control parameters. */
        void step(ControlPara cp) {
            LWUartProtolBean.FlyInfo f = info;
            ticks++;
            if (cp.pointset != 0) {
                limits.limitedHeight = cp.flyParaInfo.limitedHeight;
                limits.limitedRadius = cp.flyParaInfo.limitedRadius;
                limits.homewardHeight = cp.flyParaInfo.homewardHeight;
            }
            f.RIDUpgradeMode = cp.rid_invalid == 2 ? 1 : 0;

            // Calibrations start on a raised flag (the app repeats it for a while) and run on the
            // ground: level for 1 s, then compass turns of 2 s each.
            boolean accStart = cp.accCalibrate != 0 && !accFlag;
            boolean geoStart = cp.geoCalibrate != 0 && !geoFlag;
            accFlag = cp.accCalibrate != 0;
            geoFlag = cp.geoCalibrate != 0;
            if (f.mFlySate == 1 && accStart) {
                f.mFlySate = 11;
                accTicks = 25;
            } else if (f.mFlySate == 11 && --accTicks == 0) {
                f.mFlySate = 1;
            }
            if (geoTicks == 0 && f.mFlySate == 1 && geoStart) {
                geoTicks = 1;
            }
            if (geoTicks > 0) {
                f.GeoCalib = geoTicks <= 50 ? 5 : geoTicks <= 100 ? 6 : 3;
                geoTicks = f.GeoCalib == 3 ? 0 : geoTicks + 1;
            }

            ControlPara.JoystickPara j = cp.joystickPara;
            float vs = 0;
            float hs = 0;
            if (f.mFlySate == 1 && stick(j.throttle) > 0.5f) {
                f.mFlySate = 10;
            }
            boolean airborne = f.mFlySate != 1 && f.mFlySate != 11;
            if (airborne && cp.hover != 0) {
                returning = false;
                f.AutoLand = 0;
                f.mFlySate = 3;
            }
            if (airborne && cp.homeward != 0) {
                returning = true;
            }

            if (f.mFlySate == 10) {
                vs = 2.5f;
                if (f.height + vs * DT >= TAKEOFF_HEIGHT) {
                    f.mFlySate = 3;
                }
            } else if (returning) {
                // Climb to the return height while flying home, then land.
                f.mFlyMode = 3;
                if (f.distant > 0) {
                    f.mFlySate = 7;
                    hs = -5f;
                    vs = f.height < limits.homewardHeight ? 2.5f : 0;
                } else {
                    f.mFlySate = 9;
                    f.AutoLand = 1;
                    vs = -1.5f;
                }
            } else if (airborne) {
                vs = stick(j.throttle) * 3f;
                hs = stick(j.elvator) * 5f;
                f.mFlyMode = mode(cp);
                if (f.mFlyMode >= 11) {
                    // A short video flies for 5 s, then reports it has finished.
                    videoTicks++;
                    f.mFlySate = videoTicks < 125 ? 13 : 14;
                    vs = 1f;
                } else {
                    videoTicks = 0;
                    f.mFlySate = 3;
                }
            }

            if (airborne) {
                f.attitude.pitch = -stick(j.elvator) * 20f;
                f.attitude.roll = stick(j.aileron) * 20f;
                float yaw = f.attitude.yaw + stick(j.rudder) * 90f * DT;
                f.attitude.yaw = yaw > 180 ? yaw - 360 : yaw < -180 ? yaw + 360 : yaw;
            }
            f.height = clamp(f.height + vs * DT, 0, limits.limitedHeight);
            f.distant = clamp(f.distant + hs * DT, 0, limits.limitedRadius);
            f.speed = airborne ? vs : 0;
            f.velocity = airborne ? Math.abs(hs) : 0;
            f.coordinate.latitude = HOME_LAT + f.distant / 111320.0;
            if (airborne && f.mFlySate != 10 && f.height == 0) {
                // Touched down.
                returning = false;
                f.AutoLand = 0;
                f.mFlySate = 1;
                f.mFlyMode = 1;
                f.speed = 0;
                f.velocity = 0;
                f.attitude.pitch = 0;
                f.attitude.roll = 0;
            }
        }

        int mode(ControlPara cp) {
            if (cp.ctlmode == ControlPara.ControlMode.CTL_Point && routeCount > 0) {
                return 6;
            } else if (cp.ctlmode == ControlPara.ControlMode.CTL_Follow) {
                return 7;
            } else if (cp.ctlmode == ControlPara.ControlMode.CTL_Circle) {
                return 8;
            } else if (cp.visionPara.start != 0) {
                switch (cp.shortVideoType) {
                    case ShortVideoType_UpAway:
                        return 11;
                    case ShortVideoType_Rocket:
                        return 12;
                    case ShortVideoType_Spiral:
                        return 13;
                    default:
                        break;
                }
            }
            return 1;
        }

        byte[] flyInfoFrame() {
            LWUartProtolBean.FlyInfo f = info;
            ByteBuffer b = ByteBuffer.allocate(LWUartProtolSdk.FLY_INFO_LEN).order(ByteOrder.LITTLE_ENDIAN);
            b.putShort((short) Math.round(f.height * 10));
            b.putShort((short) Math.round(f.distant * 10));
            b.putShort((short) Math.round(f.speed * 100));
            b.putShort((short) Math.round(f.velocity * 100));
            b.putShort((short) f.BatVal1);
            b.put((byte) f.GpsNum);
            b.put((byte) Math.round(f.GPSAccuracy * 10));
            b.putInt((int) Math.round(f.coordinate.latitude * 1e7));
            b.putInt((int) Math.round(f.coordinate.longitude * 1e7));
            b.putShort((short) Math.round(f.attitude.pitch * 10));
            b.putShort((short) Math.round(f.attitude.roll * 10));
            b.putShort((short) Math.round(f.attitude.yaw * 10));
            b.put((byte) f.mFlyMode);
            b.put((byte) f.mFlySate);
            b.putShort((short) f.MagNoise);
            b.put((byte) f.LowBat);
            b.put((byte) f.GeoCalib);
            b.put((byte) f.OADis);
            b.put((byte) (f.GpsFine | f.AutoLand << 1 | f.IndoorMode << 2 | f.RcFastMode << 3
                    | f.rockerLink << 4 | f.OASensor << 5 | f.OAWarn << 6 | f.versionSyncOK << 7));
            b.put((byte) (f.Photo | f.VideoOn << 1 | f.RIDUpgradeMode << 2));
            return LWUartProtolSdk.packFrame(PROTOCOL, LWUartProtolSdk.CMD_FLY_INFO, b.array());
        }

        byte[] paramFrame() {
            ByteBuffer b = ByteBuffer.allocate(LWUartProtolSdk.PARAM_LEN).order(ByteOrder.LITTLE_ENDIAN);
            b.putShort((short) limits.limitedHeight);
            b.putShort((short) limits.limitedRadius);
            b.putShort((short) limits.homewardHeight);
            return LWUartProtolSdk.packFrame(PROTOCOL, LWUartProtolSdk.CMD_PARAM, b.array());
        }

        byte[] droneIdFrame() {
            byte[] p = new byte[LWUartProtolSdk.DRONE_ID_LEN];
            put(p, 0, SERIAL_NUMBER);
            put(p, 20, OPERATOR_ID);
            return LWUartProtolSdk.packFrame(PROTOCOL, LWUartProtolSdk.CMD_DRONE_ID, p);
        }

        byte[] versionFrame() {
            byte[] p = new byte[LWUartProtolSdk.VERSION_LEN];
            put(p, 0, MODEL);
            put(p, 12, FIRMWARE);
            put(p, 24, BLUETOOTH);
            return LWUartProtolSdk.packFrame(PROTOCOL, LWUartProtolSdk.CMD_VERSION, p);
        }

        /** Reads a CONTROL payload back into control parameters (layout in LWUartProtolSdk). */
        static ControlPara decodeControl(ByteBuffer p) {
            ControlPara cp = new ControlPara();
            ControlPara.JoystickPara j = cp.joystickPara;
            j.throttle = p.getShort() & 0xFFFF;
            j.rudder = p.getShort() & 0xFFFF;
            j.aileron = p.getShort() & 0xFFFF;
            j.elvator = p.getShort() & 0xFFFF;
            j.rudderTrim = p.get() & 0xFF;
            j.aileronTrim = p.get() & 0xFF;
            j.elvatorTrim = p.get() & 0xFF;
            j.ptz_h = p.getShort() & 0xFFFF;
            j.ptz_v = p.getShort() & 0xFFFF;
            int mode = p.get() & 0xFF;
            for (ControlPara.ControlMode m : ControlPara.ControlMode.values()) {
                if (m.code == mode) {
                    cp.ctlmode = m;
                }
            }
            int s = p.get() & 0xFF;
            cp.hover = s & 1;
            cp.homeward = (s >> 1) & 1;
            cp.accCalibrate = (s >> 2) & 1;
            cp.geoCalibrate = (s >> 3) & 1;
            cp.getFlyInfo = (s >> 4) & 1;
            cp.droneid_get = (s >> 5) & 1;
            cp.pointget = (s >> 6) & 1;
            cp.pointset = (s >> 7) & 1;
            s = p.get() & 0xFF;
            cp.circleSendFlag = s & 1;
            cp.followSendFlag = (s >> 1) & 1;
            cp.visionPara.start = (s >> 2) & 1;
            int video = p.get() & 0xFF;
            for (ControlPara.ShortVideoType t : ControlPara.ShortVideoType.values()) {
                if (t.code == video) {
                    cp.shortVideoType = t;
                }
            }
            cp.rid_invalid = p.get() & 0xFF;
            cp.flyParaInfo.limitedHeight = p.getShort() & 0xFFFF;
            cp.flyParaInfo.limitedRadius = p.getShort() & 0xFFFF;
            cp.flyParaInfo.homewardHeight = p.getShort() & 0xFFFF;
            cp.circlePara.radius = p.getShort() & 0xFFFF;
            cp.circlePara.circleNum = p.get() & 0xFF;
            cp.circlePara.speed = p.get();
            cp.userCoordinate.latitude = p.getInt() / 1e7;
            cp.userCoordinate.longitude = p.getInt() / 1e7;
            return cp;
        }

        /** Stick deflection -1..1 from a 1000..2000 channel, with a small dead band at 1500. */
        static float stick(int channel) {
            int d = channel - 1500;
            return Math.abs(d) <= 20 ? 0 : Math.max(-1f, Math.min(1f, d / 500f));
        }

        static float clamp(float v, float min, float max) {
            return Math.max(min, Math.min(max, v));
        }

        static boolean checksumOk(byte[] d, int at, int n) {
            int x = 0;
            for (int k = at + 1; k < at + 3 + n; k++) {
                x ^= d[k] & 0xFF;
            }
            return x == (d[at + 3 + n] & 0xFF);
        }

        static void put(byte[] p, int at, String s) {
            byte[] b = s.getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(b, 0, p, at, b.length);
        }
    }

    /**
     * The aircraft's SD card. Guarded by lock. It holds what the camera made while it was in: the
     * snapshots' JPEGs and the recordings' I420 frames (FRAME_WIDTH x FRAME_HEIGHT, one every
     * FRAME_PERIOD_MS), their start time and a video's length taken from their names.
     */
    private static final class SdCard {
        static final String ROOT = "/mnt/sdcard/DCIM/";
        static final long SECOND_MS = 1000;
        static final long DOWNLOAD_STEP_MS = 100;
        static final int DOWNLOAD_STEPS = 4;

        final List<String> photos = new ArrayList<>();
        final List<String> videos = new ArrayList<>();
        int state = CARD_PRESENT;
        long total = 16L << 30;
        long free = 12L << 30;
        Transfer download;
        Transfer playback;
        /** Contents by path: a photo's JPEG, or a video's frames in order. */
        final java.util.Map<String, List<byte[]>> made = new java.util.HashMap<>();
        int number;

        /**
         * Keeps what the camera made, if the card is in: IMG_<date>_<time>_<number>.jpg or
         * VID_<date>_<time>_<number>_<seconds>s.mp4, from its start (UTC).
         */
        void add(boolean photo, long startMs, List<byte[]> content) {
            if (state != CARD_PRESENT) {
                return;
            }
            String name = nameTime().format(new java.util.Date(startMs)) + "_" + ++number;
            String path = photo ? ROOT + "PHOTO/IMG_" + name + ".jpg"
                    : ROOT + "VIDEO/VID_" + name + "_" + content.size() * FRAME_PERIOD_MS / SECOND_MS + "s.mp4";
            (photo ? photos : videos).add(path);
            made.put(path, content);
        }

        /**
         * A download or a playback in progress; count is the steps (or seconds) done. parts is what
         * the file held when it started (empty if it is not on the card), content those joined.
         */
        static final class Transfer {
            final String path;
            final List<byte[]> parts;
            final byte[] content;
            final String target;
            int count;

            Transfer(SdCard card, String path) {
                this.path = path;
                boolean photo = card.photos.contains(path);
                parts = card.made.getOrDefault(path, List.of());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                parts.forEach(out::writeBytes);
                content = card.made.containsKey(path) ? out.toByteArray() : null;
                String dir = photo ? savePhotoPath : saveVideoPath;
                target = dir == null ? null : dir + path.substring(path.lastIndexOf('/'));
            }
        }

        static int seconds(String video) {
            String name = video.substring(video.lastIndexOf('_') + 1);
            return Integer.parseInt(name.substring(0, name.indexOf('s')));
        }

        /** Start of the recording, in seconds since 1970, from the date and time in its name. */
        static long startTime(String file) {
            String name = file.substring(file.lastIndexOf('/') + 5);
            try {
                return nameTime().parse(name.substring(0, 15)).getTime() / 1000;
            } catch (java.text.ParseException e) {
                return 0;
            }
        }

        /** The date and time in a file's name, in UTC. */
        static java.text.SimpleDateFormat nameTime() {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US);
            format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return format;
        }

        /** Runs the next step of t on the main looper after delayMs, unless t has been stopped. */
        void step(Transfer t, long delayMs) {
            if (t == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                lwcxLibServer.DataCb cb;
                synchronized (lock) {
                    if (sdCard != this || (t != download && t != playback)) {
                        return;
                    }
                    cb = callback;
                }
                if (t == playback) {
                    playStep(t, cb);
                } else {
                    downloadStep(t, cb);
                }
            }, delayMs);
        }

        /** One second of playback: the video's frame at that second, then the position reached. */
        void playStep(Transfer t, lwcxLibServer.DataCb cb) {
            int total = seconds(t.path);
            byte[] f = t.parts.get((int) (t.count++ * SECOND_MS / FRAME_PERIOD_MS));
            if (cb != null) {
                cb.onFrameRecv(Msg_Type.FRMAE_TYPE_VIDEO_YUV_STREAM, f, f.length, t.path, FRAME_WIDTH, FRAME_HEIGHT,
                        Msg_Type.CB_TYPE_SDCARD_PLAYBACK, 0, 0);
                cb.onMsgStatus(Msg_Type.MSG_RECV_VIDEO_PLAYBACK_PROGRESS, 0, 0, t.count, total, t.path);
            }
            synchronized (lock) {
                if (t.count >= total && playback == t) {
                    playback = null;
                }
            }
            if (t.count < total) {
                step(t, SECOND_MS);
            }
        }

        /** Start, then a quarter of the file each step, then success; errors if it cannot be written. */
        void downloadStep(Transfer t, lwcxLibServer.DataCb cb) {
            int type;
            long done = 0;
            if (t.content == null || t.target == null) {
                type = Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_ERROR;
            } else if (t.count == 0) {
                type = Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_START;
            } else {
                int from = t.content.length * (t.count - 1) / DOWNLOAD_STEPS;
                done = (long) t.content.length * t.count / DOWNLOAD_STEPS;
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(t.target, t.count > 1)) {
                    out.write(t.content, from, (int) done - from);
                    type = t.count < DOWNLOAD_STEPS ? Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_PROGRESS
                            : Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_SUCCESS;
                } catch (java.io.IOException e) {
                    type = Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_ERROR;
                }
            }
            t.count++;
            boolean more = type == Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_START
                    || type == Msg_Type.MSG_RECV_VIDEO_DOWNLOAD_PROGRESS;
            synchronized (lock) {
                if (!more && download == t) {
                    download = null;
                }
            }
            if (cb != null) {
                int percent = t.content == null ? 0 : (int) (done * 100 / t.content.length);
                cb.onMsgStatus(type, t.content == null ? 0 : t.content.length, percent, done,
                        t.content == null ? 0 : t.content.length, t.path);
            }
            if (more) {
                step(t, DOWNLOAD_STEP_MS);
            }
        }
    }
}
