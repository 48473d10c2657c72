/*
 * Combines two kinds of state: eighteen in-memory string fields with plain getters and setters,
 * and a few methods that read and write flags and a string in a private SharedPreferences file.
 * The constructor must run with a valid Context before any persistence method is used, because it
 * opens that file. The string fields are never saved to or loaded from the file, so they start as
 * null in each new instance and vanish with it, while the stored keys outlive the object and are
 * shared by every instance.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferance {
    /**
     * Held only in memory; setting one of these does not touch SharedPreferences.
     */
    String app_name;
    String FB_app_id;
    String FB_interstial;
    String FB_native;
    String FB_native_banner;
    String FB_banner;
    String FB_custome_native;
    String Admob_app_id;
    String Admob_native;
    String Admob_intertial;
    String Admob_Banner;
    String add_status;
    String Startapp_id;
    String admob_rewarded_add;
    String Admob_App_Id;
    String predchamp_add;
    String qureca_add;
    String admob_open_add;



    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;



    /**
     * Name of the preferences file; renaming it would point every instance at a new, empty file
     * and hide all values saved earlier.
     */
    public static final String USER_PREFS = "USER PREFS";

    public AppPreferance(Context context) {
        // MODE_PRIVATE is the Context constant reached through Activity and keeps the file private
        // to this app.
        this.appSharedPref = context.getSharedPreferences(AppPreferance.USER_PREFS, Activity.MODE_PRIVATE);
        this.prefEditor = appSharedPref.edit();
    }



    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getFB_app_id() {
        return FB_app_id;
    }

    public void setFB_app_id(String FB_app_id) {
        this.FB_app_id = FB_app_id;
    }

    public String getFB_interstial() {
        return FB_interstial;
    }

    public void setFB_interstial(String FB_interstial) {
        this.FB_interstial = FB_interstial;
    }

    public String getFB_native() {
        return FB_native;
    }

    public void setFB_native(String FB_native) {
        this.FB_native = FB_native;
    }

    public String getFB_native_banner() {
        return FB_native_banner;
    }

    public void setFB_native_banner(String FB_native_banner) {
        this.FB_native_banner = FB_native_banner;
    }

    public String getAdmob_App_Id() {
        return Admob_App_Id;
    }

    public void setAdmob_App_Id(String admob_App_Id) {
        Admob_App_Id = admob_App_Id;
    }

    public String getAdmob_rewarded_add() {
        return admob_rewarded_add;
    }

    public void setAdmob_rewarded_add(String admob_rewarded_add) {
        this.admob_rewarded_add = admob_rewarded_add;
    }

    public String getPredchamp_add() {
        return predchamp_add;
    }

    public void setPredchamp_add(String predchamp_add) {
        this.predchamp_add = predchamp_add;
    }

    public String getQureca_add() {
        return qureca_add;
    }

    public void setQureca_add(String qureca_add) {
        this.qureca_add = qureca_add;
    }
    public String getAdmob_open_add() {
        return admob_open_add;
    }

    public void setAdmob_open_add(String admob_open_add) {
        this.admob_open_add = admob_open_add;
    }

    public String getFB_banner() {
        return FB_banner;
    }

    public void setFB_banner(String FB_banner) {
        this.FB_banner = FB_banner;
    }

    public String getFB_custome_native() {
        return FB_custome_native;
    }

    public void setFB_custome_native(String FB_custome_native) {
        this.FB_custome_native = FB_custome_native;
    }

    public String getAdmob_app_id() {
        return Admob_app_id;
    }

    public void setAdmob_app_id(String admob_app_id) {
        Admob_app_id = admob_app_id;
    }

    public String getAdmob_native() {
        return Admob_native;
    }

    public void setAdmob_native(String admob_native) {
        Admob_native = admob_native;
    }

    public String getAdmob_intertial() {
        return Admob_intertial;
    }

    public void setAdmob_intertial(String admob_intertial) {
        Admob_intertial = admob_intertial;
    }

    public String getAdmob_Banner() {
        return Admob_Banner;
    }

    public void setAdmob_Banner(String admob_Banner) {
        Admob_Banner = admob_Banner;
    }

    public String getAdd_status() {
        return add_status;
    }

    public void setAdd_status(String add_status) {
        this.add_status = add_status;
    }

    public String getStartapp_id() {
        return Startapp_id;
    }

    public void setStartapp_id(String startapp_id) {
        Startapp_id = startapp_id;
    }

    /**
     * Returns false when no value has been stored under the "check" key.
     */
    public boolean isCheck() {
        return appSharedPref.getBoolean("check", false);
    }
    public void setCheck1(boolean check) {
        // Each write opens a fresh editor and calls apply(), which updates the in-memory
        // preference map at once and writes to disk in the background, so a following isCheck1
        // sees the new value immediately.
        appSharedPref.edit().putBoolean("check1", check).apply();
    }
    public String getInstantLoan() {
        // Defaults to an empty string, so callers get "" rather than null when nothing has been
        // saved under "instantloan".
        return appSharedPref.getString("instantloan", "");
    }

    /**
     * Boolean flags stored under "panCard", "frontImg" and "backImg" follow the same apply()
     * pattern as setCheck1.
     */
    public void setPanCard(boolean check) {
        appSharedPref.edit().putBoolean("panCard", check).apply();
    }

    public void setInstantLoan(String instantLoan) {
        appSharedPref.edit().putString("instantloan", instantLoan).apply();
    }


    public boolean isCheck1() {
        return appSharedPref.getBoolean("check1", false);
    }
    /**
     * Keys are case-sensitive strings, so any read of this flag must spell "frontImg" exactly as
     * written here.
     */
    public void setFrontImg(boolean check) {
        appSharedPref.edit().putBoolean("frontImg", check).apply();
    }

    public void setBackImg(boolean check) {
        appSharedPref.edit().putBoolean("backImg", check).apply();
    }



}
