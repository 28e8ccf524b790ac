/*
 * Models the request and reply body for this package's APIService, one object per call. Gson maps
 * each private field to the JSON key in its @SerializedName. @Expose keeps every field when Gson
 * is limited to exposed fields. Every field defaults to an empty string, so an untouched field is
 * serialized as "" instead of being left out.
 */
package com.jalriria.groceryshopkaraikudi.retrofit1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCMList {


    /**
     * The key string, not the Java name, is what Gson writes and matches on reading, so the two
     * can be renamed independently.
     */
    @SerializedName("status")
    @Expose
    private String status = "";
    @SerializedName("message")
    @Expose
    private String message = "";
    @SerializedName("FCM_Token")
    @Expose
    private String FCM_Token = "";
    @SerializedName("Device_API")
    @Expose
    private String Device_API = "";
    @SerializedName("Device_OS")
    @Expose
    private String Device_OS = "";
    @SerializedName("Device_Name")
    @Expose
    private String Device_Name = "";
    @SerializedName("TimeZone")
    @Expose
    private String TimeZone = "";
    @SerializedName("Memory_RAM")
    @Expose
    private String Memory_RAM = "";
    @SerializedName("Device_ID")
    @Expose
    private String Device_ID = "";
    @SerializedName("App_Type")
    @Expose
    private String App_Type = "";
    @SerializedName("App_Name")
    @Expose
    private String App_Name = "";
    @SerializedName("Date_Registered")
    @Expose
    private String Date_Registered = "";

    public String getApp_Name() {
        return App_Name;
    }

    /**
     * Because the parameter name differs in case from the field, the assignment without this.
     * still writes the field.
     */
    public void setApp_Name(String app_Name) {
        App_Name = app_Name;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        // The parameter shadows the field here, so dropping this. would leave the field unchanged.
        this.status = status;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getFCM_Token()
    {
        return FCM_Token;
    }

    public void setFCM_Token(String FCM_Token)
    {
        this.FCM_Token = FCM_Token;
    }

    public String getDevice_API()
    {
        return Device_API;
    }

    public void setDevice_API(String Device_API)
    {
        this.Device_API = Device_API;
    }

    public String getDevice_OS()
    {
        return Device_OS;
    }

    public void setDevice_OS(String Device_OS)
    {
        this.Device_OS = Device_OS;
    }

    public String getDevice_Name()
    {
        return Device_Name;
    }

    public void setDevice_Name(String Device_Name)
    {
        this.Device_Name = Device_Name;
    }

    public String getTimeZone()
    {
        return TimeZone;
    }

    public void setTimeZone(String TimeZone)
    {
        this.TimeZone = TimeZone;
    }

    public String getMemory_RAM()
    {
        return Memory_RAM;
    }

    public void setMemory_RAM(String Memory_RAM)
    {
        this.Memory_RAM = Memory_RAM;
    }

    public String getDevice_ID()
    {
        return Device_ID;
    }

    public void setDevice_ID(String Device_ID) {
        this.Device_ID = Device_ID;
    }

    public String getApp_Type()
    {
        return App_Type;
    }

    public void setApp_Type(String App_Type)
    {
        this.App_Type = App_Type;
    }

    public String getDate_Registered()
    {
        return Date_Registered;
    }

    public void setDate_Registered(String Date_Registered)
    {
        this.Date_Registered = Date_Registered;
    }

}
