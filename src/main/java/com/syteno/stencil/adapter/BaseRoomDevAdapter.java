/*
 * PagerAdapter that shows one vertical RecyclerView page per room, with each page backed by a
 * device-list adapter stored in mAdapterMap under the room id. Callers set the rooms with
 * updateRoomUIData, then pass the full device list to updateHomeUIBeanData. That method creates
 * any missing adapters through generateListAdapter, attaches them to pages already created, gives
 * each adapter the subclass's filter result for its room, and notifies it either through DiffUtil
 * or with a full refresh. mUIBeanList keeps a snapshot of the previous device list so the next
 * update can diff against it. Pages are created once and kept by position in mDataViews;
 * destroyItem never removes them.
 */
package com.syteno.stencil.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.uiadapter.R;
import com.syteno.stencil.bean.IDevUIBean;
import com.syteno.stencil.bean.RoomUIBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRoomDevAdapter<T extends IDevUIBean> extends PagerAdapter {

    private final LayoutInflater mLayoutInflater;
    /**
     * Maps a room id to that room's list adapter; updates never remove entries, only clear() does.
     */
    protected Map<Long, RecyclerView.Adapter> mAdapterMap;

    /**
     * Page RecyclerViews indexed by pager position; a page is appended the first time
     * instantiateItem reaches its position and reused afterwards.
     */
    protected List<RecyclerView> mDataViews;
    private RecyclerView.OnScrollListener mOnScrollListener;

    private final WeakReference<Activity> mWeakActivity;
    protected Context mContext;

    private List<RoomUIBean> mRoomList;

    /**
     * Copy of the devices from the last updateHomeUIBeanData call, used as the old side of each
     * room's diff.
     */
    private List<T> mUIBeanList;

    public BaseRoomDevAdapter(Activity context) {
        mWeakActivity = new WeakReference<Activity>(context);
        mContext = mWeakActivity.get();
        mLayoutInflater = LayoutInflater.from(mWeakActivity.get());
        mDataViews = new ArrayList<>();
        mRoomList = new ArrayList<>();
        mAdapterMap = new HashMap<>();
        mUIBeanList = new ArrayList<>();
    }

    /**
     * The listener is also stored, so pages inflated later receive it in instantiateItem.
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        mOnScrollListener = listener;
        if (mDataViews != null) {
            for (RecyclerView recyclerView : mDataViews) {
                recyclerView.addOnScrollListener(listener);
            }
        }
    }

    /**
     * get adapter
     *
     * @param devCount
     * @return RecyclerView.Adapter
     */
    public abstract RecyclerView.Adapter generateListAdapter(int devCount, long roomId);

    /**
     * Returns the devices that belong to roomId; it is applied both to incoming lists and to the
     * cached mUIBeanList.
     */
    public abstract List<T> filter(List<T> sourceList, long roomId);

    public abstract void onDestroy();


    /**
     * True when the page at curItemIndex is scrolled to its top; an index outside the room count
     * or outside the pages created so far gives false.
     */
    public boolean hasCurrentListOnTop(int curItemIndex) {
        if (curItemIndex < 0 || curItemIndex >= getCount() || curItemIndex >= mDataViews.size()) {
            return false;
        }
        // 根据偏移量 = 0 可以判定是否滚动到顶
        return mDataViews.get(curItemIndex).computeVerticalScrollOffset() <= 0;
    }

    /**
     * True when visible extent plus offset reaches the scroll range, e.g. extent 800 + offset 1200
     * >= range 2000; curItemIndex must be below mDataViews.size().
     */
    public boolean isSlideToBottom(int curItemIndex) {
        RecyclerView recyclerView = mDataViews.get(curItemIndex);
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }

    /**
     * 是否发生布局嵌套类型变化
     * true: 发生变化
     * false: 无显著变化
     */
    protected boolean adapterTypePrepare(int devCount) {
        // The base version reports no change, so pages keep their layout manager and diff
        // notifications stay enabled.
        return false;
    }

    /**
     * Empties adapters, rooms and cached devices but leaves the page views in mDataViews.
     */
    public void clear() {
        mAdapterMap.clear();
        mRoomList.clear();
        mUIBeanList.clear();
    }

    @Override
    public int getCount() {
        return mRoomList.size();
    }

    /**
     * Replaces the rooms and gives each room adapter its filtered data; unlike
     * updateHomeUIBeanData it neither attaches adapters to pages nor notifies them.
     */
    @Deprecated
    public void updateData(List<RoomUIBean> roomList, List<T> devList) {
        mRoomList.clear();
        mRoomList.addAll(roomList);

        RecyclerView.Adapter adapter;
        for (int pos = 0; pos < mRoomList.size(); pos++) {
            long id = mRoomList.get(pos).getId();
            if (mAdapterMap.containsKey(id)) {
                adapter = mAdapterMap.get(id);
            } else {
                adapter = generateListAdapter(devList.size(), id);
                mAdapterMap.put(id, adapter);
            }
            if (adapter instanceof IDevListAdapter) {
                ((IDevListAdapter) adapter).setData(filter(devList, mRoomList.get(pos).getId()));
            }
        }
    }

    /**
     * Replaces the stored rooms only when the size differs or any index fails equals, and returns
     * whether it did; e.g. the same three rooms in a new order give true.
     */
    public boolean updateRoomUIData(List<RoomUIBean> roomList) {
        boolean hasChanged = false;
        if (mRoomList.size() == roomList.size()) {
            for (int index = 0; index < mRoomList.size(); index++) {
                if (!roomList.get(index).equals(mRoomList.get(index))) {
                    hasChanged = true;
                    break;
                }
            }
        } else {
            hasChanged = true;
        }
        if (hasChanged) {
            mRoomList.clear();
            mRoomList.addAll(roomList);
        }
        return hasChanged;
    }

    public void updateHomeUIBeanData(List<T> devList) {
        // Asked first, with the total device count, so a subclass can switch list layout before
        // adapters are reattached.
        boolean hasTypeChange = adapterTypePrepare(devList.size());

        RecyclerView.Adapter adapter;
        for (int pos = 0; pos < mRoomList.size(); pos++) {
            long id = mRoomList.get(pos).getId();
            if (mAdapterMap.containsKey(id)) {
                adapter = mAdapterMap.get(id);
            } else {
                adapter = generateListAdapter(devList.size(), id);
                mAdapterMap.put(id, adapter);
            }

            // Only pages already created are touched; a page showing no adapter or a different one
            // receives this room's adapter, getting a fresh layout manager first when the layout
            // type changed.
            if (pos < mDataViews.size() && (mDataViews.get(pos).getAdapter() == null
                    || !mDataViews.get(pos).getAdapter().equals(adapter))) {
                if (hasTypeChange) {  // 列表布局模式变化时，重新设置对应 layoutManager
                    setRecyclerViewLayoutManager(mDataViews.get(pos));
                }
                mDataViews.get(pos).setAdapter(adapter);
            }
            if (adapter instanceof IDevListAdapter) {
                ((IDevListAdapter) adapter).setData(filter(devList, id));
                // Diffing needs old and new devices for the room: if either is empty, e.g. a room
                // receiving its first device, a full refresh is used; a null DiffResult leaves the
                // adapter unnotified.
                if (useDiffNotify() && !hasTypeChange) {
                    List<T> curOldData = filter(mUIBeanList, id);
                    List<T> curNewData = filter(devList, id);
                    if (curOldData.isEmpty() || curNewData.isEmpty()) {
                        adapter.notifyDataSetChanged();
                    } else {
                        DiffUtil.DiffResult result = ((IDevListAdapter) adapter).calcDiffResult(curOldData, curNewData);
                        if (result != null) {
                            result.dispatchUpdatesTo(adapter);
                        }
                    }
                } else {
                    // Reached when diffing is turned off or the layout type changed.
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Must run after every adapter is notified, because the loop above diffs against the cache
        // left by the previous call.
        updateHomeUIBeanCacheData(devList, mUIBeanList);
    }

    /**
     * Rebuilds the cache in devList order: a bean whose id equals a cached one updates that cached
     * object in place, otherwise the result of getCopy is stored; cached beans with no match are
     * dropped. getId must not return null for cached beans.
     */
    private void updateHomeUIBeanCacheData(List<T> devList, List<T> mUIBeanList) {
        List<T> newUIBeanList = new ArrayList<>();
        for (T newBean : devList) {
            boolean isFind = false;
            for (T oldBean : mUIBeanList) {
                if (oldBean.getId().equals(newBean.getId())) {
                    oldBean.updateByOther(newBean);
                    newUIBeanList.add(oldBean);
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                newUIBeanList.add((T) newBean.getCopy());
            }
        }
        mUIBeanList.clear();
        mUIBeanList.addAll(newUIBeanList);
    }

    /**
     * Subclasses return false to always refresh whole lists.
     */
    protected boolean useDiffNotify(){
        return true;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // A page's key object is the RecyclerView itself, which instantiateItem returns.
        return o == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A known position reuses its stored page, which is still in the container; a new position
        // inflates, configures and adds a page. Positions must first be requested in ascending
        // order, since pages are appended and later found by index.
        RecyclerView recyclerView;
        if (position < mDataViews.size()) {
            recyclerView = mDataViews.get(position);
        } else {
            recyclerView = (RecyclerView) mLayoutInflater.inflate(R.layout.layout_family_home_dev_list, null);
            setRecyclerViewLayoutManager(recyclerView);
            mDataViews.add(recyclerView);
            container.addView(recyclerView);
        }
        if (mOnScrollListener != null) {
            // A reused page already has it.
            recyclerView.removeOnScrollListener(mOnScrollListener);
            recyclerView.addOnScrollListener(mOnScrollListener);
        }

        recyclerView.setHasFixedSize(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // If the room has no adapter yet, for example when rooms were set before any device
        // update, only an error is logged; updateHomeUIBeanData attaches the adapter later.
        if (!mRoomList.isEmpty() && position < mRoomList.size() && mAdapterMap.containsKey(mRoomList.get(position).getId())) {
            RecyclerView.Adapter adapter = mAdapterMap.get(mRoomList.get(position).getId());
            recyclerView.setAdapter(adapter);
        } else {
            LogUtil.e("huohuo", "can not found adapter position " + position);
        }
        return recyclerView;
    }

    private void setRecyclerViewLayoutManager(RecyclerView recyclerView) {
        // Each call installs a new CatchLinearLayoutManager built from the weakly held activity.
        recyclerView.setLayoutManager(new CatchLinearLayoutManager(mWeakActivity.get()));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only logs; the page stays in the container and in mDataViews for reuse.
        LogUtil.e("huohuo", "destroyItem  position " + position + " room " + mRoomList.size() + " mAdapterMap " + mAdapterMap.size());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be within the room list.
        return mRoomList.get(position).getName();
    }
}
