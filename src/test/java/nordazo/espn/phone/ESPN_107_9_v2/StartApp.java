/*
 * Launches the app on a feed folder, waits for the home banner's image, then walks the decor view
 * to print visible text and draws it into a bitmap saved as PNG.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (see README): serves the feed folder given as -Dfeeds, launches the app at
 * hdpi, prints what the home screen shows and saves it as target/home.png. Kept out of the test
 * run by its name.
 */
@Config(qualifiers = "hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends LaunchedApp {

    @Test
    public void start() throws Exception {
        Activity home = launchOn(Paths.get(System.getProperty("feeds", SAMPLE_FEEDS.toString())));
        ImageView banner = home.findViewById(R.id.ImageButton_Banner);
        // Drawing earlier could capture the home screen before the banner image has loaded from
        // the feed.
        waitFor(() -> banner.getDrawable() != null);
        View root = home.getWindow().getDecorView();
        System.out.println("Screen: " + home.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/home.png");
    }

    private static void print(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so its children are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; TextView subclasses such as buttons print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
