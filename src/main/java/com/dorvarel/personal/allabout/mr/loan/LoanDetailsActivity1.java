/*
 * Shows one loan entry, picked by position from ModelList, above an EMI calculator that solves for
 * whichever of loan amount, interest, period or EMI the checked radio button names. onCreate fills
 * the header from the model and wires the three action images, then InitNew binds the calculator
 * views, restores the spinner choice and, when MainActivity holds an EmiObject for choice 1,
 * replays it after layout. Calculate goes through startCalculation to one solver; the
 * reducing-balance solvers build the schedule tables and totalinterest in updateForDetails before
 * displayResult shows the totals. The fields amount, interest, emi, years, months and
 * totalinterest are shared by the solvers, share, save and the report, so a solver must set them
 * before those read them.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dorvarel.personal.allabout.mr.loan.Model.ModelList;
import com.dorvarel.personal.allabout.mr.loan.Model.MyModel;
import com.dorvarel.personal.allabout.mr.loan.network.FullScreenClass;
import com.dorvarel.personal.allabout.mr.loan.network.NativeBanner;
import com.dorvarel.personal.allabout.mr.loan.utils.DbHelper;
import com.dorvarel.personal.allabout.mr.loan.utils.EmiObject;
import com.dorvarel.personal.allabout.mr.loan.utils.ReportObject;
import com.dorvarel.personal.allabout.mr.loan.utils.TextFormatter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Serves as the click listener for the three header images only; the back image and the calculator
 * buttons use their own anonymous listeners.
 */
