/*
 * Plain holder pairing an alias with a message text, both stored as given.
 */
package business;

public class BottomLine
{
	
	public BottomLine(String alias, String msg)
	{
		this.alias = alias;
		this.msg = msg;
	}
	
	public String alias;
	public String msg;
	
}
