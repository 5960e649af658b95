/*
 * Binds a list of MenuBean items to recycled list rows inflated from menu_list_item. Each row is a
 * divider, an image-menu row that shows only the divider start, or a title row with an optional
 * icon and either a subtitle or a switch. getView first works out the divider state for its
 * position through dividerOpenAt, which replays every row above it from the isDividerOpen seed. It
 * then hides every optional view and shows only what the item needs. ViewHolder.get looks up child
 * views once per row view and caches them in that view's tag. The switch listener and the title
 * color override are adapter-wide settings read on every bind.
 */
package com.syteno.stencil.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.uiadapter.R;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.syteno.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that draws each MenuBean as a divider row, an image-menu row, or a title row
 * with a subtitle or a switch. Divider pieces depend on the divider state, which each row works
 * out from the rows above it, so rows may be drawn in any order.
 */
public class MenuListAdapter extends BaseAdapter {
    private static final String TAG = "MenuListAdapter";
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Starts as an empty list; the constructor may swap in the caller's own list object, which
     * setData then clears and refills in place.
     */
    private List<MenuBean> menuBeans = new ArrayList<>();
    /**
     * Divider state assumed above row 0. getView never writes it; it only seeds dividerOpenAt.
     */
    private boolean isDividerOpen = false;
    /**
     * While true, row 0 never joins an open divider group, whatever the seed says.
     */
    private boolean firstDividerShow = true;

    /**
     * -1 means no override; any other value is applied as a color int after the per-item color.
     */
    private int mTitleColor = -1;

