/*
 * Base RecyclerView adapter for device lists whose rows are drawn from MistCore templates. The
 * constructor asks MistCore to download every template code and keeps one TemplateModel per code
 * in mMistModelList. Subclasses pass one of those models to generateMistItem to build an item,
 * then to generateView to inflate a FrameLayout host and place the rendered item inside it. Every
 * item built this way is recorded, so clear() (also reached through onDestroy) can release them
 * all, empty the rows and drop the context reference. The row count always follows mData.
 */
package com.syteno.stencil.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.tuya.android.mist.api.Env;
import com.tuya.android.mist.api.MistCore;
import com.tuya.android.mist.api.TemplateModel;
import com.tuya.android.mist.flex.MistItem;
import com.tuya.smart.uiadapter.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseDeviceListAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements IDevListAdapter<T> {
    private static final String TAG = "BaseDeviceListAdapter";
    private final LayoutInflater mLayoutInflater;
    /**
     * Rows shown by the list; getItemCount returns its size, so the list stays empty until
     * something fills it.
     */
    protected List<T> mData = new ArrayList<>();

    /**
     * One model per template code, in the order the constructor received them.
     */
    protected List<TemplateModel> mMistModelList = new ArrayList<>();

    private final Env mEnv;

    protected WeakReference<Context> mActivity;

    protected long mRoomId;

    /**
     * Every item made by generateMistItem, kept so clear() can release each one.
     */
    private List<MistItem> mistItems = new ArrayList<>();

    /**
     * Each template goes to downloadTemplate in its own one-element list before its model is
     * stored; the two-argument constructor passes a roomId of -1.
     */
    public BaseDeviceListAdapter(Context activity, List<String> templateCodeList, long roomId) {
        mLayoutInflater = LayoutInflater.from(activity);
        mActivity = new WeakReference<>(activity);
        mEnv = new Env();
        mEnv.packageName = mActivity.get().getPackageName();

        for (String templateCode : templateCodeList) {
            TemplateModel model = new TemplateModel(templateCode, null, null);
            MistCore.getInstance().downloadTemplate(mActivity.get(), mEnv, Collections.singletonList(model));
            mMistModelList.add(model);
        }
        mRoomId = roomId;
    }

    public BaseDeviceListAdapter(Context activity, List<String> templateCodeList) {
        this(activity, templateCodeList, -1);
    }

    public long getRoomId() {
        return mRoomId;
    }


    /**
     * After this runs mActivity is null, so generateMistItem and generateView must not be called
     * again on this adapter.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
        if (null != mActivity) {
            mActivity.clear();
            mActivity = null;
        }
        if (null != mistItems && mistItems.size() > 0) {
            for (MistItem mistItem : mistItems) {
                mistItem.clear();
            }
            mistItems.clear();
        }
    }

    public void onDestroy() {
        clear();
    }

    protected MistItem generateMistItem(TemplateModel model) {
        MistItem item = MistCore.getInstance().createMistItem(mActivity.get(),
                model, mEnv, new JSONObject());
        item.buildDisplayNode();
        mistItems.add(item);
        return item;
    }

    protected View generateView(ViewGroup parent, MistItem item) {
        FrameLayout view = (FrameLayout) mLayoutInflater.inflate(R.layout.adapter_mist_device_list, parent, false);
        View render = item.render(mActivity.get(), view);
        view.setTag(item);
        // A view can have only one parent, and addView throws IllegalStateException otherwise, so
        // a rendered view still attached elsewhere is detached first; the host keeps its MistItem
        // as tag so the item can be found from the view.
        if (null != render.getParent()) {
            ViewGroup p = (ViewGroup) render.getParent();
            p.removeView(render);
        }
        view.addView(render);
        return view;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

}
