/*
 * Reads a loan amount, a yearly rate in percent and a term in years, and computes the monthly
 * instalment on the reducing balance. It then shows that instalment with the total interest and
 * the total payable. onCreate wires the views and the ad area, and sets the title from the "bus"
 * extra. Each press of the calculate button runs calculate, which reads all three fields afresh
 * through the shared formatter.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvarel.personal.allabout.mr.loan.network.NativeBanner;
import com.dorvarel.personal.allabout.mr.loan.utils.TextFormatter;

/**
 * EMI calculator for the loan category in the "bus" extra, on the reducing balance:
 * EMI = P * r * (1 + r)^n / ((1 + r)^n - 1), with r the monthly rate and n the months.
 */
public class EMICalculaterActivity extends AppCompatActivity {
    /**
     * One shared formatter; onCreate calls loadFormat on it before any click can reach calculate.
     */
    private final TextFormatter formatter = TextFormatter.getInstance();
    private EditText amountET, interestET, yearET;
    private TextView monthlyEmiTV, totalinterestTV, totalamountTV;
    private LinearLayout resultLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_emicalculater);
        LinearLayout linearLayout = findViewById(R.id.ad_view);
        new NativeBanner(this, linearLayout);
        formatter.loadFormat(this);

        TextView title = findViewById(R.id.tvTitle);
        title.setText(getString(R.string.emi_title, getIntent().getStringExtra("bus")));
        amountET = findViewById(R.id.amountET);
        interestET = findViewById(R.id.interestET);
        yearET = findViewById(R.id.yearET);
        monthlyEmiTV = findViewById(R.id.monthlyEmiTV);
        totalinterestTV = findViewById(R.id.totalinterestTV);
        totalamountTV = findViewById(R.id.totalamountTV);
        resultLayout = findViewById(R.id.result_layout);

        findViewById(R.id.calculatebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculate();
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void calculate() {
        double amount = formatter.parseDouble(amountET);
        // Percent per year becomes a fraction per month, so 10 gives 10 / 1200 ≈ 0.008333.
        double rate = formatter.parseDouble(interestET) / 1200;
        double months = formatter.parseDouble(yearET) * 12;
        // A zero rate would make growth exactly 1 and the EMI a division by zero, so every input
        // must be positive. Otherwise the formatter's alert shows and the result views keep what
        // they had.
        if (amount <= 0 || rate <= 0 || months <= 0) {
            formatter.showExceptionAlert(this);
            return;
        }
        // Example with 100000 at 10 for 2 years: growth = 1.008333^24 ≈ 1.22039, so emi ≈ 833.33 ×
        // 1.22039 / 0.22039 ≈ 4614.49.
        double growth = Math.pow(1 + rate, months);
        double emi = amount * rate * growth / (growth - 1);
        monthlyEmiTV.setText(formatter.getFormattedText(emi));
        // Interest is what the payments add above the principal, computed from the unrounded EMI:
        // 4614.49 × 24 − 100000 ≈ 10747.82.
        totalinterestTV.setText(formatter.getFormattedText(emi * months - amount));
        totalamountTV.setText(formatter.getFormattedText(emi * months));
        resultLayout.setVisibility(View.VISIBLE);
    }
}
