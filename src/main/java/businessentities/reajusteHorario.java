/*
 * Shifts a week of program schedules by the device's hour offset from UTC-3 and regroups them by
 * day. procesar walks seven SemanaDia entries as days 1 to 7. For each program, reajustarHorarios
 * splits it into up to three hour-only parts: previous day, same day and next day. procesar files
 * each part in diaGral under its day number, then empties every day's list. UnirProgramas and
 * AgregarPrograma write the parts back, joining same-name parts that meet end to start. The three
 * part fields carry each split to procesar, which must read them before the next call.
 */
package businessentities;

import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Vector;

public class reajusteHorario {

	public List<SemanaDia> SemanaDia;
	/**
	 * Set by the latest reajustarHorarios call; null when that program has no part on this day.
	 */
	private Programa programaAyer;
	private Programa programaHoy;
	private Programa programaManiana;
	/**
	 * Holds at most one dia per day number, because AgregarDia appends to an existing entry rather
	 * than adding a second.
	 */
	private Vector<dia> diaGral = new Vector<dia>();
	public reajusteHorario(List<SemanaDia> SemanaDia)
	{
		this.SemanaDia = SemanaDia;
	}

	public List<SemanaDia> getSemanaDia() {
		return SemanaDia;
	}

	public void procesar()
	{
		int hoy = 1; // 1:lunes 2: martes ...... 7: domingo
		// Needs at least seven entries; index j is day j + 1.
		for (int j = 0; j <= 6; j++)
		{
			for (int i = 0; i < SemanaDia.get(j).getProgramas().size(); i++)
			{
				reajustarHorarios(SemanaDia.get(j).getProgramas().get(i));

				if (programaAyer != null)
				{
					// Wraps across the week: a part before day 1 goes to day 7, and after day 7 to
					// day 1.
					int ayer = (hoy - 1);
					if (ayer == 0)
						ayer = 7;

					Vector<Programa> prog = new Vector<Programa>();
					prog.add(programaAyer);
					dia dia_ = new dia(String.valueOf(ayer), "", "", prog);
					AgregarDia(dia_);

				}

				if (programaHoy != null)
				{
					Vector<Programa> prog = new Vector<Programa>();
					prog.add(programaHoy);
					dia dia_ = new dia(String.valueOf(hoy), "", "", prog);
					AgregarDia(dia_);
				}

				if (programaManiana != null)
				{
					int maniana = (hoy + 1);
					if (maniana == 8)
						maniana = 1;
					Vector<Programa> prog = new Vector<Programa>();
					prog.add(programaManiana);
					dia dia_ = new dia(String.valueOf(maniana), "", "", prog);
					AgregarDia(dia_);
				}

			}

			hoy++;
		}
		// the shifted parts take the place of the feed's programs
		for (SemanaDia d : SemanaDia) d.getProgramas().clear();
		UnirProgramas();
	}

	private void UnirProgramas()
	{
		for (int i = 0; i < diaGral.size(); i++)
			for (int j = 0; j < diaGral.get(i).Programas.size(); j++)
			{
				AgregarPrograma(diaGral.get(i).Programas.get(j), Integer.parseInt(diaGral.get(i).IdDia));
			}
	}

	private void AgregarPrograma(Programa prog, int dia)
	{
		// Each part is checked against the parts of its own day, itself included. The first
		// same-name part that starts where it ends, or ends where it starts, is stretched to cover
		// it, and the part itself is not added.
		for (int ndia = 0; ndia < diaGral.size(); ndia++ )
		{
		if (diaGral.get(ndia).IdDia.equalsIgnoreCase(String.valueOf(dia)))
		{

			for (int i = 0; i < diaGral.get(ndia).Programas.size(); i++)
			{
				if (Objects.equals(diaGral.get(ndia).Programas.get(i).getNombre(), prog.getNombre()))
				{
					// For parts 10:00-11:00 and 11:00-12:00, the first meets the second, whose
					// start becomes 10:00. The stretched 10:00-12:00 then finds no neighbour and
					// is added. Times match as exact strings.
					if (diaGral.get(ndia).Programas.get(i).getInicio().equals(prog.getFin()))
					{
						diaGral.get(ndia).Programas.get(i).setInicio(prog.getInicio());
						return;
					}
					if (diaGral.get(ndia).Programas.get(i).getFin().equals(prog.getInicio()))
					{
						diaGral.get(ndia).Programas.get(i).setFin(prog.getFin());
						return;
					}
				}
			}

			SemanaDia.get(dia - 1).getProgramas().add(prog);

		}
		}
	}

	private void AgregarDia(dia d)
	{
		for (int i = 0; i < diaGral.size(); i++)
		{
			if (diaGral.get(i).IdDia.equals(d.IdDia))
			{
				diaGral.get(i).Programas.add(d.Programas.get(0));
				return;
			}
		}
		if (d.IdDia.equals("1")) d.Nombre = "Lunes";
		if (d.IdDia.equals("2")) d.Nombre = "Martes";
		if (d.IdDia.equals("3")) d.Nombre = "Miercoles";
		if (d.IdDia.equals("4")) d.Nombre = "Jueves";
		if (d.IdDia.equals("5")) d.Nombre = "Viernes";
		if (d.IdDia.equals("6")) d.Nombre = "Sabada";
		if (d.IdDia.equals("7")) d.Nombre = "Domingo";
		diaGral.add(d);
	}

