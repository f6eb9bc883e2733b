/*
 * Drives MainActivity under Robolectric and judges it only by what a user would see: toasts, the
 * web view's last loaded URL, shown dialogs and started intents, all read through shadows. Each
 * test gets a freshly set-up activity from launch(), so the home page load, the welcome toast and
 * the welcome dialog have already happened before the test body runs. The helpers web() and
 * openFromMenu() give the web view's shadow and open a menu dialog. Several tests show that an
 * action loaded nothing by checking that the last loaded URL is still the one left by the previous
 * step.
 */
package meldenia.subzdesigns.meldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * URL the activity loads on launch; assertions compare against it to show that a step left the
     * page unchanged.
     */
    private static final String HOME = "http://studio.example/apps/meldenia/index.php";

    /**
     * The controller is kept, not just the activity, so the rotation test can push a configuration
     * change through it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private WebView page;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so its launch-time work is
        // done before any assertion.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        page = (WebView) activity.findViewById(R.id.webView2);
    }

    private ShadowWebView web() {
        return shadowOf(page);
    }

    /**
     * Returns whatever dialog was shown last, so callers rely on the clicked item showing a dialog
     * of its own.
     */
    private Dialog openFromMenu(int item) {
        shadowOf(activity).clickMenuItem(item);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void launchLoadsHomePageWithItsClients() {
        assertEquals("Welcome to UC Market Mobile App", ShadowToast.getTextOfLatestToast());
        assertEquals(HOME, web().getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertTrue(page.getSettings().getDomStorageEnabled());
        assertTrue(web().getWebViewClient() instanceof MainActivity.MyWebViewClient);
        assertTrue(web().getWebChromeClient() instanceof MainActivity.GeoWebChromeClient);
    }

    @Test
    public void welcomeDialogOnFirstLaunchOnly() {
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(welcome.isShowing());
        assertEquals("Alert", shadowOf(welcome).getTitle());
        assertTrue(shadowOf(welcome).getMessage().toString().startsWith("Welcome to the UC Market App!"));
        // The count of shown dialogs is taken after the first launch; a second activity built in
        // the same test must not add to it, so whatever records the first launch has to carry over
        // into the second activity.
        int shown = ShadowDialog.getShownDialogs().size();

        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shopImageLoadsItsPageAndClosesTheMenu() {
        Dialog shops = openFromMenu(R.id.showmenu);
        assertTrue(shops.isShowing());
        // Opening the menu alone must not load anything, so the URL is still the home page.
        assertEquals(HOME, web().getLastLoadedUrl());

        shops.findViewById(R.id.oscars).performClick();
        assertEquals("http://studio.example/apps/meldenia/oscars/users/ucmarket/oscars/index.php", web().getLastLoadedUrl());
        assertEquals("Loading Oscars Bakery", ShadowToast.getTextOfLatestToast());
        assertFalse(shops.isShowing());
    }

    @Test
    public void doubleTapOnThePageOpensTheShopsMenu() {
        // The listener is called directly, so the events skip the view's own dispatch.
        View.OnTouchListener touch = shadowOf(page).getOnTouchListener();
        long t = SystemClock.uptimeMillis();
        // Down at t, up at t+50 and a second down at t+150: the taps are 150 ms apart, and the
        // menu is expected after the second down alone, with no closing up event.
        touch.onTouch(page, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        touch.onTouch(page, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        touch.onTouch(page, MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 50, 50, 0));

        assertEquals("List of Shops", ShadowToast.getTextOfLatestToast());
        Dialog shops = ShadowDialog.getLatestDialog();
        assertTrue(shops.isShowing());
        assertTrue(shops.findViewById(R.id.homebtn) != null && shops.findViewById(R.id.closebtn) != null);
    }

    @Test
    public void shopsMenuHomeLoadsTheSiteAndCloseLoadsNothing() {
        Dialog shops = openFromMenu(R.id.showmenu);
        shops.findViewById(R.id.homebtn).performClick();
        assertEquals("http://studio.example/apps/meldenia/", web().getLastLoadedUrl());
        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
        assertFalse(shops.isShowing());

        shops = openFromMenu(R.id.showmenu);
        shops.findViewById(R.id.closebtn).performClick();
        assertFalse(shops.isShowing());
        assertEquals(HOME, web().getLastLoadedUrl());
    }

    @Test
    public void aboutLinksLoadTheirPageAndCloseLoadsNothing() {
        Dialog about = openFromMenu(R.id.action_example);
        assertTrue(about.isShowing());
        about.findViewById(R.id.sdlogosite).performClick();
        assertEquals("http://www.studio.example", web().getLastLoadedUrl());
        assertFalse(about.isShowing());

        about = openFromMenu(R.id.action_example);
        about.findViewById(R.id.close).performClick();
        assertFalse(about.isShowing());
        assertEquals("http://www.studio.example", web().getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInHistoryElseLeavesTheApp() {
        // The shadow's canGoBack flag decides which branch of the back handling runs.
        web().setCanGoBack(true);
        // With history, onKeyDown consumes the key and calls goBack once, and the activity keeps
        // running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web().getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web().setCanGoBack(false);
        // With no history, a full down/up pair is sent because the platform's default back
        // handling acts on key up; goBack stays at 1 and the activity finishes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web().getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void followedLinkLoadsInTheWebView() {
        // A false return means the web view loads the link itself instead of handing it elsewhere.
        assertFalse(web().getWebViewClient().shouldOverrideUrlLoading(page, "http://studio.example/apps/meldenia/a.php"));
        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadErrorOpensTheErrorScreen() {
        // The error is fed straight to the client for the home URL; the test expects the error
        // screen to start and a toast.
        web().getWebViewClient().onReceivedError(page, -2, "host lookup", HOME);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(webviewerror.class.getName(), started.getComponent().getClassName());
        assertEquals("No Connection ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationPromptGrantsOrRefuses() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // GPS is switched off before either prompt; the test expects the Locations dialog in that
        // state.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        List<Boolean> answers = new ArrayList<>();

        // The callback keeps only the allow flag, so the list records each answer in order.
        web().getWebChromeClient().onGeolocationPermissionsShowPrompt("http://studio.example", (origin, allow, retain) -> answers.add(allow));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Locations", shadowOf(prompt).getTitle());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are handled through messages on the main looper, so it is idled
        // before checking what they started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        web().getWebChromeClient().onGeolocationPermissionsShowPrompt("http://studio.example", (origin, allow, retain) -> answers.add(allow));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Refusing starts no activity, unlike the positive button, which opened the location
        // settings screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Positive then negative gives true then false.
        assertEquals(List.of(true, false), answers);
    }

    @Test
    public void downloadIsHandedToAViewer() {
        String url = "http://studio.example/apps/meldenia/menu.pdf";
        // Only the URL matters here: it must come back as the data of an ACTION_VIEW intent.
        web().getDownloadListener().onDownloadStart(url, "agent", "attachment", "application/pdf", 10);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    @Test
    public void rotationToastsTheOrientation() {
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric recreates the activity unless it declares that it handles the change itself;
        // the same instance afterwards shows the rotation is handled in place and the toast comes
        // from that handler.
        controller.configurationChange(landscape);
        assertTrue(controller.get() == activity);
        assertEquals("landscape", ShadowToast.getTextOfLatestToast());
    }
}
