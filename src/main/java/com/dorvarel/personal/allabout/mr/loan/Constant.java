/*
 * Holds one mutable static string, FLAVOR, empty until some code assigns it.
 */
package com.dorvarel.personal.allabout.mr.loan;

public class Constant {

    public static String FLAVOR = "";
}
