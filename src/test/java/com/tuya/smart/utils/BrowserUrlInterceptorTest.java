/*
 * Tests BrowserUrlInterceptor.shouldInterceptUrlLoading against Robolectric's package manager,
 * where installHandler registers a package as the handler of one URL. Store and Alexa links
 * resolved to the Play Store or Alexa app package are intercepted and started as a new-task
 * activity. Other URLs are left alone, and so are the same links when resolved to another package.
 * An upper-case scheme and an empty string are left alone too, and nothing is started for them.
 */
package com.tuya.smart.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserUrlInterceptorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void installHandler(String url, String packageName) {
        // The handler is registered for an ACTION_VIEW intent with the URL and CATEGORY_BROWSABLE.
        // The interceptor only finds it by querying with an equal intent.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // The entry names a full component in the package so that it can be resolved and started.
        info.activityInfo.name = packageName + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void storeAndAlexaLinksOpenInTheAppThatHandlesThem() {
        String play = "https://play.google.com/store/apps/details?id=x";
        installHandler(play, "com.android.vending");
        assertTrue(BrowserUrlInterceptor.shouldInterceptUrlLoading(app, play));
        // getNextStartedActivity takes the intent the interceptor started off the application's
        // queue.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(play), started.getData());
        // The start comes from the application context, not an Activity, and Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        String alexa = "https://alexa.amazon.com/spa/index.html";
        installHandler(alexa, "com.amazon.dee.app");
        assertTrue(BrowserUrlInterceptor.shouldInterceptUrlLoading(app, alexa));
    }

    @Test
    public void otherLinksOrNoHandlingAppAreLeftAlone() {
        String other = "https://example.com/";
        installHandler(other, "com.android.vending");
        assertFalse(BrowserUrlInterceptor.shouldInterceptUrlLoading(app, other));

        String play = "https://play.google.com/store";
        // The same kind of Play link is not intercepted when the package that resolves it is not
        // the store's, so the decision depends on the handling package as well as the URL.
        installHandler(play, "com.example.browser");
        assertFalse(BrowserUrlInterceptor.shouldInterceptUrlLoading(app, play));
        assertFalse(BrowserUrlInterceptor.shouldInterceptUrlLoading(app, "HTTPS://play.google.com/store"));
        assertFalse(BrowserUrlInterceptor.shouldInterceptUrlLoading(app, ""));
        // None of the refused calls in this test started anything, so the queue is empty.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
