/*
 * Follows the home screen's Facebook button to the Example screen, checks its greeting, and checks
 * that its login button starts a VIEW intent aimed at the Facebook host.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class ExampleTest extends LaunchedApp {

    @Test
    public void facebookOpensExampleWhoseLoginOpensTheSignInPage() throws Exception {
        Activity home = launchOn(SAMPLE_FEEDS);
        // Drains the launch intent so that follow() starts the one from this click.
        started();
        home.findViewById(R.id.ImageButton_Facebook).performClick();
        Activity example = follow();

        assertEquals(example.getString(R.string.hello), text(example, R.id.txt));
        example.findViewById(R.id.login).performClick();
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("www.facebook.com", browser.getData().getHost());
    }
}
