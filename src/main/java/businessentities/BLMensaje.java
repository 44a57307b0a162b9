/*
 * Simple XML mapping for a MENSAJE element: its MSG_TEXT children plus an optional GAME attribute.
 */
package businessentities;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "MENSAJE")
public class BLMensaje
{

	@ElementList(inline=true)
	private final List<BLMensajeTXT> msg;
	
	/**
	 * Optional, so game stays null when a MENSAJE carries no GAME attribute.
	 */
	@Attribute(name="GAME", required=false)
	private final String game;
	
	public BLMensaje(@ElementList(inline=true) List<BLMensajeTXT> msg,@Attribute(name="GAME", required=false) String game)
	{
		this.msg = msg;
		this.game = game;
	}

	public List<BLMensajeTXT> getMsg() 
	{
		return msg;
	}

	public String getGame() {
		return game;
	}
	
}
