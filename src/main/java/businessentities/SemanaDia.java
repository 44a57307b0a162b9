/*
 * Simple XML mapping for one SEMANADIA element: required ID, NOMBRE and ALIAS attributes plus its
 * PROGRAMA children listed inline. Only the program list has a getter.
 */
package businessentities;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "SEMANADIA")
public class SemanaDia {

	/**
	 * All three attributes are required, so a SEMANADIA missing any of them fails to parse.
	 */
	@Attribute(name = "ID")
	private final String id;

	@Attribute(name = "NOMBRE")
	private final String nombre;

	@Attribute(name = "ALIAS")
	private final String alias;

	@ElementList(inline = true, name = "PROGRAMA")
	private final List<Programa> _programa;

	public SemanaDia(@Attribute(name = "ID") String id,
						@Attribute(name = "NOMBRE") String nombre,
								@Attribute(name = "ALIAS") String alias,
									@ElementList(inline = true, name = "PROGRAMA") List<Programa> programa) 
	{
		this.id = id;
		this.nombre = nombre;
		this.alias = alias;
		this._programa = programa;
	}

	public List<Programa> getProgramas() 
	{
		return _programa;
	}

}
