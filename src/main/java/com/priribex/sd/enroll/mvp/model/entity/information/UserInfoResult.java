/*
 * Carries a member's full profile: identity, contact, student and room numbers, and college, major
 * and class values, each stored beside a separate name field. Every field is private with a plain
 * getter and setter, there is no constructor besides Java's default, and no method links one field
 * to another.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

public class UserInfoResult {

    /**
     * class_name
     * college_name
     * major_name
     * memb_classes
     * memb_college
     * memb_dormitory
     * memb_email
     * memb_id
     * memb_major
     * memb_memberid
     * memb_nickname
     * memb_realname
     * memb_roomno
     * memb_sex
     * memb_studentno
     * memb_url
     */

    private String class_name;
    private String college_name;
    private String major_name;
    private String memb_classes;
    private String memb_college;
    private String memb_dormitory;
    private String memb_email;
    /**
     * memb_id and memb_sex are the only ints and default to 0; the other fourteen fields are
     * Strings and default to null.
     */
    private int memb_id;
    private String memb_major;
    private String memb_memberid;
    private String memb_nickname;
    private String memb_realname;
    private String memb_roomno;
    private int memb_sex;
    /**
     * memb_studentno and memb_roomno are Strings, so leading zeros survive: "0123" stays "0123",
     * where an int would become 123.
     */
    private String memb_studentno;
    private String memb_url;

    /**
     * Getters return the stored reference or value directly, so a field that was never set comes
     * back as null or 0.
     */
    public String getClass_name() {
        return class_name;
    }

    public String getCollege_name() {
        return college_name;
    }

    public String getMajor_name() {
        return major_name;
    }

    public String getMemb_classes() {
        return memb_classes;
    }

    public String getMemb_college() {
        return memb_college;
    }

    public String getMemb_dormitory() {
        return memb_dormitory;
    }

    public String getMemb_email() {
        return memb_email;
    }

    public int getMemb_id() {
        return memb_id;
    }

    public String getMemb_major() {
        return memb_major;
    }

    public String getMemb_memberid() {
        return memb_memberid;
    }

    public String getMemb_nickname() {
        return memb_nickname;
    }

    public String getMemb_realname() {
        return memb_realname;
    }

    public String getMemb_roomno() {
        return memb_roomno;
    }

    public int getMemb_sex() {
        return memb_sex;
    }

    public String getMemb_studentno() {
        return memb_studentno;
    }

    public String getMemb_url() {
        return memb_url;
    }

    /**
     * Setters assign without checks, so a null or empty argument replaces whatever was stored
     * before.
     */
    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCollege_name(String college_name) {
        this.college_name = college_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public void setMemb_classes(String memb_classes) {
        this.memb_classes = memb_classes;
    }

    public void setMemb_college(String memb_college) {
        this.memb_college = memb_college;
    }

    public void setMemb_dormitory(String memb_dormitory) {
        this.memb_dormitory = memb_dormitory;
    }

    public void setMemb_email(String memb_email) {
        this.memb_email = memb_email;
    }

    public void setMemb_id(int memb_id) {
        this.memb_id = memb_id;
    }

    public void setMemb_major(String memb_major) {
        this.memb_major = memb_major;
    }

    public void setMemb_memberid(String memb_memberid) {
        this.memb_memberid = memb_memberid;
    }

    public void setMemb_nickname(String memb_nickname) {
        this.memb_nickname = memb_nickname;
    }

    public void setMemb_realname(String memb_realname) {
        this.memb_realname = memb_realname;
    }

    public void setMemb_roomno(String memb_roomno) {
        this.memb_roomno = memb_roomno;
    }

    public void setMemb_sex(int memb_sex) {
        this.memb_sex = memb_sex;
    }

    public void setMemb_studentno(String memb_studentno) {
        this.memb_studentno = memb_studentno;
    }

    public void setMemb_url(String memb_url) {
        this.memb_url = memb_url;
    }
}