public class LoanDetailsActivity1 extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "LoanDetailsActivity";
    public LinearLayout resultLayout, resultExtra;
    private LinearLayout rootView;
    private MyModel model;
    private int position;
    private ArrayList<MyModel> modelList;
    private ImageView imageIcon;
    public TextView appName;
    private TextView tvTitle,amountText,interestText,terms;
    public ImageView applyLoan, viewRules, getMoney, ivBack;
    public CardView cvNativeAd;
    public LinearLayout nativeAdContainer;


    public SharedPreferences preferences;
    public Spinner spin_interest, interestSpinner;
    private RadioButton radio_emi, radio_period, radio_interest, radio_amount;
    public EditText edit_emi, edit_year, edit_month, edit_interest, edit_amount, edit_date;
    public double emi, totalinterest, interest, amount;
    public int months, years;
    public Button calculatebutton, detailsbutton, resetbutton, savebutton, sharebutton;
    /**
     * Schedule rows as maps keyed "one" to "four" for the four columns, the first row holding the
     * headings; updateForDetails replaces both lists and the details button passes them to
     * ReportActivity.
     */
    public ArrayList<HashMap> monthlist = new ArrayList<>();
    public ArrayList<HashMap> yearlist = new ArrayList<>();
    /**
     * Which value is solved for, using the indices of changeOption; the default 3 is the flat EMI.
     * startCalculation dispatches on it and save stores it.
     */
    public int curoption = 3;
    /**
     * Shared formatter; InitNew calls loadFormat on it before any parsing or formatting happens.
     */
    public TextFormatter formatter = TextFormatter.getInstance();
    private LinearLayout resultlayout, extraoptionlayout;


    private TextView text_emi, text_totalinterest, text_totalamount;
    public TextView term;


    public TextView interest_tv, amount_tv, tvTitle_tv, monthlyEmiTV, totalinterestTV, totalamountTV;
    private TextView appName_tv;
    public EditText monthET, yearET, emiET, amountET, dateET, interestET;
    public RadioButton emiradio, yearradio, interestradio, amountradio;
    public Button save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flags are set before setContentView, so the first layout is drawn without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loan_details);
        LinearLayout ad_view = findViewById(R.id.ad_view);
        new NativeBanner(this, ad_view);
        imageIcon = findViewById(R.id.app_icon);
        appName = findViewById(R.id.app_name);

        tvTitle = findViewById(R.id.tvTitle);

        amountText = findViewById(R.id.amount);
        interestText = findViewById(R.id.interest);
        terms = findViewById(R.id.term);

        modelList = new ModelList().getModelArrayList();
        // The caller must supply a Bundle under "Bundle" with an int "pos"; without the bundle
        // this throws, and "pos" indexes a freshly built ModelList, so it must be within that
        // list's size.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        position = bundle.getInt("pos");
        model = modelList.get(position);
        Log.d(TAG, "onCreate: " + "POSITION " + position);

        appName.setText(model.getName());
        tvTitle.setText(model.getName());
        amountText.setText(model.getRupees());
        interestText.setText(model.getRate());
        // getImage is used as a drawable resource id here and as the "icon" extra in onClick.
        imageIcon.setImageDrawable(getResources().getDrawable(model.getImage()));
        terms.setText(model.getDuration());

        applyLoan = findViewById(R.id.apply_loan);
        viewRules = findViewById(R.id.view_rules);
        getMoney = findViewById(R.id.get_money);
        ivBack = findViewById(R.id.ivBack);

        applyLoan.setOnClickListener(this);
        viewRules.setOnClickListener(this);
        getMoney.setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs after the header is filled, so the calculator set-up sees a loaded model for the
        // report title.
        InitNew();
    }

    private void InitNew() {
        try {
            // The "EMICalculator" preferences hold the spinner position under
            // "BankInterestSpinner" and the "SaveHistory" flag read in displayResult.
            preferences = getSharedPreferences("EMICalculator", MODE_PRIVATE);
            formatter.loadFormat(this);

            radio_emi = findViewById(R.id.emiradio);
            radio_period = findViewById(R.id.yearradio);
            radio_interest = findViewById(R.id.interestradio);
            radio_amount = findViewById(R.id.amountradio);
            // A tap on a choice solves for it: 0 amount, 1 interest, 2 period, 3 EMI.
            final RadioButton[] radios = {radio_amount, radio_interest, radio_period, radio_emi};
            for (int i = 0; i < radios.length; i++) {
                // Copying the loop index into a final local gives each listener its own option
                // value.
                final int option = i;
                radios[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        changeOption(option);
                    }
                });
            }

            edit_emi = findViewById(R.id.emiET);
            edit_year = findViewById(R.id.yearET);
            edit_month = findViewById(R.id.monthET);
            edit_interest = findViewById(R.id.interestET);
            edit_amount = findViewById(R.id.amountET);
            edit_date = findViewById(R.id.dateET);
            // Prefills today's date and replaces typing with a date dialog.
            setDatePicker(edit_date);

            text_emi = findViewById(R.id.monthlyEmiTV);
            text_totalinterest = findViewById(R.id.totalinterestTV);
            text_totalamount = findViewById(R.id.totalamountTV);

            save = findViewById(R.id.savebutton);

            spin_interest = findViewById(R.id.interestSpinner);

            // The adapter has the single entry " Monthly", so the selected position is 0, which
            // every solver reads as a yearly percentage to convert to a monthly rate.
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                    this, android.R.layout.test_list_item,
                    new String[]{" Monthly"});
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.test_list_item);
            spin_interest.setAdapter(spinnerArrayAdapter);
            spin_interest.setSelection(preferences.getInt("BankInterestSpinner", 0));
            spin_interest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The choice is written back with apply, so the next InitNew restores it.
                    preferences.edit().putInt("BankInterestSpinner", position).apply();
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            resultlayout = findViewById(R.id.result_layout);
            extraoptionlayout = findViewById(R.id.result_extra);

            findViewById(R.id.calculatebutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startCalculation();
                }
            });

            findViewById(R.id.resetbutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset means choosing the EMI option again; changeOption clears every input
                    // and hides the results.
                    changeOption(3);
                }
            });

            detailsbutton = findViewById(R.id.detailsbutton);
            detailsbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The report carries whatever tables the last updateForDetails built, together
                    // with the current date text; FullScreenClass receives the intent to start.
                    ReportObject report = new ReportObject();
                    report.setTitle(model.getName());
                    report.setDate(edit_date.getText().toString());
                    report.setYearlist(yearlist);
                    report.setMonthlist(monthlist);
                    Intent intent = new Intent(LoanDetailsActivity1.this, ReportActivity.class);
                    intent.putExtra("report", report);
                    new FullScreenClass(LoanDetailsActivity1.this, intent);
                }
            });

            findViewById(R.id.sharebutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");

                        // The message is built from the shared fields left by the last solver;
                        // concatenation turns the Spanned heading from Html.fromHtml into plain
                        // text, and the total amount is totalinterest plus amount.
                        intent.putExtra(Intent.EXTRA_TEXT, "Hi, I am using Financial Calculator which is very useful to do EMI calculations. Here I am sharing the calculation details,\n\n" +
                                Html.fromHtml("<html><body>" + "<p><u>EMI Calculation :</u></p>" + "</body></html>") + "\nLoan Amount = " + formatter.getFormattedText(amount) + "\nInterest Rate = " + interest +
                                "%\nTerm = " + years + " Year(s) " + months + " Month(s) \n\nEMI =  " + formatter.getFormattedText(emi) +
                                "\nTotal Interest = " + formatter.getFormattedText(totalinterest) + "\nTotal Amount = " + formatter.getFormattedText(totalinterest + amount) +
                                "\n\n\nClick here to download the app : https://link");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Packs the shared fields, the option and the spinner position into an
                        // EmiObject, encodes it and inserts it with the "Bank" tag; the button is
                        // then hidden, and displayResult reaches this listener through
                        // performClick.
                        EmiObject object = new EmiObject();
                        object.setAmount(amount);
                        object.setInterest(interest);
                        object.setEmi(emi);
                        object.setMonths(months);
                        object.setYear(years);
                        object.setRadioselected(curoption);
                        object.setSpinnerselected(spin_interest.getSelectedItemPosition());
                        object.setRoundingdigits(0);
                        object.setDate(edit_date.getText().toString());
                        DbHelper.getInstance(LoanDetailsActivity1.this).InsertCalculation(object.encodeInput(), "Bank");
                        save.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

            //Loading object for edit
            if (MainActivity.object != null && MainActivity.choosedposition == 1) {
                final EmiObject emiObject = MainActivity.object;
                // Posting the restore to a Handler runs it after onCreate returns; changeOption
                // must come first because it clears the inputs, then the saved values are written
                // and solved, and the shared object is reset to null only when no step before it
                // threw.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            changeOption(emiObject.getRadioselected());
                            spin_interest.setSelection(emiObject.getSpinnerselected());
                            edit_amount.setText(String.valueOf(emiObject.getAmount()));
                            edit_interest.setText(String.valueOf(emiObject.getInterest()));
                            edit_emi.setText(String.valueOf(emiObject.getEmi()));
                            edit_year.setText(String.valueOf(emiObject.getYear()));
                            edit_month.setText(String.valueOf(emiObject.getMonths()));
                            edit_date.setText(emiObject.getDate());
                            startCalculation();
                            MainActivity.object = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Any failure while binding views or listeners is only printed, leaving the screen
            // partly wired.
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View v) {
        final AlertDialog dialog;
        // Only the three image ids reach this listener, so no other view triggers a branch.
        switch (v.getId()) {
            case R.id.apply_loan:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.form_submit_layout, null);
                builder.setView(view);
                // The dialog cannot be cancelled, so its OK button is the only way out, and that
                // button also leaves this screen.
                builder.setCancelable(false);
                dialog = builder.create();
                dialog.show();

                TextView bttn_ok = view.findViewById(R.id.bttn_ok);
                bttn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                });
                break;

            case R.id.view_rules:
                // Both rules and progress screens get the model's image id as "icon" inside a
                // Bundle named "bundle", lower case unlike the one onCreate reads.
                Intent intent = new Intent(LoanDetailsActivity1.this, TermsConditionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("icon", model.getImage());
                intent.putExtra("bundle", bundle);
                new FullScreenClass(this, intent);
                break;

            case R.id.get_money:
                Intent intent1 = new Intent(LoanDetailsActivity1.this, CheckProgressActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("icon", model.getImage());
                intent1.putExtra("bundle", bundle1);
                new FullScreenClass(this, intent1);
                break;
        }
    }

    /**
     * Hides the keyboard from the focused view first, ignoring any failure, then runs the solver
     * for curoption; a value outside 0 to 3 runs none.
     */
    public void startCalculation() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (curoption == 0) {
            calculateAmount();
        } else if (curoption == 1) {
            calculateInterest();
        } else if (curoption == 2) {
            calculatePeriod();
        } else if (curoption == 3) {
            calculateEMI();
        }
    }

    /**
     * Needs amount, interest and years as text; the month field goes through
     * formatter.parseDouble, and no schedule is built, so monthlist and yearlist keep their last
     * contents.
     */
    private void calculateEMI() {

        String amountET = edit_amount.getText().toString();
        String interestET = edit_interest.getText().toString();
        String yearET = edit_year.getText().toString();

        if ((amountET.length() > 0) && (interestET.length() > 0) && (yearET.length() > 0)) {

            try {
                // This flat-rate formula differs from the reducing-balance schedule: interest =
                // amount * rate / 100 * years, the month field adding to the years. For example,
                // 100000 at 10% for 2 years gives 20000, a total of 120000, and 5000 a month. It
                // sets the fields that share and save read.
                amountValue = Float.parseFloat(edit_amount.getText().toString());
                // Float.valueOf and Float.parseFloat accept the same text, so the two readings
                // behave alike.
                interestValue = Float.valueOf(edit_interest.getText().toString());
                yearValue = Float.parseFloat(edit_year.getText().toString());
                months = (int) formatter.parseDouble(edit_month);

                resultValue = (amountValue * interestValue) / 100;

                resultValue = resultValue * (yearValue * 12 + months) / 12;

                // The "##.##" pattern shows up to two decimals without grouping, so 20000 prints
                // as "20000" and 1234.567 as "1234.57".
                text_totalinterest.setText(new DecimalFormat("##.##").format(resultValue));
                totalinterest = resultValue;

                resultValue = resultValue + amountValue;

                text_totalamount.setText(new DecimalFormat("##.##").format(resultValue));

                // The total is divided by the months. A period of 0 gives Infinity or NaN rather
                // than an exception.
                resultValue = resultValue / (yearValue * 12 + months);

                text_emi.setText(new DecimalFormat("##.##").format(resultValue));
                // amount and interest are read again as doubles through the formatter so that
                // share and save get the same values as the other solvers give them.
                amount = formatter.parseDouble(edit_amount);
                interest = formatter.parseDouble(edit_interest);
                // The years are truncated to an int: a year field of 2.5 uses 30 months in the
                // sums above but stores 2 here.
                years = yearValue.intValue();
                emi = resultValue;

                // String.valueOf of a Float is never empty, so reaching this line shows the
                // results and the save button.
                if (!String.valueOf(resultValue).isEmpty()) {
                    resultlayout.setVisibility(View.VISIBLE);
                    extraoptionlayout.setVisibility(View.VISIBLE);
                    save.setVisibility(View.VISIBLE);
                }
            } catch (NumberFormatException e) {
                // Only a NumberFormatException from parsing lands here; it hides the result layout
                // and leaves the shared fields as they were before the failed step.
                Toast.makeText(LoanDetailsActivity1.this, "Caculate Valid Format", Toast.LENGTH_SHORT).show();
                resultlayout.setVisibility(View.GONE);
            }

        } else {
            Toast.makeText(LoanDetailsActivity1.this, "Empty Text Field Enter Data ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Boxed values used only by calculateEMI; they stay null until its first run.
     */
    Float amountValue, interestValue, yearValue, resultValue;

    /**
     * Needs the EMI and the interest rate; an empty field gets an error and stops the solve before
     * any shared field changes.
     */
    private void calculateAmount() {
        try {

            if (edit_emi.getText().toString().isEmpty()) {
                edit_emi.setError("Enter the EMI amount");
                return;
            }

            if (edit_interest.getText().toString().isEmpty()) {
                edit_interest.setError("Enter the Interest Rate");
                return;
            }
            interest = formatter.parseDouble(edit_interest);
            emi = formatter.parseDouble(edit_emi);
            years = (int) formatter.parseDouble(edit_year);
            months = (int) formatter.parseDouble(edit_month);

            // Position 0 turns the yearly percentage into a monthly fraction, so 12 gives 0.01;
            // any other position would use the percentage per period as it stands.
            double l = spin_interest.getSelectedItemPosition() == 0 ? interest / 1200 : interest / 100;
            // The reducing-balance principal that this EMI pays off at rate l in n months.
            double growth = Math.pow(1 + l, months + years * 12);
            // With EMI 1000, l 0.01 and 12 months, growth is about 1.1268 and the amount about
            // 11255. A rate of 0 makes both parts 0 and the result NaN; a period of 0 gives 0.
            amount = emi * (growth - 1) / (l * growth);
            edit_amount.setText(new DecimalFormat("##.##").format(amount));
            // The schedule must be built before displayResult, because that is where totalinterest
            // is summed.
            this.updateForDetails(l);
            displayResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void calculateInterest() {
        try {

            // Needs the EMI and the loan amount; years and months come from their fields through
            // the formatter.
            if (edit_emi.getText().toString().isEmpty()) {
                edit_emi.setError("Enter the EMI amount");
                return;
            }

            if (edit_amount.getText().toString().isEmpty()) {
                edit_amount.setError("Enter the Loan amount");
                return;
            }
            amount = formatter.parseDouble(edit_amount);
            emi = formatter.parseDouble(edit_emi);
            years = (int) formatter.parseDouble(edit_year);
            months = (int) formatter.parseDouble(edit_month);

            // The divisor turns the tried yearly percentage into a monthly fraction for
            // getEquationSolved.
            double perRate = spin_interest.getSelectedItemPosition() == 0 ? 1200 : 100;
            // Bisection on the yearly percentage: the EMI that a rate asks for grows with the rate.
            double low = 0, high = 100;
            for (int step = 0; step < 100; step++) {
                interest = (low + high) / 2;
                // A positive value means the EMI at this rate is above the given one, so the rate
                // is too high and the upper bound moves down. After 100 halvings the range is far
                // narrower than the two decimals shown.
                if (getEquationSolved(interest / perRate) > 0) {
                    high = interest;
                } else {
                    low = interest;
                }
            }
            // A bound that never moved means no rate above 0 and up to 100 gives this EMI.
            if (low == 0 || high == 100) {
                formatter.showExceptionAlert(LoanDetailsActivity1.this);
                return;
            }
            edit_interest.setText(new DecimalFormat("##.##").format(interest));
            // The schedule uses the same fraction as the search, so its interest agrees with the
            // rate shown.
            this.updateForDetails(interest / perRate);
            displayResult();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs EMI, amount and interest; it then counts the months a reducing balance needs, starting
     * from p at the full amount.
     */
    private void calculatePeriod() {
        double p = 0.0D;
        try {

            if (edit_emi.getText().toString().isEmpty()) {
                edit_emi.setError("Enter the EMI amount");
                return;
            }

            if (edit_amount.getText().toString().isEmpty()) {
                edit_amount.setError("Enter the Loan amount");
                return;
            }

            if (edit_interest.getText().toString().isEmpty()) {
                edit_interest.setError("Enter the Interest Rate");
                return;
            }
            interest = formatter.parseDouble(edit_interest);
            amount = formatter.parseDouble(edit_amount);
            emi = formatter.parseDouble(edit_emi);
            p = amount;

            double l;
            double temp;
            int nom = 0;
            // Position 0 converts the yearly percentage to a monthly fraction, as in the other
            // solvers.
            if (spin_interest.getSelectedItemPosition() == 0) {
                l = (interest / 1200);
            } else {
                l = interest / 100;
            }


            // Amounts and EMI must be above 0 and below 10000000000, and interest above 0 and at
            // most 100, before the loop runs.
            if (((amount < 10000000000.0D) && (amount > 0.0D)) && ((interest > 0.0D) && (interest <= 100.0D) && (emi < 10000000000.0D) && (emi > 0.0D))) {
                // Every payment is counted, the one that clears the balance included
                while (p > 0.0D) {
                    // This is the principal repaid this month, which is EMI minus the interest on
                    // the balance. For example, amount 100000, 12% yearly (l = 0.01) and EMI 5000
                    // give 5000 - 1000 = 4000 in the first month.
                    temp = emi - l * p;

                    // If the EMI does not cover a month's interest, the balance never falls and
                    // the loop would not end, so an alert is shown instead.
                    if (temp <= 0.0D) {
                        formatter.showExceptionAlert(LoanDetailsActivity1.this);
                        return;
                    }
                    p -= temp;
                    nom++;
                    if (p <= 0.0D) {
                        // The last payment may overshoot; clamping at zero ends the loop with that
                        // payment counted.
                        p = 0.0D;
                    }
                }
                // The whole count goes into months while years is left alone; changeOption sets
                // years to 0 when this option is chosen, so updateForDetails still sees the full
                // count. For example 27 months shows as 2 years and 3 months.
                months = nom;
                edit_year.setText(String.valueOf(nom / 12));
                edit_month.setText(String.valueOf(nom % 12));
                this.updateForDetails(l);
                displayResult();
            } else {
                // When the range check fails, the first matching check in this order sets its
                // error; an interest above 0 but below 1 gets the zero message.
                if (emi == 0.0D) {
                    edit_emi.setError("Monthly Repayment should not be Zero");
                } else if (emi > 9999999999.0D) {
                    edit_emi.setError("Monthly Repayment should not exceed Rs. 9,99,99,99,999.00");
                } else if (amount == 0.0D) {
                    edit_amount.setError("Loan Amount should not be Zero");
                } else if (amount > 9999999999.0D) {
                    edit_amount.setError("Loan Amount should not exceed Rs. 9,99,99,99,999.00");
                } else if (interest < 1.0D) {
                    edit_interest.setError("Interest rate should not be zero");
                } else if (interest > 100.0D) {
                    edit_interest.setError("Interest rate should not exceed 100%");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the standard reducing-balance EMI for the shared amount and period at this rate,
     * minus the shared emi, so its sign tells the bisection which way to move. A rate of 0 gives
     * 0/0, which is NaN and not above 0, so the lower bound moves up.
     */
    private double getEquationSolved(double rate) {
        int periods = this.months + this.years * 12;
        double growth = Math.pow(rate + 1.0D, periods);
        return this.amount * (rate * growth / (growth - 1.0D)) - this.emi;
    }

    /**
     * Shows the totals from the shared fields, the total amount being amount plus totalinterest;
     * when "SaveHistory" is true, or not yet set, the result is also stored through the save
     * listener.
     */
    private void displayResult() {
        try {
            resultlayout.setVisibility(View.VISIBLE);
            extraoptionlayout.setVisibility(View.VISIBLE);
            text_emi.setText(formatter.getFormattedText(emi));
            text_totalinterest.setText(formatter.getFormattedText(totalinterest));
            text_totalamount.setText(formatter.getFormattedText(amount + totalinterest));
            if (preferences.getBoolean("SaveHistory", true)) {
                save.performClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the month and year tables by stepping a balance from amount at rate l with the shared
     * emi, summing interest into totalinterest. The number of years is the month count divided by
     * 12, rounded up, with at least 1, so 30 months gives 3.
     */
    private void updateForDetails(double l) {
        double temp, yearnum;
        int totalmonths, monthcount;

        try {
            yearlist = new ArrayList<>();
            monthlist = new ArrayList<>();
            totalmonths = months + years * 12;

            if (totalmonths >= 12) {
                yearnum = Math.ceil(totalmonths / 12.0);
            } else {
                yearnum = 1;
            }
            totalinterest = 0.0D;
            temp = amount;

            // Heading rows go in first, so real rows start at index 1 of each list.
            HashMap hashMap = new HashMap();
            hashMap.put("one", "Month");
            hashMap.put("two", "Principal Paid (₹)");
            hashMap.put("three", "Interest Paid (₹)");
            hashMap.put("four", "Month End Balance (₹)");
            monthlist.add(hashMap);
            HashMap hashMap1 = new HashMap();
            hashMap1.put("one", "Year");
            hashMap1.put("two", "Principal Paid (₹)");
            hashMap1.put("three", "Interest Paid (₹)");
            hashMap1.put("four", "Year End Balance (₹)");
            yearlist.add(hashMap1);

            for (int count = 1; count <= yearnum; count++) {
                double interest_paid = 0.0D;
                double principal_paid = 0.0D;
                for (monthcount = 1; monthcount <= 12; monthcount++) {
                    // Each month the interest is charged on the current balance and the rest of
                    // the EMI repays principal: 100000 at 0.01 with EMI 5000 gives 1000 interest,
                    // 4000 principal and 96000 left.
                    double interest = temp * l;
                    double principal = emi - interest;
                    temp -= principal;
                    interest_paid += interest;
                    principal_paid += principal;
                    HashMap monthhashMap = new HashMap();
                    monthhashMap.put("one", String.valueOf(monthcount));
                    monthhashMap.put("two", String.valueOf(principal));
                    monthhashMap.put("three", String.valueOf(interest));
                    // The balance is clamped at zero before it is stored, and a zero balance ends
                    // both loops.
                    if (temp < 0.0D) {
                        temp = 0.0D;
                    }
                    monthhashMap.put("four", String.valueOf(temp));
                    monthlist.add(monthhashMap);

                    if (temp == 0.0D) {
                        break;
                    }
                    // This local counts the months since the start and shadows the field, so the
                    // table stops after exactly totalmonths rows; with totalmonths 0 it never
                    // matches and only the balance or the 12-month limit ends the year.
                    int months = (count - 1) * 12 + monthcount;
                    if (months == totalmonths) {
                        break;
                    }
                }
                HashMap yearhashMap = new HashMap();
                yearhashMap.put("one", String.valueOf(count));
                yearhashMap.put("two", String.valueOf(principal_paid));
                yearhashMap.put("three", String.valueOf(interest_paid));
                // Each year row sums its months and keeps the balance at the end of the year, the
                // last year possibly being partial.
                yearhashMap.put("four", String.valueOf(temp));
                yearlist.add(yearhashMap);
                totalinterest = totalinterest + interest_paid;

                if (temp == 0.0D) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unchecks every option and enables every field, then checks the chosen one and disables the
     * field being solved for; the period option disables both year and month. clearInputs runs
     * last, so callers must set any values after this call.
     */
    public void changeOption(int position) {
        try {
            curoption = position;
            radio_amount.setChecked(false);
            radio_interest.setChecked(false);
            radio_period.setChecked(false);
            radio_emi.setChecked(false);
            edit_emi.setBackgroundResource(R.drawable.enabled_edittext);
            edit_interest.setBackgroundResource(R.drawable.enabled_edittext);
            edit_month.setBackgroundResource(R.drawable.enabled_edittext);
            edit_year.setBackgroundResource(R.drawable.enabled_edittext);
            edit_amount.setBackgroundResource(R.drawable.enabled_edittext);
            edit_month.setEnabled(true);
            edit_year.setEnabled(true);
            edit_interest.setEnabled(true);
            edit_amount.setEnabled(true);
            edit_emi.setEnabled(true);
            // The flat EMI builds no schedule tables, so only the other solvers have details.
            detailsbutton.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
            if (position == 0) {
                radio_amount.setChecked(true);
                edit_amount.setBackgroundResource(R.drawable.disabled_edittext);
                edit_amount.setEnabled(false);
            } else if (position == 1) {
                radio_interest.setChecked(true);
                edit_interest.setBackgroundResource(R.drawable.disabled_edittext);
                edit_interest.setEnabled(false);
            } else if (position == 2) {
                radio_period.setChecked(true);
                edit_year.setBackgroundResource(R.drawable.disabled_edittext);
                edit_month.setBackgroundResource(R.drawable.disabled_edittext);
                edit_month.setEnabled(false);
                edit_year.setEnabled(false);
            } else if (position == 3) {
                radio_emi.setChecked(true);
                edit_emi.setBackgroundResource(R.drawable.disabled_edittext);
                edit_emi.setEnabled(false);
            }
            clearInputs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the inputs and zeroes the shared values; the date, totalinterest, the schedule lists
     * and the save button's visibility are left as they are.
     */
    private void clearInputs() {
        try {
            edit_amount.setText("");
            edit_year.setText("");
            edit_month.setText("");
            edit_interest.setText("");
            edit_emi.setText("");
            edit_amount.setError(null);
            emi = 0.0D;
            interest = 0.0D;
            amount = 0.0D;
            months = 0;
            years = 0;
            edit_year.setError(null);
            edit_month.setError(null);
            edit_interest.setError(null);
            edit_emi.setError(null);
            resultlayout.setVisibility(View.GONE);
            extraoptionlayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the field with today's date as dd-MM-yyyy and removes its key listener, so the date
     * can only be changed through the dialog.
     */
    public void setDatePicker(final EditText startDateEditText) {
        try {
            final Calendar myCalendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            startDateEditText.setText(simpleDateFormat.format(new Date()));
            startDateEditText.setKeyListener(null);
            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    try {
                        // The calendar keeps the last pick, so the next dialog opens on it rather
                        // than on today.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DATE, dayOfMonth);

                        // DatePicker months start at 0, hence the plus one; day 5 of month index 2
                        // gives "05-03-" followed by the year.
                        startDateEditText.setText(String.format("%02d", dayOfMonth) + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.valueOf(year));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            startDateEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new DatePickerDialog(LoanDetailsActivity1.this, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only delegates to the default behaviour; the back image and the apply dialog both end here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
