/*
 * Checks the app's start and its tab host against the test backend. The boot page, tapped by a
 * signed-in user, starts MainActivity and finishes. MainActivity's LocalActivityManager then holds
 * one embedded activity per checked radio button of rgMain, and the static getInstence points at
 * the live MainActivity.
 */
package com.lanrilia.dandan;

import android.content.Intent;

import com.lanrilia.dandan.views.BootPageActivity;
import com.lanrilia.dandan.views.CarActivity;
import com.lanrilia.dandan.views.HomeActivity;
import com.lanrilia.dandan.views.MainActivity;
import com.lanrilia.dandan.views.MineActivity;
import com.lanrilia.dandan.views.StoreActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void signedInTheLauncherOpensTabHostWithHomeShown() {
        // Sign in before the boot page is launched, so the boot page already sees a signed-in
        // user.
        login("13800000090");
        BootPageActivity boot = launch(BootPageActivity.class, null);
        boot.findViewById(R.id.in_viewpager).performClick();
        Intent next = nextStarted(boot);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(boot.isFinishing());

        // The intent the boot page started is passed to launch, so MainActivity gets the same
        // extras it would on a device.
        MainActivity main = launch(MainActivity.class, next);
        // getInstence must point at the newest MainActivity.
        assertSame(main, MainActivity.getInstence);
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof HomeActivity);
    }

    @Test
    public void eachTabShowsItsActivity() {
        MainActivity main = launch(MainActivity.class, null);
        // Checking a radio button switches the embedded activity at once, so no wait is needed
        // before the assertion.
        main.rgMain.check(R.id.rb_d);
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof MineActivity);
        main.rgMain.check(R.id.rb_a);
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof HomeActivity);

        // as HomeActivity and CarDetailsActivity call them
        MainActivity.getInstence.showB();
        // The check of rb_b follows showB, and only the check's result is asserted.
        MainActivity.getInstence.rgMain.check(R.id.rb_b);
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof CarActivity);
        MainActivity.getInstence.showC();
        MainActivity.getInstence.rgMain.check(R.id.rb_c);
        assertTrue(main.getLocalActivityManager().getCurrentActivity() instanceof StoreActivity);
    }
}
