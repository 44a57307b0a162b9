/*
 * Drives the event screen through the launched app. eventoFrom drains any pending started intent,
 * clicks home's event button and returns the intent that click produced; the tests then start that
 * intent themselves. The first test checks the first event's fields, banner and bottom line, and
 * that playing the event stream stops the radio. The second test checks the radio button, the
 * volume key and the back key.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;

public class EventoTest extends LaunchedApp {

    private Intent eventoFrom(Activity home) {
        // Drains the intent left by launching, so the started() below returns the one from this
        // click.
        started();
        home.findViewById(R.id.ImageButton_Evento).performClick();
        return started();
    }

    @Test
    public void showsTheFirstEventAndPlaysItsStreamInsteadOfTheRadio() throws Exception {
        Activity home = launchOn(SAMPLE_FEEDS);
        MediaPlayer radio = app().init.getMep();
        MediaPlayer event = app().init.getMep2();
        home.findViewById(R.id.ImageButton_Play).performClick();
        // The radio must already be playing so that the later assertFalse shows the event's play
        // button stopped it.
        waitFor(radio::isPlaying);
        Activity evento = start(eventoFrom(home));

        assertEquals("Final de la Copa", text(evento, R.id.TextView_Programa));
        assertEquals("Transmisión en vivo desde el estadio", text(evento, R.id.TextView_Locutores));
        assertEquals("20/12/2026 17:00", text(evento, R.id.TextView_fecha));
        ImageButton banner = evento.findViewById(R.id.ImageButton_Banner);
        waitFor(() -> banner.getDrawable() != null);
        assertEquals("FÚTBOL", text(evento, R.id.TextView_BL_Nombre));

        View play = evento.findViewById(R.id.ImageButton_Play);
        View stop = evento.findViewById(R.id.ImageButton_stop);
        play.performClick();
        assertFalse(radio.isPlaying());
        assertEquals(View.VISIBLE, evento.findViewById(R.id.transparenciaLoading).getVisibility());
        waitFor(event::isPlaying);
        // Runs eight seconds of scheduled main-looper work before stop is checked for being
        // enabled.
        seconds(8);
        assertTrue(stop.isEnabled());

        stop.performClick();
        assertFalse(event.isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void radioOpensHomeAndBackCloses() throws Exception {
        Intent intent = eventoFrom(launchOn(SAMPLE_FEEDS));
        Activity evento = start(intent);

        evento.findViewById(R.id.ImageButton_Radio).performClick();
        assertEquals(EspnHome.class.getName(), started().getComponent().getClassName());
        assertTrue(evento.isFinishing());

        // The same intent starts a fresh event screen, because the first one is finishing.
        Activity again = start(intent);
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // onKeyDown returns false for the volume key, so that key is left to the default handling.
        assertFalse(again.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
