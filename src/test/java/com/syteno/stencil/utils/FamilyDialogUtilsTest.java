/*
 * Tests FamilyDialogUtils.simpleInputDialog under Robolectric. Each test opens the dialog on a
 * freshly built activity and takes it from ShadowDialog.getLatestDialog. It checks the texts in
 * the title, name field and buttons, then clicks a button and checks what the listener recorded
 * and whether the dialog still shows. The listener appends every callback to calls and returns the
 * accept field from onConfirm. A test therefore decides whether a confirm click may close the
 * dialog by setting accept before the click. setUp starts UiTestSupport before it builds the
 * activity.
 */
package com.syteno.stencil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.syteno.stencil.adapter.UiTestSupport;
import com.tuya.smart.uiadapter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FamilyDialogUtilsTest {

    /**
     * Callbacks in the order they arrived; tests compare List.toString, so two confirms of
     * "Kitchen" read "[confirm Kitchen, confirm Kitchen]".
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Starts false as a plain field default, so onConfirm refuses until a test sets it true.
     */
    private boolean accept;
    private Activity activity;

    private final FamilyDialogUtils.DialogListener listener = new FamilyDialogUtils.DialogListener() {
        @Override
        public void onCancel() {
            calls.add("cancel");
        }

        @Override
        public boolean onConfirm(String name) {
            calls.add("confirm " + name);
            return accept;
        }
    };

    @Before
    public void setUp() {
        UiTestSupport.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The view is cast to TextView; EditText is a TextView, so this also reads the typed or preset
     * text of the name field.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmPassesTheTextAndClosesOnlyWhenAccepted() {
        // The three texts after the hint are empty, and the checks below expect the buttons to
        // read "Cancel" and "Save" anyway.
        FamilyDialogUtils.simpleInputDialog(activity, "Rename", "Room name", "", "", "", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rename", text(dialog, R.id.tv_title));
        EditText name = dialog.findViewById(R.id.et_name);
        assertEquals("Room name", name.getHint().toString());
        assertEquals("Cancel", text(dialog, R.id.tv_cancel));
        assertEquals("Save", text(dialog, R.id.tv_confirm));

        name.setText("Kitchen");
        // Two clicks in a row: the check below expects only one confirm to be recorded, so the
        // second click is dropped.
        dialog.findViewById(R.id.tv_confirm).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[confirm Kitchen]", calls.toString());
        // accept was still false, so the refused confirm leaves the dialog open.
        assertTrue(dialog.isShowing());

        // The clock moves on one second so the next click is not dropped like the repeat above;
        // accept is then true, so this confirm is expected to close the dialog.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        accept = true;
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[confirm Kitchen, confirm Kitchen]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resourceOverloadShowsTheNameAndCancelCloses() {
        // Resource-id overload: title and cancel text come from string ids, and 0 for the confirm
        // text still yields "Save" in the check below.
        FamilyDialogUtils.simpleInputDialog(activity, R.string.save, "Room name", "Home",
                R.string.pps_movement_off, 0, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Save", text(dialog, R.id.tv_title));
        // The fourth argument is expected as the name field's text, while the third is its hint.
        assertEquals("Home", text(dialog, R.id.et_name));
        assertEquals("Off", text(dialog, R.id.tv_cancel));
        assertEquals("Save", text(dialog, R.id.tv_confirm));

        // Cancel is recorded and closes the dialog even though accept is false.
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("[cancel]", calls.toString());
        assertFalse(dialog.isShowing());
    }
}
