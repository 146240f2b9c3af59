/*
 * Holds one snapshot of client device details (app version, hardware identity, screen metrics,
 * memory and storage sizes, network, locale, root flag and an error file path) as 21 private
 * fields, filled through setters and read through getters. There is only the implicit no-argument
 * constructor, so numbers start at 0, the flag at false and strings at null until set. Equality is
 * by value: equals compares all 21 fields and hashCode mixes the same 21. Two instances with equal
 * fields therefore hash alike and can stand in for each other as map keys or set members. canEqual
 * keeps equals symmetric if a subclass narrows what it accepts, and toString renders every field
 * as a brace-wrapped key=value list.
 */
package com.galtelor.onlinecourse.net.params;

/**
 * 描述：客户端信息
 */
public class DeviceInfoReqDTO {

    //应用版本号
    private String appVersionCode;

    //设备标识-ID
    private String deviceId;

    //制造商
    private String manufacturer;

    //设备型号
    private String model;

    //产品名称
    private String product;

    //硬件名称
    private String hardware;

    //Android版本
    private String androidVersion;

    //SDK版本
    private int sdkVersion;

    //屏幕宽度
    private int screenWidth;

    //屏幕高度
    private int screenHeight;

    //屏幕密度
    private float screenDensity;

    //网络类型
    private String networkType;

    //运营商
    private String carrier;

    //总内存
    private long totalMemory;

    //可用内存
    private long availableMemory;

    //总存储
    private long totalStorage;

    //空闲存储
    private long freeStorage;

    //语言
    private String language;

    //时区
    private String timeZone;

    //是否root
    private boolean isRoot;

    //以文件形式存储的错误信息路径
    private String errorFilePath;

