/*
 * Simple XML mapping for the BOTTOMLINE root: a required Fecha attribute and its CATEGORIA
 * children, read through getBottomLine.
 */
package businessentities;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "BOTTOMLINE")
public class BottomLine
{

	@Attribute(name="Fecha")
	private final String fecha;

	/**
	 * Inline list: the CATEGORIA elements appear directly under BOTTOMLINE, with no wrapping
	 * element.
	 */
	@ElementList(inline=true)
	private final List<BLCategoria> categoria;
	
	public BottomLine(@Attribute(name="Fecha") String fecha, @ElementList(inline=true) List<BLCategoria> categoria)
	{
		super();
		this.fecha = fecha;
		this.categoria = categoria;
	}
	
	public List<BLCategoria> getBottomLine()
	{
		return categoria;
	}
	
}
