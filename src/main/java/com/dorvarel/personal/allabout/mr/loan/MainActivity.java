/*
 * Lists the calculations stored under "Bank", making each line by parsing the stored string with
 * EmiObject. saved holds the raw strings and the adapter holds their parsed lines at the same
 * positions, so a click or long press finds its raw entry by position. Editing goes through two
 * static fields that LoanDetailsActivity1 picks up when it starts. showSaved runs on every resume,
 * so entries saved or changed on other screens appear on return.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvarel.personal.allabout.mr.loan.network.FullScreenClass;
import com.dorvarel.personal.allabout.mr.loan.network.NativeBanner;
import com.dorvarel.personal.allabout.mr.loan.utils.DbHelper;
import com.dorvarel.personal.allabout.mr.loan.utils.EmiObject;

import java.util.ArrayList;

/**
 * The saved calculations of the "Bank" calculator: a tap opens one for edit in
 * LoanDetailsActivity1, a long press removes it, and the clear control removes them all.
 */
public class MainActivity extends AppCompatActivity {
    /** The calculation handed on for edit, and the calculator it belongs to (1 is "Bank"). */
    public static EmiObject object;
    public static int choosedposition;

    /**
     * Raw stored strings, replaced by each showSaved. Their positions match the rows on screen
     * only because both are rebuilt together.
     */
    private ArrayList<String> saved;
    private ListView savedList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        LinearLayout linearLayout = findViewById(R.id.ad_view);
        new NativeBanner(this, linearLayout);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        savedList = findViewById(R.id.saved_list);
        savedList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A fresh object is filled from the raw string; the display line that
                // parseHistoryString returns is not needed here.
                EmiObject emiObject = new EmiObject();
                emiObject.parseHistoryString(saved.get(position));
                object = emiObject;
                choosedposition = 1;
                Intent intent = new Intent(MainActivity.this, LoanDetailsActivity1.class);
                Bundle bundle = new Bundle();
                // Position 0 is Personal Loan in ModelList's order; the values shown for editing
                // come from object, not from this index.
                bundle.putInt("pos", 0);
                intent.putExtra("Bundle", bundle);
                new FullScreenClass(MainActivity.this, intent);
            }
        });
        savedList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw string and the category pick the entry to remove. The list is then
                // reloaded so that saved and the rows stay in step.
                DbHelper.getInstance(MainActivity.this).RemoveCalculation(saved.get(position), "Bank");
                showSaved();
                // Returning true marks the long press as handled, so no item click follows it.
                return true;
            }
        });
        findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No category is passed to this call.
                DbHelper.getInstance(MainActivity.this).RemoveSavedCalculations();
                showSaved();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showSaved();
    }

    private void showSaved() {
        saved = DbHelper.getInstance(this).GetSavedCalculations("Bank");
        ArrayList<String> lines = new ArrayList<>();
        for (String input : saved) {
            lines.add(new EmiObject().parseHistoryString(input));
        }
        savedList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }
}
