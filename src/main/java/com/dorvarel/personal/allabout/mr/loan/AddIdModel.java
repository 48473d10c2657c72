/*
 * Plain data holder for eighteen string settings, filled all at once by the constructor and then
 * read or replaced one at a time through matching getters and setters. No accessor checks or
 * transforms its value, so nulls and empty strings are stored and returned exactly as passed. The
 * fields have package access, so code in the same package can read or write them directly without
 * going through the accessors.
 */
package com.dorvarel.personal.allabout.mr.loan;

public class AddIdModel {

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
    /**
     * A separate field from Admob_app_id; the two names differ only in letter case, so
     * getAdmob_App_Id and getAdmob_app_id return different values and must not be mixed up.
     */
    String Admob_App_Id;
    String predchamp_add;
    String qureca_add;

    public String getAdmob_App_Id() {
        return Admob_App_Id;
    }

    public void setAdmob_App_Id(String admob_App_Id) {
        Admob_App_Id = admob_App_Id;
    }

    public String getAdmob_open_add() {
        return admob_open_add;
    }

    public void setAdmob_open_add(String admob_open_add) {
        this.admob_open_add = admob_open_add;
    }

    /**
     * Declared after its accessors, which Java allows; it is still part of every instance from
     * construction and is set by the last constructor argument.
     */
    String admob_open_add;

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

    /**
     * Assigns without this because the parameter name differs from the field only in case, so the
     * bare name on the left resolves to the field.
     */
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

    /**
     * add_status is kept as a String rather than a boolean, so whatever text the caller passes
     * comes back unchanged.
     */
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
     * Every argument is a String taken by position, so passing two of the eighteen in the wrong
     * order still compiles and silently stores values under the wrong names; admob_open_add comes
     * last here although its field is declared elsewhere in the class.
     */
    public AddIdModel(String app_name, String FB_app_id, String FB_interstial, String FB_native, String FB_native_banner, String FB_banner, String FB_custome_native, String admob_app_id, String admob_native, String admob_intertial, String admob_Banner, String add_status, String startapp_id, String admob_rewarded_add, String admob_App_Id, String predchamp_add, String qureca_add, String admob_open_add) {
        this.app_name = app_name;
        this.FB_app_id = FB_app_id;
        this.FB_interstial = FB_interstial;
        this.FB_native = FB_native;
        this.FB_native_banner = FB_native_banner;
        this.FB_banner = FB_banner;
        this.FB_custome_native = FB_custome_native;
        Admob_app_id = admob_app_id;
        Admob_native = admob_native;
        Admob_intertial = admob_intertial;
        Admob_Banner = admob_Banner;
        this.add_status = add_status;
        Startapp_id = startapp_id;
        this.admob_rewarded_add = admob_rewarded_add;
        Admob_App_Id = admob_App_Id;
        this.predchamp_add = predchamp_add;
        this.qureca_add = qureca_add;
        this.admob_open_add = admob_open_add;
    }
}
