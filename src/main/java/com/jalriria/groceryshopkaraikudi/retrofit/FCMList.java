/*
 * Carries the body of both APIService calls, which send and receive the same type. Gson writes and
 * reads each private field under the key given in @SerializedName. @Expose marks every field, so
 * each is kept even when Gson is set to handle only exposed fields. Every field starts as an empty
 * string, so a field no setter touched still goes out as "" rather than being dropped.
 */
package com.jalriria.groceryshopkaraikudi.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCMList {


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
    @SerializedName("User_Email")
    @Expose
    private String User_Email = "";
    @SerializedName("User_Password")
    @Expose
    private String User_Password = "";
    @SerializedName("User_Full_Name")
    @Expose
    private String User_Full_Name = "";

    public String getUser_Email() {
        return User_Email;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field;
     * giving the parameter the field's exact name would make it assign to itself.
     */
    public void setUser_Email(String user_Email) {
        User_Email = user_Email;
    }

    public String getUser_Password() {
        return User_Password;
    }

    public void setUser_Password(String user_Password) {
        User_Password = user_Password;
    }

    public String getUser_Full_Name() {
        return User_Full_Name;
    }

    public void setUser_Full_Name(String user_Full_Name) {
        User_Full_Name = user_Full_Name;
    }

    public String getApp_Name() {
        return App_Name;
    }

    public void setApp_Name(String app_Name) {
        App_Name = app_Name;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * Here the parameter has the field's exact name, so the this. prefix is what makes the
     * assignment reach the field rather than the parameter.
     */
    public void setStatus(String status)
    {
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

    /**
     * Passing null replaces the empty default; with Gson's default settings the key is then left
     * out of the body instead of sent as an empty string.
     */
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
