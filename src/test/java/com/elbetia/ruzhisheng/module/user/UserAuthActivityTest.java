/*
 * Runs UserAuthActivity for a logged-in account that has no ID check yet, with camera permission
 * granted. The test fills in a name and answers the three photo slots with fake camera results. An
 * ID number with a wrong check digit is refused locally with a toast, and a valid number is
 * submitted, finishing the screen and setting the account's cert level, name and number on the
 * backend. Native graphics mode lets the test bitmaps be drawn and compressed for real.
 */
package com.elbetia.ruzhisheng.module.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.module.user.xmlmodel.UserAuthXmlModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserAuthActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Taps a photo slot and answers the camera intent with a photo written to its output uri. */
    private static void takePhoto(UserAuthActivity activity, android.view.View.OnClickListener slot, int color) throws Exception {
        // The listener is called directly, not through a view, so null stands in for the clicked
        // view.
        slot.onClick(null);
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The activity chooses where the photo goes; the test writes the file there, under the
        // URI's last path segment.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        // Each slot gets a solid 64x40 image in its own colour, so the three photos differ.
        photo.eraseColor(color);
        // The FileProvider's "photos" path is the app's external files directory.
        try (OutputStream out = new FileOutputStream(new File(activity.getExternalFilesDir(null), output.getLastPathSegment()))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data because the photo was delivered through the output URI.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
    }

    @Test
    public void anInvalidIdIsRefusedAndAValidSubmissionCompletesTheIdCheck() throws Exception {
        Backend.Account account = TestUsers.loggedIn(rule, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserAuthActivity activity = Robolectric.setupActivity(UserAuthActivity.class);
        UserAuthXmlModel model = activity.getBinding().getXmlmodel();
        // The state text comes from an asynchronous server call, so the test waits until it is
        // filled in.
        ServerRule.waitFor(() -> !model.getStateText().get().isEmpty());
        assertEquals("您还未进行身份认证，请填写真实信息", model.getStateText().get());

        model.getName().set("李四");
        takePhoto(activity, model.getPic1Click(), Color.BLUE);
        takePhoto(activity, model.getPic2Click(), Color.GREEN);
        takePhoto(activity, model.getPic3Click(), Color.RED);
        // This number differs from the valid one below only in its last character, which fails the
        // check digit.
        model.getIdCardNo().set("110105194912310021");
        model.getSubmitClick().onClick(null);
        // The toast is checked straight after the click, because the refusal happens locally
        // without a server call.
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        model.getIdCardNo().set("11010519491231002X");
        model.getSubmitClick().onClick(null);
        ServerRule.waitFor(activity::isFinishing);
        assertEquals(2, account.userCert);
        assertEquals("李四", account.realName);
        assertEquals("11010519491231002X", account.certNo);
    }
}
