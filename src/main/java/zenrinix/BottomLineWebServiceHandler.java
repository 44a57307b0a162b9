/*
 * Downloads and parses the bottom-line feed: getInstance lazily builds one shared handler, and
 * each bottomline call reopens the BOTTOMLINE address and maps it into a BottomLine wrapper whose
 * category list is returned.
 */
package zenrinix;

import businessentities.BLCategoria;
import businessentities.BottomLine;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class BottomLineWebServiceHandler {
    private static BottomLineWebServiceHandler handler = null;
    private URL url;
    private Serializer serializer = new Persister();

    private BottomLineWebServiceHandler() {
    }

    public static BottomLineWebServiceHandler getInstance() {
        if (handler == null) {
            handler = new BottomLineWebServiceHandler();
        }
        return handler;
    }

    public List<BLCategoria> bottomline() throws Throwable {
        this.url = new URL(WebService.BOTTOMLINE.getUrl());
        // The stream is closed even when parsing fails, and network or XML errors propagate to the
        // caller unwrapped.
        try (InputStream in = this.url.openStream()) {
            BottomLine response = this.serializer.read(BottomLine.class, in, false);
            return response.getBottomLine();
        }
    }
}
