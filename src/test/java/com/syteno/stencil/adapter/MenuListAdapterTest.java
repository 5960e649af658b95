/*
 * Checks that MenuListAdapter turns a list of MenuBean rows into ListView rows with the right
 * pieces shown. Two helpers build the beans: divider() makes a divider row, and item() makes a
 * titled row with a uri, a tag and a switch mode. The first test lays out a mixed list and reads
 * each drawn child, checking divider pieces, tag icons, arrows, switches and an image menu. The
 * second test redraws one row into another row's view and checks that nothing from the old row
 * carries over or is reported as a toggle.
 */
package com.syteno.stencil.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannedString;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syteno.stencil.bean.IMenuBean;
import com.syteno.stencil.bean.MenuBean;
import com.tuya.smart.uiadapter.R;
import com.tuya.smart.uispecs.component.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuListAdapterTest {

    static MenuBean divider() {
        MenuBean bean = new MenuBean();
        bean.setDivider(true);
        return bean;
    }

    /**
     * The subtitle is built from the title, so item("Shop", ...) gets "Shop info", which the first
     * test reads back; rows meant to show no arrow pass a null uri.
     */
    static MenuBean item(String title, String uri, String tag, int switchMode) {
        MenuBean bean = new MenuBean();
        bean.setTitle(title);
        bean.setSubTitle(new SpannedString(title + " info"));
        bean.setUri(uri);
        bean.setTag(tag);
        bean.setSwitchMode(switchMode);
        return bean;
    }

    /**
     * Robolectric's shadow records which resource a drawable was loaded from, so icons are
     * compared by resource id rather than by drawable instance.
     */
    private static int resOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void drawsDividersItemsImageMenusTagsAndSwitches() {
        Application app = UiTestSupport.start();
        // The image menu is an ordinary item whose data carries an image name, and the test
        // expects it to hide the normal row layout.
        MenuBean imageMenu = item("Banner", null, null, 0);
        IMenuBean data = new IMenuBean("Banner", "");
        data.setImageMenu("banner.png");
        imageMenu.setData(data);
        ArrayList<MenuBean> menus = new ArrayList<>();
        menus.add(divider());
        menus.add(item("Shop", "shop://", "new", 0));
        menus.add(item("Help", "help://", "other", 0));
        menus.add(item("Plain", null, null, 0));
        menus.add(item("Alerts", null, "alerts", 1));
        menus.add(imageMenu);
        menus.add(item("Cloud", null, "cloud", 17));
        menus.add(item("Free", "free://", "free", 0));
        menus.add(item("Hot", "hot://", "hot", 0));
        menus.add(divider());

        ListView list = new ListView(app);
        list.setAdapter(new MenuListAdapter(app, menus));
        // ListView adds children only during layout, and the child-count check expects all ten
        // rows to fit in the 1080 by 1920 pass.
        UiTestSupport.layout(list);
        assertEquals(menus.size(), list.getChildCount());

        View first = list.getChildAt(0);
        // A divider at position 0 shows its divider layout but not the end piece, and its normal
        // row layout stays hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.menu_list_divider_layout).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.menu_list_divider_end).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.menu_list_layout).getVisibility());

        View shop = list.getChildAt(1);
        assertEquals("Shop", ((TextView) shop.findViewById(R.id.menu_list_title)).getText().toString());
        TextView shopSub = shop.findViewById(R.id.menu_list_sub_title);
        assertEquals("Shop info", shopSub.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable and index 2 the right one: tag
        // "new" puts icon_new on the left, and a non-null uri puts arrow_more on the right.
        assertEquals(R.drawable.icon_new, resOf(shopSub.getCompoundDrawables()[0]));
        assertEquals(R.drawable.arrow_more, resOf(shopSub.getCompoundDrawables()[2]));

        Drawable[] help = ((TextView) list.getChildAt(2).findViewById(R.id.menu_list_sub_title)).getCompoundDrawables();
        // Tag "other" gives no left icon while its uri still gives the arrow; the Plain row, with
        // a null uri, gets no right drawable.
        assertNull(help[0]);
        assertEquals(R.drawable.arrow_more, resOf(help[2]));
        assertNull(((TextView) list.getChildAt(3).findViewById(R.id.menu_list_sub_title)).getCompoundDrawables()[2]);

        // Switch mode 1 shows a checked switch and hides the subtitle text.
        SwitchButton alerts = list.getChildAt(4).findViewById(R.id.sb_subtitle);
        assertEquals(View.VISIBLE, alerts.getVisibility());
        assertTrue(alerts.isChecked());
        assertEquals(View.GONE, list.getChildAt(4).findViewById(R.id.menu_list_sub_title).getVisibility());

        View banner = list.getChildAt(5);
        assertEquals(View.GONE, banner.findViewById(R.id.menu_list_layout).getVisibility());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.menu_list_divider_start).getVisibility());

        // Mode 17 is expected to give a switch that is checked but cannot be clicked.
        SwitchButton cloud = list.getChildAt(6).findViewById(R.id.sb_subtitle);
        assertTrue(cloud.isChecked());
        assertFalse(cloud.isClickable());

        assertEquals(R.drawable.icon_free, resOf(((TextView) list.getChildAt(7)
                .findViewById(R.id.menu_list_sub_title)).getCompoundDrawables()[0]));
        assertEquals(R.drawable.icon_hot, resOf(((TextView) list.getChildAt(8)
                .findViewById(R.id.menu_list_sub_title)).getCompoundDrawables()[0]));
        // The closing divider at the end of the list shows its end piece, unlike the divider at
        // position 0.
        assertEquals(View.VISIBLE, list.getChildAt(9).findViewById(R.id.menu_list_divider_end).getVisibility());
        // Drawn again out of order, as when the list scrolls back up.
        View redrawn = list.getAdapter().getView(9, null, list);
        // The result must match the laid-out row, so the end piece cannot depend on which position
        // was drawn just before.
        assertEquals(View.VISIBLE, redrawn.findViewById(R.id.menu_list_divider_end).getVisibility());
    }

    /**
     * Position 1 is drawn into the view made for position 0, so the Night row (mode 2) reuses the
     * Cloud row's checked, unclickable switch. The listener is set before that, so an empty flips
     * list shows that switch changes made while binding are not reported.
     */
    @Test
    public void aRecycledRowTakesTheTitleColorAndTheNewSwitchWithoutReportingIt() {
        Application app = UiTestSupport.start();
        MenuListAdapter adapter = new MenuListAdapter(app, new ArrayList<>(Arrays.asList(
                item("Cloud", null, "cloud", 17), item("Night", null, "night", 2))));
        // The color is set before any row exists and must still reach a row that is reused
        // afterwards.
        adapter.setTitleColor(Color.RED);
        List<Object> flips = new ArrayList<>();
        adapter.setSwitchCheckedChangeListener((button, checked) -> flips.add(button.getTag()));
        ListView list = new ListView(app);
        View row = adapter.getView(1, adapter.getView(0, null, list), list);

        assertEquals(Color.RED, ((TextView) row.findViewById(R.id.menu_list_title)).getCurrentTextColor());
        SwitchButton night = row.findViewById(R.id.sb_subtitle);
        assertFalse(night.isChecked());
        assertTrue(night.isClickable());
        // Together with clickability, an alpha of 1 shows the mode 2 switch is expected to look
        // fully enabled.
        assertEquals(1f, night.getAlpha(), 0f);
        assertEquals("[]", flips.toString());
    }
}
