// Stand-in for the vendor APK extractor's export record.
package com.stark.apkextract.lib.model;

public class AeExportInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public long fileSize;
    public long exportTime;
}
