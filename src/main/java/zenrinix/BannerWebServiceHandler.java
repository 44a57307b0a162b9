/*
 * Downloads and parses the banner feed on each call: the one shared handler opens the BANNERS
 * address, Simple XML maps the stream into a Banners wrapper, and that wrapper's list is returned.
 */
package zenrinix;

import businessentities.Banner;
import businessentities.Banners;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class BannerWebServiceHandler {
    private static BannerWebServiceHandler handler = null;
    private URL url;
    private Serializer serializer = new Persister();

    private BannerWebServiceHandler() {
    }

    public static BannerWebServiceHandler getInstance() {
        if (handler == null) {
            handler = new BannerWebServiceHandler();
        }
        return handler;
    }

    public List<Banner> banners() throws Throwable {
        this.url = new URL(WebService.BANNERS.getUrl());
        try (InputStream in = this.url.openStream()) {
            // Non-strict reading skips XML content the wrapper class does not map instead of
            // failing.
            Banners response = this.serializer.read(Banners.class, in, false);
            return response.getiPhones();
        }
    }
}
