/*
 * Collects selected server error statuses into a JSON file on disk and uploads them, together with
 * a packed log archive, to a stats endpoint. addError, reached through recordError, keeps only
 * statuses 408, 415 and 500 when reportImLog is on. It merges repeats of the same code, account,
 * service and command into one counted entry in IMLogMsg.log. onStatusCode acts only on status
 * 200: it first registers device info once through register, then calls uploadLogs, which builds a
 * multipart body from the stored errors and the packed log file. The shared reportState moves from
 * 0 to 1 to 2 during registration, and the reportLock semaphore lets only one upload be pending at
 * a time.
 */
package com.netease.nimlib.event.handler;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;

import com.netease.nimlib.SdkEnv;
import com.netease.nimlib.device.DeviceInfo;
import com.netease.nimlib.event.response.Response;
import com.netease.nimlib.log.LogPacker;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.log.core.file.LogFileUtil;
import com.netease.nimlib.net.http.client.PostClient;
import com.netease.nimlib.push.DeviceIdManager;
import com.netease.nimlib.util.MD5Util;
import com.netease.nimlib.util.storage.StorageType;
import com.netease.nimlib.util.storage.StorageUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMLogManager {
    private static final String TAG = "IMLogManager";
    /**
     * Published through double-checked locking in getInstance; volatile so another thread never
     * sees a partly built instance.
     */
    private static volatile IMLogManager instance = null;
    /**
     * Resolved once at class load; both the error file and the legacy file live in this directory.
     */
    private final static String logDir = StorageUtil.getDirectoryPath(StorageType.TYPE_LOG);
    /**
     * Single permit: tryAcquire in uploadLogs fails while an upload is pending, and the permit
     * comes back only in the post callback, whatever the response code.
     */
    private final Semaphore reportLock = new Semaphore(1);
    /**
     * Read once at class load and sent as common.device_id in both the registration and the log
     * report.
     */
    private static final String deviceId = DeviceIdManager.getDeviceId();
    /**
     * 0 means not registered or the last attempt failed, 1 means a registration post is pending,
     * and 2 means registered; register and onStatusCode branch on it.
     */
    private static volatile int reportState = 0;

    /**
     * Runs once, from getInstance: it drops the old JsonBody.log and makes sure IMLogMsg.log
     * exists. A failure to create the file is only printed, and later reads then fall back to an
     * empty list.
     */
    private IMLogManager() {
        deleteLegacyLog();
        try {
            getLogFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static IMLogManager getInstance() {
        if (instance == null) {
            synchronized (IMLogManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two instances.
                if (instance == null) {
                    instance = new IMLogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Posts device information only while the state is 0; it returns at once while a registration
     * is pending or done. The callback runs after reportState has been set to 2 on HTTP 200 or
     * back to 0 otherwise, so a later onStatusCode can try again.
     */
    public void register(final PostClient.ResponseCallback callback) {
        if (reportState != 0) {
            return;
        }
        reportState = 1;
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed, so the post still goes out with whatever was
            // put before the failure; compat_id comes from buildDeviceId.
            jsonObject.put("common", new JSONObject()
                    .put("sdk_type", "IM")
                    .put("device_id", deviceId))
                    .put("event", new JSONObject()
                            .put("deviceinfo", new JSONObject()
                                    .put("app_key", SdkEnv.getAppKey())
                                    .put("sdk_ver", "9.10.0")
                                    .put("platform", "Android")
                                    .put("compat_id", buildDeviceId())
                                    .put("os_ver", Build.VERSION.RELEASE)
                                    .put("manufacturer", DeviceInfo.getManufacturer())
                                    .put("model", DeviceInfo.getModel())
                                    .put("pkgName", SdkEnv.getPackageName())
                                    .put("appName", SdkEnv.getAppName())
                            )
                    );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // init is called before each post; the same PostClient singleton also serves uploadLogs.
        PostClient.getInstance().init(SdkEnv.getContext());
        PostClient.getInstance().post("https://stats.example/statics/report/common/form", headers, jsonObject.toString(), (resp, code, e) -> {
            if (code == 200) {
                reportState = 2;
                NimLog.info(TAG, "register device info succeed, " + jsonObject);
            } else {
                // Any code other than 200 resets the state, so the next 200 status seen by
                // onStatusCode registers again.
                reportState = 0;
            }
            if (callback != null) {
                callback.onResponse(resp, code, e);
            }
        });
    }

    /**
     * Joins manufacturer, board and model with '#', and appends the USB camera id when one is
     * found; e.g. manufacturer M, board B, model X and camera 1234:5678 give M#B#X#1234:5678, and
     * with no camera M#B#X.
     */
    private static String buildDeviceId() {
        String deviceInfo = DeviceInfo.getManufacturer() + "#" + Build.BOARD + "#" + DeviceInfo.getModel();
        String usbDeviceId = getUsbDeviceId();
        if (usbDeviceId == null || usbDeviceId.isEmpty()) {
            return deviceInfo;
        }
        return deviceInfo + "#" + usbDeviceId;
    }

    /**
     * Returns "vendorId:productId" of an attached USB video device. It returns an empty string
     * when there is no context, no UsbManager, the device list can't be read or is empty, or no
     * device matches.
     */
    private static String getUsbDeviceId() {
        Context context = SdkEnv.getContext();
        if (context == null) {
            return "";
        }

        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            return "";
        }
        HashMap<String, UsbDevice> deviceList = null;
        try {
            deviceList = manager.getDeviceList();
        } catch (Exception e) {
            e.printStackTrace();
            NimLog.error(TAG, "getDeviceList Exception, " + e);
        }
        if (deviceList == null || deviceList.size() == 0) {
            return "";
        }
        // usb camera
        UsbDevice usbCameraDevice = null;
        // A device qualifies only if its class is video or misc and at least one of its interfaces
        // has the video class.
        for (UsbDevice usbDevice : deviceList.values()) {
            // USB video class(USB视频设备)
            if (usbDevice.getDeviceClass() == UsbConstants.USB_CLASS_VIDEO /*0x0E*/
                    // Interface association device(组合设备)
                    /*0xEF*/
                    || usbDevice.getDeviceClass() == UsbConstants.USB_CLASS_MISC) {

                for (int i = 0, interfaceCount = usbDevice.getInterfaceCount(); i < interfaceCount; i++) {
                    // 接口描述信息含有视频设备信息
                    // Interface association descriptor in device descriptor
                    if (usbDevice.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                        usbCameraDevice = usbDevice;
                        // This break leaves only the interface loop; the outer loop goes on, so
                        // with several matching devices the last one visited is returned.
                        break;
                    }
                }
            }
        }
        if (usbCameraDevice == null) {
            return "";
        } else {
            // Ids are joined as decimal ints, e.g. vendor 1234 and product 5678 give "1234:5678".
            return usbCameraDevice.getVendorId() + ":" + usbCameraDevice.getProductId();
        }
    }

    /**
     * Creates the error file only when it is missing, letting LogFileUtil prepare the path first.
     * Every read and write of the error list calls this, so a deleted file is recreated on next
     * use.
     */
    private File getLogFile() throws IOException {
        File logFile = new File(logDir, "IMLogMsg.log");
        if (!logFile.exists()) {
            LogFileUtil.prepareFile(logDir, "IMLogMsg.log");
            logFile.createNewFile();
            logFile.setReadable(true);
            logFile.setWritable(true);
        }

        return logFile;
    }

    private void deleteLegacyLog() {
        File legacyFile = new File(logDir, "JsonBody.log");
        if (legacyFile.exists()) {
            legacyFile.delete();
        }
    }

    /**
     * Called only after an upload answered with 200.
     */
    private void flushLogs() {
        LogPacker.clear();
    }

    /**
     * In state 0 it registers and uploads once registration returns 200; in state 2 it uploads
     * directly; in state 1, while registration is pending, it does nothing.
     */
    public void onStatusCode(short status) {
        if (status == 200 && SdkEnv.getOptions().reportImLog) {
            switch (reportState) {
                case 0:
                    register((resp, code, t) -> {
                        Log.i(TAG, "on register device result: " + code + "resp=" + (resp == null ? "" : resp));
                        if (code == 200) {
                            uploadLogs();
                        }
                    });
                    break;
                case 2:
                    uploadLogs();
                    break;
            }
        }
    }

    /**
     * Only 408, 415 and 500 are recorded, and nothing at all when reportImLog is off; e.g. 404
     * returns false.
     */
    private boolean shouldReport(short status) {
        if (!SdkEnv.getOptions().reportImLog) {
            return false;
        }
        return (status == 408
                || status == 415
                || status == 500);
    }

    /**
     * Skips the upload when the error file holds no entries, so a packed log is sent only
     * alongside at least one recorded error.
     */
    private void uploadLogs() {
        if (isLogEmpty()) {
            return;
        }
        // Non-blocking: a caller arriving while a post is pending returns instead of waiting.
        if (!reportLock.tryAcquire()) {
            return;
        }

        PostClient.getInstance().init(SdkEnv.getContext());
        // buildBody runs on the calling thread before the post is made, packing and reading the
        // log file there.
        PostClient.getInstance().post("https://stats.example/statics/report/common/form",
                buildHeaders(), buildBody(), (resp, code, t) -> {
                    // The permit is released on every outcome so later uploads are not blocked,
                    // while only a 200 clears the packed logs.
                    if (code == 200) {
                        flushLogs();
                    }
                    reportLock.release();
                });
    }

    /**
     * This boundary must match buildBody, where each delimiter line is the boundary prefixed by
     * two dashes and the last one also ends with two dashes.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "multipart/form-data; boundary=----WebKitFormBoundaryyEePCbPKpBvrs9OE");
        return headers;
    }

    /**
     * Builds a two-part multipart/form-data body. The reporterHeader part holds JSON with the
     * packed file's MD5 and the stored error list, and the logReport part carries the packed log's
     * raw bytes under the name from buildZipName. The packed file is deleted afterwards in every
     * case, and an empty array comes back if it could not be read.
     */
    private byte[] buildBody() {
        byte[] data = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        StringBuilder stringBuilder = new StringBuilder("------WebKitFormBoundaryyEePCbPKpBvrs9OE\r\n")
                .append("Content-Disposition: form-data; name=\"reporterHeader\"\r\n")
                .append("\r\n");
        // The MD5 below and the file part are both taken from this one packed file.
        String logPath = LogPacker.pack(true);
        File file = new File(logPath);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("common", new JSONObject()
                    .put("sdk_type", "IM")
                    .put("device_id", deviceId))
                    .put("event", new JSONObject()
                            .put("logReport", new JSONObject()
                                    .put("fileMD5", MD5Util.getFileMD5(logPath))
                                    .put("errorList", readErrors())
                            )
                    );
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Appended in finally, so even after a JSONException the part carries whatever the
            // object held at that point.
            stringBuilder.append(jsonObject.toString()).append("\r\n");
        }
        stringBuilder.append("------WebKitFormBoundaryyEePCbPKpBvrs9OE\r\n")
                .append("Content-Disposition: form-data; name=\"logReport\"; filename=\"")
                .append(buildZipName()).append("\"\r\n")
                .append("Content-Type: application/octet-stream\r\n")
                .append("\r\n");

        // The text headers are written only once the file has opened, so a missing file yields no
        // partial body.
        try (FileInputStream inputStream = new FileInputStream(file)) {
            outStream.write(stringBuilder.toString().getBytes());
            byte[] buffer = new byte[4096];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, length);
            }
            // The CRLF ends the file part; the boundary followed by a trailing "--" closes the
            // whole body.
            outStream.write("\r\n------WebKitFormBoundaryyEePCbPKpBvrs9OE--".getBytes());
            data = outStream.toByteArray();
            outStream.flush();
        } catch (Exception e) {
            NimLog.error(TAG, "buildBody exception = " + e);
        } finally {
            try {
                outStream.close();
            } catch (Exception e) {
                NimLog.error(TAG, "buildBody close outStream Exception, " + e);
            }
        }

        file.delete();
        return data == null ? new byte[0] : data;
    }

    /**
     * Passes the response's result code, service id and command id to addError.
     */
    public void recordError(Response resp) {
        addError(resp.getResCode(), resp.getHeader().getServiceId(), resp.getHeader().getCommandId());
    }

    /**
     * Read-modify-write of the whole file: it loads every entry, merges the new one by key, then
     * rewrites the file. For example, a second 408 for the same account, service 3 and command 2
     * leaves one entry with count 2.
     */
    public void addError(short status, byte serviceId, byte command) {
        if (!shouldReport(status)) {
            return;
        }

        ConcurrentHashMap<String, ErrorEntry> errors = loadErrors();
        ErrorEntry newEntry = new ErrorEntry(status, serviceId, command);
        final String newEntryKey = newEntry.toKey();
        ErrorEntry oldEntry = errors.get(newEntry.toKey());
        if (oldEntry == null) {
            errors.put(newEntryKey, newEntry);
        } else {
            // The new entry replaces the old one, carrying the summed count but its own current
            // timestamp.
            newEntry.setCount(oldEntry.getCount() + newEntry.getCount());
            errors.replace(newEntryKey, newEntry);
        }
        saveErrors(errors);
    }

    /**
     * Rebuilds the key map from the stored array; elements that are not JSON objects are skipped,
     * and entries with equal keys collapse, keeping the later one.
     */
    private ConcurrentHashMap<String, ErrorEntry> loadErrors() {
        JSONArray errorsArray = readErrors();
        ConcurrentHashMap<String, ErrorEntry> erros = new ConcurrentHashMap<>();
        for (int i = 0, count = errorsArray.length(); i < count; i++) {
            Object obj = errorsArray.opt(i);
            if (obj instanceof JSONObject) {
                ErrorEntry errorEntry = ErrorEntry.fromJson((JSONObject) obj);
                erros.put(errorEntry.toKey(), errorEntry);
            }
        }
        return erros;
    }

    /**
     * Overwrites the file with a JSON array of every non-null entry, in the map's key iteration
     * order rather than insertion order; returns false if the file can't be got or written.
     */
    private boolean saveErrors(ConcurrentHashMap<String, ErrorEntry> data) {
        File file;
        try {
            file = getLogFile();
            file.setWritable(true);
        } catch (Exception e) {
            return false;
        }

        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file))) {
            JSONArray array = new JSONArray();
            for (String k : data.keySet()) {
                ErrorEntry entry = data.get(k);
                if (entry == null) {
                    continue;
                }
                // toJson returns a string, so it is parsed back to nest the entry as an object
                // rather than as a quoted string.
                array.put(new JSONObject(entry.toJson()));
            }
            writer.write(array.toString());
            writer.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * An unreadable or malformed file also counts as empty, since readErrors falls back to an
     * empty array.
     */
    private boolean isLogEmpty() {
        JSONArray errorsArray = readErrors();
        return errorsArray.length() == 0;
    }

    /**
     * The name is "logs_", then the twelve digits of the pattern for the current time in the
     * default time zone, then ".zip".
     */
    private String buildZipName() {
        StringBuilder stringBuilder = new StringBuilder("logs_");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddhhmm", Locale.CHINA);
        stringBuilder.append(dateFormat.format(new Date())).append(".zip");
        return stringBuilder.toString();
    }

    /**
     * Joins all lines without separators and parses the result as one JSON array. An empty file or
     * any read or parse error yields an empty array, so callers never get null.
     */
    private JSONArray readErrors() {
        File file;
        try {
            file = getLogFile();
        } catch (Exception e) {
            return new JSONArray();
        }

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuilder json = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                json.append(line);
                line = reader.readLine();
            }

            return json.toString().isEmpty() ? new JSONArray() : new JSONArray(json.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("@KLM/文件不存在", e.getMessage());
            return new JSONArray();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("@KLM/读写异常", e.getMessage());
            return new JSONArray();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("@KLM/字符串转JSONArray异常", e.getMessage());
            return new JSONArray();
        }
    }


    /**
     * One aggregated error record; every field but count is fixed at creation, and addError
     * changes count through setCount.
     */
    private static class ErrorEntry {
        private final short errorCode;
        private final String accid;
        private final long timestamp;
        private final String module;
        private final String file;
        private int count;

        /**
         * Records a fresh occurrence: count 1, the current account and time, and the service and
         * command ids as signed decimal strings (byte -1 gives "-1").
         */
        ErrorEntry(short errorCode, byte serviceId, byte command) {
            this(errorCode, SdkEnv.getAccount(), System.currentTimeMillis(), "" + serviceId, "" + command, 1);
        }

        ErrorEntry(short errorCode, String accid, long timestamp, String module, String file, int count) {
            this.errorCode = errorCode;
            // Null account, module or file become empty strings, so keys and stored JSON never
            // hold null there.
            this.accid = (accid == null ? "" : accid);
            this.timestamp = timestamp;
            this.module = (module == null ? "" : module);
            this.file = (file == null ? "" : file);
            this.count = count;
        }

        int getCount() {
            return count;
        }

        void setCount(int count) {
            this.count = count;
        }

        /**
         * Missing fields fall back to the opt defaults, 0 for numbers and an empty string for
         * text, so a stored entry without count reads back with count 0.
         */
        static ErrorEntry fromJson(JSONObject jsonObject) {
            return new ErrorEntry((short) jsonObject.optInt("errorCode"), jsonObject.optString("accid"),
                    jsonObject.optLong("timestamp"), jsonObject.optString("module"), jsonObject.optString("file"),
                    jsonObject.optInt("count"));
        }

        String toJson() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errorCode", errorCode);
                jsonObject.put("accid", accid);
                jsonObject.put("timestamp", timestamp);
                jsonObject.put("module", module);
                jsonObject.put("file", file);
                jsonObject.put("count", count);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
        }

        /**
         * Leaves out timestamp and count so repeats of the same error at different times share one
         * key; on a JSONException it returns null.
         */
        String toKey() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errorCode", errorCode);
                jsonObject.put("accid", accid);
                jsonObject.put("module", module);
                jsonObject.put("file", file);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return jsonObject.toString();
        }
    }
}
