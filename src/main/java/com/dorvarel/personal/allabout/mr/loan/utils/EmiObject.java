/*
 * Holds one EMI calculation's inputs and result as a Serializable value with plain getters and
 * setters. encodeInput packs the fields into one colon-separated string. parseHistoryString
 * decodes such a string into this same object, overwriting its fields, then builds a one-line
 * summary from them. decodeInput is private and reached only through parseHistoryString.
 */
package com.dorvarel.personal.allabout.mr.loan.utils;

import java.io.Serializable;
import java.text.DecimalFormat;

public class EmiObject implements Serializable {
    private double amount=0;
    private double emi=0;
    private double interest = 0;
    private int months = 0;
    /**
     * Starts at 3 until it is set or decoded.
     */
    private int radioselected=3;
    private int spinnerselected = 0;
    private int roundingdigits;
    private int year  = 0;

    /**
     * A null date is written by encodeInput as the text "null".
     */
    private String date;



    public void setAmount(double value)
    {
        this.amount=value;
    }

    public double getAmount()
    {
        return amount;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public int getSpinnerselected() {
        return spinnerselected;
    }

    public void setSpinnerselected(int spinnerselected) {
        this.spinnerselected = spinnerselected;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }

    public double getEmi() {
        return emi;
    }

    public void setEmi(double emi) {
        this.emi = emi;
    }
    public int getRadioselected() {
        return radioselected;
    }

    public void setRadioselected(int radioselected) {
        this.radioselected = radioselected;
    }
    public int getRoundingdigits() {
        return roundingdigits;
    }

    public void setRoundingdigits(int roundingdigits) {
        this.roundingdigits = roundingdigits;
    }
    public String encodeInput()
    {
        try {
            // Field order is amount, interest, spinner, year, months, emi, radio, rounding, date,
            // and decodeInput reads them in exactly this order. A date containing ':' would move
            // the fields out of place.
            String resultStr =String.valueOf(amount)+":"+String.valueOf(interest)+":"+String.valueOf(spinnerselected)+":"+String.valueOf(year)+":"+String.valueOf(months)+":"+String.valueOf(emi)+":"+String.valueOf(radioselected)+":"+String.valueOf(roundingdigits)+":"+date;

            return resultStr;
        }catch (Exception e){
            return "";
        }
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private void decodeInput(String input) {
        try{
            // split drops trailing empty parts, so an empty date leaves eight parts. Reading index
            // 8 then throws ArrayIndexOutOfBoundsException, which this catch does not cover, so
            // parseHistoryString returns "" with the earlier fields already overwritten.
            String[] inputElems = input.split(":");

            this.amount = Double.parseDouble(inputElems[0]);
            this.interest = Double.parseDouble(inputElems[1]);
            this.spinnerselected=Integer.parseInt(inputElems[2]);
            this.year=Integer.parseInt(inputElems[3]);
            this.months=Integer.parseInt(inputElems[4]);
            this.emi=Double.parseDouble(inputElems[5]);
            this.radioselected=Integer.parseInt(inputElems[6]);
            this.roundingdigits=Integer.parseInt(inputElems[7]);
            this.date=inputElems[8];


        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }

    public String parseHistoryString(String string) {

        try {
            DecimalFormat formatter;
            // At most two fraction digits and no grouping: 8.5 gives "8.5", and 1234.567 gives
            // "1234.57".
            formatter= new DecimalFormat("##.##");

            decodeInput(string);

            String resultStr="\u20B9 "+formatter.format(this.amount)+" @ ";
            // A spinner value of 0 labels the rate "Yearly"; any other value labels it "Monthly".
            resultStr=resultStr+(this.spinnerselected==0 ? "Yearly " : "Monthly ");
            // The term is shown in months as year*12 + months. Example: amount 100000, spinner 0,
            // interest 8.5, 2 years and 6 months give "₹ 100000 @ Yearly 8.5% for 30 Months".
            resultStr=resultStr+formatter.format(this.interest)+"% for "+String.valueOf(this.year*12+this.months)+" Months";
            return resultStr;
        }catch (Exception e){
            return "";
        }

    }
}
