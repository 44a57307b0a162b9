/*
 * Plain holder pairing an image reference with a link, both stored exactly as passed.
 */
package business;

public class Banner 
{

	public Banner(String imagen, String link)
	{
		this.imagen = imagen;
		this.link = link;
	}
	
	public String imagen;
	public String link;
}
