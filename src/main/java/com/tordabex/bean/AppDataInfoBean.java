/*
 * Groups device, system and app details in public fields with no accessors, so callers read and
 * write them directly. Unset strings stay null and numeric fields stay zero.
 */
package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

public class AppDataInfoBean extends ApiResponse {
    public String UUID;
    public String AndroidId;
    public String OAID;
    public String IMEI;
    public String ChannelName;
    public String UserAgent;
    public String RoMiui;
    public int APNType;
    public String SDKIncremental;
    public int SDKVersion;
    public String MacAddress;
    public String SystemModel;
    public String Surprise;
    public String AppName;
    public String AppPackageName;
    public String AppVersionName;
    /**
     * VersionCode is a long, unlike the int fields above.
     */
    public long VersionCode;
}
