/*
 * Checks RecycleMenuAdapter, the RecyclerView form of the menu list, using the bean helpers from
 * MenuListAdapterTest. The first test lays out rows and a divider and checks which divider piece
 * each row shows. It then rebinds one row, and taps another to see the listener get that row's
 * bean. The second test binds one holder twice and checks that its switch is reset without a
 * reported toggle.
 */
package com.syteno.stencil.adapter;

import static com.syteno.stencil.adapter.MenuListAdapterTest.divider;
import static com.syteno.stencil.adapter.MenuListAdapterTest.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syteno.stencil.bean.MenuBean;
import com.tuya.smart.uiadapter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecycleMenuAdapterTest {

    @Test
    public void drawsRowsAndDividerPiecesAndReportsTaps() {
        Application app = UiTestSupport.start();
        List<MenuBean> menus = Arrays.asList(item("Wi-Fi", null, null, 0), item("Alerts", null, null, 0),
                divider(), item("About", null, null, 0));
        RecyclerView recycler = new RecyclerView(app);
        recycler.setLayoutManager(new LinearLayoutManager(app));
        RecycleMenuAdapter adapter = new RecycleMenuAdapter(app);
        recycler.setAdapter(adapter);
        // The data is given after the adapter is attached, so the adapter must notify the
        // RecyclerView for the rows to appear in the layout pass.
        adapter.updateData(menus);
        UiTestSupport.layout(recycler);

        View wifi = recycler.getChildAt(0);
        assertEquals("Wi-Fi", ((TextView) wifi.findViewById(R.id.menu_list_title)).getText().toString());
        // The first row of a group shows the start piece and the next row the mid piece; the
        // divider shows its end piece, and the row after it starts a new group.
        assertEquals(View.VISIBLE, wifi.findViewById(R.id.menu_list_divider_start).getVisibility());
        assertEquals(View.VISIBLE, recycler.getChildAt(1).findViewById(R.id.menu_list_divider_mid).getVisibility());
        View divider = recycler.getChildAt(2);
        assertEquals(View.VISIBLE, divider.findViewById(R.id.menu_list_divider_layout).getVisibility());
        assertEquals(View.VISIBLE, divider.findViewById(R.id.menu_list_divider_end).getVisibility());
        assertEquals(View.GONE, divider.findViewById(R.id.menu_list_layout).getVisibility());
        assertEquals(View.VISIBLE, recycler.getChildAt(3).findViewById(R.id.menu_list_divider_start).getVisibility());
        // Rebinding only position 3 must give the same start piece, so the choice cannot rest on
        // binding order.
        adapter.notifyItemChanged(3);
        UiTestSupport.layout(recycler);
        assertEquals(View.VISIBLE, recycler.getChildAt(3).findViewById(R.id.menu_list_divider_start).getVisibility());

        List<MenuBean> taps = new ArrayList<>();
        adapter.setOnMenuClickListener(taps::add);
        // performClick on the row view hands the listener the very bean at that position, which
        // assertSame checks.
        recycler.getChildAt(1).performClick();
        assertSame(menus.get(1), taps.get(0));
    }

    @Test
    public void aReboundSwitchReportsNoToggle() {
        Application app = UiTestSupport.start();
        RecycleMenuAdapter adapter = new RecycleMenuAdapter(app);
        adapter.updateData(Arrays.asList(item("Alerts", null, "alerts", 1), item("Night", null, "night", 2)));
        List<Object> flips = new ArrayList<>();
        adapter.setSwitchCheckedChangeListener((button, checked) -> flips.add(button.getTag()));
        // The holder is created and bound by hand, with no RecyclerView, so the checked switch
        // from Alerts (mode 1) is reused for Night (mode 2). The listener, set first, must stay
        // silent.
        RecycleMenuAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertFalse(holder.switchButton.isChecked());
        assertEquals("[]", flips.toString());
    }
}
