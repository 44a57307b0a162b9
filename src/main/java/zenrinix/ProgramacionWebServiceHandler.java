/*
 * Downloads the schedule: the shared handler reads the PROGRAMACION address, maps the XML into a
 * Programacion wrapper and returns its per-day entries as SemanaDia objects.
 */
package zenrinix;

import businessentities.Programacion;
import businessentities.SemanaDia;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class ProgramacionWebServiceHandler {
    private static ProgramacionWebServiceHandler handler = null;
    private URL url;
    private Serializer serializer = new Persister();

    private ProgramacionWebServiceHandler() {
    }

    public static ProgramacionWebServiceHandler getInstance() {
        if (handler == null) {
            handler = new ProgramacionWebServiceHandler();
        }
        return handler;
    }

    public List<SemanaDia> programas() throws Throwable {
        // url is overwritten on every call and is the only instance state besides the reused
        // serializer.
        this.url = new URL(WebService.PROGRAMACION.getUrl());
        try (InputStream in = this.url.openStream()) {
            Programacion re = this.serializer.read(Programacion.class, in, false);
            return re.getProgramacion();
        }
    }
}
