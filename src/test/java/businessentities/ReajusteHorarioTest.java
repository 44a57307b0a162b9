/*
 * Checks reajusteHorario.procesar on weeks built in memory. week turns compact day strings into
 * SemanaDia lists whose programs all carry offset -3. procesar runs the shift and returns the
 * shifted week, and day flattens one day into "name start-end" strings for comparison. Each test
 * sets the JVM default zone first. restoreZone puts back the zone captured when the test instance
 * was created, so later tests see the original zone.
 */
package businessentities;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/** reajusteHorario.procesar: a week of programs shifted from GMT-3 to the device's zone. */
public class ReajusteHorarioTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Seven days, Monday first, each "NAME START END;..." where a name of "-" leaves NOMBRE out. */
    private static List<SemanaDia> week(String... days) {
        List<SemanaDia> week = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            List<Programa> programs = new ArrayList<>();
            // An empty day yields no programs; splitting an empty string would give one empty
            // element, and p[1] would then be out of bounds.
            for (String program : days[d].isEmpty() ? new String[0] : days[d].split(";")) {
                String[] p = program.split(" ");
                // Every program gets "-3" as its offset, matching the GMT-3 hours the strings are
                // written in.
                programs.add(new Programa(p[0].equals("-") ? null : p[0], "-3", p[1], p[2], "", "", null, "", "", null));
            }
            week.add(new SemanaDia(String.valueOf(d + 1), "d", "d", programs));
        }
        return week;
    }

    private static List<SemanaDia> procesar(List<SemanaDia> week) {
        reajusteHorario shift = new reajusteHorario(week);
        shift.procesar();
        return shift.getSemanaDia();
    }

    private static List<String> day(List<SemanaDia> week, int index) {
        List<String> programs = new ArrayList<>();
        for (Programa p : week.get(index).getProgramas()) {
            programs.add(p.getNombre() + " " + p.getInicio() + "-" + p.getFin());
        }
        return programs;
    }

    @Test
    public void eachDayHoldsItsOwnProgramsShiftedByTheOffsetInEffectNow() {
        // The loop takes the first zone that is in daylight time now and has a whole-hour offset
        // between -13 and +6 hours. With such a zone, every shifted hour below stays within 0 to
        // 24; at +6 the shift is 9 and 15 becomes 24.
        TimeZone inDaylight = null;
        for (String id : TimeZone.getAvailableIDs()) {
            TimeZone z = TimeZone.getTimeZone(id);
            int offset = z.getOffset(System.currentTimeMillis());
            if (z.inDaylightTime(new Date()) && offset % 3600000 == 0 && offset >= -13 * 3600000 && offset <= 6 * 3600000) {
                inDaylight = z;
                break;
            }
        }
        TimeZone.setDefault(inDaylight);
        // The shift is the number of hours from GMT-3 to the chosen zone. At GMT+2 it is 2 + 3 =
        // 5, so 10:30-12:00 is expected as 15:00-17:00.
        int shift = inDaylight.getOffset(System.currentTimeMillis()) / 3600000 + 3;

        List<SemanaDia> week = procesar(week("", "", "W 10:30 12:00;- 14:00 15:00", "", "", "", ""));

        // The start's half hour is dropped, and the missing name comes back as null, which string
        // concatenation in day prints as "null".
        assertEquals(Arrays.asList("W " + (10 + shift) + ":00-" + (12 + shift) + ":00",
                "null " + (14 + shift) + ":00-" + (15 + shift) + ":00"), day(week, 2));
        for (int d : new int[] {0, 1, 3, 4, 5, 6}) {
            assertEquals(0, week.get(d).getProgramas().size());
        }
    }

    @Test
    public void programsAcrossMidnightLandOnceOnEachDayTheyTouch() {
        // At GMT-5 the shift is -2 hours, which pushes early Monday and Tuesday hours back onto
        // the previous day.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));

        List<SemanaDia> week = procesar(week("N 0:00 4:00", "T 1:00 2:00", "", "", "", "", "N 20:00 0:00"));

        // Tuesday 1-2 is Monday 23-24 alone; Monday 0-4 is Sunday 22-24, joined to Sunday's 18-22
        assertEquals(Arrays.asList("N 0:00-2:00", "T 23:00-24:00"), day(week, 0));
        // Tuesday ends up empty because its only program moved to Monday.
        assertEquals(0, week.get(1).getProgramas().size());
        // An end of 0 is read as the day's closing midnight, so Sunday's 20:00-0:00 shifts to
        // 18:00-22:00 rather than to a negative hour.
        assertEquals(Arrays.asList("N 18:00-24:00"), day(week, 6));
    }
}
