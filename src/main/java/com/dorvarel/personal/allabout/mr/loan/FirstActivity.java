/*
 * Builds the home screen from three entries and a list of loan names taken from ModelList. Every
 * tap goes through FullScreenClass, which starts the next screen either at once or after the house
 * ad, so no click here calls startActivity itself. The list's positions follow ModelList's order,
 * and that index is the only thing telling the details screen which loan to show.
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

import com.dorvarel.personal.allabout.mr.loan.Model.ModelList;
import com.dorvarel.personal.allabout.mr.loan.Model.MyModel;
import com.dorvarel.personal.allabout.mr.loan.network.FullScreenClass;
import com.dorvarel.personal.allabout.mr.loan.network.NativeBanner;

import java.util.ArrayList;

/**
 * The home screen after the splash: opens the guide, the calculators and the saved calculations,
 * and lists the loans, each opening its details with its index in "pos".
 */
public class FirstActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first);
        LinearLayout linearLayout = findViewById(R.id.ad_view);
        new NativeBanner(this, linearLayout);

        findViewById(R.id.loan_guide).setOnClickListener(new OpenClickListener(LoanGuideActivity.class));
        findViewById(R.id.emi_calculator).setOnClickListener(new OpenClickListener(Category_CalculaterActivity.class));
        findViewById(R.id.saved_calculations).setOnClickListener(new OpenClickListener(MainActivity.class));

        // Only the names go to the adapter, so the tapped position is the only link back to a
        // model.
        ArrayList<String> names = new ArrayList<>();
        for (MyModel model : new ModelList().getModelArrayList()) {
            names.add(model.getName());
        }
        ListView loanList = findViewById(R.id.loan_list);
        loanList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        loanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FirstActivity.this, LoanDetailsActivity1.class);
                Bundle bundle = new Bundle();
                // The index sits in a nested Bundle under the "Bundle" extra, not directly in the
                // intent's extras; position 3 opens Vehicle Loan, as HomeTest checks.
                bundle.putInt("pos", position);
                intent.putExtra("Bundle", bundle);
                new FullScreenClass(FirstActivity.this, intent);
            }
        });
    }

    /**
     * Inner rather than static, so onClick can pass FirstActivity.this as both the context and the
     * activity FullScreenClass needs. There is one instance per entry, each holding the screen
     * class it opens.
     */
    public class OpenClickListener implements View.OnClickListener {
        private final Class<?> screen;

        OpenClickListener(Class<?> screen) {
            this.screen = screen;
        }

        @Override
        public void onClick(View v) {
            new FullScreenClass(FirstActivity.this, new Intent(FirstActivity.this, screen));
        }
    }
}
