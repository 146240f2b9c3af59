// Stand-in for the writing-board SDK's serial port (android_serialport_api.SerialPort). The native port set-up
// (baud rate) is not here: the device file is opened as a plain file; a missing device fails with IOException.
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {
    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;

    /**
     * flags is ignored, like baudrate; the real class hands both to its native open of the port.
     */
    public SerialPort(File device, int baudrate, int flags) throws IOException {
        if (!device.exists() || !device.canRead() || !device.canWrite()) {
            throw new IOException("cannot open serial port " + device);
        }
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() throws IOException {
        try {
            inputStream.close();
        } finally {
            outputStream.close();
        }
    }
}
