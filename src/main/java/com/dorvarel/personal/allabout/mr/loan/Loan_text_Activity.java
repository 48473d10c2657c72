/*
 * Displays one loan's header, picture and explanatory paragraph, chosen by the static
 * LoanGuideActivity.loanType, along with a native ad. Each branch points textView at the header,
 * fills tvmain through a helper, sets the image and picks a title. The shared setText at the end
 * writes the title. An unknown type returns before that call.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvarel.personal.allabout.mr.loan.network.NativeClass;

public class Loan_text_Activity extends AppCompatActivity {
    /**
     * Title text chosen by the matched branch. textView aliases headerLoanView only when a branch
     * matches.
     */
    String title;
    TextView textView;
    private TextView tvmain;
    public TextView headerLoanView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.loan_personal_activity);

        LinearLayout linearLayout = findViewById(R.id.ad_view);
        new NativeClass(Loan_text_Activity.this, linearLayout);

        ImageView imagemain = findViewById(R.id.imagemain);

        tvmain = findViewById(R.id.tvmain);
        headerLoanView = findViewById(R.id.header_loan);

        // Codes map as 1 personal, 2 home, 3 business, 4 car titled "Vehicle Loan", 5 gold and 6
        // education, mirroring the codes set in LoanGuideActivity.
        if (LoanGuideActivity.loanType == 1) {
            textView = headerLoanView;
            personalLoanText();
            imagemain.setImageResource(R.drawable.personal);
            title = "Personal Loan";

        } else if (LoanGuideActivity.loanType == 2) {
            textView = headerLoanView;
            homeLoanText();
            imagemain.setImageResource(R.drawable.home);
            title = "Home Loan";
        } else if (LoanGuideActivity.loanType == 3) {
            textView = headerLoanView;
            businessLoanText();
            imagemain.setImageResource(R.drawable.business);
            title = "Business Loan";
        } else if (LoanGuideActivity.loanType == 4) {
            textView = headerLoanView;
            carLoanText();
            imagemain.setImageResource(R.drawable.car);
            title = "Vehicle Loan";
        } else if (LoanGuideActivity.loanType == 6) {
            textView = headerLoanView;
            educationLoanText();
            imagemain.setImageResource(R.drawable.education);
            title = "Education Loan";
        } else if (LoanGuideActivity.loanType == 5) {
            textView = headerLoanView;
            goldLoanText();
            imagemain.setImageResource(R.drawable.gold);
            title = "Gold Loan";

        } else {
            // For any other code, for example 0, which is the default when no loan image was
            // tapped in this process, the layout's own content stays. The early return also keeps
            // the final setText from running while textView is still null.
            return;
        }


        textView.setText(title);
    }

    /**
     * The View parameter matches the signature Android requires for click handlers bound from
     * layout XML.
     */
    public void backclick(View view) {
        onBackPressed();
    }

    /**
     * Each helper replaces tvmain's text with one string resource, so tvmain must be looked up
     * before any of them run.
     */
    private void goldLoanText() {
        tvmain.setText(R.string.gold_loan_paragraph);
    }

    private void educationLoanText() {
        tvmain.setText(R.string.education_loan_paragraph);
    }

    private void carLoanText() {
        tvmain.setText(R.string.car_loan_paragraph);
    }

    private void businessLoanText() {
        tvmain.setText(R.string.business_loan_paragraph);
    }

    private void homeLoanText() {
        tvmain.setText(R.string.home_loan_paragraph);
    }

    private void personalLoanText() {
        tvmain.setText(R.string.personal_loan_paragraph);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
