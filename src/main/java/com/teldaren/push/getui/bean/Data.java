/*
 * Holds the payload fields of a push message: nineteen strings and two ints, all null or 0 until
 * set. Instances travel between Android components as a Parcelable, or through Java serialization.
 * The Parcel constructor and writeToParcel must agree field by field, and CREATOR rebuilds an
 * object from a parcel through that constructor. toString gives a one-line summary built by
 * getInfo.
 */
package com.teldaren.push.getui.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable covers every non-transient field automatically, while the Parcelable form includes
 * only what writeToParcel writes, so the two are kept in step by hand.
 */
public class Data implements Serializable, Parcelable {

    /**
     * Values are kept as plain strings; nothing in this class parses, trims or validates them.
     */
    private String actionTime;
    private String shop_table_code_expire_time;
    private String advertisement_plan_update_interval;
    private String shopId;
    private String advertisement_show_report_size;
    private String showMessage;

    private String tableId;
    private String terminalSn;
    private String serviceId;
    private String tableName;
    private String title;
    private String content;

    /**
     * serviceType and unresponsiveServiceCount are the only int fields and default to 0, so an
     * unset value cannot be told apart from a real 0.
     */
    private int serviceType;
    private String serviceName;
    private int unresponsiveServiceCount;

    private String sn;

    private String oldTableId;
    private String oldTableName;
    private String newTableId;
    private String newTableName;

    private String token;

    /**
     * Leaves every field at its default, null or 0, for the setters to fill.
     */
    public Data() {
    }

    @Override
    public String toString() {
        return getInfo().toString();
    }

    /**
     * Concatenates a label and value for each listed field; a null string prints as "null".
     * Example: title "A" and content null give "PushMessage data: , title: A, content: null, ...".
     */
    private StringBuffer getInfo() {
        return new StringBuffer()
                .append("PushMessage data: ")
                .append(", title: " + title)
                .append(", content: " + content)
                .append(", actionTime: " + actionTime)
                .append(", shop_table_code_expire_time: " + shop_table_code_expire_time)
                .append(", advertisement_plan_update_interval: " + advertisement_plan_update_interval)
                .append(", shopId: " + shopId)
                .append(", advertisement_show_report_size: " + advertisement_show_report_size)
                .append(", showMessage: " + showMessage)
                .append(", tableId: " + tableId)
                .append(", terminalSn: " + terminalSn)
                .append(", serviceId: " + serviceId)
                .append(", tableName: " + tableName)
                .append(", serviceType: " + serviceType)
                .append(", serviceName: " + serviceName)
                .append(", unresponsiveServiceCount: " + unresponsiveServiceCount)
                .append(", sn: " + sn)
                .append(", oldTableId: " + oldTableId)
                .append(", oldTableName: " + oldTableName)
                .append(", newTableId: " + newTableId)
                .append(", newTableName: " + newTableName);
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getShop_table_code_expire_time() {
        return shop_table_code_expire_time;
    }

    public void setShop_table_code_expire_time(String shop_table_code_expire_time) {
        this.shop_table_code_expire_time = shop_table_code_expire_time;
    }

    public String getAdvertisement_plan_update_interval() {
        return advertisement_plan_update_interval;
    }

    public void setAdvertisement_plan_update_interval(String advertisement_plan_update_interval) {
        this.advertisement_plan_update_interval = advertisement_plan_update_interval;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAdvertisement_show_report_size() {
        return advertisement_show_report_size;
    }

    public void setAdvertisement_show_report_size(String advertisement_show_report_size) {
        this.advertisement_show_report_size = advertisement_show_report_size;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTerminalSn() {
        return terminalSn;
    }

    public void setTerminalSn(String terminalSn) {
        this.terminalSn = terminalSn;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getUnresponsiveServiceCount() {
        return unresponsiveServiceCount;
    }

    public void setUnresponsiveServiceCount(int unresponsiveServiceCount) {
        this.unresponsiveServiceCount = unresponsiveServiceCount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getOldTableId() {
        return oldTableId;
    }

    public void setOldTableId(String oldTableId) {
        this.oldTableId = oldTableId;
    }

    public String getOldTableName() {
        return oldTableName;
    }

    public void setOldTableName(String oldTableName) {
        this.oldTableName = oldTableName;
    }

    public String getNewTableId() {
        return newTableId;
    }

    public void setNewTableId(String newTableId) {
        this.newTableId = newTableId;
    }

    public String getNewTableName() {
        return newTableName;
    }

    public void setNewTableName(String newTableName) {
        this.newTableName = newTableName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Ties the serialized form to this number; changing it makes previously serialized Data
     * objects fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4190087103555714874L;

    /**
     * Reads fields in exactly the order writeToParcel wrote them: twelve strings, serviceType,
     * serviceName, unresponsiveServiceCount, then six strings. Parcels carry no field names, so
     * adding, removing or reordering a field on one side only shifts every later read; for
     * example, dropping the readInt for serviceType would make serviceName read the int's slot.
     */
    protected Data(Parcel in) {
        actionTime = in.readString();
        shop_table_code_expire_time = in.readString();
        advertisement_plan_update_interval = in.readString();
        shopId = in.readString();
        advertisement_show_report_size = in.readString();
        showMessage = in.readString();
        tableId = in.readString();
        terminalSn = in.readString();
        serviceId = in.readString();
        tableName = in.readString();
        title = in.readString();
        content = in.readString();
        serviceType = in.readInt();
        serviceName = in.readString();
        unresponsiveServiceCount = in.readInt();
        sn = in.readString();
        oldTableId = in.readString();
        oldTableName = in.readString();
        newTableId = in.readString();
        newTableName = in.readString();
        token = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout; a new field must be written here and read at
        // the same point in the Parcel constructor.
        dest.writeString(actionTime);
        dest.writeString(shop_table_code_expire_time);
        dest.writeString(advertisement_plan_update_interval);
        dest.writeString(shopId);
        dest.writeString(advertisement_show_report_size);
        dest.writeString(showMessage);
        dest.writeString(tableId);
        dest.writeString(terminalSn);
        dest.writeString(serviceId);
        dest.writeString(tableName);
        dest.writeString(title);
        dest.writeString(content);
        // writeInt for the two int fields; the reading side must use readInt at the matching
        // positions.
        dest.writeInt(serviceType);
        dest.writeString(serviceName);
        dest.writeInt(unresponsiveServiceCount);
        dest.writeString(sn);
        dest.writeString(oldTableId);
        dest.writeString(oldTableName);
        dest.writeString(newTableId);
        dest.writeString(newTableName);
        dest.writeString(token);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes this object's 21 values from
            // the parcel's current position.
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new Data[size];
        }
    };
}
