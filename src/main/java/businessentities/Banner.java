/*
 * Simple XML mapping for one BANNER element: a required Tiempo attribute plus optional IMAGEN and
 * LINK child elements, read back through getters.
 */
package businessentities;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "BANNER")
public class Banner
{

	/**
	 * IMAGEN and LINK are optional, so their getters return null when the element is missing,
	 * while a BANNER without Tiempo fails to parse.
	 */
	@Element(name = "IMAGEN", required = false)
	private final String imagen;
	
	@Element(name = "LINK", required = false)
	private String link;
	
	@Attribute(name="Tiempo")
	private final String tiempo;
	
	public Banner( @Attribute(name="Tiempo") String tiempo, 
					@Element(name = "IMAGEN", required = false) String imagen,
								 @Element(name = "LINK", required = false) String link)
	{
		super();
		this.imagen = imagen;
		this.link = link;
		this.tiempo = tiempo;
	}
	
	public String getImagen() {
		return imagen;
	}
	
	public String getLink() {
		return link;
	}

	public String getTiempo() {
		return tiempo;
	}
	
}