	/**
	 * Only the hour of "HH:MM" counts, so "10:30" is taken as 10. -1 marks an empty part.
	 */
	public void reajustarHorarios(Programa _unProg) {
		// each program is split anew, so no part of a previous one is carried over
		programaAyer = null;
		programaHoy = null;
		programaManiana = null;
		TimeZone tz = TimeZone.getDefault();
		// The offset in effect now, daylight saving included. Integer division drops half hours,
		// so UTC+5:30 gives 5. The +3 makes the shift zero at an offset of -3 hours.
		int GMT = tz.getOffset(System.currentTimeMillis()) / (1000 * 60 * 60);
			GMT = GMT + 3;
		// hora de inicio - verifico que tiempo ocurre
		int horaInicio = Integer.parseInt(_unProg.getInicio().split(":")[0]);
		horaInicio = horaInicio + GMT;
		int horaInicioAyer = -1;
		int horaInicioHoy = -1;
		int horaInicioManiana = -1;
		// A shifted start above 23 lands on the next day, below 0 on the previous one; with GMT 4
		// a 21:00 start gives 25, so 1:00 next day.
		if (horaInicio > 23)
		{
			horaInicioAyer = -1;
			horaInicioHoy = -1;
			horaInicioManiana = horaInicio - 24;
		
		}
		else if (horaInicio < 0)
		{
			horaInicioAyer = horaInicio + 24;
			horaInicioHoy = -1;
			horaInicioManiana = -1;
		}
		else
		{
			horaInicioAyer = -1;
			horaInicioHoy = horaInicio ;
			horaInicioManiana = -1;
		}
		// hora de fin - verifico que tiempo ocurre
		int horaFin = Integer.parseInt(_unProg.getFin().split(":")[0]);
		// An end of midnight counts as 24 of the same day before the shift, as in EspnHome.
		if (horaFin == 0) horaFin = 24;
		horaFin = horaFin + GMT;
		int horaFinAyer = -1;
		int horaFinHoy = -1;
		int horaFinManiana = -1;
		// Ends use 24 as a day's last hour, hence > 24 and < 1 here; with GMT -2 an end of 01:00
		// gives -1, so 23 on the previous day.
		if (horaFin > 24) 
		{
			horaFinAyer = -1;
			horaFinHoy = -1;
			horaFinManiana = horaFin - 24;
		
		}
		else if (horaFin < 1)
		{
			horaFinAyer = horaFin + 24;
			horaFinHoy = -1;
			horaFinManiana = -1;
		}
		else
		{
			horaFinAyer = -1;
			horaFinHoy = horaFin;
			horaFinManiana = -1;
		}

		if (horaInicioAyer != -1)
		{
			// A part crossing midnight is cut there: with GMT -2, 01:00-03:00 becomes 23:00-24:00
			// the previous day and 0:00-1:00 today.
			if (horaFinAyer == -1) 
				{
					horaFinAyer = 24;
					horaInicioHoy = 0;
				}
			
			String horaInicioAyer_ = String.valueOf(horaInicioAyer).concat(":00");
			String horaFinAyer_ = String.valueOf(horaFinAyer).concat(":00");
			programaAyer = new Programa(_unProg.getNombre(), String.valueOf(GMT),
					horaInicioAyer_, horaFinAyer_, _unProg.getConduccion(), _unProg.getEmail(), 
					_unProg.getFacebook(), _unProg.getTwitter(), _unProg.getColor(), null);
		}
		if (horaFinManiana != -1)
		{
			// Likewise forward: with GMT 4, 18:00-21:00 becomes 22:00-24:00 today and 0:00-1:00
			// the next day.
			if (horaInicioManiana == -1) 
				{
					horaInicioManiana = 0;
					horaFinHoy = 24;
				}
			
			String horaInicioManiana_ = String.valueOf(horaInicioManiana).concat(":00");
			String horaFinManiana_ = String.valueOf(horaFinManiana).concat(":00");
			programaManiana = new Programa(_unProg.getNombre(), String.valueOf(GMT),
					horaInicioManiana_, horaFinManiana_, _unProg.getConduccion(), _unProg.getEmail(), 
					_unProg.getFacebook(), _unProg.getTwitter(), _unProg.getColor(), null);
		}
		// Built only when both ends fall today, possibly after the midnight cuts above.
		if (horaInicioHoy != -1 && horaFinHoy != -1)
		{	
		String horaInicioHoy_ = String.valueOf(horaInicioHoy).concat(":00");
		String horaFinHoy_ = String.valueOf(horaFinHoy).concat(":00");
		programaHoy = new Programa(_unProg.getNombre(), String.valueOf(GMT),
				horaInicioHoy_, horaFinHoy_, _unProg.getConduccion(), _unProg.getEmail(), 
				_unProg.getFacebook(), _unProg.getTwitter(), _unProg.getColor(), null);
		}
	}
}
