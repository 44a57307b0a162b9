/*
 * Simple XML wrapper listing Evento entries; the inline list puts EVENTO elements directly under
 * the root, and getEventos returns them unchanged.
 */
package businessentities;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Eventos {

	@ElementList(inline=true, name="EVENTOS")
	private final List<Evento> evento;
	
	public Eventos(@ElementList(inline=true, name="EVENTOS") List<Evento> evento)
	{
		this.evento = evento;
	}

	public List<Evento> getEventos() 
	{
		return evento;
	}
}
