/*
 * Base fragment that holds a toolbar found in its own layout and offers helpers for its title,
 * navigation icon, menu and the optional child views the toolbar layout contains. It also wraps
 * toasts, a page loading view and finishing the host activity. initToolbar must find the toolbar
 * first. The title, subtitle, logo, menu, navigation and show/hide helpers do nothing while
 * mToolBar is null, but the helpers that reveal a specific child view use it without a check.
 * mTitleColor is shared state: initToolbar sets it and setDisplayHomeAsUpEnabled reads it to pick
 * the back icon.
 */
package com.syteno.stencil.base.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.base.R;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.uispecs.component.tab.PagerTab;
import com.tuya.smart.uispecs.component.toolbar.ToolbarIcon;
import com.tuya.smart.uispecs.component.util.Utils;
import com.tuya.smart.utils.ToastUtil;

public abstract class InternalFragment extends Fragment {
    private static final String TAG = "InternalFragment";

    /**
     * Null until initToolbar finds the toolbar view; BaseFragment sets it back to null in
     * onDestroyView.
     */
    protected Toolbar mToolBar;

    /**
     * Starts as Color.WHITE and becomes TOOLBAR_TEXT_COLOR once initToolbar finds a toolbar;
     * BaseFragment passes it on to the view injector.
     */
    @ColorInt
    protected int mTitleColor = Color.WHITE;
    private static final int TOOLBAR_TEXT_COLOR = 0xFF303030;

    /**
     * BaseFragment uses this as the prefix of each lifecycle log line.
     */
    protected abstract String getPageName();

    public boolean onBackDown() {
        return true;
    }

