/*
 * Forwards the lifecycle callbacks it overrides to the hook from AppUiSdkConfig.getInjector(),
 * always after the superclass callback has run, so one app-wide injector can react to every page
 * built on InternalFragment. A null injector just skips the hook. All but onViewCreated also log
 * the page name.
 */
package com.syteno.stencil.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tuya.smart.android.common.utils.L;
import com.syteno.stencil.app.AppUiSdkConfig;

/**
 * 通过该Fragment加载的所有页面均会包含共有的toolbar
 * 获取该toolbar使用getToolBar()
 * 如需自定义toolbar 通过getToolBar()进行调整
 *
 */
public abstract  class BaseFragment extends InternalFragment  {

    private static final String TAG = "BaseFragment";

    @Override
    public void onResume() {
        super.onResume();
        // Looked up on each call rather than cached, so a later change to the configured injector
        // takes effect at the next callback.
        AppUiSdkConfig.FragmentViewInjector fragmentViewInjector = AppUiSdkConfig.getInjector();
        if (fragmentViewInjector != null) {
            fragmentViewInjector.onResume(this);
        }
        // The page name is joined with no separator, so a page named Home logs HomeonResume.
        L.d(TAG, getPageName()+"onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUiSdkConfig.FragmentViewInjector fragmentViewInjector = AppUiSdkConfig.getInjector();
        if (fragmentViewInjector != null) {
            fragmentViewInjector.onPause(this);
        }
        L.d(TAG, getPageName()+"onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The toolbar belonged to the destroyed view. initToolbar only searches while mToolBar is
        // null, so clearing it lets the next view's toolbar be found. The injector below already
        // sees null here.
        mToolBar = null;
        AppUiSdkConfig.FragmentViewInjector fragmentViewInjector = AppUiSdkConfig.getInjector();
        if (fragmentViewInjector != null) {
            fragmentViewInjector.onDestroyView(this);
        }
        L.d(TAG, getPageName()+"onDestroyView");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppUiSdkConfig.FragmentViewInjector fragmentViewInjector = AppUiSdkConfig.getInjector();
        if (fragmentViewInjector != null) {
            fragmentViewInjector.onAttach(context, this);
        }
        L.d(TAG, getPageName()+"onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppUiSdkConfig.FragmentViewInjector fragmentViewInjector = AppUiSdkConfig.getInjector();
        if (fragmentViewInjector != null) {
            fragmentViewInjector.onDetach(this);
        }
        L.d(TAG, getPageName()+"onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUiSdkConfig.FragmentViewInjector fragmentViewInjector = AppUiSdkConfig.getInjector();
        if (fragmentViewInjector != null) {
            fragmentViewInjector.onDestroy(this);
        }
        L.d(TAG, getPageName()+"onDestroy");
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppUiSdkConfig.FragmentViewInjector fragmentViewInjector = AppUiSdkConfig.getInjector();
        if (fragmentViewInjector != null) {
            // Passes the toolbar and color as they are now. initToolbar must run before this, or
            // the injector gets null and white.
            fragmentViewInjector.onViewCreated(this, view, mToolBar, mTitleColor);
        }
    }
}
