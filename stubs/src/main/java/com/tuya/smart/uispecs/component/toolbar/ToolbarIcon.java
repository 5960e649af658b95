// Stand-in for the UI kit's toolbar icons: each names one of the platform's own drawables.
package com.tuya.smart.uispecs.component.toolbar;

public enum ToolbarIcon {
    BACK(android.R.drawable.ic_menu_revert),
    BACK_WHITE(android.R.drawable.ic_media_previous),
    ADD_PRIMARY_COLOR(android.R.drawable.ic_input_add);

    private final int resId;

    ToolbarIcon(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
