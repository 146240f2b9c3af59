/*
 * Holds one environment report: pen battery, a flag, a sleep state and a connect status. It is
 * filled through the constructors or the setters.
 */
package android_serialport_api;

/**
 * 环境信息，包括笔记本电量、连接状态、休眠状态
 */

public class XYEnvPacket {
  public int penBattery;
  /**
   * Starts at 0, and no constructor sets it, so only setFlag changes it.
   */
  public int flag=0;
  public boolean isSleep;
  public int connectStatus;

  public XYEnvPacket(){

  }


  /**
   * Each one-argument constructor sets a single field and leaves the rest at 0 or false.
   */
  public XYEnvPacket(int connectStatus){
    this.connectStatus = connectStatus;
  }
  public XYEnvPacket(boolean isSleep){
    this.isSleep = isSleep;
  }


  public int getConnectStatus() {
    return connectStatus;
  }

  public int getFlag() {
    return flag;
  }
  public int getPenBattery() {
    return penBattery;
  }
  public boolean isSleep() {
    return isSleep;
  }
  public void setConnectStatus(int connectStatus) {
    this.connectStatus = connectStatus;
  }
  public void setFlag(int flag) {
    this.flag = flag;
  }
  public void setPenBattery(int penBattery) {
    this.penBattery = penBattery;
  }
  public void setSleep(boolean sleep) {
    isSleep = sleep;
  }
}
