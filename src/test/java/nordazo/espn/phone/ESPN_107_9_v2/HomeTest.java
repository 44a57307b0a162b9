/*
 * Tests the home screen on top of LaunchedApp, which serves the feeds, launches the app, and
 * exposes started intents and looper control. launchHourly builds a week of 24 one-hour programs
 * per day, each named after its day and GMT-3 hour. onAir computes the name that should be on air
 * now, so the schedule assertions hold whenever they run. The other tests use the sample feeds for
 * the banner, bottom line, playback, navigation, event visibility and exit dialog. They advance
 * the main looper clock with seconds to reach timed rotations.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class HomeTest extends LaunchedApp {

    /** Launches on a schedule with one program an hour, named D(day index)H(hour at GMT-3). */
    private Activity launchHourly() throws Exception {
        String[] days = new String[7];
        for (int d = 0; d < 7; d++) {
            StringBuilder day = new StringBuilder();
            for (int h = 0; h < 24; h++) {
                // Hour 23 ends at (23 + 1) % 24 = 0, so the last program of each day ends at
                // midnight written as 0.
                day.append(h > 0 ? ";" : "").append("D").append(d).append('H').append(h).append(' ')
                        .append(h).append(' ').append((h + 1) % 24);
            }
            days[d] = day.toString();
        }
        return launchOn(feeds("programacion.xml", programacion(days)));
    }

    private static String onAir() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT-03:00"));
        // Calendar counts Sunday as 1, so day is 0 on Sunday and 1 on Monday. The ternary maps
        // these to the Monday-first index: Sunday becomes 6 and Monday becomes 0.
        int day = now.get(Calendar.DAY_OF_WEEK) - 1;
        return "D" + (day == 0 ? 6 : day - 1) + "H" + now.get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void showsTheProgramOnAirWithItsHoursInTheDeviceZone() throws Exception {
        // GMT+1 is four hours ahead of GMT-3, so every shown hour is the feed hour plus 4.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
        Activity home = launchHourly();
        int hour = Calendar.getInstance(TimeZone.getTimeZone("GMT-03:00")).get(Calendar.HOUR_OF_DAY);

        assertEquals(onAir(), text(home, R.id.TextView_Programa));
        assertEquals("con " + onAir(), text(home, R.id.TextView_Locutores));
        // The start wraps past midnight: at GMT-3 hour 21 it is 25 - 24 = 1. The end is only
        // wrapped above 24, so the hour-19 program reads "a 24:00", while hour 20 ends at 1.
        int start = hour + 4 > 23 ? hour + 4 - 24 : hour + 4;
        int end = hour + 5 > 24 ? hour + 5 - 24 : hour + 5;
        assertEquals("de " + start + ":00 a " + end + ":00", text(home, R.id.TextView_Horario));
    }

    @Test
    public void mailOpensAChooserToTheProgramOnAir() throws Exception {
        Activity home = launchHourly();
        // Drains the launch intent so the next started() is the chooser.
        started();

        home.findViewById(R.id.ImageButton_Mail).performClick();

        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The address is the EMAIL that programacion writes for the program, its name plus the
        // example domain.
        assertArrayEquals(new String[] {onAir() + "@radio.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void bannerShowsEachImageInTurnAndOpensItsLink() throws Exception {
        Activity home = launchOn(SAMPLE_FEEDS);
        ImageButton banner = home.findViewById(R.id.ImageButton_Banner);
        waitFor(() -> banner.getDrawable() != null);

        banner.performClick();
        // The first click opens the first banner's link. After eight seconds of looper time the
        // banner has moved to the second image, whose link the second click opens.
        assertEquals("http://www.example.com/radio/partidos", started().getDataString());

        seconds(8);
        banner.performClick();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/radio/copa", link.getDataString());
    }

    @Test
    public void bottomLineShowsEachCategoryWithItsMessagesInTurn() throws Exception {
        Activity home = launchOn(SAMPLE_FEEDS);
        assertEquals("FÚTBOL", text(home, R.id.TextView_BL_Nombre));
        assertEquals("River 2 - Boca 1, final", text(home, R.id.TextView_BL_Desc));

        // With the sample feed, five seconds move to the category's second message, and fifteen
        // seconds in all reach the next category.
        seconds(5);
        assertEquals("Racing 0 - Independiente 0, entretiempo", text(home, R.id.TextView_BL_Desc));

        seconds(10);
        assertEquals("TENIS", text(home, R.id.TextView_BL_Nombre));
        assertEquals("Copa Davis: Argentina avanza a semifinales", text(home, R.id.TextView_BL_Desc));
    }

    @Test
    public void playLoadsAndPlaysTheStreamAndStopStopsIt() throws Exception {
        Activity home = launchOn(SAMPLE_FEEDS);
        View play = home.findViewById(R.id.ImageButton_Play);
        View stop = home.findViewById(R.id.ImageButton_stop);
        View loading = home.findViewById(R.id.transparenciaLoading);
        MediaPlayer radio = app().init.getMep();

        play.performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(radio::isPlaying);
        // Once the stream plays, the loading overlay hides and play and stop swap visibility.
        assertEquals(View.INVISIBLE, loading.getVisibility());
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertEquals(View.INVISIBLE, play.getVisibility());

        stop.performClick();
        assertFalse(radio.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.INVISIBLE, stop.getVisibility());

        // a stopped player takes no new source but prepares and plays again
        play.performClick();
        waitFor(radio::isPlaying);
    }

    @Test
    public void anUnreachableStreamHidesTheLoadingSaysSoAndCanBeTriedAgain() throws Exception {
        Activity home = launchOn(SAMPLE_FEEDS);
        // Makes loading the radio stream's address fail with an IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://stream.example:8083/"), new IOException("unreachable"));
        // as a real player does, prepare() without a source throws
        shadowOf(app().init.getMep()).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        View loading = home.findViewById(R.id.transparenciaLoading);

        home.findViewById(R.id.ImageButton_Play).performClick();
        // A failed load must still hide the overlay, show the no-network message and leave home
        // open.
        waitFor(() -> loading.getVisibility() == View.INVISIBLE);
        assertEquals("No hay conexi\u00f3n de red en este momento. Por favor reintentar m\u00e1s tarde.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(home.isFinishing());

        // Resetting the shadow's static state also drops the registered media info, so streamsPlay
        // registers the streams again before the retry.
        ShadowMediaPlayer.resetStaticState();
        streamsPlay();
        home.findViewById(R.id.ImageButton_Play).performClick();
        waitFor(app().init.getMep()::isPlaying);
    }

    @Test
    public void closedScreensStopTheirRotation() throws Exception {
        launchOn(SAMPLE_FEEDS);
        for (Class<? extends Activity> screen : List.of(EspnHome.class, EspnProgramacion.class, EventoActivity.class)) {
            // Each screen is built, then paused, stopped and destroyed. Five more seconds must
            // leave its bottom line on the first message, which shows the rotation no longer
            // updates a closed screen.
            ActivityController<? extends Activity> closed = Robolectric.buildActivity(screen).setup();
            closed.pause().stop().destroy();
            seconds(5);
            assertEquals("River 2 - Boca 1, final", text(closed.get(), R.id.TextView_BL_Desc));
        }
    }

    @Test
    public void buttonsOpenProgramacionEventoAndFacebook() throws Exception {
        Activity home = launchOn(SAMPLE_FEEDS);
        started();

        home.findViewById(R.id.ImageButton_Programacion).performClick();
        assertEquals(EspnProgramacion.class.getName(), started().getComponent().getClassName());

        View evento = home.findViewById(R.id.ImageButton_Evento);
        // The sample feed's first event is enabled, so the button shows.
        assertEquals(View.VISIBLE, evento.getVisibility());
        evento.performClick();
        assertEquals(EventoActivity.class.getName(), started().getComponent().getClassName());

        home.findViewById(R.id.ImageButton_Facebook).performClick();
        assertEquals(Example.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void eventoStaysHiddenUnlessTheFirstEventHasEnabledOne() throws Exception {
        // Only the event feed is replaced. The first event has ENABLED 2, which reads as not
        // enabled, and the second event's 1 does not make the button show.
        Activity home = launchOn(feeds("BroadcastEvents.xml",
                "<EVENTOS><EVENTO><TITULO>a</TITULO><ENABLED>2</ENABLED></EVENTO>"
                        + "<EVENTO><TITULO>b</TITULO><ENABLED>1</ENABLED></EVENTO></EVENTOS>"));

        assertFalse(app().init.getEventos().get(0).isEnabled());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ImageButton_Evento).getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Activity home = launchOn(SAMPLE_FEEDS);

        home.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("\u00bfDesea salir de la aplicaci\u00f3n?", shadowOf(ask).getMessage());
        // Declining keeps home open. idle runs the looper work that follows the dialog click
        // before the check.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Accepting finishes the home screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }
}
