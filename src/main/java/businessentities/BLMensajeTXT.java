/*
 * Simple XML mapping for MSG_TEXT, whose text content becomes the string returned by getMsg.
 */
package businessentities;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "MSG_TEXT")
public class BLMensajeTXT   
{
	@Text
	private final String mensaje;
	
	public BLMensajeTXT(@Text String mensaje)
	{
		this.mensaje = mensaje;
	}

	public String getMsg() 
	{
		return mensaje;
	}
	
}
