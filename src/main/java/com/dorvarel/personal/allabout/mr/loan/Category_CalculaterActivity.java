/*
 * Shows a full-screen menu of seven loan categories and hands the ad_view container to
 * NativeBanner. Each category image gets its own listener that builds an intent for
 * EMICalculaterActivity carrying a "bus" extra naming the category, then passes that intent with
 * this activity to FullScreenClass. A back image returns through onBackPressed, the same path as
 * the system back key.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvarel.personal.allabout.mr.loan.network.FullScreenClass;
import com.dorvarel.personal.allabout.mr.loan.network.NativeBanner;

public class Category_CalculaterActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate; each id must exist in activity_category__calculater, or
     * findViewById returns null and the setOnClickListener call below throws.
     */
    public ImageView busCalButton,eduButton,homeButton,instantButton,otherButton,vehicleButton,personalButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set on the window before setContentView, so the layout is
        // inflated into a window that already hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_category__calculater);
        LinearLayout linearLayout = findViewById(R.id.ad_view);
        // The NativeBanner is built with the container and not kept; what appears there depends on
        // its constructor.
        new NativeBanner(this,linearLayout);

        busCalButton=findViewById(R.id.bus_cal);
        eduButton=findViewById(R.id.edu_btn);
        homeButton=findViewById(R.id.home_btn);
        instantButton=findViewById(R.id.instant_btn);
        otherButton=findViewById(R.id.other_btn);
        vehicleButton=findViewById(R.id.vehicle_btn);
        personalButton=findViewById(R.id.personal_id);

        // The listeners are inner, not static, classes so each can reach
        // Category_CalculaterActivity.this when handing it to FullScreenClass.
        busCalButton.setOnClickListener(new BusinessClickListener());
        eduButton.setOnClickListener(new EducationClickListener());
        homeButton.setOnClickListener(new HomeClickListener());
        instantButton.setOnClickListener(new InstantClickListener());
        otherButton.setOnClickListener(new OtherClickListener());
        vehicleButton.setOnClickListener(new VehicleClickListener());
        personalButton.setOnClickListener(new PersonalClickListener());

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the back image through the same override as the system back key.
                onBackPressed();
            }
        });
    }

    public class BusinessClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The application context is enough to build an explicit intent, since the target is
            // named by its class.
            Intent intent = new Intent(getApplicationContext(),EMICalculaterActivity.class);
            intent.putExtra("bus","Business");
            // Builds the FullScreenClass with this activity and the prepared intent and discards
            // the result, so the next step after this click depends on what that constructor does.
            new FullScreenClass(Category_CalculaterActivity.this,intent);
        }
    }

    public class EducationClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), EMICalculaterActivity.class);
            // Same "bus" key as every other listener; the seven buttons produce intents that
            // differ only in this value, for example "Education" here and "Business" for the
            // business button.
            intent.putExtra("bus", "Education");
            new FullScreenClass(Category_CalculaterActivity.this, intent);
        }
    }

    public class HomeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), EMICalculaterActivity.class);
            intent.putExtra("bus", "Home");
            new FullScreenClass(Category_CalculaterActivity.this, intent);
        }
    }

    public class InstantClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), EMICalculaterActivity.class);
            intent.putExtra("bus", "Instant");
            new FullScreenClass(Category_CalculaterActivity.this, intent);
        }
    }

    public class OtherClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), EMICalculaterActivity.class);
            intent.putExtra("bus", "Other");
            new FullScreenClass(Category_CalculaterActivity.this, intent);
        }
    }

    public class VehicleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), EMICalculaterActivity.class);
            intent.putExtra("bus", "Vehicle");
            new FullScreenClass(Category_CalculaterActivity.this, intent);
        }
    }

    public class PersonalClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), EMICalculaterActivity.class);
            intent.putExtra("bus", "Personal");
            new FullScreenClass(Category_CalculaterActivity.this, intent);
        }
    }
    /**
     * Does nothing beyond the default back handling of the superclass.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
