/*
 * Static holder for a single FragmentViewInjector: getInjector returns whatever setInjector stored
 * last, and null before any call. The interface lists the fragment lifecycle steps, from attach
 * through detach, that an injector is told about.
 */
package com.syteno.stencil.app;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

/**
 * Holds the injector that the app hands in; BaseFragment forwards its lifecycle to it.
 */
public class AppUiSdkConfig {

    /**
     * One value for the whole process, so a later setInjector replaces the earlier injector for
     * every fragment.
     */
    private static FragmentViewInjector sInjector;

    public static FragmentViewInjector getInjector() {
        return sInjector;
    }

    public static void setInjector(FragmentViewInjector injector) {
        sInjector = injector;
    }

    public interface FragmentViewInjector {
        void onAttach(Context context, Fragment fragment);

        void onViewCreated(Fragment fragment, View view, Toolbar toolbar, int titleColor);

        void onResume(Fragment fragment);

        void onPause(Fragment fragment);

        void onDestroyView(Fragment fragment);

        void onDestroy(Fragment fragment);

        void onDetach(Fragment fragment);
    }
}
