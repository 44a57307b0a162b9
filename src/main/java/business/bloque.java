package business;

/**
 * Plain holder for a named schedule block with its host, start and end values, duration and
 * display color, stored as given.
 */
public class bloque
{
	public bloque(String nombre, String conduccion, int inicio, int fin, int duracion, String color) 
	{
		Nombre = nombre;
		Conduccion = conduccion;
		Inicio = inicio;
		Fin = fin;
		Duracion = duracion;
		Color = color;
	}
	
	public String Nombre;
	public String Conduccion;
	public int Inicio;
	public int Fin;
	public int Duracion;
	public String Color;
	
}
