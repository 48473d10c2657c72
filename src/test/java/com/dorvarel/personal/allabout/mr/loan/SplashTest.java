/*
 * Tests the Splash screen against a local HTTP server started in setUp. That server answers POSTs
 * with the rows of apps.json and GETs with banner files. The app reaches it through JVM HTTP proxy
 * properties that the server sets. On success, Splash must fill Glob's app and ad-id lists and the
 * ad keys, then start FirstActivity and finish. Offline, it must toast and still move on; with the
 * server stopped, it must toast the connection error.
 */
package com.dorvarel.personal.allabout.mr.loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;

import webservice.WebServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private WebServiceStandIn service;

    @Before
    public void setUp() throws Exception {
        Device.afterSplash();
        // Creating the server points http.proxyHost and http.proxyPort at it, so the app's plain
        // HTTP requests land here.
        service = new WebServiceStandIn(Paths.get("stubs/webservice/data/apps.json"));
    }

    @After
    public void tearDown() {
        // Stopping the server in tearDown frees it before the next test starts its own.
        service.stop();
    }

    @Test
    public void fillsAppsAndKeysFromTheServiceThenHandsOnToHome() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = Device.nextStarted(10000);

        assertEquals(FirstActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(2, Glob.modelclsList.size());
        // The banners are compared as sets, so the order of the two apps does not matter.
        assertEquals(new HashSet<>(Arrays.asList("http://apps.example.com/banner1.png", "http://apps.example.com/banner2.png")),
                new HashSet<>(Arrays.asList(Glob.modelclsList.get(0).getApp_Banner(), Glob.modelclsList.get(1).getApp_Banner())));
        // Both lists come from the same two rows, since each row holds the app fields and the key
        // fields alike.
        assertEquals(2, Glob.addIdModelList.size());
        assertEquals("1", KeyPlace.add_status);
        assertEquals("loan-startapp", Splash.startappid);
        assertEquals("loan-fb-native-banner", Splash.appPreferance.getFB_native_banner());
        assertEquals("https://quiz.example.com/play", Splash.appPreferance.getQureca_add());
    }

    @Test
    public void backingOutBeforeTheHandOnStartsNothing() throws Exception {
        // Back is pressed before Splash hands on, and then no activity may be started.
        Robolectric.buildActivity(Splash.class).setup().get().onBackPressed();

        assertNull(Device.nextStarted(6000));
    }

    @Test
    public void offlineSaysSoAndStillHandsOn() throws Exception {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With the default network inactive, Splash must toast, leave the app list empty and still
        // start FirstActivity.
        shadowOf(manager).setDefaultNetworkActive(false);
        Robolectric.buildActivity(Splash.class).setup();

        assertEquals("Network Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals(FirstActivity.class.getName(), Device.nextStarted(10000).getComponent().getClassName());
        assertTrue(Glob.modelclsList.isEmpty());
    }

    @Test
    public void unreachableServiceToastsTheError() throws Exception {
        // Stopping the server first leaves the proxy properties pointing at a closed port, so the
        // request is refused.
        service.stop();
        Robolectric.buildActivity(Splash.class).setup();
        // Polls up to 250 times with a 20 ms sleep each, about 5 seconds in all. Each pass idles
        // the main looper so that a toast posted after the failed request can appear.
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
        assertTrue(Glob.modelclsList.isEmpty());
    }
}
