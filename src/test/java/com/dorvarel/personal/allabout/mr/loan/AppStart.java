package com.dorvarel.personal.allabout.mr.loan;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;

import webservice.WebServiceStandIn;

/**
 * The README's start command, not part of the test run; Robolectric is the device. Starts the
 * web-service stand-in, launches Splash as a device would (MyApplication first), lets its timer
 * hand on, then starts that screen on a phone-sized display and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        WebServiceStandIn service = new WebServiceStandIn(Paths.get("stubs/webservice/data/apps.json"));
        Robolectric.buildActivity(Splash.class).setup();
        // This waits up to 10 s while Splash's timer runs on the idled main looper.
        Intent next = Device.nextStarted(10000);
        assertNotNull("Splash handed on to no screen", next);
        Activity screen = Device.start(next);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        // Each visible non-empty text is printed in layout order.
        for (String text : Device.texts(screen.getWindow().getDecorView())) {
            System.out.println(text);
        }
        service.stop();
    }
}
