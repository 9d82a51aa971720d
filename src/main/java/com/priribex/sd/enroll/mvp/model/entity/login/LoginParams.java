/*
 * Bundles login credentials with app version, device identifiers and location, all as Strings
 * fixed at construction. The class has no getters or setters.
 */
package com.priribex.sd.enroll.mvp.model.entity.login;

/**
 * 登录接口参数
 */

public class LoginParams {

    /**
     * Mobile			登录账户
     * Password			密码
     * AppVersion		App版本
     * Version		    版本
     * tk				tk
     * AppType			设备类型
     * Model				设备型号
     * imei				设备IMEI
     * imsi				设备IMSI
     * mac				设备mac
     * longitude			经度
     * latitude		    纬度
     * registration_id
     */

    private String Mobile;
    private String Password;
    private String AppVersion;
    private String Version;
    private String tk;
    private String AppType;
    private String Model;
    private String imei;
    private String imsi;
    private String mac;
    /**
     * longitude and latitude are Strings, so their numeric format is whatever the caller passes;
     * nothing here parses or range-checks them.
     */
    private String longitude;
    private String latitude;
    private String registration_id;



    /**
     * The twelve-argument form matches the thirteen-argument form except that registration_id is
     * left null.
     */
    public LoginParams(String mobile, String password, String appVersion, String version, String tk, String appType, String model, String imei, String imsi, String mac, String longitude, String latitude) {
        Mobile = mobile;
        Password = password;
        AppVersion = appVersion;
        Version = version;
        // tk, imei, imsi, mac, longitude and latitude share names with their parameters, so they
        // need this; without it the parameter would be assigned to itself and the field would stay
        // null.
        this.tk = tk;
        AppType = appType;
        Model = model;
        this.imei = imei;
        this.imsi = imsi;
        this.mac = mac;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public LoginParams(String mobile, String password, String appVersion, String version, String tk, String appType, String model, String imei, String imsi, String mac, String longitude, String latitude, String registration_id) {
        Mobile = mobile;
        Password = password;
        AppVersion = appVersion;
        Version = version;
        this.tk = tk;
        AppType = appType;
        Model = model;
        this.imei = imei;
        this.imsi = imsi;
        this.mac = mac;
        this.longitude = longitude;
        this.latitude = latitude;
        this.registration_id = registration_id;
    }
}
