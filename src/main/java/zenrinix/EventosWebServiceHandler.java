/*
 * Downloads and parses the broadcast events feed into Evento objects through one lazily created
 * handler, reading the EVENTS address afresh on every eventos call.
 */
package zenrinix;

import businessentities.Evento;
import businessentities.Eventos;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class EventosWebServiceHandler {
    private static EventosWebServiceHandler handler = null;
    private URL url;
    private Serializer serializer = new Persister();

    private EventosWebServiceHandler() {
    }

    public static EventosWebServiceHandler getInstance() {
        if (handler == null) {
            handler = new EventosWebServiceHandler();
        }
        return handler;
    }

    public List<Evento> eventos() throws Throwable {
        // The address carries a query value fixed when WebService is first loaded, so repeated
        // calls in one process hit the same address.
        this.url = new URL(WebService.EVENTS.getUrl());
        try (InputStream in = this.url.openStream()) {
            Eventos response = this.serializer.read(Eventos.class, in, false);
            return response.getEventos();
        }
    }
}
