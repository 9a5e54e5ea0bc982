/*
 * Resolves the app's launcher intent through the package manager, loads the activity class it
 * names and runs it under Robolectric. It then checks that the activity is Languages and that the
 * view tagged eng is shown and reads English.
 */
package com.obrizo.langs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the launcher intent opens the language list. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherIntentShowsLanguageList() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.obrizo.langs");
        // The component gives the class only as a name, so reflection and asSubclass turn it into
        // a type that buildActivity accepts; a class that is not an Activity would throw here.
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();

        assertEquals(Languages.class, activity.getClass());
        View english = activity.getWindow().getDecorView().findViewWithTag("eng");
        assertTrue(english.isShown());
        assertEquals("English", ((TextView) english).getText().toString());
        System.out.println("Started " + start.getSimpleName() + " from the launcher intent");
    }
}
