/*
 * Checks the room pager base classes by giving them small app-side subclasses. Dev is a device
 * with an id, a room and a name, and DevListAdapter is a per-room list with one template.
 * RoomAdapter builds one list per room and filters devices by room id, and Manager points
 * FamilyDeviceListManager at the library's pager layout. Room data is given first and devices
 * after; the pager adapter splits the devices by room and passes later device changes to each
 * room's list as a diff. The tests check pages and tabs, item counts, the diff dispatch, the
 * scroll listener after a refresh, and when a room update counts as a change.
 */
package com.syteno.stencil.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syteno.stencil.bean.IDevUIBean;
import com.syteno.stencil.bean.RoomUIBean;
import com.syteno.stencil.manager.FamilyDeviceListManager;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.uiadapter.R;
import com.tuya.smart.uispecs.component.PagerSlidingTabStrip;
import com.tuya.smart.uispecs.component.ScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomDevicePagerTest {

    /** The app's device. */
    static class Dev implements IDevUIBean<Dev> {
        final String id;
        final long roomId;
        String name;

        Dev(String id, long roomId, String name) {
            this.id = id;
            this.roomId = roomId;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        /**
         * Builds a new Dev with the same three fields, so edits made to the original later do not
         * reach the copy.
         */
        public Dev getCopy() {
            return new Dev(id, roomId, name);
        }

        /**
         * Only the name is taken, because id and roomId are final and keep their values.
         */
        public void updateByOther(Dev other) {
            name = other.name;
        }
    }

    /** The app's list adapter: rows rendered from its template. */
    static class DevListAdapter extends BaseDeviceListAdapter<Dev, RecyclerView.ViewHolder> {
        DevListAdapter(Activity activity, long roomId) {
            // There is one template name, "device_card"; onCreateViewHolder always builds from
            // this first entry, and the first test finds the name as the row's text.
            super(activity, Collections.singletonList("device_card"), roomId);
        }

        public void setData(List<Dev> data) {
            // A new list is made, so later changes to the caller's list do not reach the adapter.
            mData = new ArrayList<>(data);
        }

        /**
         * Items match by id and contents by name, so in the first test Fan renamed to Ceiling fan
         * counts as a change at its position and Heater counts as a new item.
         */
        public DiffUtil.DiffResult calcDiffResult(final List<Dev> oldList, final List<Dev> newList) {
            return DiffUtil.calculateDiff(new DiffUtil.Callback() {
                public int getOldListSize() {
                    return oldList.size();
                }

                public int getNewListSize() {
                    return newList.size();
                }

                public boolean areItemsTheSame(int o, int n) {
                    return oldList.get(o).id.equals(newList.get(n).id);
                }

                public boolean areContentsTheSame(int o, int n) {
                    return oldList.get(o).name.equals(newList.get(n).name);
                }
            });
        }

        public void setPresenter(BasePresenter presenter) {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is built from the first template, whatever the view type.
            return new RecyclerView.ViewHolder(generateView(parent, generateMistItem(mMistModelList.get(0)))) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    /** The app's room pager adapter. */
    static class RoomAdapter extends BaseRoomDevAdapter<Dev> {
        private final Activity activity;

        RoomAdapter(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        public RecyclerView.Adapter generateListAdapter(int devCount, long roomId) {
            return new DevListAdapter(activity, roomId);
        }

        /**
         * Input order is kept, so for the devices a, b, c, room 1 gets Lamp then Fan.
         */
        public List<Dev> filter(List<Dev> sourceList, long roomId) {
            List<Dev> room = new ArrayList<>();
            for (Dev dev : sourceList) {
                if (dev.roomId == roomId) room.add(dev);
            }
            return room;
        }

        public void onDestroy() {
        }
    }

    /** The app's manager, naming the library's pager layout. */
    static class Manager extends FamilyDeviceListManager {
        Manager(Activity activity) {
            super(activity);
        }

        /**
         * The manager inflates this layout and finds the pager and the tab strip by the two ids
         * below.
         */
        protected int getLayoutResId() {
            return R.layout.family_device_list;
        }

        protected int getViewPagerResId() {
            return R.id.family_view_pager;
        }

        protected int getPagerSlidingTabResId() {
            return R.id.family_tab_strip;
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        // The app's start-up steps run before each test's activity is built.
        UiTestSupport.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void onePagePerRoomWithItsDevicesAndDispatchedChanges() {
        List<RoomUIBean> rooms = Arrays.asList(new RoomUIBean(1, "Living room"), new RoomUIBean(2, "Kitchen"));
        RoomAdapter adapter = new RoomAdapter(activity);
        // The first room list counts as a change, so true is returned.
        assertTrue(adapter.updateRoomUIData(rooms));
        adapter.updateHomeUIBeanData(Arrays.asList(new Dev("a", 1, "Lamp"), new Dev("b", 2, "Kettle"),
                new Dev("c", 1, "Fan")));

        // The manager gets the filled pager adapter before its content view is attached and laid
        // out.
        Manager manager = new Manager(activity);
        manager.setRoomViewPagerAdapter(adapter);
        activity.setContentView(manager.getContentView());
        UiTestSupport.layout(manager.getContentView());

        ScrollViewPager pager = manager.getContentView().findViewById(R.id.family_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        PagerSlidingTabStrip tabs = manager.getContentView().findViewById(R.id.family_tab_strip);
        assertEquals("Kitchen", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(0, manager.getCurItemIndex());

        // mAdapterMap is keyed by room id as a long, hence 1L; room 1 holds Lamp and Fan, and room
        // 2 holds only Kettle.
        RecyclerView.Adapter living = adapter.mAdapterMap.get(1L);
        assertEquals(2, living.getItemCount());
        assertEquals(1, adapter.mAdapterMap.get(2L).getItemCount());
        // mDataViews holds one RecyclerView per page in room order, and page 0 must use the same
        // adapter instance as room 1.
        RecyclerView firstPage = adapter.mDataViews.get(0);
        assertSame(living, firstPage.getAdapter());
        UiTestSupport.layout(firstPage);
        // Each row is a FrameLayout whose first child is a TextView showing the template name.
        FrameLayout row = (FrameLayout) firstPage.getChildAt(0);
        assertEquals("device_card", ((TextView) row.getChildAt(0)).getText().toString());

        List<String> changes = new ArrayList<>();
        // The observer records how the room 1 list is told of changes; an "all" entry would mean a
        // full refresh rather than a diff.
        living.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                changes.add("all");
            }

            public void onItemRangeChanged(int start, int count, Object payload) {
                changes.add("changed " + start);
            }

            public void onItemRangeInserted(int start, int count) {
                changes.add("inserted " + start);
            }
        });
        adapter.updateHomeUIBeanData(Arrays.asList(new Dev("a", 1, "Lamp"), new Dev("b", 2, "Kettle"),
                new Dev("c", 1, "Ceiling fan"), new Dev("d", 1, "Heater")));
        // The old room 1 list is a, c and the new one is a, c, d: d is inserted at 2 and c, now
        // Ceiling fan, changes at 1, with no full refresh. Room 2 is unchanged and is not
        // observed.
        assertEquals("[inserted 2, changed 1]", changes.toString());
        assertEquals(3, living.getItemCount());
    }

    @Test
    public void aRefreshedPageCallsTheScrollListenerOnce() {
        RoomAdapter adapter = new RoomAdapter(activity);
        adapter.updateRoomUIData(Arrays.asList(new RoomUIBean(1, "Living room")));
        List<Dev> devs = new ArrayList<>();
        // A hundred devices in one room make the page tall enough to scroll inside the 1920-pixel
        // layout.
        for (int i = 0; i < 100; i++) {
            devs.add(new Dev("d" + i, 1, "Lamp"));
        }
        adapter.updateHomeUIBeanData(devs);
        int[] scrolls = {0};
        adapter.setOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView view, int dx, int dy) {
                scrolls[0]++;
            }
        });
        Manager manager = new Manager(activity);
        manager.setRoomViewPagerAdapter(adapter);
        activity.setContentView(manager.getContentView());
        UiTestSupport.layout(manager.getContentView());
        // notifyDataSetChanged refreshes the pages, and the second layout pass binds them again.
        adapter.notifyDataSetChanged();
        UiTestSupport.layout(manager.getContentView());

        // The count is reset so that only the scroll below is counted; more than one call would
        // mean the listener was added again during the refresh.
        scrolls[0] = 0;
        adapter.mDataViews.get(0).scrollBy(0, 10);
        assertEquals(1, scrolls[0]);
    }

    @Test
    public void roomDataChangesOnlyWhenTheRoomsDo() {
        RoomAdapter adapter = new RoomAdapter(activity);
        // The same single room again returns false, while a new name or an added room returns
        // true.
        assertTrue(adapter.updateRoomUIData(Arrays.asList(new RoomUIBean(1, "Living room"))));
        assertFalse(adapter.updateRoomUIData(Arrays.asList(new RoomUIBean(1, "Living room"))));
        assertTrue(adapter.updateRoomUIData(Arrays.asList(new RoomUIBean(1, "Lounge"))));
        assertTrue(adapter.updateRoomUIData(Arrays.asList(new RoomUIBean(1, "Lounge"), new RoomUIBean(2, "Hall"))));
        // Page titles follow the room list, so page 1 is the second room.
        assertEquals("Hall", adapter.getPageTitle(1));
    }
}
