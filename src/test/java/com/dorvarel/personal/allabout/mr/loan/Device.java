package com.dorvarel.personal.allabout.mr.loan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The device's part for the tests and the start: starts recorded intents and reads screens. */
final class Device {

    /** The state Splash leaves behind with no answer from the web service. */
    static void afterSplash() {
        // Preferences are fresh because NativeBanner reads its placement ids from
        // Splash.appPreferance.
        Splash.appPreferance = new AppPreferance(RuntimeEnvironment.getApplication());
        // Statics outlive a single test within the JVM, so each test starts from empty lists and
        // status.
        Glob.modelclsList.clear();
        Glob.addIdModelList.clear();
        KeyPlace.add_status = "";
    }

    /** Waits for the next startActivity, running the main looper meanwhile; null on time-out. */
    static Intent nextStarted(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent intent;
        do {
            // The sleep comes before the check, so even 0 ms idles and looks once.
            Thread.sleep(20);
            // Idling runs posted work, such as timers or ad callbacks, before the check.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each start is seen only once.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent == null && System.currentTimeMillis() < end);
        return intent;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The intent must name its component explicitly; the class is loaded from that name.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts the activity that the next startActivity asks for. */
    static <T extends Activity> T handOn() throws Exception {
        Intent intent = nextStarted(0);
        return intent == null ? null : Device.<T>start(intent);
    }

    /** The texts a person sees on the screen, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and empty texts are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
