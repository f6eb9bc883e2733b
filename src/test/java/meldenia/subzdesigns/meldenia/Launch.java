package meldenia.subzdesigns.meldenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start here: Robolectric plays the phone, launches MainActivity and prints what the screen holds.
 * Not named *Test, so the test run leaves it out; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView page = (WebView) activity.findViewById(R.id.webView2);
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Page: " + shadowOf(page).getLastLoadedUrl());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        if (welcome != null) {
            System.out.println("Dialog: " + ((TextView) welcome.findViewById(android.R.id.message)).getText());
        }
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
    }
}
