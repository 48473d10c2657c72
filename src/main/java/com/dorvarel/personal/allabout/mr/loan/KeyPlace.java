package com.dorvarel.personal.allabout.mr.loan;

/**
 * The promo switch from the web service's key answer: "1" opens the link, "0" shows the dialog;
 * empty until an answer has come.
 */
public class KeyPlace {
    public static String add_status = "";
}