    public MenuListAdapter(Context context, ArrayList<MenuBean> menuBeanLists) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null list keeps the empty default; otherwise the caller's list object itself is used,
        // with no copy.
        if (menuBeanLists != null) {
            menuBeans = menuBeanLists;
        }
        isDividerOpen = false;
    }

    /**
     * Takes a color int, not a resource id, and wins over both the item's color and the theme
     * color.
     */
    public void setTitleColor(int titleColor) {
        mTitleColor = titleColor;
    }

    /**
     * Seeds the divider state at the first row.
     */
    public void setDividerOpen(boolean isOpen) {
        // Takes effect on the next getView calls; the adapter does not notify observers itself.
        isDividerOpen = isOpen;
    }

    public void setFirstDividerShow(boolean firstDividerShow) {
        // Read on each bind, and only for row 0.
        this.firstDividerShow = firstDividerShow;
    }

    public MenuListAdapter(Context context) {
        this(context, null);
    }

    /**
     * Replaces the contents of the current list in place without notifying observers, so the
     * caller must call notifyDataSetChanged to redraw; a null argument throws in addAll.
     */
    public void setData(List<MenuBean> menuBeanLists) {
        this.menuBeans.clear();
        this.menuBeans.addAll(menuBeanLists);
    }

    @Override
    public int getCount() {
        return menuBeans.size();
    }

    @Override
    public MenuBean getItem(int position) {
        return menuBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the position, not the item, across setData
        // calls.
        return position;
    }

    /**
     * The divider state that a row at this position starts from, when the rows above it are drawn
     * in order from the given seed: a divider flips it, an image-menu row closes it and any other
     * row opens it.
     */
    static boolean dividerOpenAt(List<MenuBean> menuBeans, int position, boolean isDividerOpen) {
        // Example with seed false and rows divider, title, image-menu, divider: the divider flips
        // to true, the title row keeps it true, the image-menu row sets false and the last divider
        // flips back to true, so position 4 starts open. Position 0 always returns the seed.
        for (int i = 0; i < position; i++) {
            MenuBean bean = menuBeans.get(i);
            // A row counts as image-menu only when its data is non-null and has a non-empty image
            // menu, the same test getView uses to pick the image-menu layout.
            isDividerOpen = bean.isDivider() ? !isDividerOpen
                    : bean.getData() == null || TextUtils.isEmpty(bean.getData().getImageMenu());
        }
        return isDividerOpen;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The field keeps the seed; this row changes only its own copy.
        boolean isDividerOpen = dividerOpenAt(menuBeans, position, this.isDividerOpen);
        // Inflation happens only when there is no view to recycle; a recycled view keeps its
        // cached children and whatever visibility it had, hence the resets below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.menu_list_item, parent, false);
        }
        // Each child is found once per row view and cached, so later binds of the same view skip
        // findViewById.
        View dividerLayout = ViewHolder.get(convertView, R.id.menu_list_divider_layout);
        View dividerStart = ViewHolder.get(convertView, R.id.menu_list_divider_start);
        View dividerMid = ViewHolder.get(convertView, R.id.menu_list_divider_mid);
        View dividerEnd = ViewHolder.get(convertView, R.id.menu_list_divider_end);

        View menuLayout = ViewHolder.get(convertView, R.id.menu_list_layout);
        TextView title = ViewHolder.get(convertView, R.id.menu_list_title);
        TextView subTitle = ViewHolder.get(convertView, R.id.menu_list_sub_title);
        SimpleDraweeView simpleDraweeView = ViewHolder.get(convertView, R.id.iv_menu_list_item_image);
        SwitchButton switchButton = ViewHolder.get(convertView, R.id.sb_subtitle);

        // Every optional part starts hidden because the recycled view may still show the previous
        // row's layout.
        dividerStart.setVisibility(View.GONE);
        dividerMid.setVisibility(View.GONE);
        dividerEnd.setVisibility(View.GONE);
        dividerLayout.setVisibility(View.GONE);
        menuLayout.setVisibility(View.GONE);
        simpleDraweeView.setVisibility(View.GONE);
        switchButton.setVisibility(View.GONE);
        // Detached so that setting the new row's state below reports no toggle.
        switchButton.setOnCheckedChangeListener(null);

        ImageView ivRedDot = ViewHolder.get(convertView, R.id.iv_red_dot);

        //*** 获取Item ***//
        MenuBean menuBean = getItem(position);
        //红点显示
        ivRedDot.setVisibility(menuBean.isNeedShowRedDot() ? View.VISIBLE : View.GONE);

        // Set for every row type, so whatever the item returns, null included, replaces the
        // previous row's description.
        menuLayout.setContentDescription(menuBean.getItemContentDesc());
        subTitle.setContentDescription(menuBean.getSubTitleContentDesc());
        switchButton.setContentDescription(menuBean.getSwitchBtnContentDesc());

        // A divider row shows its layout and adds the end piece only when a group is open.
        if (menuBean.isDivider()) {//分割线
            dividerLayout.setVisibility(View.VISIBLE);
            if (isDividerOpen) {
                dividerEnd.setVisibility(View.VISIBLE);
            }
            isDividerOpen = !isDividerOpen;
        } else {//ItemView
            // A content row continuing an open group hides all divider pieces, on the last row as
            // on any other. While firstDividerShow is true, row 0 always takes the else branch.
            if (isDividerOpen && !(firstDividerShow && position == 0)) {//分割线嵌合操作代码
                if (position == getCount() - 1) {//列表的最后一个Item
                    dividerMid.setVisibility(View.GONE);
                    dividerLayout.setVisibility(View.GONE);
                    dividerEnd.setVisibility(View.GONE);
                } else {
                    dividerMid.setVisibility(View.GONE);
                    dividerLayout.setVisibility(View.GONE);
                    dividerEnd.setVisibility(View.GONE);
                }
            } else {
                isDividerOpen = true;
                L.d(TAG, "isDividerOpen " + position);
                dividerStart.setVisibility(View.GONE);
            }
            // Image-menu rows show only the divider start and keep the title layout hidden.
            if (menuBean.getData() != null && !TextUtils.isEmpty(menuBean.getData().getImageMenu())) {
                dividerStart.setVisibility(View.VISIBLE);
                dividerMid.setVisibility(View.GONE);
                isDividerOpen = false;
            } else {
                menuLayout.setVisibility(View.VISIBLE);

                title.setText(menuBean.getTitle());

                //设置标题字体大小
                if (menuBean.getTitleSize() != 0) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuBean.getTitleSize());
                } else {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_PX, MicroContext.getApplication().getResources().getDimension(R.dimen.ts_16));
                }
                //设置标题字体颜色
                if (menuBean.getTitleColor() != 0) {
                    title.setTextColor(ContextCompat.getColor(MicroContext.getApplication(), menuBean.getTitleColor()));
                } else {
                    int defaultColor = Color.BLACK;
                    final int[] attrsArray = new int[]{R.attr.list_primary_color};
                    TypedArray typedArray = MicroContext.getApplication().obtainStyledAttributes(attrsArray);
                    //获取颜色
                    int accentColor = typedArray.getColor(0, defaultColor);
                    // TypedArray instances are pooled and must be returned after use.
                    typedArray.recycle();
                    title.setTextColor(accentColor);
                }
                // Applied last so it overrides whichever color was chosen above.
                if (mTitleColor != -1)
                    title.setTextColor(mTitleColor);

                // An icon needs both a non-empty string and a non-zero resource id. An http or
                // https string is loaded as a URI; any other string falls back to the resource id,
                // set as both image and background.
                if (!TextUtils.isEmpty(menuBean.getIcon()) && menuBean.getIconResId() != 0) {
                    simpleDraweeView.setVisibility(View.VISIBLE);
                    if (menuBean.getIcon().startsWith("https://") || menuBean.getIcon().startsWith("http://")) {
                        simpleDraweeView.setImageURI(Uri.parse(menuBean.getIcon()));
                    } else {
                        simpleDraweeView.setImageResource(menuBean.getIconResId());
                        simpleDraweeView.setBackgroundResource(menuBean.getIconResId());
                    }
                } else {
                    simpleDraweeView.setVisibility(View.GONE);
                }
                // SWITCH_MODE_NONE shows the subtitle. Modes 17 and 18 show a checked or unchecked
                // switch that ignores taps and is dimmed to 20% alpha. Every other mode shows a
                // tappable switch, checked only for SWITCH_MODE_OPEN.
                if (menuBean.getSwitchMode() == MenuBean.SWITCH_MODE_NONE) {//文本切换描述
                    subtitleShowOperate(subTitle, menuBean);
                } else if(menuBean.getSwitchMode() == 17) {
                    subTitle.setVisibility(View.GONE);
                    switchButton.setVisibility(View.VISIBLE);
                    // The switch tag is the item's tag, which lets the one shared listener tell
                    // rows apart.
                    switchButton.setTag(menuBean.getTag());
                    switchButton.setChecked(true);
                    switchButton.setOnCheckedChangeListener(mSwitchListener);
                    switchButton.setClickable(false); // this switch can't moving
                    switchButton.setAlpha(0.2f);
                } else if(menuBean.getSwitchMode() == 18) {
                    subTitle.setVisibility(View.GONE);
                    switchButton.setVisibility(View.VISIBLE);
                    switchButton.setTag(menuBean.getTag());
                    switchButton.setChecked(false);
                    switchButton.setOnCheckedChangeListener(mSwitchListener);
                    switchButton.setClickable(false); // this switch can't moving
                    switchButton.setAlpha(0.2f);
                } else {//全部是切换状态
                    subTitle.setVisibility(View.GONE);
                    switchButton.setVisibility(View.VISIBLE);
                    switchButton.setTag(menuBean.getTag());
                    switchButton.setChecked(menuBean.getSwitchMode() == MenuBean.SWITCH_MODE_OPEN);
                    switchButton.setOnCheckedChangeListener(mSwitchListener);
                    // Clickability and alpha are restored here because a recycled switch may have
                    // been dimmed by mode 17 or 18.
                    switchButton.setClickable(true);
                    switchButton.setAlpha(1f);
                }
            }
        }
        return convertView;
    }

    /**
     * Shared by every switch row; null leaves switches without a callback. Rows already bound keep
     * the listener attached at their last bind.
     */
    private CompoundButton.OnCheckedChangeListener mSwitchListener = null;

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener ll) {
        mSwitchListener = ll;
    }

    /**
     * Shows the subtitle text, plus the tag icon and the arrow when the item has a uri.
     */
    private void subtitleShowOperate(TextView subTitle, MenuBean menuBean) {
        subTitle.setVisibility(View.VISIBLE);
        // An empty or null subtitle becomes an empty string so a recycled row drops the old text.
        if (!TextUtils.isEmpty(menuBean.getSubTitle())) {
            subTitle.setText(menuBean.getSubTitle());
        } else {
            subTitle.setText("");
        }

        // Only rows with a uri get the trailing arrow. A FREE, NEW or HOT tag also adds a leading
        // badge; any other tag, or null, gives the arrow alone.
        if (!TextUtils.isEmpty(menuBean.getUri())) {
            int iconRes = -1;
            String tag = menuBean.getTag();
            if (tag != null) {
                switch (tag) {
                    case MenuBean.TAG_FREE:
                        iconRes = R.drawable.icon_free;
                        break;
                    case MenuBean.TAG_NEW:
                        iconRes = R.drawable.icon_new;
                        break;
                    case MenuBean.TAG_HOT:
                        iconRes = R.drawable.icon_hot;
                        break;
                }
            }

            if (iconRes == -1)
                subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.arrow_more), null);
            else
                subTitle.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(iconRes),
                        null,
                        mContext.getResources().getDrawable(R.drawable.arrow_more),
                        null);

        } else {
            // Drawables are cleared so a recycled row loses any arrow or badge from its previous
            // item.
            subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    /**
     * Caches child views in a SparseArray stored as the row view's tag. That tag must not be used
     * for anything else, or the cast below fails.
     */
    public static class ViewHolder {
        @SuppressWarnings("unchecked")
        public static <T extends View> T get(View view, int id) {
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<View>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            // A null findViewById result is not cached and is searched for again on each call.
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return (T) childView;
        }
    }
}
