/*
 * Simple XML mapping for the PROGRAMACION root: a required Fecha attribute and inline SEMANADIA
 * children, each a day holding its programs, returned as a list by getProgramacion.
 */
package businessentities;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PROGRAMACION")
public class Programacion 
{
	@Attribute(name = "Fecha")
	private final String fecha;

	@ElementList(inline=true, name="SEMANADIA")
	private final List<SemanaDia> _SemanaDia;

	public Programacion(@Attribute(name = "Fecha") String fecha,
		@ElementList(inline=true, name="SEMANADIA") List<SemanaDia> semanadia) 
	{
        this.fecha = fecha;
		this._SemanaDia = semanadia;
	}

	public List<SemanaDia> getProgramacion() {
		return _SemanaDia;
	}
	
}
