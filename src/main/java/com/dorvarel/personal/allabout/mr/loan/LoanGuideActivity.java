/*
 * Shows six loan-type images, a native banner ad and two promo tiles. Tapping a loan image stores
 * a code in the static loanType and passes an Intent for Loan_text_Activity to FullScreenClass;
 * Loan_text_Activity reads loanType to pick its text and image. The promo tiles branch on
 * KeyPlace.add_status: "1" opens the URL saved by Splash in a custom tab, and "0" shows a
 * native-ad dialog. Both tiles read Splash.appPreferance, which is assigned only in
 * Splash.onCreate, so Splash must have been created earlier in the same process.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.dorvarel.personal.allabout.mr.loan.network.FullScreenClass;
import com.dorvarel.personal.allabout.mr.loan.network.NativeBanner;
import com.dorvarel.personal.allabout.mr.loan.network.NativeClass;

public class LoanGuideActivity extends AppCompatActivity {

    /**
     * Static code of the last tapped loan type: 1 personal, 2 home, 3 business, 4 car, 5 gold, 6
     * education. Gold is 5 and education is 6 even though their listeners are wired in the
     * opposite order. Being static, the value outlives this activity and keeps whatever was tapped
     * last.
     */
    public static int loanType;
    public ImageView personalLoanView;
    public ImageView homeLoanView;
    public ImageView businessLoanView;
    public ImageView goldLoanView;
    public ImageView carLoanView;
    public ImageView educationLoanView;
    /**
     * Promo tiles whose tap behaviour depends on add_status, not on loanType.
     */
    RelativeLayout prize, quiz;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loan_guide);

        ImageView back = findViewById(R.id.ivBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The banner ad is loaded into the ad_view container of this layout.
        LinearLayout linearLayout = findViewById(R.id.ad_view);
        new NativeBanner(LoanGuideActivity.this, linearLayout);

        prize = findViewById(R.id.prize_win);
        prize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "1" and "0" are handled; any other value makes the tap do nothing.
                if (KeyPlace.add_status.equals("1")) {
                    CustomTabsIntent.Builder usIntentBuilder = new CustomTabsIntent.Builder();
                    usIntentBuilder.setToolbarColor(ContextCompat.getColor(LoanGuideActivity.this, R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = usIntentBuilder.build();
                    // setPackage restricts the custom tab to a single browser package rather than
                    // letting the system choose one.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    // The URL is the Qureca_Id value that Splash.getKeydata stored in the
                    // preferences.
                    customTabsIntent.launchUrl(LoanGuideActivity.this, Uri.parse(Splash.appPreferance.getQureca_add()));
                } else if (KeyPlace.add_status.equals("0")) {
                    final Dialog dialog = new Dialog(LoanGuideActivity.this, R.style.creativeDialogTheme);
                    dialog.setContentView(R.layout.dialogqurwcagamezop);
                    // The dialog is not cancelable, so the back key and outside taps leave it
                    // open; btnNo is its only close path.
                    dialog.setCancelable(false);

                    // This ad_view is looked up inside the dialog's own layout, separate from the
                    // activity's banner container.
                    LinearLayout linearLayout = dialog.findViewById(R.id.ad_view);
                    new NativeClass(LoanGuideActivity.this, linearLayout);

                    TextView cancel = dialog.findViewById(R.id.btnNo);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });

        // Repeats the prize tile's logic with the same URL and dialog, so a change to one tile
        // must be copied to the other.
        quiz = findViewById(R.id.ipl_quiz);
        quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (KeyPlace.add_status.equals("1")) {
                    CustomTabsIntent.Builder usIntentBuilder = new CustomTabsIntent.Builder();
                    usIntentBuilder.setToolbarColor(ContextCompat.getColor(LoanGuideActivity.this, R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = usIntentBuilder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(LoanGuideActivity.this, Uri.parse(Splash.appPreferance.getQureca_add()));
                } else if (KeyPlace.add_status.equals("0")) {
                    final Dialog dialog = new Dialog(LoanGuideActivity.this, R.style.creativeDialogTheme);
                    dialog.setContentView(R.layout.dialogqurwcagamezop);
                    dialog.setCancelable(false);

                    LinearLayout linearLayout = dialog.findViewById(R.id.ad_view);
                    new NativeClass(LoanGuideActivity.this, linearLayout);

                    TextView cancel = dialog.findViewById(R.id.btnNo);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            }
        });

        // Initialise Views
        personalLoanView = findViewById(R.id.llPersonalLoan);
        homeLoanView = findViewById(R.id.llHomeLoan);
        businessLoanView = findViewById(R.id.llBusinessLoan);
        carLoanView = findViewById(R.id.llCarLoan);
        educationLoanView = findViewById(R.id.llEducationLoan);
        goldLoanView = findViewById(R.id.llGoldLoan);

        // Add on click Listeners
        personalLoanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanType = 1;
                ShowAds();
            }
        });

        homeLoanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanType = 2;
                ShowAds();
            }
        });

        businessLoanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanType = 3;
                ShowAds();
            }
        });

        educationLoanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Education uses code 6 and must match the branch for 6 in Loan_text_Activity.
                loanType = 6;
                ShowAds();
            }
        });

        goldLoanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanType = 5;
                ShowAds();
            }
        });

        carLoanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanType = 4;
                ShowAds();
            }
        });
    }

    /**
     * Builds the navigation Intent and hands it to FullScreenClass. This activity never calls
     * startActivity itself, so whether and when Loan_text_Activity opens is left to that class.
     */
    private void ShowAds() {
        Intent intent = new Intent(LoanGuideActivity.this, Loan_text_Activity.class);
        new FullScreenClass(LoanGuideActivity.this, intent);
    }

    /**
     * Only delegates; both the system back key and the ivBack image end up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
