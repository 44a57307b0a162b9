package nordazo.espn.phone.ESPN_107_9_v2;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app as Android would: the feed stand-in, the stream stand-in, the launcher and each
 * activity that the app starts. The start and the tests build on it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {

    static final Path SAMPLE_FEEDS = Paths.get("stubs/feeds");

    private final TimeZone zone = TimeZone.getDefault();
    private HttpServer server;

    @Before
    public void forgetBlocks() {
        EspnHome.vBloque.clear();
    }

    @After
    public void stopFeeds() throws Exception {
        // banner images still loading arrive before the feeds stop
        FutureTask<Void> loaded = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded);
        loaded.get(20, TimeUnit.SECONDS);
        idle();
        stopServer();
        TimeZone.setDefault(zone);
    }

    private void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    static EspnApplication app() {
        return (EspnApplication) RuntimeEnvironment.getApplication();
    }

    /** Serves a feed folder, points the JVM's HTTP proxy (so the app's feed URLs) at it and launches. */
    Activity launchOn(Path feeds) throws Exception {
        stopServer();
        server = FeedServer.start(feeds);
        pointFeedsAt(server.getAddress().getPort());
        streamsPlay();
        return launch();
    }

    /** The radio and event streams can't be had: the shadow media player plays them. */
    static void streamsPlay() {
        for (String stream : new String[] {"http://stream.example:8083/", "http://stream.example:8084/"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream),
                    new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
        }
    }

    static void pointFeedsAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Starts the manifest's launcher activity and follows it to the activity it opens. */
    static Activity launch() throws Exception {
        String pkg = app().getPackageName();
        Activity splash = start(app().getPackageManager().getLaunchIntentForPackage(pkg));
        waitFor(splash::isFinishing);
        return follow();
    }

    /** The intent of the activity that the app last started. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app last asked for. */
    static Activity follow() throws Exception {
        return start(started());
    }

    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, while the app's own threads do their work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(10);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void seconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A copy of the sample feeds with files replaced, given as name and content pairs. */
    static Path feeds(String... replaced) throws Exception {
        Path folder = Files.createTempDirectory("feeds");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(SAMPLE_FEEDS)) {
            for (Path file : files) {
                Files.copy(file, folder.resolve(file.getFileName()));
            }
        }
        for (int i = 0; i < replaced.length; i += 2) {
            Files.write(folder.resolve(replaced[i]), replaced[i + 1].getBytes(UTF_8));
        }
        return folder;
    }

    /** A programming feed of seven days, Monday first, each "NAME START END;..." in hours at GMT-3. */
    static String programacion(String... days) {
        StringBuilder xml = new StringBuilder("<PROGRAMACION Fecha=\"1\">");
        for (int d = 0; d < days.length; d++) {
            xml.append("<SEMANADIA ID=\"").append(d + 1).append("\" NOMBRE=\"d\" ALIAS=\"d\">");
            for (String program : days[d].split(";")) {
                String[] p = program.split(" ");
                xml.append("<PROGRAMA><NOMBRE>").append(p[0]).append("</NOMBRE><INICIO>").append(p[1])
                        .append(":00</INICIO><FIN>").append(p[2]).append(":00</FIN><CONDUCCION>con ").append(p[0])
                        .append("</CONDUCCION><EMAIL>").append(p[0]).append("@radio.example</EMAIL>")
                        .append("<FACEBOOK><URL>u</URL></FACEBOOK><COLOR>c62828</COLOR><LOGOS><IPHONE>l</IPHONE></LOGOS></PROGRAMA>");
            }
            xml.append("</SEMANADIA>");
        }
        return xml.append("</PROGRAMACION>").toString();
    }
}
