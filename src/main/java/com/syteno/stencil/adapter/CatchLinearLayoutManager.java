/*
 * Vertical RecyclerView layout whose layout pass logs an index error and returns instead of
 * throwing it.
 */
package com.syteno.stencil.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tuya.smart.api.logger.LogUtil;

/**
 * A LinearLayoutManager that catches the IndexOutOfBoundsException RecyclerView throws when its
 * data changed without a matching notify, instead of crashing the page.
 */
public class CatchLinearLayoutManager extends LinearLayoutManager {

    public CatchLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.e("CatchLinearLayoutManager", "onLayoutChildren " + e.getMessage());
        }
    }
}
