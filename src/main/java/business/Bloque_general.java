/*
 * Mutable schedule block for one Programa, spanning a start and end day and a start and end hour,
 * with Spanish day names kept beside the day numbers. The setters keep each day number and its
 * name in step. The constructor stores every value exactly as passed, so callers using it must
 * supply matching names themselves.
 */
package business;

import businessentities.Programa;

public class Bloque_general 
{
	public int diaInicio;
	public int diaFin;
	public int horarioInicio;
	public int horarioFin;
	public Programa programa;
	public String NombreDiaInicio;
	public String NombreDiaFin;
	
	public Bloque_general(int diaInicio, int diaFin, int horarioInicio,
			int horarioFin, Programa prog, String nombreDiaInicio, String nombreDiaFin)
	{
		this.diaInicio = diaInicio;
		this.diaFin = diaFin;
		this.horarioInicio = horarioInicio;
		this.horarioFin = horarioFin;
		programa = prog;
		NombreDiaInicio = nombreDiaInicio;
		NombreDiaFin = nombreDiaFin;
	}
	
	/**
	 * Hour 0 becomes 24 so that a block ending at midnight still ends after it starts: start 22
	 * with end 0 is stored as 22 to 24.
	 */
	public void setHorarioFin(int hora)
	{
		if (hora == 0)
			horarioFin = 24;
		else
			horarioFin = hora;
	}
	
	/**
	 * Days 1 to 7 map to Lunes through Domingo; any other value updates diaFin but leaves the
	 * previous NombreDiaFin in place.
	 */
	public void setDiaFin(int dia)
	{
		diaFin =dia;
		
		switch (dia)
		{
			case 1:
				NombreDiaFin = "Lunes";
				break;
			case 2:
				NombreDiaFin = "Martes";
				break;
			case 3:
				NombreDiaFin = "Miercoles";
				break;
			case 4:
				NombreDiaFin = "Jueves";
				break;
			case 5:
				NombreDiaFin = "Viernes";
				break;
			case 6:
				NombreDiaFin = "Sabado";
				break;
			case 7:
				NombreDiaFin = "Domingo";
				break;
		}
	}
	
	/**
	 * Same mapping as setDiaFin, so an out-of-range day also keeps the old NombreDiaInicio.
	 */
	public void setDiaInicio(int dia) 
	{
		diaInicio = dia;
		
		switch (dia)
		{
			case 1:
				NombreDiaInicio = "Lunes";
				break;
			case 2:
				NombreDiaInicio = "Martes";
				break;
			case 3:
				NombreDiaInicio = "Miercoles";
				break;
			case 4:
				NombreDiaInicio = "Jueves";
				break;
			case 5:
				NombreDiaInicio = "Viernes";
				break;
			case 6:
				NombreDiaInicio = "Sabado";
				break;
			case 7:
				NombreDiaInicio = "Domingo";
				break;
		}
	}

}
