/*
 * Plain holder for an event's title, description, date and enabled flag, all kept as strings
 * exactly as passed.
 */
package business;

public class Evento 
{

	public Evento(String titulo, String desc, String fecha, String enabled)
	{
		this.titulo = titulo;
		this.desc = desc;
		this.fecha = fecha;
		this.enabled = enabled;
	}
	
	public String titulo;
	public String desc;
	public String fecha;
	public String enabled;
}
