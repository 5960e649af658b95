/*
 * Builds a tabbed room pager view. The constructor inflates a layout supplied by the subclass,
 * finds the pager and tab strip by ids the subclass supplies, styles the tabs, and wraps the pager
 * in a MultiScrollManager. Those abstract methods run during the superclass constructor, before
 * subclass fields are initialized, so they must return constants. Callers then attach an adapter
 * through setRoomViewPagerAdapter and call notifyRoomDataChanged when the room list changes.
 */
package com.syteno.stencil.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tuya.smart.uispecs.component.IScrollManager;
import com.tuya.smart.uispecs.component.MultiScrollManager;
import com.tuya.smart.uispecs.component.PagerSlidingTabStrip;
import com.tuya.smart.uispecs.component.ScrollViewPager;
import com.syteno.stencil.adapter.BaseRoomDevAdapter;

import java.lang.ref.WeakReference;

/**
 * 获取全部设备列表的顶部root
 */
public abstract class FamilyDeviceListManager {

    protected View mContentView;
    private IScrollManager mIScrollManager;
    private WeakReference<Activity> activityWeakReference;
    private ScrollViewPager mViewPager;
    private PagerSlidingTabStrip mSlidingTab;

    protected abstract int getLayoutResId();

    protected abstract int getViewPagerResId();

    protected abstract int getPagerSlidingTabResId();

    public FamilyDeviceListManager(Activity activity) {

        activityWeakReference = new WeakReference<>(activity);
        // get() cannot be null here, because the constructor argument still holds the activity
        // strongly.
        LayoutInflater inflater = (LayoutInflater) activityWeakReference.get()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(getLayoutResId(), null);
        mViewPager = mContentView.findViewById(getViewPagerResId());
        mIScrollManager = new MultiScrollManager(mViewPager);
        mSlidingTab = mContentView.findViewById(getPagerSlidingTabResId());
        mSlidingTab.setAllCaps(false);
        mSlidingTab.setTabIndicatorWidthFollowText(true);
        mSlidingTab.setAllTabTextBold(true);
    }

    /**
     * Running this twice is harmless: the second call finds the reference null and skips it.
     */
    public void onDestroy() {
        if (null != activityWeakReference) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * The adapter is set before the tab strip is bound to the pager, and the pager then goes back
     * to page 0, so every new adapter starts on the first room.
     */
    public void setRoomViewPagerAdapter(BaseRoomDevAdapter adapter) {
        mViewPager.setAdapter(adapter);
        mSlidingTab.setViewPager(mViewPager);
        setCurrentItemFirst();
    }


    /**
     * This refreshes only the tab strip. The pager's adapter is not notified here.
     */
    public void notifyRoomDataChanged() {
        mSlidingTab.notifyDataSetChanged();
    }

    /**
     * @return 当前的房间页签index
     */
    public int getCurItemIndex(){
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItemFirst(){
        mViewPager.setCurrentItem(0);
    }
}
