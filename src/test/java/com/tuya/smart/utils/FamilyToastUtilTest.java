/*
 * Tests FamilyToastUtil. A message is expected in a long toast whose custom view shows the text in
 * tv_suc. The toast is placed from the top of the screen at half the display height less 120 dp.
 * The overload spelled showFaimlyToast takes a string resource instead of the text.
 */
package com.tuya.smart.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FamilyToastUtilTest {

    @Test
    public void showsTheMessagePlacedFromTheTop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyToastUtil.showFamilyToast(activity, "Family created");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Family created", ((TextView) toast.getView().findViewById(R.id.tv_suc)).getText().toString());
        assertEquals(Gravity.TOP, toast.getGravity());
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        // For a 1280-pixel-high display where 120 dp comes to 240 pixels, the expected offset is
        // 640 - 240 = 400.
        assertEquals(height / 2 - DensityUtil.dip2px(activity, 120), toast.getYOffset());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());

        // The method name is spelled showFaimlyToast in the code under test and must be called
        // that way.
        FamilyToastUtil.showFaimlyToast(activity, R.string.toolbar_save);
        toast = ShadowToast.getLatestToast();
        assertEquals("Save", ((TextView) toast.getView().findViewById(R.id.tv_suc)).getText().toString());
    }
}
