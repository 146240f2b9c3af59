// Stand-in for the writing-board SDK's pen data listener (android_serialport_api.XYDataAvailableCallback).
package android_serialport_api;

public interface XYDataAvailableCallback {
}
