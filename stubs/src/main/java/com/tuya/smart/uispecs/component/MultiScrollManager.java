// Stand-in for the UI kit's scroll coordinator of a pager's pages: it only keeps the pager.
package com.tuya.smart.uispecs.component;

public class MultiScrollManager implements IScrollManager {

    private final ScrollViewPager mViewPager;

    public MultiScrollManager(ScrollViewPager viewPager) {
        mViewPager = viewPager;
    }
}
