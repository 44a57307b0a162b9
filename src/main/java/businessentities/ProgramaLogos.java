/*
 * Simple XML mapping for a LOGOS element that names one logo string per device: IPHONE, BBBOLD,
 * BBCURVE, BBSTORM and BBPEARL. Each is optional and null when absent.
 */
package businessentities;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "LOGOS")
public class ProgramaLogos 
{

	@Element(name = "IPHONE", required = false)
	private final String iphone;

	@Element(name = "BBBOLD", required = false)
	private String bbbold;

	/**
	 * Read from BBCURVE, spelled differently from the BBCURV element that Banners maps, so each
	 * feed has to use its own spelling.
	 */
	@Element(name = "BBCURVE", required = false)
	private String bbcurve;

	@Element(name = "BBSTORM", required = false)
	private String bbstorm;

	@Element(name = "BBPEARL", required = false)
	private String bbpearl;

	/**
	 * Simple XML passes each child's text to the parameter whose annotation names it, so the XML
	 * order of the children does not matter.
	 */
	public ProgramaLogos(@Element(name = "IPHONE", required = false) String iphone,
							@Element(name = "BBBOLD", required = false) String bbbold,
								@Element(name = "BBCURVE", required = false) String bbcurve,
									@Element(name = "BBSTORM", required = false) String bbstorm,
										@Element(name = "BBPEARL", required = false) String bbpearl) 
	{
		this.iphone = iphone;
		this.bbbold = bbbold;
		this.bbcurve = bbcurve;
		this.bbstorm = bbstorm;
		this.bbpearl = bbpearl;
	}

	public String getiPhone() 
	{
		return iphone;
	}

	public String getBBBold() 
	{
		return bbbold;
	}

	public String getBBCurve() 
	{
		return bbcurve;
	}

	public String getBbStorm() 
	{
		return bbstorm;
	}

	public String getBBPearl() 
	{
		return bbpearl;
	}
}
