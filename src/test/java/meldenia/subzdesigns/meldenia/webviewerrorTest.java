/*
 * Builds the error screen on its own and clicks the first view under android.R.id.content, which
 * is the layout's root view, so that root carries the click handling. The test expects
 * MainActivity to be started and the error screen to finish.
 */
package meldenia.subzdesigns.meldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class webviewerrorTest {
    @Test
    public void buttonRestartsTheAppAndClosesTheErrorScreen() {
        webviewerror screen = Robolectric.buildActivity(webviewerror.class).setup().get();
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        content.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
