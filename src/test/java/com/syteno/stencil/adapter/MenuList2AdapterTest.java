/*
 * Exercises MenuList2Adapter, MenuUtils and TuyaMenuItemDecoration together on one six-row menu in
 * a real RecyclerView under Robolectric. setUp flattens two groups and lays them out, so child
 * index equals menu position in every test. The tests cover borders, switch modes, tap routing,
 * silent rebinding and divider heights.
 */
package com.syteno.stencil.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syteno.stencil.bean.IMenuBean;
import com.syteno.stencil.bean.MenuBean;
import com.syteno.stencil.utils.MenuUtils;
import com.syteno.stencil.utils.TuyaMenuItemDecoration;
import com.tuya.smart.uiadapter.R;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuya.smart.utils.ResourceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuList2AdapterTest {

    private Application app;
    private RecyclerView recycler;
    private MenuList2Adapter adapter;
    private ArrayList<MenuBean> menus;

    /**
     * Only title, subtitle, click value and switch mode vary; rows with click "1" are those
     * expected to show an end arrow.
     */
    private static IMenuBean menu(String title, String subTitle, String click, int switchMode) {
        IMenuBean bean = new IMenuBean(title, subTitle, -1, click, "target", "");
        bean.setSwitchMode(switchMode);
        return bean;
    }

    @Before
    public void setUp() {
        app = UiTestSupport.start();
        ArrayList<ArrayList<IMenuBean>> groups = new ArrayList<>();
        // Positions after flattening: 0 Wi-Fi (mode 0) and 1 Alerts (1), then in the second group
        // 2 Cloud (17), 3 Local (18), 4 Night (2) and 5 About (0).
        groups.add(new ArrayList<>(Arrays.asList(menu("Wi-Fi", "Home", "1", 0), menu("Alerts", "", null, 1))));
        groups.add(new ArrayList<>(Arrays.asList(menu("Cloud", "", null, 17), menu("Local", "", null, 18),
                menu("Night", "", null, 2), menu("About", "", "1", 0))));
        menus = MenuUtils.IMenuBeansChangeToMenuBeans(groups);

        recycler = new RecyclerView(app);
        LinearLayoutManager layoutManager = new LinearLayoutManager(app);
        recycler.setLayoutManager(layoutManager);
        adapter = new MenuList2Adapter(app);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new TuyaMenuItemDecoration(recycler, layoutManager, adapter));
        adapter.setData(menus);
        UiTestSupport.layout(recycler);
    }

    private View row(int position) {
        return recycler.getChildAt(position);
    }

    private SwitchButton switchOf(int position) {
        return row(position).findViewById(R.id.sb_subtitle);
    }

    @Test
    public void groupsBecomeMenuBeansWithTheirBorders() {
        assertEquals(6, menus.size());
        // Expected borders: rows 0 and 4 sit inside a group and get thin, row 1 ends the first
        // group and gets middle, and row 5, last of all, gets none.
        assertTrue(menus.get(0).getBorderBean().isThinMiddle());
        assertTrue(menus.get(1).getBorderBean().isMiddle());
        assertTrue(menus.get(4).getBorderBean().isThinMiddle());
        assertNull(menus.get(5).getBorderBean());
        assertEquals(17, menus.get(2).getSwitchMode());
    }

    @Test
    public void rowsShowTitlesSubtitlesArrowsAndSwitches() {
        assertEquals(6, recycler.getChildCount());
        TextView title = row(0).findViewById(R.id.menu_list_title);
        TextView subTitle = row(0).findViewById(R.id.menu_list_sub_title);
        assertEquals("Wi-Fi", title.getText().toString());
        assertEquals("Home", subTitle.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, the arrow beside the
        // subtitle.
        assertEquals(ResourceUtils.getColor(app, R.color.list_sub_color), subTitle.getCurrentTextColor());
        assertNotNull(subTitle.getCompoundDrawables()[2]);
        assertEquals(View.GONE, switchOf(0).getVisibility());

        TextView aboutSubTitle = row(5).findViewById(R.id.menu_list_sub_title);
        // About's subtitle is empty, yet the view stays visible with the arrow.
        assertEquals(View.VISIBLE, aboutSubTitle.getVisibility());
        assertNotNull(aboutSubTitle.getCompoundDrawables()[2]);

        // Mode table: 1 is on; 17 is on but locked at half alpha; 18 is off and locked; 2 is off
        // and tappable.
        assertEquals(View.VISIBLE, switchOf(1).getVisibility());
        assertTrue(switchOf(1).isChecked());
        assertTrue(switchOf(2).isChecked());
        assertFalse(switchOf(2).isClickable());
        assertEquals(0.5f, switchOf(2).getAlpha(), 0f);
        assertFalse(switchOf(3).isChecked());
        assertFalse(switchOf(3).isClickable());
        assertFalse(switchOf(4).isChecked());
        assertTrue(switchOf(4).isClickable());
    }

    @Test
    public void tapsReachTheirListeners() {
        List<Object> taps = new ArrayList<>();
        // This listener gets the whole MenuBean for row 0, which has a click value.
        adapter.setOnItem2ClickListener(taps::add);
        row(0).performClick();
        assertSame(menus.get(0), taps.get(0));

        // This one gets the IMenuBean from getData, and the count of 2 shows that row 1's tap
        // reached only it.
        adapter.setmOnItemClickListener(taps::add);
        row(1).performClick();
        assertSame(menus.get(1).getData(), taps.get(1));
        assertEquals(2, taps.size());

        List<String> flips = new ArrayList<>();
        adapter.setOnSwitchCheckedListener((bean, checked) -> flips.add(bean.getData().getTitle() + " " + checked));
        // Alerts starts on, so one click flips it and reports false along with the row's bean.
        switchOf(1).performClick();
        assertEquals("[Alerts false]", flips.toString());
    }

    @Test
    public void aReboundRowTakesTheNewSwitchWithoutReportingIt() {
        List<String> flips = new ArrayList<>();
        adapter.setOnSwitchCheckedListener((bean, checked) -> flips.add(bean.getData().getTitle()));
        menus.get(2).setSwitchSubTitle("Always on");
        // A holder made outside the RecyclerView is bound twice by hand, the way a recycled row is
        // rebound.
        MenuList2Adapter.ViewHolder holder = adapter.onCreateViewHolder(recycler, 0);
        adapter.onBindViewHolder(holder, 2);
        // Cloud was bound checked, locked, at half alpha and with switch subtitle text. After
        // Night's bind the switch must be off, tappable and fully opaque, with that text hidden.
        adapter.onBindViewHolder(holder, 4);

        SwitchButton night = holder.itemView.findViewById(R.id.sb_subtitle);
        assertFalse(night.isChecked());
        assertTrue(night.isClickable());
        assertEquals(1f, night.getAlpha(), 0f);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.sb_subtitle_text).getVisibility());
        // Setting the switch during bind must not reach the listener, or rebinding would report
        // flips nobody made.
        assertEquals("[]", flips.toString());
    }

    @Test
    public void decorationReservesThinAndMiddleDividerHeights() {
        int thin = ResourceUtils.getDrawable(app, R.drawable.menu_list_thin_middle).getIntrinsicHeight();
        int middle = ResourceUtils.getDrawable(app, R.drawable.menu_list_middle).getIntrinsicHeight();
        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        assertTrue(middle > thin);
        assertEquals(thin, layoutManager.getBottomDecorationHeight(row(0)));
        assertEquals(middle, layoutManager.getBottomDecorationHeight(row(1)));
        // Row 5's border bean is null, yet it still reserves the thin height.
        assertEquals(thin, layoutManager.getBottomDecorationHeight(row(5)));
        // The reserved height is real layout space: row 1 starts exactly thin pixels below row 0's
        // bottom.
        assertEquals(row(0).getBottom() + thin, row(1).getTop());
    }
}
