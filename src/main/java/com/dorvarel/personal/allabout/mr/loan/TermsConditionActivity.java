/*
 * Shows a loan's icon and a long text, with the activity's own label as the title. The icon is the
 * "icon" int in the "bundle" extra, which must be present. Subclasses such as
 * CheckProgressActivity override only textId to reuse this screen for another text.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The loan's rules: its icon, from the "icon" entry of the "bundle" extra, and the rules text,
 * under the screen's label.
 */
public class TermsConditionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loan_info);

        ImageView icon = findViewById(R.id.app_icon);
        icon.setImageResource(getIntent().getBundleExtra("bundle").getInt("icon"));
        TextView title = findViewById(R.id.tvTitle);
        // getTitle returns the label the activity was registered with, so each subclass shows its
        // own title.
        title.setText(getTitle());
        TextView text = findViewById(R.id.tvmain);
        text.setText(textId());

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    protected int textId() {
        return R.string.rules_text;
    }
}
