/*
 * Launch screen. It decodes two Base64 constants into the request URLs json1 and json2. When a
 * network reports connected, it fires two Volley POSTs. One fills Glob.modelclsList with shuffled
 * Modelcls entries; the other fills Glob.addIdModelList and copies ad settings into KeyPlace,
 * startappid and AppPreferance. Separately, a background thread waits five seconds, then opens
 * FirstActivity and finishes. Navigation therefore does not wait for the replies, and a slow reply
 * can arrive after the splash is gone.
 */
package com.dorvarel.personal.allabout.mr.loan;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {

    /**
     * Endpoint strings are kept Base64-encoded and are only used after onCreate decodes them into
     * json1 and json2.
     */
    private static final String JSON_URL = "aHR0cDovL2RpZ2l0YWxkdW5peWEuZXN5LmVzL0FscGhhX0FkbWluL0FscGhhX0FkbWluL1dlYi1zZXJ2aWNlcy9PdXJfQXBwbGljYXRpb24ucGhw";
    private static final String JSON_URL_ID = "aHR0cDovL2RpZ2l0YWxkdW5peWEuZXN5LmVzL0FscGhhX0FkbWluL0FscGhhX0FkbWluL1dlYi1zZXJ2aWNlcy9rZXlfQXBwbGljYXRpb24ucGhwP1BhY2thZ2VOYW1lPWNvbS5pbmZvcm1hdGlvbi5wZXJzb25hbC5hbGxhYm91dC5tci5sb2Fu";
    /**
     * Static so other screens, such as LoanGuideActivity, can read saved values. It is recreated
     * each time Splash is created.
     */
    public static AppPreferance appPreferance;
    String json1, json2;

    /**
     * Set from the Startapp_id of the last row in the key reply.
     */
    public static String startappid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        appPreferance = new AppPreferance(this);

        // Decoded with Base64.DEFAULT and read as UTF-8. Java always supports UTF-8, so the catch
        // blocks should not run; if one did, the matching json field would stay null.
        byte[] data1 = Base64.decode(JSON_URL, Base64.DEFAULT);
        try {
            json1 = new String(data1, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] data2 = Base64.decode(JSON_URL_ID, Base64.DEFAULT);

        try {
            json2 = new String(data2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The requests start only when connected. When offline, a toast is shown, but the timer
        // below still moves on to FirstActivity.
        if (isConnectingToInternet(Splash.this)) {
            getSdkdata();
            getKeydata();
        } else {
            Toast.makeText(Splash.this, "Network Not Available", Toast.LENGTH_SHORT).show();
        }


        // The wait runs off the main thread so the splash layout stays responsive. Any exception,
        // including an interrupt during sleep, is only printed, and then no navigation happens.
        Thread timer = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(5000);
                    // If the user left the splash during the five seconds, isFinishing is true and
                    // FirstActivity is not opened.
                    if (!isFinishing()) {
                        Intent intent = new Intent(getBaseContext(), FirstActivity.class);
                        startActivity(intent);
                        finish();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.start();
    }

    /**
     * Returns true as soon as any NetworkInfo entry is CONNECTED. A missing ConnectivityManager, a
     * null array or no connected entry gives false.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo[] netInfo = manager.getAllNetworkInfo();
            if (netInfo != null) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * POSTs to json1 with no body parameters and expects an object whose "response" key holds an
     * array of app entries.
     */
    private void getSdkdata() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, json1,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("respone_get", "response:" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("response");
                            // The list is cleared only after "response" parsed, so a reply without
                            // it keeps the old list. A row missing a key stops the loop midway.
                            // For example, with three rows where the second lacks App_Logo, the
                            // list ends with one entry and is not shuffled.
                            Glob.modelclsList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject dataobj = array.getJSONObject(i);
                                Modelcls modelcls = new Modelcls(
                                        dataobj.getString("AId"),
                                        dataobj.getString("App_Name"),
                                        dataobj.getString("Package_Name"),
                                        dataobj.getString("App_Logo"),
                                        dataobj.getString("App_Banner"),
                                        dataobj.getString("Playstore_link"),
                                        dataobj.getString("App_Description")

                                );
                                Glob.modelclsList.add(modelcls);
                            }
                            // Shuffling changes the order of the entries on each successful load.
                            Collections.shuffle(Glob.modelclsList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The toast uses the application context because the splash may already
                        // have finished when the error arrives.
                        Toast.makeText(Splash.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        // Each call creates its own RequestQueue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    private void getKeydata() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, json2,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("respone_get", "response:" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray array = jsonObject.getJSONArray("response");
                            // Cleared under the same rule as modelclsList: the old list survives a
                            // reply without "response", and a bad row leaves earlier rows in
                            // place.
                            Glob.addIdModelList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject dataobj = array.getJSONObject(i);
                                // Arguments follow the order of the JSON keys listed here; the
                                // AddIdModel constructor decides what each position means.
                                AddIdModel model = new AddIdModel(
                                        dataobj.getString("App_Name"),
                                        dataobj.getString("FB_app_id"),
                                        dataobj.getString("FB_interstial"),
                                        dataobj.getString("FB_native"),
                                        dataobj.getString("FB_native_banner"),
                                        dataobj.getString("FB_banner"),
                                        dataobj.getString("FB_custome_native"),
                                        dataobj.getString("Admob_app_id"),
                                        dataobj.getString("Admob_native"),
                                        dataobj.getString("Admob_intertial"),
                                        dataobj.getString("Admob_Banner"),
                                        dataobj.getString("add_status"),
                                        dataobj.getString("Startapp_id"),
                                        dataobj.getString("Admob_Rewarded"),
                                        dataobj.getString("Admob_App_Id"),
                                        dataobj.getString("Predchamp_Id"),
                                        dataobj.getString("Qureca_Id"),
                                        dataobj.getString("Admob_App_Open")
                                );

                                // Each row overwrites KeyPlace.add_status, startappid and every
                                // preference, while addIdModelList keeps all rows. For example,
                                // rows with add_status "1" then "0" leave KeyPlace.add_status at
                                // "0", so the promo tiles show the dialog.
                                KeyPlace.add_status = dataobj.getString("add_status");

                                startappid = dataobj.getString("Startapp_id");

                                appPreferance.setApp_name(dataobj.getString("App_Name"));
                                appPreferance.setFB_app_id(dataobj.getString("FB_app_id"));
                                appPreferance.setFB_interstial(dataobj.getString("FB_interstial"));
                                appPreferance.setFB_native(dataobj.getString("FB_native"));
                                appPreferance.setFB_native_banner(dataobj.getString("FB_native_banner"));
                                appPreferance.setFB_banner(dataobj.getString("FB_banner"));
                                appPreferance.setFB_custome_native(dataobj.getString("FB_custome_native"));
                                appPreferance.setAdmob_app_id(dataobj.getString("Admob_app_id"));
                                appPreferance.setAdmob_native(dataobj.getString("Admob_native"));
                                appPreferance.setAdmob_intertial(dataobj.getString("Admob_intertial"));
                                appPreferance.setAdmob_Banner(dataobj.getString("Admob_Banner"));
                                appPreferance.setAdd_status(dataobj.getString("add_status"));
                                appPreferance.setStartapp_id(dataobj.getString("Startapp_id"));
                                appPreferance.setAdmob_rewarded_add(dataobj.getString("Admob_Rewarded"));
                                appPreferance.setAdmob_App_Id(dataobj.getString("Admob_App_Id"));
                                appPreferance.setPredchamp_add(dataobj.getString("Predchamp_Id"));
                                appPreferance.setQureca_add(dataobj.getString("Qureca_Id"));
                                // Qureca_Id saved above through setQureca_add is the URL both
                                // promo tiles open when add_status is "1".
                                appPreferance.setAdmob_open_add(dataobj.getString("Admob_App_Open"));

                                Glob.addIdModelList.add(model);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Splash.this.getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

        // As in getSdkdata, each call builds a new queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

}
