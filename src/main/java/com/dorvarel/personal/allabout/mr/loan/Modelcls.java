/*
 * Holds one entry of an app listing that Splash.getSdkdata builds from the server reply. It stores
 * seven strings, each with a getter and setter. The fields are package-private, so classes in this
 * package can also read them directly.
 */
package com.dorvarel.personal.allabout.mr.loan;

public class Modelcls {
    /**
     * Field names match the JSON keys read in Splash.
     */
    String AId;
    String App_Name;
    String Package_Name;
    String App_Logo;
    String App_Banner;
    String Playstore_link;
    String App_Description;

    /**
     * All seven arguments are Strings, so the compiler cannot catch a swap. The call in Splash
     * must keep this order: id, name, package, logo, banner, store link, description.
     */
    public Modelcls(String AId, String app_Name, String package_Name, String app_Logo, String app_Banner, String playstore_link, String app_Description) {
        this.AId = AId;
        App_Name = app_Name;
        Package_Name = package_Name;
        App_Logo = app_Logo;
        App_Banner = app_Banner;
        Playstore_link = playstore_link;
        App_Description = app_Description;

    }

    public String getApp_Name() {
        return App_Name;
    }

    public void setApp_Name(String app_Name) {
        App_Name = app_Name;
    }

    public String getPackage_Name() {
        return Package_Name;
    }

    public void setPackage_Name(String package_Name) {
        Package_Name = package_Name;
    }

    public String getAId() {
        return AId;
    }

    public void setAId(String AId) {
        this.AId = AId;
    }

    public String getApp_Banner() {
        return App_Banner;
    }

    public void setApp_Banner(String app_Banner) {
        App_Banner = app_Banner;
    }

    public String getApp_Logo() {
        return App_Logo;
    }

    public void setApp_Logo(String app_Logo) {
        App_Logo = app_Logo;
    }

    public String getApp_Description() {
        return App_Description;
    }
    public void setApp_Description(String app_Description) {
        App_Description = app_Description;
    }

    public String getPlaystore_link() {
        return Playstore_link;
    }

    public void setPlaystore_link(String playstore_link) {
        Playstore_link = playstore_link;
    }
}
