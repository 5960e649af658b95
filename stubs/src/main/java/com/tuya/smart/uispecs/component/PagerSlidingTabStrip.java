// Stand-in for the UI kit's tab strip: a row with a tab for each page title of its pager.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabStrip extends LinearLayout {

    private ViewPager mViewPager;
    private boolean mAllCaps = true;
    private boolean mBold;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setAllCaps(mAllCaps);
            tab.setTypeface(null, mBold ? Typeface.BOLD : Typeface.NORMAL);
            tab.setPadding(24, 0, 24, 0);
            final int page = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(page));
            addView(tab);
        }
    }

    public void setAllCaps(boolean allCaps) {
        mAllCaps = allCaps;
    }

    /** The stand-in draws no indicator. */
    public void setTabIndicatorWidthFollowText(boolean follow) {
    }

    public void setAllTabTextBold(boolean bold) {
        mBold = bold;
    }
}
