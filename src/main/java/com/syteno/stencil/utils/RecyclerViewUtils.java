/*
 * Configures RecyclerViews with a scale-in-from-bottom item animator that runs 300 ms for add,
 * remove, move and change, and supplies a spacing decoration for horizontal lists.
 */
package com.syteno.stencil.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.sdk.TuyaSdk;

import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

public class RecyclerViewUtils {
    /**
     * Fixed size only suits adapters whose content changes never resize the RecyclerView.
     */
    public static void initRecycler(RecyclerView mRecyclerView) {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new ScaleInBottomAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(300);
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
        mRecyclerView.getItemAnimator().setMoveDuration(300);
        mRecyclerView.getItemAnimator().setChangeDuration(300);
    }

    /**
     * Same animator setup as initRecycler, but leaves hasFixedSize as it is, for lists whose size
     * follows their content.
     */
    public static void initRecyclerWithoutFixed(RecyclerView mRecyclerView) {
        mRecyclerView.setItemAnimator(new ScaleInBottomAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(300);
        mRecyclerView.getItemAnimator().setRemoveDuration(300);
        mRecyclerView.getItemAnimator().setMoveDuration(300);
        mRecyclerView.getItemAnimator().setChangeDuration(300);
    }

    /**
     * The dp value is converted to pixels with the application context, so no view or activity is
     * needed.
     */
    public static RecyclerView.ItemDecoration addSpaceItemDecorationForHorizontal(int spaceDp) {
        return new SpaceItemDecoration(TuyaUtil.dip2px(TuyaSdk.getApplication(), spaceDp));
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the right offset is set, so every item, including the last, gets a gap after it
            // and no spacing on the other sides.
            outRect.right = space;
        }
    }
}
