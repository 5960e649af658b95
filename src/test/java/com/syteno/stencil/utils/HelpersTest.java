/*
 * Tests two helpers. RecyclerViewUtils.initRecycler is checked to set a fixed size and a
 * ScaleInBottomAnimator with all four durations at 300 ms. The horizontal space decoration is
 * checked to put its whole width into the right offset only.
 * WidgetUtil.getCameraSetMonitorQualityMenu is checked to return four entries in a fixed order of
 * id and string.
 */
package com.syteno.stencil.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syteno.stencil.adapter.UiTestSupport;
import com.syteno.stencil.bean.PanelMenuBean;
import com.tuya.smart.uiadapter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void recyclerGetsTheAnimatorItsDurationsAndTheSpace() {
        Application app = UiTestSupport.start();
        RecyclerView recycler = new RecyclerView(app);
        RecyclerViewUtils.initRecycler(recycler);
        assertTrue(recycler.hasFixedSize());
        RecyclerView.ItemAnimator animator = recycler.getItemAnimator();
        assertTrue(animator instanceof ScaleInBottomAnimator);
        assertEquals(300, animator.getAddDuration());
        assertEquals(300, animator.getRemoveDuration());
        assertEquals(300, animator.getMoveDuration());
        assertEquals(300, animator.getChangeDuration());

        Rect offsets = new Rect();
        RecyclerViewUtils.addSpaceItemDecorationForHorizontal(8).getItemOffsets(offsets, new View(app), recycler, null);
        // The expected right offset is 8 dp in pixels, rounded half up: at density 1.5 this is 8 *
        // 1.5 + 0.5 = 12.5, which truncates to 12. Left, top and bottom stay 0.
        assertEquals(new Rect(0, 0, (int) (8 * app.getResources().getDisplayMetrics().density + 0.5f), 0), offsets);
    }

    @Test
    public void monitorQualityMenuListsOffHighMediumLow() {
        List<PanelMenuBean> menu = WidgetUtil.getCameraSetMonitorQualityMenu();
        // These two arrays run in parallel, so entry i must carry ids[i] together with strings[i];
        // for example entry 1 is id 2 with the "high" string.
        int[] ids = {0, 2, 4, 6};
        int[] strings = {R.string.pps_movement_off, R.string.pps_movement_high, R.string.pps_movement_medium,
                R.string.pps_movement_low};
        assertEquals(4, menu.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(ids[i], menu.get(i).getId());
            assertEquals(strings[i], menu.get(i).getStringId());
        }
    }
}
