/*
 * Holds the data the app shows, fetched when an instance is built. The constructor calls
 * InitializeComponents. That method fills banners, the weekly programs, bottom-line categories and
 * events, in that order, from four web-service handler singletons. A failure escapes the
 * constructor, so a caller gets either a fully built entity or none. Getters return the stored
 * lists themselves, and each entity also creates two MediaPlayer instances and two public flags.
 */
package nordazo.espn.phone.ESPN_107_9_v2;

import android.media.MediaPlayer;

import businessentities.BLCategoria;
import businessentities.Banner;
import businessentities.Evento;
import businessentities.SemanaDia;

import java.util.List;

import zenrinix.BannerWebServiceHandler;
import zenrinix.BottomLineWebServiceHandler;
import zenrinix.EventosWebServiceHandler;
import zenrinix.ProgramacionWebServiceHandler;

/**
 * Entity representing the ESPN 107.9 main content and data
 */
public class EspnEntity {
	/**
	 * Programs
	 */
	private List<SemanaDia> Programas;

	public List<SemanaDia> getProgramas() {
		return Programas;
	}

	public void setProgramas(List<SemanaDia> Programas) {
		this.Programas = Programas;
	}

	/**
	 * Banners
	 */
	private List<Banner> Banners;

	public List<Banner> getBanners() {
		return Banners;
	}

	public void setBanners(List<Banner> Banners) {
		this.Banners = Banners;
	}

	/**
	 * BottomLine
	 */
	private List<BLCategoria> BottomLine;

	public List<BLCategoria> getBottomLine() {
		return BottomLine;
	}

	public void setBottomLine(List<BLCategoria> BottomLine) {
		this.BottomLine = BottomLine;
	}

	public MediaPlayer getMep() {
		return mep;
	}

	public void setMep(MediaPlayer mep) {
		this.mep = mep;
	}

	public MediaPlayer getMep2() {
		return mep2;
	}

	public void setMep2(MediaPlayer mep2) {
		this.mep2 = mep2;
	}

	public void setEventos(List<Evento> eventos) {
		Eventos = eventos;
	}

	public List<Evento> getEventos() {
		return Eventos;
	}

	/**
	 * Eventos
	 */
	private List<Evento> Eventos;
	public boolean recargar = false;
	public boolean camefrominit = true;

	public MediaPlayer mep2 = new MediaPlayer();
	/**
	 * Created with every entity, whether or not they are played.
	 */
	public MediaPlayer mep = new MediaPlayer();

	/**
	 * @throws Throwable
	 * Creates a new preloaded set of espn data
	 */
	public EspnEntity() throws Throwable {
		InitializeComponents();
	}

	/**
	 * Gather all espn data by webservice call
	 * 
	 * @throws Throwable
	 */
	public void InitializeComponents() throws Throwable {

		// A throw here or in any later call skips the remaining calls; through the constructor, no
		// instance is returned at all.
		setBanners(BannerWebServiceHandler.getInstance().banners());

		setProgramas(ProgramacionWebServiceHandler.getInstance().programas());

		setBottomLine(BottomLineWebServiceHandler.getInstance().bottomline());

		setEventos(EventosWebServiceHandler.getInstance().eventos());

	}

}