    /**
     * Called on the other object from equals. It accepts any DeviceInfoReqDTO, subclasses
     * included. A subclass that overrides it to demand its own type makes equality fail in both
     * directions rather than only one.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DeviceInfoReqDTO;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuit: the same reference is equal without any field being read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(o instanceof DeviceInfoReqDTO)) return false;
        DeviceInfoReqDTO other = (DeviceInfoReqDTO) o;
        // Asks the other object rather than this one. Example: if a subclass's canEqual rejects
        // plain instances, then plain.equals(subclassInstance) stops here, matching the subclass's
        // own refusal.
        if (!other.canEqual((Object) this)) return false;
        // The nine primitive fields are compared first with plain ==. The first difference returns
        // false, and the object fields are then never read.
        if (this.getSdkVersion() != other.getSdkVersion()) return false;
        if (this.getScreenWidth() != other.getScreenWidth()) return false;
        if (this.getScreenHeight() != other.getScreenHeight()) return false;
        // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f.
        // This matches Float.floatToIntBits in hashCode; with != two NaN densities would be
        // unequal and equals would not be reflexive.
        if (Float.compare(this.getScreenDensity(), other.getScreenDensity()) != 0) return false;
        if (this.getTotalMemory() != other.getTotalMemory()) return false;
        if (this.getAvailableMemory() != other.getAvailableMemory()) return false;
        if (this.getTotalStorage() != other.getTotalStorage()) return false;
        if (this.getFreeStorage() != other.getFreeStorage()) return false;
        if (this.isRoot() != other.isRoot()) return false;
        Object this$appVersionCode = this.getAppVersionCode();
        Object other$appVersionCode = other.getAppVersionCode();
        // The same null-safe pattern is repeated for each of the 12 String fields. Two nulls match
        // and null against a value fails; otherwise String.equals decides, so case or whitespace
        // differences make the objects unequal.
        if (this$appVersionCode == null ? other$appVersionCode != null : !this$appVersionCode.equals(other$appVersionCode))
            return false;
        Object this$deviceId = this.getDeviceId();
        Object other$deviceId = other.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
        Object this$manufacturer = this.getManufacturer();
        Object other$manufacturer = other.getManufacturer();
        if (this$manufacturer == null ? other$manufacturer != null : !this$manufacturer.equals(other$manufacturer))
            return false;
        Object this$model = this.getModel();
        Object other$model = other.getModel();
        if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
        Object this$product = this.getProduct();
        Object other$product = other.getProduct();
        if (this$product == null ? other$product != null : !this$product.equals(other$product)) return false;
        Object this$hardware = this.getHardware();
        Object other$hardware = other.getHardware();
        if (this$hardware == null ? other$hardware != null : !this$hardware.equals(other$hardware)) return false;
        Object this$androidVersion = this.getAndroidVersion();
        Object other$androidVersion = other.getAndroidVersion();
        if (this$androidVersion == null ? other$androidVersion != null : !this$androidVersion.equals(other$androidVersion))
            return false;
        Object this$networkType = this.getNetworkType();
        Object other$networkType = other.getNetworkType();
        if (this$networkType == null ? other$networkType != null : !this$networkType.equals(other$networkType))
            return false;
        Object this$carrier = this.getCarrier();
        Object other$carrier = other.getCarrier();
        if (this$carrier == null ? other$carrier != null : !this$carrier.equals(other$carrier)) return false;
        Object this$language = this.getLanguage();
        Object other$language = other.getLanguage();
        if (this$language == null ? other$language != null : !this$language.equals(other$language)) return false;
        Object this$timeZone = this.getTimeZone();
        Object other$timeZone = other.getTimeZone();
        if (this$timeZone == null ? other$timeZone != null : !this$timeZone.equals(other$timeZone)) return false;
        Object this$errorFilePath = this.getErrorFilePath();
        Object other$errorFilePath = other.getErrorFilePath();
        if (this$errorFilePath == null ? other$errorFilePath != null : !this$errorFilePath.equals(other$errorFilePath))
            return false;
        // Reached only when all 21 fields matched.
        return true;
    }

    @Override
    public int hashCode() {
        // The seed is 1 and each step computes result * 59 + fieldHash, so field order matters and
        // int overflow simply wraps around.
        final int PRIME = 59;
        int result = 1;
        // Example: with sdkVersion 30 the result becomes 1 * 59 + 30 = 89 before screenWidth is
        // folded in.
        result = result * PRIME + this.getSdkVersion();
        result = result * PRIME + this.getScreenWidth();
        result = result * PRIME + this.getScreenHeight();
        // floatToIntBits gives the raw bit pattern, consistent with Float.compare in equals. For
        // example, 1.0f contributes 1065353216.
        result = result * PRIME + Float.floatToIntBits(this.getScreenDensity());
        final long $totalMemory = this.getTotalMemory();
        // Because >>> binds tighter than ^, the high 32 bits are XORed onto the low 32 and the
        // cast keeps the low half, as Long.hashCode does. For example, 4294967297 (2^32 + 1) gives
        // 1 ^ 4294967297 = 4294967296, whose low 32 bits are 0.
        result = result * PRIME + (int) ($totalMemory >>> 32 ^ $totalMemory);
        final long $availableMemory = this.getAvailableMemory();
        result = result * PRIME + (int) ($availableMemory >>> 32 ^ $availableMemory);
        final long $totalStorage = this.getTotalStorage();
        result = result * PRIME + (int) ($totalStorage >>> 32 ^ $totalStorage);
        final long $freeStorage = this.getFreeStorage();
        result = result * PRIME + (int) ($freeStorage >>> 32 ^ $freeStorage);
        // true and false contribute the distinct constants 79 and 97 rather than 1 and 0.
        result = result * PRIME + (this.isRoot() ? 79 : 97);
        Object $appVersionCode = this.getAppVersionCode();
        // A null field contributes 43, so null still moves the hash; a non-null String contributes
        // its own hashCode, consistent with the null-safe check in equals.
        result = result * PRIME + ($appVersionCode == null ? 43 : $appVersionCode.hashCode());
        Object $deviceId = this.getDeviceId();
        result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
        Object $manufacturer = this.getManufacturer();
        result = result * PRIME + ($manufacturer == null ? 43 : $manufacturer.hashCode());
        Object $model = this.getModel();
        result = result * PRIME + ($model == null ? 43 : $model.hashCode());
        Object $product = this.getProduct();
        result = result * PRIME + ($product == null ? 43 : $product.hashCode());
        Object $hardware = this.getHardware();
        result = result * PRIME + ($hardware == null ? 43 : $hardware.hashCode());
        Object $androidVersion = this.getAndroidVersion();
        result = result * PRIME + ($androidVersion == null ? 43 : $androidVersion.hashCode());
        Object $networkType = this.getNetworkType();
        result = result * PRIME + ($networkType == null ? 43 : $networkType.hashCode());
        Object $carrier = this.getCarrier();
        result = result * PRIME + ($carrier == null ? 43 : $carrier.hashCode());
        Object $language = this.getLanguage();
        result = result * PRIME + ($language == null ? 43 : $language.hashCode());
        Object $timeZone = this.getTimeZone();
        result = result * PRIME + ($timeZone == null ? 43 : $timeZone.hashCode());
        Object $errorFilePath = this.getErrorFilePath();
        result = result * PRIME + ($errorFilePath == null ? 43 : $errorFilePath.hashCode());
        // Because of wrapping, the result can be any int, negative values included.
        return result;
    }

    /**
     * The setters store values as given, with no null, range or sign checks. A negative
     * availableMemory, or one larger than totalMemory, is kept and takes part in equals, hashCode
     * and toString.
     */
    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAvailableMemory(long availableMemory) {
        this.availableMemory = availableMemory;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setErrorFilePath(String errorFilePath) {
        this.errorFilePath = errorFilePath;
    }

    public void setFreeStorage(long freeStorage) {
        this.freeStorage = freeStorage;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    /**
     * Named setRoot while the field is isRoot and the getter is isRoot().
     */
    public void setRoot(boolean root) {
        isRoot = root;
    }

    public void setScreenDensity(float screenDensity) {
        this.screenDensity = screenDensity;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setTotalMemory(long totalMemory) {
        this.totalMemory = totalMemory;
    }

    public void setTotalStorage(long totalStorage) {
        this.totalStorage = totalStorage;
    }

    public String getAppVersionCode() {
        return this.appVersionCode;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getModel() {
        return this.model;
    }

    public String getProduct() {
        return this.product;
    }

    public String getHardware() {
        return this.hardware;
    }

    public String getAndroidVersion() {
        return this.androidVersion;
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public float getScreenDensity() {
        return this.screenDensity;
    }

    public String getNetworkType() {
        return this.networkType;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public long getTotalMemory() {
        return this.totalMemory;
    }

    public long getAvailableMemory() {
        return this.availableMemory;
    }

    public long getTotalStorage() {
        return this.totalStorage;
    }

    public long getFreeStorage() {
        return this.freeStorage;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public boolean isRoot() {
        return this.isRoot;
    }

    public String getErrorFilePath() {
        return this.errorFilePath;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so a null String prints
        // as 'null', the same as the text null. Only braces surround the list; no class name is
        // included.
        return "{" +
                "appVersionCode='" + appVersionCode + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", product='" + product + '\'' +
                ", hardware='" + hardware + '\'' +
                ", androidVersion='" + androidVersion + '\'' +
                ", sdkVersion=" + sdkVersion +
                ", screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", screenDensity=" + screenDensity +
                ", networkType='" + networkType + '\'' +
                ", carrier='" + carrier + '\'' +
                ", totalMemory=" + totalMemory +
                ", availableMemory=" + availableMemory +
                ", totalStorage=" + totalStorage +
                ", freeStorage=" + freeStorage +
                ", language='" + language + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", isRoot=" + isRoot +
                ", errorFilePath='" + errorFilePath + '\'' +
                '}';
    }
}
