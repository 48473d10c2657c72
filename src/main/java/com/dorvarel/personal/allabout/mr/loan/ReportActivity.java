/*
 * Lays out a schedule passed in as a serialized ReportObject: title and start date on top, then
 * one row of four equal-width text cells per map. Nothing is computed here; every text comes from
 * the report. The intent must carry the "report" extra, or the first call on the null report
 * fails.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvarel.personal.allabout.mr.loan.utils.ReportObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The schedule behind a calculation, from the "report" extra: the loan's name, the start date,
 * then the year rows and the month rows, each table under its header row, four columns a row.
 */
public class ReportActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_report);

        ReportObject report = (ReportObject) getIntent().getSerializableExtra("report");
        TextView title = findViewById(R.id.tvTitle);
        title.setText(report.getTitle());
        TextView date = findViewById(R.id.report_date);
        date.setText(getString(R.string.start_date) + ": " + report.getDate());

        // Copying the year list means appending the month rows leaves the report's own list
        // unchanged.
        ArrayList<HashMap> table = new ArrayList<>(report.getYearlist());
        table.addAll(report.getMonthlist());
        LinearLayout rows = findViewById(R.id.report_rows);
        for (HashMap row : table) {
            LinearLayout line = new LinearLayout(this);
            // Each row map is read by the keys one to four; a missing key shows as the text
            // "null".
            for (String column : new String[]{"one", "two", "three", "four"}) {
                TextView cell = new TextView(this);
                cell.setText(String.valueOf(row.get(column)));
                cell.setPadding(4, 4, 4, 4);
                // Width 0 with weight 1 splits each row evenly among its four cells, whatever
                // their text length.
                line.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            rows.addView(line);
        }

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
