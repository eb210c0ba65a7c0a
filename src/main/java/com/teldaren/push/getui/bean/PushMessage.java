/*
 * Pass-through push message with an int type and a Data payload, which can be transferred by Java
 * serialization or as an Android Parcelable. The Parcel form writes type and then data. The
 * protected constructor reads them back in the same order, and CREATOR uses it to rebuild
 * instances.
 */
package com.teldaren.push.getui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 透传消息：type 为消息类型（见 Constant.PUSH_TYPE_*），data 为消息内容
 */
public class PushMessage implements Serializable, Parcelable {

    /**
     * A fixed version id keeps serialized forms readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private int type;

    private Data data;

    public PushMessage() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    //读取顺序必须与 writeToParcel 一致
    protected PushMessage(Parcel in) {
        type = in.readInt();
        // Data's class loader is passed so the nested Parcelable class can be resolved. If null
        // was written, the payload comes back as null.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(data, flags);
    }

    public static final Parcelable.Creator<PushMessage> CREATOR = new Parcelable.Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            return new PushMessage(in);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
