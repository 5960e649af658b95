/*
 * Runs the whole example in one test. It builds SettingsActivity through its lifecycle and checks
 * the toolbar title, the row count and the toast from a row tap. It then draws the decor view into
 * a bitmap and saves it as a PNG.
 */
package com.syteno.stencil.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the example under Robolectric, taps a row and writes the screen to
 * target/example/settings.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsExampleTest {

    @Test
    public void startsThePageTapsARowAndWritesAPng() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Drains work still queued on the main thread, such as the fragment transaction, before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();

        TextView title = screen.findViewById(com.tuya.smart.base.R.id.toolbar_title);
        assertEquals("Settings", title.getText().toString());
        RecyclerView list = screen.findViewById(R.id.settings_list);
        assertEquals(4, list.getChildCount());
        list.getChildAt(0).performClick();
        assertEquals("Device name", ShadowToast.getTextOfLatestToast());

        // The qualifiers fix a 360 dp wide screen at xhdpi, two pixels per dp, so the bitmap comes
        // out 720 px wide.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        screen.draw(new Canvas(bitmap));
        File png = new File("target/example/settings.png");
        // The path is relative to the test's working directory, and its folder may not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
