/*
 * Checks the launcher screen. With the sample feeds served, it fills the application's init entity
 * with banners, programs, bottom line and events, then opens the home screen. With the feed proxy
 * pointed at a closed port, it shows a no-network dialog, leaves init null and starts no other
 * screen.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class SplashTest extends LaunchedApp {

    @Test
    public void launcherLoadsTheFourFeedsAndOpensHome() throws Exception {
        Activity home = launchOn(SAMPLE_FEEDS);

        assertTrue(home instanceof EspnHome);
        EspnEntity init = app().init;
        assertEquals(2, init.getBanners().size());
        assertEquals(7, init.getProgramas().size());
        assertEquals("FÚTBOL", init.getBottomLine().get(0).getAlias());
        assertEquals("Final de la Copa", init.getEventos().get(0).getTitulo());
    }

    @Test
    public void unreachableFeedsShowTheNoNetworkDialogInsteadOfHome() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so feed connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        pointFeedsAt(closedPort);

        Activity splash = start(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertNull(app().init);
        assertEquals("No se puede establecer una conexi\u00f3n de red. Por favor reintente luego.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(started());
        // The launcher stays open behind the dialog.
        assertFalse(splash.isFinishing());
    }
}
