/*
 * Simple XML mapping for a FACEBOOK element with optional URL, APP_ID and SECRET_ID children. Each
 * getter returns the parsed text, or null when that element is absent.
 */
package businessentities;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "FACEBOOK")
public class ProgramaFB {

	@Element(name = "URL", required = false)
	private final String url;

	@Element(name = "APP_ID", required = false)
	private String app_id;

	@Element(name = "SECRET_ID", required = false)
	private String secret_id;

	/**
	 * Simple XML builds instances through this constructor; each parameter binds through its
	 * annotation, which must match the field's annotation.
	 */
	public ProgramaFB(@Element(name = "URL", required = false) String url,
						@Element(name = "APP_ID", required = false) String app_id,
							@Element(name = "SECRET_ID", required = false) String secret_id) 
	{
		this.url = url;
		this.app_id = app_id;
		this.secret_id = secret_id;

	}

	public String getUrl() 
	{
		return url;
	}

	public String getAppId() 
	{
		return app_id;
	}

	public String getSecretId() 
	{
		return secret_id;
	}

}
