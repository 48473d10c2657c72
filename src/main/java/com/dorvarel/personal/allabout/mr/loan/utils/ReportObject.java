/*
 * Carries a report's title, date and two lists of raw HashMap rows as one Serializable value with
 * plain accessors. The setters keep the caller's list objects themselves, so later changes through
 * those references are visible here. Serializing also requires the maps' contents to be
 * Serializable.
 */
package com.dorvarel.personal.allabout.mr.loan.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ReportObject implements Serializable {
    private String title;
    private String date;
    private ArrayList<HashMap> monthlist;
    private ArrayList<HashMap> yearlist;

    public ArrayList<HashMap> getMonthlist() {
        return monthlist;
    }

    public void setMonthlist(ArrayList<HashMap> monthlist) {
        this.monthlist = monthlist;
    }

    public ArrayList<HashMap> getYearlist() {
        return yearlist;
    }

    public void setYearlist(ArrayList<HashMap> yearlist) {
        this.yearlist = yearlist;
    }

    public ReportObject() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


}
