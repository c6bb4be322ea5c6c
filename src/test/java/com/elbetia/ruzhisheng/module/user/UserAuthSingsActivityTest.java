/*
 * Gives the app a location fix through the shadow LocationManager and wraps the /api/applyPreLoan
 * handler to capture its parameters. It then runs UserAuthSingsActivity, whose next button is
 * refused first without the agreement ticked and then without a signature. The test opens
 * BorrowSignActivity from the intent that was started for a result, draws one stroke on its
 * SignView, saves it and feeds the result back. After that, next sends the fix to the server, the
 * account's activeCert becomes 2 and UserAuthActivity is started.
 */
package com.elbetia.ruzhisheng.module.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.module.borrow.BorrowSignActivity;
import com.elbetia.ruzhisheng.module.user.xmlmodel.UserAuthSignsXmlModel;
import com.elbetia.ruzhisheng.view.SignView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.Backend;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserAuthSingsActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void signingStepNeedsAgreementAndSignatureThenSendsThemAndOpensTheIdCheck() {
        Backend.Account account = TestUsers.loggedIn(rule, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5);
        here.setLongitude(114.0);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        AtomicReference<Map<String, String>> sent = new AtomicReference<>();
        StandInServer.Handler apply = rule.server.handlers.get("/api/applyPreLoan");
        rule.server.handlers.put("/api/applyPreLoan", req -> {
            // The wrapper keeps the whole parameter map and then delegates, so the backend still
            // updates the account.
            sent.set(req.params);
            return apply.handle(req);
        });

        UserAuthSingsActivity activity = Robolectric.setupActivity(UserAuthSingsActivity.class);
        UserAuthSignsXmlModel model = activity.getBinding().getXmlmodel();
        model.getNextClick().onClick(null);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        model.isChecked().set(true);
        model.getNextClick().onClick(null);
        assertEquals("请先签署电子合同", ShadowToast.getTextOfLatestToast());

        model.getElectronicContractClick().onClick(null);
        ShadowActivity shadow = shadowOf(activity);
        // Building BorrowSignActivity from the recorded intent gives it the same extras the app
        // sent.
        Intent toSign = shadow.getNextStartedActivityForResult().intent;
        BorrowSignActivity sign = Robolectric.buildActivity(BorrowSignActivity.class, toSign).setup().get();
        SignView pad = sign.getBinding().signView;
        long t = SystemClock.uptimeMillis();
        // A down, move and up from (10,10) to (80,40) leaves one drawn line on the pad, after
        // which save returns RESULT_OK.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 40, 0));
        sign.getBinding().save.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        // Passing the signing screen's result intent back simulates the return to the first
        // activity.
        shadow.receiveResult(toSign, Activity.RESULT_OK, shadowOf(sign).getResultIntent());

        model.getNextClick().onClick(null);
        // Peeking doesn't consume the started intent, so the next line can still take it.
        ServerRule.waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(UserAuthActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, account.activeCert);
        // The parameters arrive as strings, and these values match the simulated fix.
        assertEquals("22.5", sent.get().get("latitude"));
        assertEquals("114.0", sent.get().get("longitude"));
    }
}
