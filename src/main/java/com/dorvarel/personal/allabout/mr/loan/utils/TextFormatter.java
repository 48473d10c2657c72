/*
 * Formats amounts as rupee text using settings cached in one eagerly created singleton. loadFormat
 * reads the decimal-place count and number-format choice from the "EMICalculator" preferences,
 * then picks a grouping DecimalFormat and a decimal separator. getFormattedText combines them, so
 * loadFormat must run before the first format call and again after the settings change.
 * parseDouble reads an EditText and returns 0 for anything that is not a number.
 * showExceptionAlert shows a fixed warning dialog.
 */
package com.dorvarel.personal.allabout.mr.loan.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TextFormatter {
    private static TextFormatter textFormat= new TextFormatter();
    /**
     * Stays null until loadFormat matches a known format; while it is null, getFormattedText falls
     * through to its catch.
     */
    private DecimalFormat displayFormat;
    private int decimalcount=0;
    /**
     * Placed between the grouped whole part and the fraction; it is "," only for the 1.234.567,89
     * style.
     */
    private String separator=".";
    private TextFormatter() {

    }

    public static TextFormatter getInstance()
    {
        return textFormat;
    }

    public void loadFormat(Context context) {
        try
        {
            SharedPreferences settings = context.getSharedPreferences("EMICalculator", Context.MODE_PRIVATE);
            // A non-numeric stored value throws here and jumps to the catch, leaving decimalcount,
            // separator and displayFormat as they were.
            decimalcount=Integer.parseInt(settings.getString("DecimalPlace", "2"));
            String numberFormat = settings.getString("NumberFormat", "Automatic");
            int index=-1;
            // Reset on each load so switching away from the comma style brings back ".".
            separator=".";
            // An unmatched string leaves index at -1, so no branch below runs and displayFormat
            // keeps its previous value, or stays null.
            switch (numberFormat) {
                case "Automatic":
                    index = 0;
                    break;
                case "12,34,567.89":
                    index = 1;
                    break;
                case "1 234 567.89":
                    index = 2;
                    break;
                case "1'234'567.89":
                    index = 3;
                    break;
                case "1.234.567,89":
                    index = 4;
                    break;
                case "1,234,567.89":
                    index = 5;
                    break;
            }

            //set format
            if(index==0)
            {
                //automatic
                displayFormat= new DecimalFormat("#,##,###");
            }else if(index==1) {
                displayFormat= new DecimalFormat("##,##,###");
            }else if(index==2) {
                //Sp. char
                DecimalFormatSymbols decimalFormatSymbols= new DecimalFormatSymbols(Locale.getDefault());
                // Only the grouping character changes; the other symbols follow the default
                // locale.
                decimalFormatSymbols.setGroupingSeparator(' ');
                displayFormat= new DecimalFormat("#,###,###",decimalFormatSymbols);
            }else if(index==3) {
                //Sp. char
                DecimalFormatSymbols decimalFormatSymbols= new DecimalFormatSymbols(Locale.getDefault());
                decimalFormatSymbols.setGroupingSeparator('\'');
                displayFormat= new DecimalFormat("#,###,###",decimalFormatSymbols);
            }else if(index==4) {
                //Sp. char
                separator=",";
                DecimalFormatSymbols decimalFormatSymbols= new DecimalFormatSymbols(Locale.getDefault());
                decimalFormatSymbols.setGroupingSeparator('.');
                displayFormat= new DecimalFormat("#,###,###",decimalFormatSymbols);
            }else if(index==5) {
                displayFormat= new DecimalFormat("#,###,###");
            }

        }catch (NumberFormatException e)
        {
            e.printStackTrace();
        }

    }

    public String getFormattedText(double value) {

        try
        {
            // The integer part is grouped, while the fraction is cut from the double's plain
            // string form (no exponent), not rounded. For example 12.5 with 2 places gives "50",
            // so the text reads 12.50.
            long wholePart= (long) value;
            String input= BigDecimal.valueOf(value).toPlainString();
            String fraction="";

            // fractional digits
            if(input.contains(".")) fraction=input.substring(input.indexOf(".")+1);

            if(decimalcount==0) {
                // With zero places the fraction is dropped without rounding: 1999.99 in the
                // 1,234,567.89 style gives "₹ 1,999".
                return "\u20B9 " + displayFormat.format(wholePart);
            }else {
                // Padding with four zeros covers up to four more places than the digits present:
                // 7.0 gives "0" + "0000", and 2 places gives "00". Larger counts make substring
                // throw and fall back to the catch.
                fraction=fraction+"0000";
                return "\u20B9 "+displayFormat.format(wholePart)+separator+fraction.substring(0,decimalcount);
            }

        }
        catch (Exception e)
        {
            // Fallback shows the raw double, e.g. "₹ 12.5", when displayFormat is null or
            // substring fails.
            return "\u20B9 "+value;
        }

    }

    public double parseDouble(EditText editText) {
        double returnval=0;
        try
        {
            String temp=editText.getText().toString();
            // ".", "-" and empty text, the partial states while typing, all map to 0. Other text
            // that does not parse also gives 0 through the catch, while "12." parses to 12.0.
            if(temp.equals("."))
            {
                returnval=0;
            }
            else if(temp.equals("-"))
            {
                returnval=0;
            }
            else if(temp.isEmpty())
            {
                returnval=0;
            }
            else
            {
                returnval = Double.parseDouble(editText.getText().toString());
            }
        }
        catch (Exception e)
        {
            returnval=0;
        }

        return returnval;
    }

    public void showExceptionAlert(Context context) {
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Warning!!! ");
            builder.setMessage("Please Enter Valid Detail(s)");
            // Cancelable, so the back key closes the dialog as well as the OK button.
            builder.setCancelable(true);

            builder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();

                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
