package nordazo.espn.phone.ESPN_107_9_v2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import business.Bloque_general;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** EspnHome.cargarBloques: the shift to the device's zone, the midnight split and the day merge. */
public class ScheduleRulesTest extends LaunchedApp {

    private static final String[] WEEK = {"A 1 4;B 18 22", "B 18 22", "Z 12 13", "Z 12 13", "Z 12 13", "Z 12 13", "C 22 0"};

    /** Each block of the program as {diaInicio, diaFin, horarioInicio, horarioFin}. */
    private static List<int[]> blocks(String program) {
        List<int[]> found = new ArrayList<>();
        for (Bloque_general b : EspnHome.vBloque) {
            if (Objects.equals(program, b.programa.getNombre())) {
                found.add(new int[] {b.diaInicio, b.diaFin, b.horarioInicio, b.horarioFin});
            }
        }
        return found;
    }

    @Test
    public void anEarlierZoneMovesTheStartBeforeMidnightToThePreviousDay() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
        launchOn(feeds("programacion.xml", programacion(WEEK)));

        // Monday 1-4 at GMT-3 is Sunday 23-24 and Monday 0-2
        assertEquals(2, blocks("A").size());
        assertArrayEquals(new int[] {6, 7, 23, 24}, blocks("A").get(0));
        assertArrayEquals(new int[] {0, 1, 0, 2}, blocks("A").get(1));
        // the same hours on Monday and Tuesday make one block
        assertArrayEquals(new int[] {0, 2, 16, 20}, blocks("B").get(0));

        // a home screen opened again builds the same blocks, not a second copy
        start(new Intent(app(), EspnHome.class));
        assertEquals(2, blocks("A").size());
    }

    @Test
    public void aZoneOutOfItsDaylightSavingShiftsByItsOffsetNow() throws Exception {
        TimeZone zone = null;
        for (String id : TimeZone.getAvailableIDs()) {
            TimeZone z = TimeZone.getTimeZone(id);
            int offset = z.getOffset(System.currentTimeMillis());
            if (z.useDaylightTime() && !z.inDaylightTime(new Date()) && offset % 3600000 == 0
                    && offset >= -12 * 3600000 && offset <= 7 * 3600000) {
                zone = z;
                break;
            }
        }
        TimeZone.setDefault(zone);
        launchOn(feeds("programacion.xml", programacion(WEEK)));

        int shift = zone.getOffset(System.currentTimeMillis()) / 3600000 + 3;
        assertArrayEquals(new int[] {2, 6, 12 + shift, 13 + shift}, blocks("Z").get(0));
    }

    @Test
    public void aProgramAtHalfPastOrWithoutANameStillLoads() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));
        String week = programacion(WEEK).replace("<INICIO>12:00", "<INICIO>12:30").replace("<NOMBRE>A</NOMBRE>", "");
        launchOn(feeds("programacion.xml", week));

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertArrayEquals(new int[] {0, 1, 1, 4}, blocks(null).get(0));
        assertArrayEquals(new int[] {2, 6, 12, 13}, blocks("Z").get(0));
        start(new Intent(app(), EspnProgramacion.class));
    }

    @Test
    public void aLaterZoneMovesTheEndPastMidnightToTheNextDay() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
        launchOn(feeds("programacion.xml", programacion(WEEK)));

        // Monday and Tuesday 18-22 at GMT-3 are 22-24 there and 0-2 the day after
        assertEquals(2, blocks("B").size());
        assertArrayEquals(new int[] {1, 3, 0, 2}, blocks("B").get(0));
        assertArrayEquals(new int[] {0, 2, 22, 24}, blocks("B").get(1));
        // Sunday 22-24 (an end of 0) is wholly on Monday, 2-4
        assertArrayEquals(new int[] {0, 1, 2, 4}, blocks("C").get(0));
    }
}
