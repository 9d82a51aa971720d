/*
 * Describes one entry with a name, logo, link, keyword and several int flags and ordering values,
 * and lets it be passed between Android components as a Parcelable. writeToParcel writes all
 * fourteen fields in one fixed order, and the protected Parcel constructor reads them back in that
 * same order. CREATOR is the hook the platform calls to rebuild single instances and arrays. The
 * getters and setters simply expose the fields and take no part in parcelling.
 */
package com.priribex.sd.enroll.mvp.model.entity.lobby;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyInfo implements Parcelable {

    /**
     * wyy_addtime
     * wyy_classid
     * wyy_enable
     * wyy_id
     * wyy_istop
     * wyy_keyword
     * wyy_linkurl
     * wyy_local
     * wyy_local_resource
     * wyy_logo
     * wyy_name
     * wyy_position
     * wyy_sort
     * wyy_state
     */

    private String wyy_addtime;
    /**
     * Nine fields are ints that default to 0, and five are Strings that default to null.
     */
    private int wyy_classid;
    private int wyy_enable;
    private int wyy_id;
    private int wyy_istop;
    private String wyy_keyword;
    private String wyy_linkurl;
    private int wyy_local;
    private int wyy_local_resource;
    private String wyy_logo;
    private String wyy_name;
    private int wyy_position;
    private int wyy_sort;
    private int wyy_state;

    public String getWyy_addtime() {
        return wyy_addtime;
    }

    public int getWyy_classid() {
        return wyy_classid;
    }

    public int getWyy_enable() {
        return wyy_enable;
    }

    public int getWyy_id() {
        return wyy_id;
    }

    public int getWyy_istop() {
        return wyy_istop;
    }

    public String getWyy_keyword() {
        return wyy_keyword;
    }

    public String getWyy_linkurl() {
        return wyy_linkurl;
    }

    public int getWyy_local() {
        return wyy_local;
    }

    public int getWyy_local_resource() {
        return wyy_local_resource;
    }

    public String getWyy_logo() {
        return wyy_logo;
    }

    public String getWyy_name() {
        return wyy_name;
    }

    public int getWyy_position() {
        return wyy_position;
    }

    public int getWyy_sort() {
        return wyy_sort;
    }

    public int getWyy_state() {
        return wyy_state;
    }

    public void setWyy_addtime(String wyy_addtime) {
        this.wyy_addtime = wyy_addtime;
    }

    public void setWyy_classid(int wyy_classid) {
        this.wyy_classid = wyy_classid;
    }

    public void setWyy_enable(int wyy_enable) {
        this.wyy_enable = wyy_enable;
    }

    public void setWyy_id(int wyy_id) {
        this.wyy_id = wyy_id;
    }

    public void setWyy_istop(int wyy_istop) {
        this.wyy_istop = wyy_istop;
    }

    public void setWyy_keyword(String wyy_keyword) {
        this.wyy_keyword = wyy_keyword;
    }

    public void setWyy_linkurl(String wyy_linkurl) {
        this.wyy_linkurl = wyy_linkurl;
    }

    public void setWyy_local(int wyy_local) {
        this.wyy_local = wyy_local;
    }

    public void setWyy_local_resource(int wyy_local_resource) {
        this.wyy_local_resource = wyy_local_resource;
    }

    public void setWyy_logo(String wyy_logo) {
        this.wyy_logo = wyy_logo;
    }

    public void setWyy_name(String wyy_name) {
        this.wyy_name = wyy_name;
    }

    public void setWyy_position(int wyy_position) {
        this.wyy_position = wyy_position;
    }

    public void setWyy_sort(int wyy_sort) {
        this.wyy_sort = wyy_sort;
    }

    public void setWyy_state(int wyy_state) {
        this.wyy_state = wyy_state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order, not the declaration order, is the layout of the parcel. A Parcel
        // stores no field names, so adding, removing or reordering a write here must be mirrored
        // in the constructor below. Otherwise values shift into the wrong fields; for example,
        // reading logo before name would swap the two strings.
        parcel.writeInt(this.wyy_id);
        parcel.writeString(this.wyy_name);
        parcel.writeString(this.wyy_logo);
        parcel.writeInt(this.wyy_sort);
        parcel.writeInt(this.wyy_classid);
        parcel.writeInt(this.wyy_istop);
        parcel.writeString(this.wyy_linkurl);
        parcel.writeString(this.wyy_keyword);
        // writeString accepts null and readString gives null back, so unset text fields survive
        // the round trip as null.
        parcel.writeString(this.wyy_addtime);
        parcel.writeInt(this.wyy_enable);
        parcel.writeInt(this.wyy_state);
        parcel.writeInt(this.wyy_position);
        parcel.writeInt(this.wyy_local);
        parcel.writeInt(this.wyy_local_resource);
    }

    protected ApplyInfo(Parcel in) {
        // Reads in exactly the sequence writeToParcel wrote: wyy_id, name, logo, sort, classid,
        // istop, linkurl, keyword, addtime, enable, state, position, local, local_resource.
        this.wyy_id = in.readInt();
        this.wyy_name = in.readString();
        this.wyy_logo = in.readString();
        this.wyy_sort = in.readInt();
        this.wyy_classid = in.readInt();
        this.wyy_istop = in.readInt();
        this.wyy_linkurl = in.readString();
        this.wyy_keyword = in.readString();
        this.wyy_addtime = in.readString();
        this.wyy_enable = in.readInt();
        this.wyy_state = in.readInt();
        this.wyy_position = in.readInt();
        this.wyy_local = in.readInt();
        this.wyy_local_resource = in.readInt();
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR; without it the
     * platform cannot rebuild the object from a parcel.
     */
    public static final Creator<ApplyInfo> CREATOR = new Creator<ApplyInfo>() {
        @Override
        public ApplyInfo createFromParcel(Parcel source) {
            return new ApplyInfo(source);
        }

        @Override
        public ApplyInfo[] newArray(int size) {
            // Only allocates the array; every slot is null until filled.
            return new ApplyInfo[size];
        }
    };

    /**
     * Used when building an entry field by field; all ints start at 0 and all strings at null.
     */
    public ApplyInfo() {
    }
}
