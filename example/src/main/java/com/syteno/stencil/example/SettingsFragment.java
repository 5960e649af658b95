/*
 * Builds the settings page when its view is created. It inflates the layout and sets up the
 * toolbar, then wires a RecyclerView with a vertical layout, MenuList2Adapter and the menu divider
 * decoration. The menu is given as a list of groups, each a list of IMenuBean, and MenuUtils
 * flattens these into the MenuBean rows the adapter shows.
 */
package com.syteno.stencil.example;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syteno.stencil.adapter.MenuList2Adapter;
import com.syteno.stencil.base.fragment.BaseFragment;
import com.syteno.stencil.bean.IMenuBean;
import com.syteno.stencil.utils.MenuUtils;
import com.syteno.stencil.utils.TuyaMenuItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The page: the library's toolbar with a title and the back button, over a settings menu whose
 * row tap shows the row's title.
 */
public class SettingsFragment extends BaseFragment {

    @Override
    protected String getPageName() {
        return "Settings";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_settings, container, false);
        initToolbar(view);
        setTitle(getString(R.string.settings_title));
        setDisplayHomeAsUpEnabled();

        RecyclerView list = view.findViewById(R.id.settings_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        MenuList2Adapter adapter = new MenuList2Adapter(getContext());
        list.setAdapter(adapter);
        list.addItemDecoration(new TuyaMenuItemDecoration(list, layoutManager, adapter));
        // The listener gets the row's IMenuBean, so tapping the first row toasts "Device name",
        // which SettingsExampleTest checks.
        adapter.setmOnItemClickListener(data -> showToast(data.getTitle()));

        IMenuBean notifications = new IMenuBean(getString(R.string.settings_notifications), null);
        // Mode 1 shows a switch that starts on and can be flipped, as the Alerts row in
        // MenuList2AdapterTest shows.
        notifications.setSwitchMode(1);
        ArrayList<ArrayList<IMenuBean>> groups = new ArrayList<>();
        groups.add(new ArrayList<>(Arrays.asList(
                new IMenuBean(R.string.settings_device_name, "Living room lamp", "rename"), notifications)));
        groups.add(new ArrayList<>(Arrays.asList(
                new IMenuBean(R.string.settings_firmware, "1.0.2", "firmware"),
                new IMenuBean(R.string.settings_about, "about"))));
        // Two groups of two give four rows, each carrying the border toward the next.
        adapter.setData(MenuUtils.IMenuBeansChangeToMenuBeans(groups));
        return view;
    }
}
