package nordazo.espn.phone.ESPN_107_9_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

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
    public void unreachableFeedsShowTheNoNetworkDialogWhoseOkClosesHome() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        pointFeedsAt(closedPort);

        Activity home = launch();

        assertNull(app().init);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
