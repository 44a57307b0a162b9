/*
 * Simple XML wrapper for the BBCURV banners; its BANNER children sit directly inside it and
 * getBanners returns them unchanged.
 */
package businessentities;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class BannerBBCurv {

	private final List<Banner> banners;
	
	public BannerBBCurv(@ElementList(inline=true, name = "BANNER") List<Banner> banners)
	{
		this.banners = banners;	
	}
	
	@ElementList(inline=true, name = "BANNER")
	public List<Banner> getBanners() 
	{
		return banners;
	}

}
