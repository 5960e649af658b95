/*
 * Draws dividers under menu rows according to each row's BorderBean from MenuList2Adapter.
 * getItemOffsets reserves space under a row, and onDraw paints a drawable into that gap. A null or
 * thin border gives a thin divider inset 15 dp from the left, and a middle border gives a
 * full-width middle divider. Any other border gives neither space nor divider. Both methods apply
 * the same checks, so each divider fills exactly the space reserved for it.
 */
package com.syteno.stencil.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uiadapter.R;
import com.tuya.smart.utils.ResourceUtils;
import com.syteno.stencil.adapter.MenuList2Adapter;
import com.syteno.stencil.bean.BorderBean;
import com.syteno.stencil.bean.MenuBean;

public class TuyaMenuItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "TuyaMenuItemDecoration gg";

    private final Drawable mThinMiddleDivider;
    private final Drawable mMiddleDivider;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager layoutManager;
    private final MenuList2Adapter mAdapter;
    /**
     * Left inset for thin dividers only; with mMarginEnd at 0 they reach the row's right edge.
     */
    private int mMarginStart = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 15);
    private int mMarginEnd = 0;
    /**
     * Read once in the constructor, and onDraw paints only when it is LTR. In RTL layouts the
     * space is still reserved but stays empty.
     */
    private final int layoutDirection;

    public TuyaMenuItemDecoration(RecyclerView recyclerView, LinearLayoutManager layoutManager, MenuList2Adapter mAdapter) {
        this.mRecyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.layoutDirection = mRecyclerView.getLayoutManager().getLayoutDirection();
        this.mAdapter = mAdapter;
        mThinMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), R.drawable.menu_list_thin_middle);
        mMiddleDivider = ResourceUtils.getDrawable(TuyaSdk.getApplication(), R.drawable.menu_list_middle);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter position must map to an item in mAdapter, because getItem is called on it
        // without a check.
        int childAdapterPosition = mRecyclerView.getChildAdapterPosition(view);
        MenuBean menuBean = mAdapter.getItem(childAdapterPosition);
        BorderBean borderBean = menuBean.getBorderBean();
        // A null border also falls into the thin branch. A non-thin border that is not middle
        // leaves outRect unchanged, so no space is added.
        if (borderBean != null && !borderBean.isThinMiddle()) {
            if (borderBean.isMiddle()) {
                outRect.set(0, 0, 0, mMiddleDivider.getIntrinsicHeight());
            }
        } else {
            outRect.set(0, 0, 0, mThinMiddleDivider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Visits visible rows by adapter position starting from the first visible one.
        // findViewByPosition can return null for a position that is not laid out, and such rows
        // are skipped.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int size = layoutManager.getChildCount();
        for (int i = 0; i < size; i++) {
            View view = mRecyclerView.getLayoutManager().findViewByPosition(firstItem + i);
            if (view != null && layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                MenuBean menuBean = mAdapter.getItem(firstItem + i);
                BorderBean borderBean = menuBean.getBorderBean();
                if (borderBean != null && !borderBean.isThinMiddle()) {
                    if (borderBean.isMiddle()) {
                        drawDrawableMiddle(c, view);
                    }
                } else {
                    drawDrawableThinMiddle(c, view);
                }
            }
        }
    }

    private void drawDrawableMiddle(Canvas c, View view) {
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The divider starts below the row's bottom margin and is its intrinsic height tall. For
        // example, bottom 200, margin 0 and height 2 give a top of 200 and a bottom of 202,
        // matching the offset from getItemOffsets.
        mMiddleDivider.setBounds(view.getLeft(), view.getBottom() + p.bottomMargin,
                view.getRight(), view.getBottom() + p.bottomMargin + mMiddleDivider.getIntrinsicHeight());
        drawDrawable(c, mMiddleDivider);
    }

    private void drawDrawableThinMiddle(Canvas c, View view) {
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Inset by mMarginStart on the left and mMarginEnd on the right, so with the defaults it
        // spans from 15 dp to the row's right edge.
        mThinMiddleDivider.setBounds(view.getLeft() + mMarginStart, view.getBottom() + p.bottomMargin,
                view.getRight() - mMarginEnd, view.getBottom() + p.bottomMargin + mThinMiddleDivider.getIntrinsicHeight());
        drawDrawable(c, mThinMiddleDivider);
    }

    private void drawDrawable(Canvas c, Drawable drawable) {
        drawable.draw(c);
    }
}
