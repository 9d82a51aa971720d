/*
 * Holds one member's identity and contact details as plain mutable fields. The fields are read and
 * written only through matching getters and setters, with no validation and no derived values.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

public class ClassMemberInfo {

    /**
     * fullname
     * memb_id
     * memb_memberid
     * memb_mobile
     * memb_nickname
     * memb_realname
     * memb_sex
     * memb_url
     */

    private String fullname;
    /**
     * memb_id and memb_sex are primitives, so an unset value reads as 0 rather than null, and
     * callers cannot tell an unset value from a real zero.
     */
    private int memb_id;
    private String memb_memberid;
    private String memb_mobile;
    private String memb_nickname;
    private String memb_realname;
    private int memb_sex;
    /**
     * memb_url is kept as an unparsed String, and nothing checks its form.
     */
    private String memb_url;

    public String getFullname() {
        return fullname;
    }

    public int getMemb_id() {
        return memb_id;
    }

    public String getMemb_memberid() {
        return memb_memberid;
    }

    public String getMemb_mobile() {
        return memb_mobile;
    }

    public String getMemb_nickname() {
        return memb_nickname;
    }

    public String getMemb_realname() {
        return memb_realname;
    }

    public int getMemb_sex() {
        return memb_sex;
    }

    public String getMemb_url() {
        return memb_url;
    }

    /**
     * Each setter stores its argument exactly as given, including null or empty strings; nothing
     * is trimmed or checked.
     */
    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setMemb_id(int memb_id) {
        this.memb_id = memb_id;
    }

    public void setMemb_memberid(String memb_memberid) {
        this.memb_memberid = memb_memberid;
    }

    public void setMemb_mobile(String memb_mobile) {
        this.memb_mobile = memb_mobile;
    }

    public void setMemb_nickname(String memb_nickname) {
        this.memb_nickname = memb_nickname;
    }

    public void setMemb_realname(String memb_realname) {
        this.memb_realname = memb_realname;
    }

    public void setMemb_sex(int memb_sex) {
        this.memb_sex = memb_sex;
    }

    public void setMemb_url(String memb_url) {
        this.memb_url = memb_url;
    }
}
