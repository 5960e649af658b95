/*
 * Checks BaseFragment through an app-side activity and page: the activity sets an AppCompat theme
 * and a container, and the page inflates the library's toolbar layout and runs initToolbar on it.
 * start builds the activity through setup and adds the page synchronously, so tests can use the
 * toolbar at once. The tests cover the toolbar helpers and their taps, the white back icon, a
 * toolbar lookup repeated after a failed one, and the order in which a static injector in
 * AppUiSdkConfig hears of lifecycle steps. The injector is cleared after every test.
 */
package com.syteno.stencil.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syteno.stencil.app.AppUiSdkConfig;
import com.tuya.smart.base.R;
import com.tuya.smart.uispecs.component.tab.PagerTab;
import com.tuya.smart.uispecs.component.toolbar.ToolbarIcon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Id of the container the page is added to; the activity gives it to its content view.
     */
    private static final int CONTENT_ID = 0x7f0f0001;

    /** The app's activity: an AppCompat theme and a container for the page. */
    public static class PageActivity extends FragmentActivity {
        /**
         * Set by onBackPressed instead of finishing, so a test can see that the navigation tap
         * reached the activity.
         */
        boolean backPressed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the appcompat Toolbar, inflated later,
            // finds an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(CONTENT_ID);
            setContentView(content);
        }

        @Override
        public void onBackPressed() {
            backPressed = true;
        }
    }

    /** The app's page: its layout includes the library's toolbar layout. */
    public static class Page extends BaseFragment {
        @Override
        protected String getPageName() {
            return "Page";
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            inflater.inflate(R.layout.toolbar_top_view, root, true);
            // initToolbar runs on the root after the toolbar layout is added to it, so the lookup
            // can find the toolbar.
            initToolbar(root);
            return root;
        }
    }

    private ActivityController<PageActivity> controller;
    private Page page;

    private PageActivity start() {
        controller = Robolectric.buildActivity(PageActivity.class).setup();
        page = new Page();
        // commitNow runs the transaction at once, so the page's view and toolbar exist when start
        // returns.
        controller.get().getSupportFragmentManager().beginTransaction().add(CONTENT_ID, page).commitNow();
        return controller.get();
    }

    @After
    public void clearInjector() {
        // The injector is static, so it is reset to null to keep one test's injector out of the
        // next test.
        AppUiSdkConfig.setInjector(null);
    }

    /**
     * The Toolbar's navigation button is an ImageButton child; the first one found is returned, or
     * null if there is none.
     */
    private static ImageButton navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Each helper returns the view it shows, and a click on it must reach the shared listener with
     * that same view.
     */
    private static void assertShownAndRouted(View view, List<View> taps) {
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        assertSame(view, taps.get(taps.size() - 1));
    }

    @Test
    public void toolbarHelpersShowTheirViewsAndRouteTaps() {
        PageActivity activity = start();
        Toolbar toolbar = page.getToolBar();
        assertNotNull(toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        // 0xFF303030 is the title color the test expects once a toolbar is found.
        assertEquals(0xFF303030, title.getCurrentTextColor());

        page.setTitle("Home");
        assertEquals("Home", title.getText().toString());

        page.setDisplayHomeAsUpEnabled();
        // With a title color that is not white the plain BACK icon is used, and tapping it calls
        // the activity's onBackPressed.
        assertEquals(ToolbarIcon.BACK.getResId(), shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        navigationButton(toolbar).performClick();
        assertTrue(activity.backPressed);

        List<View> taps = new ArrayList<>();
        View.OnClickListener listener = taps::add;
        // Six helpers are used in turn, each adding one tap, which gives the count of six below.
        assertShownAndRouted(page.setDisplayHomeAsCancel(listener), taps);
        assertShownAndRouted(page.setDisplayRightRedSave(listener), taps);
        assertShownAndRouted(page.setDisplayRightIconFirst(ToolbarIcon.ADD_PRIMARY_COLOR, listener), taps);
        // The primary-color icon is expected to come with a color filter on its image view.
        assertNotNull(((android.widget.ImageView) toolbar.findViewById(R.id.iv_menu_first)).getColorFilter());
        assertShownAndRouted(page.setDisplayRightIconSecond(ToolbarIcon.BACK, listener), taps);
        assertShownAndRouted(page.setDisplayLeftTitle(listener), taps);
        assertShownAndRouted(page.setDisplayLeftFirstIcon(listener), taps);
        assertEquals(6, taps.size());

        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "Tab" + position;
            }
        });
        // The tab strip shows one tab per page title, so child 1 is the second tab, Tab1.
        PagerTab tab = page.setPagerTabShow(pager);
        assertEquals(View.VISIBLE, tab.getVisibility());
        assertEquals("Tab1", ((TextView) tab.getChildAt(1)).getText().toString());

        page.hideToolBarView();
        assertEquals(View.GONE, toolbar.getVisibility());
        page.showToolBarView();
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        page.showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        page.finishActivity();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void whiteTitleTakesTheWhiteBackIcon() {
        start();
        // mTitleColor is set to white directly before the back icon is chosen, so BACK_WHITE is
        // picked.
        page.mTitleColor = Color.WHITE;
        page.setDisplayHomeAsUpEnabled();
        assertEquals(ToolbarIcon.BACK_WHITE.getResId(),
                shadowOf(page.getToolBar().getNavigationIcon()).getCreatedFromResId());
    }

    @Test
    public void toolbarLookupRetriesAfterAFailedOne() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        Page page = new Page();
        // A view without the toolbar leaves getToolBar null and the title color white. A later
        // call with the toolbar layout must still find the toolbar, so the failed lookup is not
        // kept.
        page.initToolbar(new FrameLayout(context));
        assertNull(page.getToolBar());
        assertEquals(Color.WHITE, page.mTitleColor);

        View withToolbar = LayoutInflater.from(context).inflate(R.layout.toolbar_top_view, null);
        page.initToolbar(withToolbar);
        assertSame(withToolbar.findViewById(R.id.toolbar_top_view), page.getToolBar());
        // Once the toolbar is found, the title color becomes 0xFF303030.
        assertEquals(0xFF303030, page.mTitleColor);
    }

    @Test
    public void injectorReceivesTheLifecycleInOrder() {
        List<String> calls = new ArrayList<>();
        // Each callback records its name. onViewCreated also records whether a toolbar was passed
        // and the title color in hex, and onDestroyView records what getToolBar returns at that
        // point.
        AppUiSdkConfig.setInjector(new AppUiSdkConfig.FragmentViewInjector() {
            public void onAttach(Context context, Fragment fragment) {
                calls.add("attach");
            }

            public void onViewCreated(Fragment fragment, View view, Toolbar toolbar, int titleColor) {
                calls.add("viewCreated " + (toolbar != null) + " " + Integer.toHexString(titleColor));
            }

            public void onResume(Fragment fragment) {
                calls.add("resume");
            }

            public void onPause(Fragment fragment) {
                calls.add("pause");
            }

            public void onDestroyView(Fragment fragment) {
                calls.add("destroyView " + ((BaseFragment) fragment).getToolBar());
            }

            public void onDestroy(Fragment fragment) {
                calls.add("destroy");
            }

            public void onDetach(Fragment fragment) {
                calls.add("detach");
            }
        });
        start();
        // pause, stop and destroy take the page through the rest of its lifecycle.
        controller.pause().stop().destroy();
        // The toolbar is passed at view creation, but getToolBar is expected to be null already by
        // the time the injector hears of onDestroyView.
        assertEquals("[attach, viewCreated true ff303030, resume, pause, destroyView null, destroy, detach]",
                calls.toString());
    }

    @Test
    public void pageRunsWithoutAnInjector() {
        start();
        // With no injector set, the same lifecycle must still run to the end without failing.
        controller.pause().stop().destroy();
        assertTrue(page.isDetached() || page.getActivity() == null);
    }
}
