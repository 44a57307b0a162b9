/*
 * Simple XML mapping for one EVENTO element with optional title, description, date and numeric
 * ENABLED children, read back through getters and the isEnabled check.
 */
package businessentities;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "EVENTO")
public class Evento {

	@Element(name="TITULO", required=false)
	private final String titulo;

	@Element(name="DESCRIPCION", required=false)
	private final String descripcion;

	@Element(name="FECHA", required=false)
	private final String fecha;

	/**
	 * ENABLED is parsed as an int rather than a string, so its text must be a whole number.
	 */
	@Element(name="ENABLED", required=false)
	private final int enabled;

	public Evento(@Element(name="TITULO", required=false) String titulo, 
					@Element(name="DESCRIPCION", required=false) String descripcion, 
							@Element(name="FECHA", required=false) String fecha,
									 @Element(name="ENABLED", required=false) int enabled)
	{
		this.titulo = titulo;
		this.descripcion = descripcion;
		this.fecha = fecha;
		this.enabled = enabled;
	}
	
	/**
	 * Only the value 1 counts as enabled; 0, 2 or any other number reads as disabled.
	 */
	public boolean isEnabled(){
		return enabled == 1;
	}

	public String getFecha() 
	{
		return fecha;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public String getTitulo() {
		return titulo;
	}
	
}
