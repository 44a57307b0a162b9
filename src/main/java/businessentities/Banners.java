/*
 * Simple XML mapping for the BANNERS root: a required Fecha attribute and one optional wrapper
 * element per device (BBBOLD, BBCURV, BBPEARL, BBSTORM, IPHONE), each holding that device's list
 * of Banner entries.
 */
package businessentities;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "BANNERS")
public class Banners 
{
	@Attribute(name="Fecha")
	private final String fecha;

	/**
	 * Each device element is optional, so its field is null whenever the feed leaves that element
	 * out.
	 */
	@Element(name = "BBBOLD", required = false)
	private final BannerBBold bbolds;
	
	@Element(name = "BBCURV", required = false)
	private final BannerBBCurv bbcurvs;

	@Element(name = "BBPEARL", required = false)
	private final BannerBBPearl bbpearls;

	@Element(name = "BBSTORM", required = false)
	private final BannerBBStorm bbstorms;
	
	@Element(name = "IPHONE", required = false)
	private final BannerBBiPhone iphones;
	
	
	public Banners(@Attribute(name="Fecha") String fecha, @Element(name = "BBBOLD", required = false) BannerBBold bbolds,
																@Element(name = "BBCURV", required = false) BannerBBCurv bbcurvs,
																@Element(name = "BBPEARL", required = false) BannerBBPearl bbpearls,
																@Element(name = "BBSTORM", required = false) BannerBBStorm bbstorms,
																@Element(name = "IPHONE", required = false) BannerBBiPhone iphones)
	{
		super();
		this.fecha = fecha;
		this.bbolds = bbolds;
		this.bbcurvs = bbcurvs;
		this.bbpearls = bbpearls;
		this.bbstorms = bbstorms;
		this.iphones = iphones;
	}
	
	/**
	 * Only the iPhone list has an accessor. It reads iphones directly, so it needs the IPHONE
	 * element to have been present in the parsed document.
	 */
	public List<Banner> getiPhones(){
		return this.iphones.getBanners();
	}
	
}
