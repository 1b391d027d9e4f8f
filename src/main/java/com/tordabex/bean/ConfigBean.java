/*
 * Holds a flat set of configuration values: strings, int flags and modes, one long and one
 * boolean, each behind a getter and setter that only read or assign the field. No setter checks or
 * converts its input, so null strings and any int value pass straight through. Fields that are
 * never set keep Java defaults: null, 0, 0L and false. Several fields start with a capital letter,
 * and their setters assign them without this, because the parameter name differs from the field
 * only in case.
 */
package com.tordabex.bean;

import com.tordabex.network.ApiResponse;

public class ConfigBean extends ApiResponse {

    private String js;
    /**
     * Kept alongside downUrl32. The class stores both values and chooses neither, so picking one
     * is up to the caller.
     */
    private String downUrl64;

    private String pointout;

    /**
     * Any int is accepted. This class gives no meaning to particular values, and the default is 0.
     */
    private int userPaymentMode;

    /**
     * Capitalised field. getTopbanner and setTopbanner bridge the difference in case.
     */
    private String Topbanner;

    /**
     * Stored as one String, not a list. This class does no splitting or parsing of it.
     */
    private String banner;
    private String zhifubao;
    private String wechatId;
    private String bottomText;

    /**
     * Capitalised like Topbanner. setAlert64bit assigns it without this.
     */
    private String Alert64bit;
    private String downUrl32;
    /**
     * setAboutlink writes this field directly, because the parameter is the lower-case name.
     */
    private String Aboutlink; //关于我们Url


    /**
     * Held as an int rather than a boolean, so callers must compare numbers; it reads 0 until set.
     */
    private int forcedLogin; //是否强制登录
    private String support64Url;


    /**
     * The only long field. Its unit is not stated here, and it is 0L until set.
     */
    private long countdownTime;

    private String connectwechat;
    private String appstartip;



    /**
     * An int flag like forcedLogin, with the same default of 0.
     */
    private int smsLogin; //短信登录

    private String share;

    /**
     * A single String. Any list it carries is not split here.
     */
    private String ips;

    /**
     * An int mode with no value range enforced.
     */
    private int auditMode;

    /**
     * Kept as text, not as a number, so no rounding or parsing happens in this class.
     */
    private String sndecimal;

    /**
     * An int, while vipDisVisible below is a boolean. The two are read through different getter
     * styles: get for the int and is for the boolean.
     */
    private int vipDisDialog;


    private String faq;

    /**
     * Plain text, null until set.
     */
    private String rechargeTopText;

    /**
     * A string kept next to serverQQ. Both are independent and either can be null.
     */
    private String serverWechat;
    private String serverQQ;

    private boolean vipDisVisible;


    private String callUsUrl;


    /**
     * Capitalised fields. Their setters assign them without this.
     */
    private String UserAppSharePage;
    private String UserAppShareMessage;

    /**
     * The price is a String, so any arithmetic needs the caller to parse it first.
     */
    private String firstChargePrice;

    /**
     * The underscore carries into the accessor names getFaq_heixia and setFaq_heixia.
     */
    private String faq_heixia;

    /**
     * These four fields are int flags with no range checks, and each defaults to 0.
     */
    private int guidePage;
    private int showPurchaseFail;
    private int isWakeUpThe;
    private int showcontactus;

    /**
     * Three ints with no checks. The accessors keep the mixed case of freeexPerience, as
     * getFreeexPerience.
     */
    private int freeTime;
    private int trialAddress;
    private int freeexPerience;



    /**
     * An int flag, 0 until set.
     */
    private int opengiftcode;


    /**
     * A string kept as given, null until set.
     */
    private String joinQQKey;

    /**
     * Stored as a String even though it may be compared like a type code elsewhere.
     */
    private String mssptype;


    private int logDialog;

    /**
     * An int flag with the same default of 0 as the other flags.
     */
    private int onlyFakeCall;

    public String getAboutlink() {
        return Aboutlink;
    }

    public String getAlert64bit() {
        return Alert64bit;
    }

    public String getAppstartip() {
        return appstartip;
    }

    public int getAuditMode() {
        return auditMode;
    }

