/*
 * Simple XML mapping for one PROGRAMA element inside a SemanaDia: name, GMT, start and end, host,
 * email, Twitter and color, plus inline FACEBOOK and LOGOS child lists. Every single-value element
 * is optional and reads as null when absent. Only inicio and fin have setters, so they are the
 * only values that can change after parsing.
 */
package businessentities;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "PROGRAMA")
public class Programa
{

	@Element(name="NOMBRE", required=false)
	private final String nombre;

	@Element(name="GMT", required=false)
	private final String gmt;
	
	@Element(name="INICIO", required=false)
	private String inicio;

	@Element(name="FIN", required=false)
	private String fin;

	@Element(name="CONDUCCION", required=false)
	private String conduccion;

	@Element(name="EMAIL", required=false)
	private String email;

	/**
	 * Unlike the single elements, these two inline lists keep the default required setting, not
	 * required=false.
	 */
	@ElementList(inline=true, name="FACEBOOK")
	private List<ProgramaFB> facebook;

	@Element(name="TWITTER", required=false)
	private String twitter;

	@Element(name="COLOR", required=false)
	private String color;

	@ElementList(inline=true, name="LOGOS")
	private List<ProgramaLogos> logos;

	/**
	 * Simple XML calls this constructor during parsing and binds each parameter by its annotation.
	 * Each parameter annotation must match its field's annotation for the value to bind.
	 */
	public Programa(@Element(name="NOMBRE", required=false) String nombre,
					@Element(name="GMT", required=false) String gmt, 
						@Element(name="INICIO", required=false) String inicio, 
							@Element(name="FIN", required=false) String fin,
								@Element(name="CONDUCCION", required=false) String conduccion,
									@Element(name="EMAIL", required=false) String email,
										@ElementList(inline=true, name="FACEBOOK") List<ProgramaFB> facebook,
											@Element(name="TWITTER", required=false) String twitter,
												@Element(name="COLOR", required=false) String color,
													@ElementList(inline=true, name="LOGOS") List<ProgramaLogos> logos) 
	{
		this.nombre = nombre;
		this.gmt = gmt;
		this.inicio = inicio;
		this.fin = fin;
		this.conduccion = conduccion;
		this.email = email;
		this.facebook = facebook;
		this.twitter = twitter;
		this.color = color;
		this.logos = logos;
	}

	public String getNombre() 
	{
		return nombre;
	}

	public String getGmt() 
	{
		return gmt;
	}

	public String getInicio() 
	{
		return inicio;
	}
	
	/**
	 * Changes the start in place, so every list holding this same Programa object sees the new
	 * value.
	 */
	public void setInicio(String inicio)
	{
		this.inicio =inicio;
	}

	public String getFin() 
	{
		return fin;
	}
	
	/**
	 * Like setInicio, this rewrites the shared object rather than returning a changed copy.
	 */
	public void setFin(String fin)
	{
		this.fin = fin;
	}

	public String getConduccion() 
	{
		return conduccion;
	}

	public String getEmail() 
	{
		return email;
	}
	
	public List<ProgramaFB> getFacebook() 
	{
		return facebook;
	}

	public String getTwitter() 
	{
		return twitter;
	}

	public String getColor() 
	{
		return color;
	}

	public List<ProgramaLogos> getLogos() 
	{
		return logos;
	}

}
