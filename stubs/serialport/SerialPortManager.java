// Stand-in for the writing-board SDK's serial port manager (serialport.SerialPortManager), whose fields the
// in-tree ZXYBSDK sets and reads. Commands (hex strings) are written to the open port; reading the board's
// replies is not rebuilt (the read task ends at once).
package serialport;

import android.graphics.RectF;

import android_serialport_api.DeviceInfo;
import android_serialport_api.SerialPort;
import android_serialport_api.XYDataAvailableCallback;
import android_serialport_api.XYEnvNotifyProcCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerialPortManager {
    private static final SerialPortManager INSTANCE = new SerialPortManager();

    public SerialPort mSerialPort;
    public OutputStream mOutputStream;
    public InputStream mInputStream;
    public volatile boolean isRunning;
    public boolean receiveData;
    public boolean isWorking;
    public DeviceInfo deviceInfo;
    public RectF workRegion;
    public float deviceWidth;
    public float deviceHeight;
    public XYDataAvailableCallback dataCallback;
    public final Map<XYEnvNotifyProcCallback, XYEnvNotifyProcCallback> envCallbacks = new ConcurrentHashMap<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Runnable readTask = () -> {
    };

    public static SerialPortManager getInstance() {
        return INSTANCE;
    }

    /** Writes a hex command; 0 when written, -1 when the port is not open or the write fails. */
    public int writeSerialData(String hex) {
        OutputStream out = mOutputStream;
        if (out == null || hex == null || hex.length() % 2 != 0) {
            return -1;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            out.write(bytes);
            out.flush();
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }
}