    protected void initToolbar(View rootView) {
        // Looks the toolbar up only once per view. A toolbar already held is kept, and the rest of
        // the method, including the color change, is skipped.
        if(mToolBar == null) {
            mToolBar = rootView.findViewById(R.id.toolbar_top_view);
        } else {
            return;
        }
        // No toolbar_top_view in this root: a warning is logged and mToolBar stays null, so the
        // guarded helpers become no-ops.
        if (mToolBar == null) {
            L.w(TAG,"BaseActivity.getToolbarTopView().Must include ToolbarTopView layout in content view");
        } else {
            mTitleColor = TOOLBAR_TEXT_COLOR;
            // A toolbar_title TextView in the layout takes precedence; the Toolbar's own title
            // color is set only when that view is absent.
            TextView tvTitle = mToolBar.findViewById(R.id.toolbar_title);
            if (tvTitle != null) {
                tvTitle.setTextColor(mTitleColor);
            } else {
                mToolBar.setTitleTextColor(mTitleColor);
            }
        }
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    protected void setTitle(String title) {
        TextView tvTitle = null;
        if (mToolBar != null) {
            // Same precedence as initToolbar: the text goes to the toolbar_title view if present,
            // otherwise to the Toolbar's built-in title.
            tvTitle = mToolBar.findViewById(R.id.toolbar_title);
            if (tvTitle != null) {
                tvTitle.setText(title);
            } else {
                mToolBar.setTitle(title);
            }
        }
    }

    protected void setSubTitle(String title) {
        if (mToolBar != null) mToolBar.setSubtitle(title);
    }

    protected void setLogo(Drawable logo) {
        if (mToolBar != null) mToolBar.setLogo(logo);
    }

    protected void setNavigationIcon(Drawable logo) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(logo);
        }
    }

    protected void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        if (mToolBar != null) {
            // The inflated items are added to whatever the menu already holds, so inflating the
            // same resource twice shows its items twice; a null listener keeps any listener set
            // earlier.
            mToolBar.inflateMenu(menuRes);
            if (listener != null) {
                mToolBar.setOnMenuItemClickListener(listener);
            }
        }
    }

    /**
     * add menu item in code.
     *
     * @param menuRes
     */
    protected void setMenu(int menuRes) {
        setMenu(menuRes, null);
    }

    /**
     * Show the back icon button in fragment and if user touch the button, it will call getActivity().onBackPressed() automatically.
     * You can override onBackPressed() if need.
     *
     */
    protected void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Show the back icon and you can accept a listener if user touch the icon.
     *
     * @param onClickListener
     */
    protected void setDisplayHomeAsUpEnabled(View.OnClickListener onClickListener) {
        if (mToolBar != null) {
            // initToolbar replaces the white default. A toolbar it found therefore gets
            // ToolbarIcon.BACK unless a subclass sets mTitleColor back to white.
            if (mTitleColor == Color.WHITE) {//支持0xFFFFFFFF作为mTitleColor的颜色
                mToolBar.setNavigationIcon(ToolbarIcon.BACK_WHITE.getResId());
            } else {
                mToolBar.setNavigationIcon(ToolbarIcon.BACK.getResId());
            }
            // The listener is set as given, so null removes an earlier click handler, unlike the
            // overload that takes a resource id.
            mToolBar.setNavigationOnClickListener(onClickListener);
        }
    }

    protected void setDisplayHomeAsUpEnabled(int resId, View.OnClickListener onClickListener) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(resId);
            // This overload also gives the navigation button a content description from a string
            // resource.
            mToolBar.setNavigationContentDescription(getResources().getString(R.string.auto_test_toolbar_navigation));
            // A null listener falls back to the same back-press behavior as the no-argument
            // overload.
            if (onClickListener != null) {
                mToolBar.setNavigationOnClickListener(onClickListener);
            }else {
                mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Show the cancel item on the toolbar.
     *
     */
    protected void setDisplayHomeAsCancel() {
        // Needs a non-null mToolBar whose layout contains tv_cancel; there is no null check here.
        mToolBar.findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
    }

    protected TextView setDisplayHomeAsCancel(View.OnClickListener onCancelListener){
        TextView cancel = mToolBar.findViewById(R.id.tv_cancel);
        cancel.setVisibility(View.VISIBLE);
        if(null!=onCancelListener) {
            cancel.setOnClickListener(onCancelListener);
        }
        return cancel;
    }

    protected TextView setDisplayRightRedSave(View.OnClickListener onlisten){
        // tv_right_color is shared with the two black-text variants, so whichever runs last
        // decides its color and drawable; this one changes neither and only reveals it.
        TextView mRightSave = mToolBar.findViewById(R.id.tv_right_color);
        mRightSave.setVisibility(View.VISIBLE);
        if(null!=onlisten) {
            mRightSave.setOnClickListener(onlisten);
        }
        return mRightSave;
    }

    protected TextView setDisplayRightBlackText(View.OnClickListener onlisten){
        TextView mRightSave = mToolBar.findViewById(R.id.tv_right_color);
        mRightSave.setTextColor(getResources().getColor(R.color.uispecs_text_color_title_second));
        // Clearing all compound drawables also removes a red dot added by
        // setDisplayRightBlackTextWithReddot.
        mRightSave.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        mRightSave.setVisibility(View.VISIBLE);
        if(null!=onlisten) {
            mRightSave.setOnClickListener(onlisten);
        }
        return mRightSave;
    }

    protected TextView setDisplayRightBlackTextWithReddot(View.OnClickListener onlisten){
        TextView mRightSave = mToolBar.findViewById(R.id.tv_right_color);
        mRightSave.setTextColor(getResources().getColor(R.color.uispecs_text_color_title_second));
        Drawable redDot = getResources().getDrawable(R.drawable.uispecs_shape_red_dot_8);
        mRightSave.setCompoundDrawablesWithIntrinsicBounds(null, null, redDot, null);
        // setCompoundDrawablesWithIntrinsicBounds has just set the dot's bounds to its intrinsic
        // size. These two lines move both the top and bottom edges up by the same converted pixel
        // count, keeping the height. For example, a 24-pixel dot shifted by 15 goes from 0..24 to
        // -15..9, so it is drawn 15 pixels higher.
        redDot.getBounds().top = -Utils.convertDpToPixel(getContext(),5);
        redDot.getBounds().bottom = redDot.getBounds().bottom-Utils.convertDpToPixel(getContext(),5);
        mRightSave.setVisibility(View.VISIBLE);
        if(null!=onlisten) {
            mRightSave.setOnClickListener(onlisten);
        }
        return mRightSave;
    }
    protected ImageView setDisplayToLeftFisrtRightIcon(int firstResId, View.OnClickListener onFirstListener) {
        // iv_menu_ipc and iv_menu_security are separate slots from iv_menu_first and
        // iv_menu_second. Each method writes only its own slot, and a null listener keeps the
        // previous one.
        ImageView mRightFirst = mToolBar.findViewById(R.id.iv_menu_ipc);
        mRightFirst.setImageResource(firstResId);
        mRightFirst.setVisibility(View.VISIBLE);
        if(null!=onFirstListener) {
            mRightFirst.setOnClickListener(onFirstListener);
        }
        return mRightFirst;
    }

    protected ImageView setDisplayToLeftSecondRightIcon(int firstResId, View.OnClickListener onFirstListener) {
        ImageView mRightSecurity = mToolBar.findViewById(R.id.iv_menu_security);
        mRightSecurity.setImageResource(firstResId);
        mRightSecurity.setVisibility(View.VISIBLE);
        if(null!=onFirstListener) {
            mRightSecurity.setOnClickListener(onFirstListener);
        }
        return mRightSecurity;
    }

    protected ImageView setDisplayToLeftSecondRightIcon(ToolbarIcon toolbarIcon, View.OnClickListener onFirstListener) {
        ImageView mRightSecurity = mToolBar.findViewById(R.id.iv_menu_security);
        mRightSecurity.setImageResource(toolbarIcon.getResId());
        mRightSecurity.setVisibility(View.VISIBLE);
        if(null!=onFirstListener) {
            mRightSecurity.setOnClickListener(onFirstListener);
        }
        return mRightSecurity;
    }

    protected ImageView setDisplayRightIconFirst(ToolbarIcon toolbarIcon, View.OnClickListener onFirstListener) {
        ImageView mRightFirst = mToolBar.findViewById(R.id.iv_menu_first);
        mRightFirst.setImageResource(toolbarIcon.getResId());
        mRightFirst.setVisibility(View.VISIBLE);
        // Only ADD_PRIMARY_COLOR is tinted with primary_button_bg_color; any other icon is drawn
        // with whatever color filter the view already has.
        if (toolbarIcon == ToolbarIcon.ADD_PRIMARY_COLOR) {
            mRightFirst.setColorFilter(getResources().getColor(R.color.primary_button_bg_color));
        }
        if(null!=onFirstListener) {
            mRightFirst.setOnClickListener(onFirstListener);
        }
        return mRightFirst;
    }

    protected ImageView setDisplayRightIconFirst(int firstResId, View.OnClickListener onFirstListener) {
        ImageView mRightFirst = mToolBar.findViewById(R.id.iv_menu_first);
        mRightFirst.setImageResource(firstResId);
        mRightFirst.setVisibility(View.VISIBLE);
        if(null!=onFirstListener) {
            mRightFirst.setOnClickListener(onFirstListener);
        }
        return mRightFirst;
    }

    protected ImageView setDisplayRightIconSecond(ToolbarIcon toolbarIcon, View.OnClickListener onSecondListener) {
        ImageView mRightSecond = mToolBar.findViewById(R.id.iv_menu_second);
        mRightSecond.setImageResource(toolbarIcon.getResId());
        if (toolbarIcon == ToolbarIcon.ADD_PRIMARY_COLOR) {
            mRightSecond.setColorFilter(getResources().getColor(R.color.primary_button_bg_color));
        }
        mRightSecond.setVisibility(View.VISIBLE);
        // Unlike the int overload, the listener is set without a null check, so null clears a
        // handler set earlier.
        mRightSecond.setOnClickListener(onSecondListener);
        return mRightSecond;
    }

    protected ImageView setDisplayRightIconSecond(int mRes, View.OnClickListener onSecondListener) {
        ImageView mRightSecond = mToolBar.findViewById(R.id.iv_menu_second);
        mRightSecond.setImageResource(mRes);
        mRightSecond.setVisibility(View.VISIBLE);
        if(null!=onSecondListener) {
            mRightSecond.setOnClickListener(onSecondListener);
        }
        return mRightSecond;
    }

    protected TextView setDisplayLeftTitle(View.OnClickListener leftTitleListener){
        TextView leftTitle = mToolBar.findViewById(R.id.toolbar_left_title);
        // The cast needs the toolbar's parent to be a FrameLayout. The toolbar gets a left margin
        // of Utils.convertDpToPixel(getContext(), 10) before the left title is shown.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mToolBar.getLayoutParams();
        layoutParams.leftMargin = Utils.convertDpToPixel(getContext(),10);
        mToolBar.setLayoutParams(layoutParams);
        leftTitle.setVisibility(View.VISIBLE);
        if(null!=leftTitleListener) {
            leftTitle.setOnClickListener(leftTitleListener);
        }
        return leftTitle;
    }

    protected TextView setDisplayLeftTitleWithMargin(View.OnClickListener leftTitleListener){
        TextView leftTitle = mToolBar.findViewById(R.id.toolbar_left_title);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mToolBar.getLayoutParams();
        layoutParams.leftMargin = Utils.convertDpToPixel(getContext(),10);
        mToolBar.setLayoutParams(layoutParams);
        // This cast needs the left title to be a direct child of the Toolbar. On top of the plain
        // variant's toolbar margin, it gets a right margin converted from 176.
        Toolbar.LayoutParams leftTitleLayoutParams = (Toolbar.LayoutParams) leftTitle.getLayoutParams();
        leftTitleLayoutParams.rightMargin = Utils.convertDpToPixel(getContext(),176);
        leftTitle.setLayoutParams(leftTitleLayoutParams);
        leftTitle.setVisibility(View.VISIBLE);
        if(null!=leftTitleListener) {
            leftTitle.setOnClickListener(leftTitleListener);
        }
        return leftTitle;
    }

    protected PagerTab setPagerTabShow(ViewPager viewPager){
        // Reveals the PagerTab inside the toolbar and binds it to the given pager; it is returned
        // for further setup by the caller.
        PagerTab mPagerTab = mToolBar.findViewById(R.id.toolbar_pb);
        mPagerTab.setVisibility(View.VISIBLE);
        mPagerTab.setViewPager(viewPager);
        return mPagerTab;
    }


    protected ImageView setDisplayLeftFirstIcon(View.OnClickListener leftTitleListener){
        // This overload keeps whatever image the layout gives iv_menu_left_1; the ToolbarIcon
        // overload replaces it.
        ImageView iv_menu_left_1 = mToolBar.findViewById(R.id.iv_menu_left_1);
        iv_menu_left_1.setVisibility(View.VISIBLE);
        iv_menu_left_1.setOnClickListener(leftTitleListener);//特殊情况，要不然为null不显示
        return iv_menu_left_1;
    }

    protected ImageView setDisplayLeftSecondIcon(View.OnClickListener leftTitleListener){
        ImageView iv_menu_left_2 = mToolBar.findViewById(R.id.iv_menu_left_2);
        iv_menu_left_2.setVisibility(View.VISIBLE);
        iv_menu_left_2.setOnClickListener(leftTitleListener);//特殊情况，要不然为null不显示
        return iv_menu_left_2;
    }

    protected ImageView setDisplayLeftFirstIcon(ToolbarIcon toolbarIcon,View.OnClickListener leftTitleListener){
        ImageView iv_menu_left_1 = mToolBar.findViewById(R.id.iv_menu_left_1);
        iv_menu_left_1.setImageResource(toolbarIcon.getResId());
        iv_menu_left_1.setVisibility(View.VISIBLE);
        iv_menu_left_1.setOnClickListener(leftTitleListener);//特殊情况，要不然为null不显示
        return iv_menu_left_1;
    }

    protected ImageView setDisplayLeftSecondIcon(ToolbarIcon toolbarIcon,View.OnClickListener leftTitleListener){
        ImageView iv_menu_left_2 = mToolBar.findViewById(R.id.iv_menu_left_2);
        iv_menu_left_2.setImageResource(toolbarIcon.getResId());
        iv_menu_left_2.setVisibility(View.VISIBLE);
        iv_menu_left_2.setOnClickListener(leftTitleListener);//特殊情况，要不然为null不显示
        return iv_menu_left_2;
    }
    /**
     * Show an invisible ic to position the title in the middle.
     */
    protected void setDisplayRightPlaceHolder() {
        mToolBar.findViewById(R.id.iv_menu_placeholder).setVisibility(View.VISIBLE);
    }

    protected void hideToolBarView() {
        // isShown() is false when the toolbar or any ancestor is not visible, or it is not
        // attached. Hiding therefore only acts on a toolbar actually on screen, while showing sets
        // VISIBLE in every other case.
        if (mToolBar != null && mToolBar.isShown()) {
            mToolBar.setVisibility(View.GONE);
        }
    }

    protected void showToolBarView() {
        if (mToolBar != null && !mToolBar.isShown()) {
            mToolBar.setVisibility(View.VISIBLE);
        }
    }


    public void showToast(int messageId){
        // Passes getActivity() straight through, without the null and empty checks of the String
        // overload.
        ToastUtil.showToast(getActivity(),messageId);
    }

    public void showToast(String message) {
        // Null or empty messages, and calls while no activity is attached, are skipped without a
        // toast.
        if (!TextUtils.isEmpty(message) && getActivity() != null) {
            ToastUtil.showToast(getActivity(),message);
        }
    }

    public void showLoading(int title) {
        // getString resolves through the fragment's context, so this throws IllegalStateException
        // if the fragment is not attached.
        ProgressUtils.showLoadViewInPage(getActivity(),getString(title));
    }

    public void showLoading() {
        ProgressUtils.showLoadViewInPage(getActivity());
    }

    public void hideLoading() {
        ProgressUtils.hideLoadingViewInPage();
    }

    public void finishActivity() {
        FragmentActivity activity = getActivity();
        // Does nothing when the fragment has no activity.
        if (activity != null) {
            activity.finish();
        }
    }
}
