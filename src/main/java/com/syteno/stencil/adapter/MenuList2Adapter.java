/*
 * RecyclerView adapter for a menu in which each row shows a title plus either a subtitle with an
 * optional arrow or a switch. setData replaces the rows and refreshes. onBindViewHolder passes
 * drawing to ViewHolder.update and wires the row click, while one shared OnCheckedChangeListener
 * turns switch toggles into onChecked callbacks by reading the MenuBean kept as the switch's tag.
 * The subtitle colour and arrow padding are static fields, set by each constructor call and shared
 * by all instances. A row click goes to OnItemClickListener when one is set, otherwise to
 * OnItem2ClickListener.
 */
package com.syteno.stencil.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uiadapter.R;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuya.smart.utils.ResourceUtils;
import com.tuya.smart.utils.ViewUtils;
import com.syteno.stencil.bean.IMenuBean;
import com.syteno.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class MenuList2Adapter extends RecyclerView.Adapter<MenuList2Adapter.ViewHolder> {
    private static final String TAG = "MenuList2Adapter";
    private List<MenuBean> mMenuBeans;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Static and overwritten by every constructor call; ViewHolder.bindSubTitleView uses it when a
     * bean's subtitle colour is -1.
     */
    private static int mSubTitleColor;


    private OnSwitchButtonCheckedListener mOnSwitchCheckedListener;
    private Context mContext;

    private OnItem2ClickListener onItem2ClickListener;

    /**
     * 6dp converted to pixels, the gap between subtitle text and arrow; also static and reset by
     * each constructor call.
     */
    private static int padding;

    public MenuList2Adapter(Context context) {
        mContext = context;

        padding = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 6);
        mSubTitleColor = ResourceUtils.getColor(context, R.color.list_sub_color);
        mMenuBeans = new ArrayList<>();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.recycler_menu_item_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        // Attached at creation; onBindViewHolder detaches it and reattaches it around each update.
        viewHolder.setOnSwitchCheckedListener(onCheckedChangeListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MenuBean menuBean = mMenuBeans.get(position);
        final IMenuBean data = menuBean.getData();
        // Detached while the row is bound, so that setting its state reports no toggle.
        holder.setOnSwitchCheckedListener(null);
        holder.update(menuBean);
        holder.setOnSwitchCheckedListener(onCheckedChangeListener);

        // A new listener on each bind captures this position's beans, so a recycled row reports
        // the bean it now shows; only one of the two click listeners fires.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(data);
                } else if (onItem2ClickListener != null) {
                    onItem2ClickListener.onItemClick(menuBean);
                }
                LogUtil.i(TAG, "AutoTest：" + holder.itemView.getContentDescription());
            }
        });

    }

    private void bindSubTitleView(IMenuBean data, ViewHolder holder) {
        TextView subTitleView = holder.subTitleView;
        String subTitle = data.getSubTitle();
        if (!TextUtils.isEmpty(subTitle)) {
            ViewUtils.setViewVisible(subTitleView);
            subTitleView.setText(subTitle);
        } else {
            if (!data.isClick()) {
                ViewUtils.setViewGone(subTitleView);
            }
        }
        if (data.isClick()) {
            ViewUtils.setViewVisible(subTitleView);
            if (TextUtils.isEmpty(subTitle)) {
                subTitleView.setCompoundDrawablePadding(0);
            } else {
                subTitleView.setCompoundDrawablePadding(padding);
            }
            ViewUtils.setTextViewDrawableRight(subTitleView, R.drawable.arrow_more);
        } else {
            ViewUtils.setTextViewDrawableGone(subTitleView);
        }
    }

    /**
     * null empties the list; the beans are copied into the adapter's own list, so later edits to
     * the caller's list have no effect until setData is called again.
     */
    public void setData(List<MenuBean> menuBeen) {
        mMenuBeans.clear();
        if (menuBeen != null) {
            mMenuBeans.addAll(menuBeen);
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() - 1.
     */
    public MenuBean getItem(int item) {
        return mMenuBeans.get(item);
    }

    @Override
    public int getItemCount() {
        return mMenuBeans.size();
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnItem2ClickListener(OnItem2ClickListener onItem2ClickListener) {
        this.onItem2ClickListener = onItem2ClickListener;
    }

    public void setOnSwitchCheckedListener(OnSwitchButtonCheckedListener mOnSwitchCheckedListener) {
        this.mOnSwitchCheckedListener = mOnSwitchCheckedListener;
    }

    /**
     * Shared by all holders; the bean comes from the switch tag set in update, and
     * SWITCH_MODE_NONE rows carry a null tag.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mOnSwitchCheckedListener != null) {
                mOnSwitchCheckedListener.onChecked((MenuBean) buttonView.getTag(), isChecked);
            }
        }
    };

    /**
     * Caches the row's views; update must run with the switch listener detached, as
     * onBindViewHolder does.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView subTitleView;
        private final SwitchButton switchButton;
        private final TextView mSbText;

        private final View mView;

        public ViewHolder(View itemView) {
            super(itemView);

            mView = itemView.findViewById(R.id.fl_item);
            titleView = itemView.findViewById(R.id.menu_list_title);
            subTitleView = itemView.findViewById(R.id.menu_list_sub_title);
            switchButton = itemView.findViewById(R.id.sb_subtitle);
            mSbText = itemView.findViewById(R.id.sb_subtitle_text);
        }


        public void update(MenuBean menuBean) {
            IMenuBean data = menuBean.getData();
            titleView.setText(data.getTitle());

            // Title size is in pixels; 0 means the ts_16 dimension is used instead.
            if (menuBean.getTitleSize() != 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuBean.getTitleSize());
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, MicroContext.getApplication().getResources().getDimension(R.dimen.ts_16));
            }

            // getTitleColor holds a colour resource id, resolved here; 0 falls back to the theme
            // attribute list_primary_color, or to black when the theme lacks that attribute.
            if (menuBean.getTitleColor() != 0) {
                titleView.setTextColor(ContextCompat.getColor(MicroContext.getApplication(), menuBean.getTitleColor()));
            } else {
                int[] attrs = new int[]{R.attr.list_primary_color};
                int defaultColor = Color.BLACK;
                TypedArray ta = MicroContext.getApplication().obtainStyledAttributes(attrs);
                int color = ta.getColor(0, defaultColor);
                // A TypedArray must be recycled once read so it can be reused.
                ta.recycle();
                titleView.setTextColor(color);
            }

            // onCheckedChangeListener reports this tag, so every switch branch sets it and
            // SWITCH_MODE_NONE clears it; the switch caption starts hidden and is shown only in a
            // switch mode with a non-empty caption.
            switchButton.setTag(menuBean);
            mSbText.setVisibility(View.GONE);
            if (menuBean.getSwitchMode() == MenuBean.SWITCH_MODE_NONE) {
                subTitleView.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.GONE);
                mSbText.setVisibility(View.GONE);
                switchButton.setTag(null);
                bindSubTitleView(data, this);
            } else if (menuBean.getSwitchMode() == 17) {
                subTitleView.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                switchButton.setTag(menuBean);
                if (!switchButton.isChecked()) {
                    switchButton.setCheckedImmediately(true);
                }
                switchButton.setAlpha(0.5f);
                switchButton.setClickable(false);
                if (!TextUtils.isEmpty(menuBean.getSwitchSubTitle())) {
                    mSbText.setVisibility(View.VISIBLE);
                    mSbText.setText(menuBean.getSwitchSubTitle());
                }
            } else if (menuBean.getSwitchMode() == 18) {
                subTitleView.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                switchButton.setTag(menuBean);
                if (switchButton.isChecked()) {
                    switchButton.setCheckedImmediately(false);
                }
                switchButton.setAlpha(0.5f);
                switchButton.setClickable(false);
                if (!TextUtils.isEmpty(menuBean.getSwitchSubTitle())) {
                    mSbText.setVisibility(View.VISIBLE);
                    mSbText.setText(menuBean.getSwitchSubTitle());
                }
            } else {
                subTitleView.setVisibility(View.GONE);
                switchButton.setVisibility(View.VISIBLE);
                switchButton.setTag(menuBean);
                // The state is set only when it differs, e.g. a checked switch for a bean not in
                // SWITCH_MODE_OPEN turns off; SWITCH_MODE_OPEN is the only mode in this branch
                // shown checked.
                if (switchButton.isChecked() != (menuBean.getSwitchMode() == MenuBean.SWITCH_MODE_OPEN)) {
                    switchButton.setCheckedImmediately(menuBean.getSwitchMode() == MenuBean.SWITCH_MODE_OPEN);
                }
                switchButton.setAlpha(1f);
                switchButton.setClickable(true);
                if (!TextUtils.isEmpty(menuBean.getSwitchSubTitle())) {
                    mSbText.setVisibility(View.VISIBLE);
                    mSbText.setText(menuBean.getSwitchSubTitle());
                }
            }
            // Descriptions are set on every bind so a recycled row does not keep old ones; the
            // row's description is also what the click handler logs.
            mView.setContentDescription(menuBean.getItemContentDesc());
            subTitleView.setContentDescription(menuBean.getSubTitleContentDesc());
            switchButton.setContentDescription(menuBean.getSwitchBtnContentDesc());
        }

        /**
         * Passing null detaches the listener, which lets update change the checked state without
         * reporting it.
         */
        public void setOnSwitchCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
            switchButton.setOnCheckedChangeListener(listener);
        }

        /**
         * An empty subtitle hides the view and clears its text, but a clickable item shows it
         * again holding only the arrow, with no padding before it; a subtitle colour of -1 selects
         * the shared default.
         */
        private void bindSubTitleView(IMenuBean data, ViewHolder holder) {
            TextView subTitleView = holder.subTitleView;
            String subTitle = data.getSubTitle();
            if (!TextUtils.isEmpty(subTitle)) {
                ViewUtils.setViewVisible(subTitleView);
                subTitleView.setText(subTitle);
                if (data.getSubTitleColor() != -1) {
                    subTitleView.setTextColor(data.getSubTitleColor());
                } else {
                    subTitleView.setTextColor(mSubTitleColor);
                }
            } else {
                ViewUtils.setViewGone(subTitleView);
                subTitleView.setText("");
            }
            if (data.isClick()) {
                ViewUtils.setViewVisible(subTitleView);
                if (TextUtils.isEmpty(subTitle)) {
                    subTitleView.setCompoundDrawablePadding(0);
                } else {
                    subTitleView.setCompoundDrawablePadding(padding);
                }
                ViewUtils.setTextViewDrawableRight(subTitleView, R.drawable.arrow_more);
            } else {
                ViewUtils.setTextViewDrawableGone(subTitleView);
            }
        }
    }

    /**
     * Receives the row's IMenuBean; takes precedence over OnItem2ClickListener when both are set.
     */
    public interface OnItemClickListener {
        void onItemClick(IMenuBean data);
    }

    /**
     * Receives the whole MenuBean; used only when no OnItemClickListener is set.
     */
    public interface OnItem2ClickListener {
        void onItemClick(MenuBean menuBean);
    }

    /**
     * Called on each toggle while the listener is attached; onBindViewHolder keeps state changes
     * made by update from reaching it.
     */
    public interface OnSwitchButtonCheckedListener {
        void onChecked(MenuBean menuBean, boolean isChecked);
    }
}
