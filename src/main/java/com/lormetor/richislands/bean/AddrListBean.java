/*
 * Carries one address entry of six strings (id, name, sex, phone, address, status) and can be
 * passed between Android components as a Parcelable. writeToParcel writes the six fields in a
 * fixed order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two lists must stay in step. The public no-argument constructor leaves every field
 * null.
 */
package com.lormetor.richislands.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddrListBean implements Parcelable {

    private String addrId;
    private String name;
    private String sex;
    private String phone;
    private String address;
    private String status;

    public String getAddrId() {
        return addrId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }

    public AddrListBean() {

    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. A parcel stores no field
     * names, so adding or reordering a field on one side only would shift every later value into
     * the wrong field.
     */
    protected AddrListBean(Parcel in) {
        addrId = in.readString();
        name = in.readString();
        sex = in.readString();
        phone = in.readString();
        address = in.readString();
        status = in.readString();
    }

    /**
     * Android rebuilds instances through this public static field named CREATOR. newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<AddrListBean> CREATOR = new Creator<AddrListBean>() {
        @Override
        public AddrListBean createFromParcel(Parcel in) {
            return new AddrListBean(in);
        }

        @Override
        public AddrListBean[] newArray(int size) {
            return new AddrListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(addrId);
        parcel.writeString(name);
        parcel.writeString(sex);
        parcel.writeString(phone);
        parcel.writeString(address);
        parcel.writeString(status);
    }
}
