/*
 * Lets the room pager hand each room's list adapter its devices and ask it for a DiffUtil result
 * between two device lists.
 */
package com.syteno.stencil.adapter;

import android.support.v7.util.DiffUtil;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

import java.util.List;

public interface IDevListAdapter<T> {

    void setData(List<T> data);

    DiffUtil.DiffResult calcDiffResult(List<T> oldDevList, List<T> newDevList);

    void setPresenter(BasePresenter presenter);

}
