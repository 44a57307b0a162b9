/*
 * Holds the feed addresses the handlers read, each returned by both getUrl and toString.
 */
package zenrinix;

import java.util.Random;

public enum WebService {
    _ROOT_URL("http://www2.media-feed.example/radio/mobile/xml/"),
    PROGRAMACION("http://www2.media-feed.example/radio/mobile/xml/programacion.xml"),
    BOTTOMLINE("http://www2.media-feed.example/radio/mobile/xml/bottomline.xml"),
    BANNERS("http://www2.media-feed.example/radio/mobile/xml/banners.xml"),
    /**
     * Built from _ROOT_URL, which works only because that constant is declared, and so
     * initialized, earlier; the number from 0 to 999999 is drawn once, e.g. 4213 gives
     * BroadcastEvents.xml?v=4213.
     */
    EVENTS(_ROOT_URL.getUrl() + "BroadcastEvents.xml" + "?v=" + new Random().nextInt(1000000));
    
    private final String url;

    public static void printAll() {
        for (WebService ws : values()) {
            System.out.println(ws);
        }
    }

    WebService(String uri) {
        this.url = uri;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return getUrl();
    }
}