    public String getBanner() {
        return banner;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getCallUsUrl() {
        return callUsUrl;
    }

    public String getConnectwechat() {
        return connectwechat;
    }

    public long getCountdownTime() {
        return countdownTime;
    }

    public String getDownUrl32() {
        return downUrl32;
    }

    public String getDownUrl64() {
        return downUrl64;
    }

    public String getFaq() {
        return faq;
    }

    public String getFaq_heixia() {
        return faq_heixia;
    }

    public String getFirstChargePrice() {
        return firstChargePrice;
    }

    public int getForcedLogin() {
        return forcedLogin;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public int getFreeexPerience() {
        return freeexPerience;
    }

    public int getGuidePage() {
        return guidePage;
    }

    public String getIps() {
        return ips;
    }

    /**
     * Returns the raw int, not a boolean, so any non-zero test is the caller's choice.
     */
    public int getIsWakeUpThe() {
        return isWakeUpThe;
    }

    public String getJoinQQKey() {
        return joinQQKey;
    }

    public String getJs() {
        return js;
    }

    public String getMssptype() {
        return mssptype;
    }

    public int getOnlyFakeCall() {
        return onlyFakeCall;
    }

    public int getOpengiftcode() {
        return opengiftcode;
    }

    public String getPointout() {
        return pointout;
    }

    public String getRechargeTopText() {
        return rechargeTopText;
    }

    public String getServerQQ() {
        return serverQQ;
    }

    public String getServerWechat() {
        return serverWechat;
    }

    public String getShare() {
        return share;
    }

    public int getShowPurchaseFail() {
        return showPurchaseFail;
    }

    public int getShowcontactus() {
        return showcontactus;
    }

    public int getSmsLogin() {
        return smsLogin;
    }

    public String getSndecimal() {
        return sndecimal;
    }

    public String getSupport64Url() {
        return support64Url;
    }

    public String getTopbanner() {
        return Topbanner;
    }

    public int getTrialAddress() {
        return trialAddress;
    }

    public String getUserAppShareMessage() {
        return UserAppShareMessage;
    }

    public String getUserAppSharePage() {
        return UserAppSharePage;
    }

    public int getUserPaymentMode() {
        return userPaymentMode;
    }

    public int getVipDisDialog() {
        return vipDisDialog;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getZhifubao() {
        return zhifubao;
    }

    /**
     * The only is-style getter here, matching the single boolean field.
     */
    public boolean isVipDisVisible() {
        return vipDisVisible;
    }

    public void setAboutlink(String aboutlink) {
        Aboutlink = aboutlink;
    }

    public void setAlert64bit(String alert64bit) {
        Alert64bit = alert64bit;
    }

    public void setAppstartip(String appstartip) {
        this.appstartip = appstartip;
    }

    public void setAuditMode(int auditMode) {
        this.auditMode = auditMode;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setCallUsUrl(String callUsUrl) {
        this.callUsUrl = callUsUrl;
    }

    public void setConnectwechat(String connectwechat) {
        this.connectwechat = connectwechat;
    }

    public void setCountdownTime(long countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setDownUrl32(String downUrl32) {
        this.downUrl32 = downUrl32;
    }

    public void setDownUrl64(String downUrl64) {
        this.downUrl64 = downUrl64;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public void setFaq_heixia(String faq_heixia) {
        this.faq_heixia = faq_heixia;
    }

    public void setFirstChargePrice(String firstChargePrice) {
        this.firstChargePrice = firstChargePrice;
    }

    public void setForcedLogin(int forcedLogin) {
        this.forcedLogin = forcedLogin;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public void setFreeexPerience(int freeexPerience) {
        this.freeexPerience = freeexPerience;
    }

    public void setGuidePage(int guidePage) {
        this.guidePage = guidePage;
    }

    public void setIps(String ips) {
        this.ips = ips;
    }

    public void setIsWakeUpThe(int isWakeUpThe) {
        this.isWakeUpThe = isWakeUpThe;
    }

    public void setJoinQQKey(String joinQQKey) {
        this.joinQQKey = joinQQKey;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public void setMssptype(String mssptype) {
        this.mssptype = mssptype;
    }

    public void setOnlyFakeCall(int onlyFakeCall) {
        this.onlyFakeCall = onlyFakeCall;
    }

    public void setOpengiftcode(int opengiftcode) {
        this.opengiftcode = opengiftcode;
    }

    public void setPointout(String pointout) {
        this.pointout = pointout;
    }

    public void setRechargeTopText(String rechargeTopText) {
        this.rechargeTopText = rechargeTopText;
    }

    public void setServerQQ(String serverQQ) {
        this.serverQQ = serverQQ;
    }

    public void setServerWechat(String serverWechat) {
        this.serverWechat = serverWechat;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setShowPurchaseFail(int showPurchaseFail) {
        this.showPurchaseFail = showPurchaseFail;
    }

    public void setShowcontactus(int showcontactus) {
        this.showcontactus = showcontactus;
    }

    public void setSmsLogin(int smsLogin) {
        this.smsLogin = smsLogin;
    }

    public void setSndecimal(String sndecimal) {
        this.sndecimal = sndecimal;
    }

    public void setSupport64Url(String support64Url) {
        this.support64Url = support64Url;
    }

    public void setTopbanner(String topbanner) {
        Topbanner = topbanner;
    }

    public void setTrialAddress(int trialAddress) {
        this.trialAddress = trialAddress;
    }

    public void setUserAppShareMessage(String userAppShareMessage) {
        UserAppShareMessage = userAppShareMessage;
    }

    public void setUserAppSharePage(String userAppSharePage) {
        UserAppSharePage = userAppSharePage;
    }

    public void setUserPaymentMode(int userPaymentMode) {
        this.userPaymentMode = userPaymentMode;
    }

    public void setVipDisDialog(int vipDisDialog) {
        this.vipDisDialog = vipDisDialog;
    }

    public void setVipDisVisible(boolean vipDisVisible) {
        this.vipDisVisible = vipDisVisible;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }


}
