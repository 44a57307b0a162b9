/*
 * Opens the programming grid at hdpi with the zone at GMT-3, so feed hours need no shift, and
 * checks the AbsoluteLayout it fills. Its first 48 children are a row and a label for each hour,
 * and the program blocks with their name labels follow. Positions use 65 pixels per hour and 50
 * per day column, with Monday's column at x 75. The second test shows that xhdpi still gets these
 * pixel sizes.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "hdpi")
public class ProgramacionTest extends LaunchedApp {

    @Test
    public void drawsTheHourRowsAndOneBlockPerProgramAndDaySpan() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));
        Activity home = launchOn(SAMPLE_FEEDS);
        started();
        home.findViewById(R.id.ImageButton_Programacion).performClick();
        Activity grid = follow();

        AbsoluteLayout layout = grid.findViewById(R.id.LinearLayout_Programa);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Rows and labels alternate, so hour h's row is child 2h; the current hour's row is blue
        // and sits at y = 65h, for example 390 at 6.
        View row = layout.getChildAt(2 * hour);
        assertEquals(Color.BLUE, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(65 * hour, ((AbsoluteLayout.LayoutParams) row.getLayoutParams()).y);
        assertEquals("23 a 24", ((TextView) layout.getChildAt(47)).getText().toString());

        // six weekday programs, Monday to Friday, and two weekend ones
        assertEquals(8, EspnHome.vBloque.size());
        TextView name = null;
        View block = null;
        // The scan covers only the children after the 48 hour children. It keeps the text view and
        // the first non-text view placed at Monday's column, six hours down.
        for (int i = 48; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) child.getLayoutParams();
            if (params.x == 125 - 50 && params.y == 6 * 65) {
                if (child instanceof TextView) {
                    name = (TextView) child;
                } else if (block == null) {
                    block = child;
                }
            }
        }
        assertEquals("DESPERTAR DEPORTIVO", name.getText().toString());
        assertEquals(5 * 50, name.getLayoutParams().width);
        // The block is one pixel short of its span of 5 days by 4 hours, leaving a gap to its
        // neighbours, while the name label takes the full 250 pixels.
        assertEquals(5 * 50 - 1, block.getLayoutParams().width);
        assertEquals(4 * 65 - 1, block.getLayoutParams().height);
        assertEquals(Color.rgb(0x15, 0x65, 0xC0), ((ColorDrawable) block.getBackground()).getColor());

        ImageButton banner = grid.findViewById(R.id.ImageButton_Banner);
        waitFor(() -> banner.getDrawable() != null);
        assertEquals("FÚTBOL", text(grid, R.id.TextView_BL_Nombre));

        grid.findViewById(R.id.ImageButton_Radio).performClick();
        // The radio button closes the grid.
        assertTrue(grid.isFinishing());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void otherDensitiesDrawTheGridAtTheSizesOf240() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));
        launchOn(SAMPLE_FEEDS);
        // The grid is started directly rather than from home, since only its layout is checked.
        AbsoluteLayout layout = start(new Intent(app(), EspnProgramacion.class)).findViewById(R.id.LinearLayout_Programa);

        // At xhdpi the hour-23 row still sits at 23 * 65 = 1495, the same as at 240 dpi.
        assertEquals(23 * 65, ((AbsoluteLayout.LayoutParams) layout.getChildAt(46).getLayoutParams()).y);
        // the first block is the weekday night program, 0 to 6
        assertEquals(6 * 65 - 1, layout.getChildAt(48).getLayoutParams().height);
    }
}
