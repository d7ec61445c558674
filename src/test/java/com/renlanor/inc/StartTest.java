/*
 * Finds the app's only launcher activity through the package manager, as the manifest declares it,
 * and starts it with Robolectric. It then advances the main looper by one second and checks that
 * the screen opened next is MainActivity and that the first screen is finishing.
 */
package com.renlanor.inc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

/** The launcher named by the manifest slides its logo and after 1 s opens MainActivity. */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensMainActivityAfterOneSecond() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> screen = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(screen).setup().get();
        // Runs every main-looper task that falls due within one second of Robolectric's clock, so
        // a splash delay longer than 1000 ms would leave no next screen started yet.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Class<?> following = next(splash);
        System.out.println("Started " + screen.getSimpleName() + "; after 1 s it opened " + following.getSimpleName());
        assertEquals(MainActivity.class, following);
        assertTrue(splash.isFinishing());
    }
}
