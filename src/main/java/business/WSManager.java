/*
 * Fetches an XML document over HTTP and parses it with the JDK DOM parser, returning the parsed
 * document as a Node. Loading external general and parameter entities is switched off before the
 * builder is made, and the document is normalized before it is returned.
 */
package business;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class WSManager 
{
	static Node todos = null;
	static Node cercaDeMi = null;
	
	/**
	 * Returns null when connecting or reading fails, including a malformed url, because those
	 * failures are IOException subclasses caught below. Parse errors and builder configuration
	 * errors propagate to the caller instead. The cast to HttpURLConnection requires an http or
	 * https url.
	 */
	public static Node exec(String url) throws SAXException, ParserConfigurationException
	{
	  DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
      // no resolvemos entidades externas del XML remoto
      try
      {
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      }
      catch (ParserConfigurationException e)
      {
        // el parser no admite estas opciones
      }
      // The builder is created after the features are set, so it picks up the disabled entity
      // options.
      DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();

      Node rootNode = null;
      // leemos la url usando la URL class
      try 
      {
        URL XmlUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) XmlUrl.openConnection();
        conn.connect();
        InputStream XmlStr = conn.getInputStream();
        Document doc = docBuilder.parse(XmlStr);

        // Normalizing merges adjacent text nodes, so callers reading text content see one node per
        // run of text.
        doc.getDocumentElement().normalize();

        rootNode = doc;
      } 
      catch (IOException e) 
      {
    	  e.printStackTrace();
      }
      
      return rootNode;
	}
}
