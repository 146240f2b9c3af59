/*
 * Holds one device's capabilities and identity as public fields: device type, maximum X, Y and
 * pressure values, serial number, vendor, product and version, plus bleName and bleAdress. The
 * getters and setters only read and write those fields, so a caller can also set them directly.
 * Vendor and version start with fixed defaults, while the other strings stay null until set.
 */
package android_serialport_api;

/**
 * 设备基本信息， 设备类型、 最大宽高、最大压感、设备序列号、厂家名称、产品名称、版本、
 */
public class DeviceInfo {
  public int deviceType;
  public int maxX;
  public int maxY;
  public int maxPressure;
  public String serialnum;
  public String vendor = "ACME";
  public String product;
  public String version = "1.0.10";
  public DeviceInfo(){

  }
  /**
   * Sets only the numeric limits, so vendor and version keep their defaults and serialnum and
   * product stay null.
   */
  public DeviceInfo(int deviceType,int maxX,int maxY,int maxPressure){
    this.deviceType = deviceType;
    this.maxX = maxX;
    this.maxY = maxY;
    this.maxPressure = maxPressure;
  }

  public int getDeviceType() {
    return deviceType;
  }
  public int getMaxPressure() {
    return maxPressure;
  }

  public int getMaxX() {
    return maxX;
  }

  public int getMaxY() {
    return maxY;
  }

  public String getProduct() {
    return product;
  }
  public String getSerialnum() {
    return serialnum;
  }
  public String getVendor() {
    return vendor;
  }

  public String getVersion() {
    return version;
  }

  public void setDeviceType(int deviceType) {
    this.deviceType = deviceType;
  }

  public void setMaxPressure(int maxPressure) {
    this.maxPressure = maxPressure;
  }

  public void setMaxX(int maxX) {
    this.maxX = maxX;
  }

  public void setMaxY(int maxY) {
    this.maxY = maxY;
  }

  public void setProduct(String product) {
    this.product = product;
  }
  public void setSerialnum(String serialnum) {
    this.serialnum = serialnum;
  }
  public void setVendor(String vendor) {
    this.vendor = vendor;
  }
  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * These have no accessors and are not included in toString.
   */
  public String bleName;
  public String bleAdress;

  /**
   * Prints the four numbers and four strings in declaration order, writing "null" for any string
   * that is unset.
   */
  @Override
  public String toString() {
    return "DeviceInfo{" +
            "deviceType=" + deviceType +
            ", maxX=" + maxX +
            ", maxY=" + maxY +
            ", maxPressure=" + maxPressure +
            ", serialnum='" + serialnum + '\'' +
            ", vendor='" + vendor + '\'' +
            ", product='" + product + '\'' +
            ", version='" + version + '\'' +
            '}';
  }
}
