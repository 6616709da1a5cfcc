/*
 * Holds the signed-in user's record, all as strings: token, profile, contact, balance amounts,
 * timestamps and status. MemoryData converts it to and from JSON with Gson, keeps it in
 * preferences, and treats a non-empty token as logged in. Nearly every field has a setter, so the
 * cached copy can be edited and then persisted through MemoryData.saveLoginBean.
 */
package com.lormetor.richislands.bean;

public class VerifysBean {
    /**
     * If this is null or empty, MemoryData.isLogin returns false.
     */
    private String token;
    private String headimage;
    private String nick;
    private String openid;
    private String phone;
    /**
     * The fields from giftnum through withdraw are numeric amounts held as text and must be parsed
     * before they are used in calculations.
     */
    private String giftnum;
    private String money;
    private String frozenmoney;
    private String withdraw;
    private String createtime;
    private String updatetime;
    private String status;
    /**
     * Gson maps fields by name by default, so this underscore name is the JSON key that is read
     * and written.
     */
    private String auth_id;
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getToken() {
        return token;
    }

    /**
     * The getter is spelled getHeadImage, but Gson works on the field, so the stored JSON key
     * stays headimage.
     */
    public String getHeadImage() {
        return headimage;
    }

    public String getNick() {
        return nick;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhone() {
        return phone;
    }

    public String getGiftnum() {
        return giftnum;
    }

    public String getMoney() {
        return money;
    }

    public String getFrozenmoney() {
        return frozenmoney;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public String getStatus() {
        return status;
    }

    public String getAuth_id() {
        return auth_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setGiftnum(String giftnum) {
        this.giftnum = giftnum;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setFrozenmoney(String frozenmoney) {
        this.frozenmoney = frozenmoney;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAuth_id(String auth_id) {
        this.auth_id = auth_id;
    }
}
