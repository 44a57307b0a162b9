/*
 * Plain holder for a day's id, name, alias and program list, storing the given list reference
 * itself.
 */
package businessentities;

import java.util.List;

public class dia 
{
	public dia(String idDia, String nombre, 
			String alias, List<Programa> prog) 
	{
		IdDia = idDia;
		Nombre = nombre;
		Alias = alias;
		Programas = prog;
	}
	
	public String IdDia;
	public String Nombre;
	public String Alias;
	public List<Programa> Programas;
}
