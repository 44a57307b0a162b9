/*
 * Simple XML mapping for a CATEGORIA element: NOMBRE and ALIAS attributes plus its MENSAJE
 * children, collected in BottomLine's list.
 */
package businessentities;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "CATEGORIA")
public class BLCategoria
{

	@Attribute(name="NOMBRE")
	private final String nombre;

	@Attribute(name="ALIAS")
	private final String alias;
	
	@ElementList(inline=true)
	private final List<BLMensaje> mensaje;

	/**
	 * Simple XML builds instances through this constructor, binding each parameter by its
	 * annotation, which must match the field's annotation.
	 */
	public BLCategoria(@Attribute(name="NOMBRE") String nombre, @Attribute(name="ALIAS") String alias, @ElementList(inline=true) List<BLMensaje> mensaje)
	{
		this.nombre = nombre;
		this.alias = alias;
		this.mensaje = mensaje;
	}


	public String getAlias() 
	{
		return alias;
	}

	public List<BLMensaje> getMensaje() {
		return mensaje;
	}

}
