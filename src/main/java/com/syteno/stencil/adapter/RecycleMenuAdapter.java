/*
 * Binds MenuBean items to RecyclerView holders built from the same menu_list_item layout as
 * MenuListAdapter. Each bind uses that class's dividerOpenAt with a false seed to learn the
 * divider state above its row. Unlike the list version, rows continuing a group show the middle
 * divider piece, and the last row closes the group with the layout and end pieces. Each holder
 * caches its child views once at creation and tags its item view with the bound MenuBean. A single
 * click listener turns that tag back into the item for OnMenuClickListener.
 */
package com.syteno.stencil.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.uiadapter.R;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.syteno.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class RecycleMenuAdapter extends RecyclerView.Adapter<RecycleMenuAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private Context mContext;
    private List<MenuBean> mData;
    /**
     * Shared by all holders and overwritten by each update, so it holds the state of whichever row
     * was bound last; it is never used as a seed.
     */
    private boolean isDividerOpen = false;
    /**
     * While true, row 0 always opens a new divider group.
     */
    private boolean firstDividerShow = true;

    private CompoundButton.OnCheckedChangeListener mSwitchListener = null;
    private OnMenuClickListener mOnMenuClickListener;

    /**
     * One instance is set on every item view. It reads the MenuBean tag that update stores and
     * looks up the menu listener at click time, so setting that listener after holders exist still
     * works.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnMenuClickListener != null) {
                mOnMenuClickListener.onClick((MenuBean) view.getTag());
            }
        }
    };

    public RecycleMenuAdapter(Context context) {
        mContext = context;
        mData = new ArrayList<>();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOnMenuClickListener(OnMenuClickListener l) {
        mOnMenuClickListener = l;
    }

    /**
     * Copies the items into the adapter's own list and redraws everything; a null list throws in
     * addAll.
     */
    public void updateData(List<MenuBean> data) {
        mData.clear();
        mData.addAll(data);

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No view types are used; every row shares one layout and holder class.
        return new ViewHolder(mInflater.inflate(R.layout.menu_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.update(position);
    }

    public void setSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener ll) {
        // Holders keep the listener they got at their last bind; a new one reaches a row when it
        // is bound again.
        mSwitchListener = ll;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnMenuClickListener {
        void onClick(MenuBean data);
    }

    /**
     * Finds every child view once in the constructor, since holders are reused across positions.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View dividerLayout;
        View dividerStart;
        View dividerMid;
        View dividerEnd;
        View menuLayout;
        TextView title;
        TextView subTitle;
        SimpleDraweeView simpleDraweeView;
        SwitchButton switchButton;
        ImageView ivRedDot;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(mOnClickListener);

            dividerLayout = itemView.findViewById(R.id.menu_list_divider_layout);
            dividerStart = itemView.findViewById(R.id.menu_list_divider_start);
            dividerMid = itemView.findViewById(R.id.menu_list_divider_mid);
            dividerEnd = itemView.findViewById(R.id.menu_list_divider_end);

            menuLayout = itemView.findViewById(R.id.menu_list_layout);
            title = itemView.findViewById(R.id.menu_list_title);
            subTitle = itemView.findViewById(R.id.menu_list_sub_title);
            simpleDraweeView = itemView.findViewById(R.id.iv_menu_list_item_image);
            switchButton = itemView.findViewById(R.id.sb_subtitle);

            ivRedDot = itemView.findViewById(R.id.iv_red_dot);
        }

        /**
         * Shows the subtitle text, plus the tag icon and the arrow when the item has a uri.
         */
        private void subtitleShowOperate(TextView subTitle, MenuBean menuBean) {
            subTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(menuBean.getSubTitle())) {
                subTitle.setText(menuBean.getSubTitle());
            } else {
                subTitle.setText("");
            }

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
                // Cleared so a reused holder loses any arrow or badge from its previous item.
                subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        /**
         * Resets every optional part because holders are reused. The divider state is worked out
         * from the rows above, so rows may be bound in any order.
         */
        public void update(int position) {
            // Example with three plain title rows: row 0 gets false and opens a group by showing
            // the start piece, row 1 gets true and shows the middle piece, and row 2, the last
            // row, shows the middle, layout and end pieces.
            isDividerOpen = MenuListAdapter.dividerOpenAt(mData, position, false);
            dividerStart.setVisibility(View.GONE);
            dividerMid.setVisibility(View.GONE);
            dividerEnd.setVisibility(View.GONE);
            dividerLayout.setVisibility(View.GONE);
            menuLayout.setVisibility(View.GONE);
            simpleDraweeView.setVisibility(View.GONE);
            switchButton.setVisibility(View.GONE);
            // Detached so that setting the new row's state below reports no toggle.
            switchButton.setOnCheckedChangeListener(null);

            //*** 获取Item ***//
            MenuBean menuBean = mData.get(position);

            // The shared click listener reads this tag back, so it is set on every bind.
            itemView.setTag(menuBean);

            //红点显示
            ivRedDot.setVisibility(menuBean.isNeedShowRedDot() ? View.VISIBLE : View.GONE);

            if (menuBean.isDivider()) {//分割线
                dividerLayout.setVisibility(View.VISIBLE);
                // A divider closes an open group with the end piece.
                if (isDividerOpen) {
                    dividerEnd.setVisibility(View.VISIBLE);
                }
                isDividerOpen = !isDividerOpen;
            } else {//ItemView
                // While firstDividerShow is true, row 0 always takes the else branch and shows the
                // start piece.
                if (isDividerOpen && !(firstDividerShow && position == 0)) {//分割线嵌合操作代码
                    if (position == getItemCount() - 1) {//列表的最后一个Item
                        dividerMid.setVisibility(View.VISIBLE);
                        dividerLayout.setVisibility(View.VISIBLE);
                        dividerEnd.setVisibility(View.VISIBLE);
                    } else {
                        dividerMid.setVisibility(View.VISIBLE);
                        dividerLayout.setVisibility(View.GONE);
                        dividerEnd.setVisibility(View.GONE);
                    }
                } else {
                    isDividerOpen = true;
                    dividerStart.setVisibility(View.VISIBLE);
                }
                // Image-menu rows keep the start piece, drop the middle one and leave the title
                // layout hidden.
                if (menuBean.getData() != null && !TextUtils.isEmpty(menuBean.getData().getImageMenu())) {
                    dividerStart.setVisibility(View.VISIBLE);
                    dividerMid.setVisibility(View.GONE);
                    isDividerOpen = false;
                } else {
                    menuLayout.setVisibility(View.VISIBLE);

                    title.setText(menuBean.getTitle());

                    // Same icon rule as the list adapter: both fields are required, http or https
                    // is loaded as a URI, and anything else uses the resource id as both image and
                    // background.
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
                    // Any mode other than SWITCH_MODE_NONE shows a switch, checked only for
                    // SWITCH_MODE_OPEN; clickability and alpha are not changed here.
                    if (menuBean.getSwitchMode() == MenuBean.SWITCH_MODE_NONE) {//文本切换描述
                        subtitleShowOperate(subTitle, menuBean);
                    } else {//全部是切换状态
                        subTitle.setVisibility(View.GONE);
                        switchButton.setVisibility(View.VISIBLE);
                        // The item's tag lets the shared listener tell rows apart, and the
                        // listener is attached only after setChecked so binding reports no change.
                        switchButton.setTag(menuBean.getTag());
                        switchButton.setChecked(menuBean.getSwitchMode() == MenuBean.SWITCH_MODE_OPEN);
                        switchButton.setOnCheckedChangeListener(mSwitchListener);
                    }
                }
            }
        }
    }
}
