// Stand-in for the writing-board SDK's state listener (android_serialport_api.XYEnvNotifyProcCallback):
// battery, connection and sleep changes of the board.
package android_serialport_api;

public interface XYEnvNotifyProcCallback {
}
