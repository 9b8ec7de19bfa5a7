// Stand-in for libGDX's XmlReader (its obfuscated name is not used by the game): parses with the JDK's XML parser.
package com.badlogic.gdx.utils;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XmlReader {
	public av parse(InputStream in) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			} catch (Exception ignored) {
			}
			return convert(factory.newDocumentBuilder().parse(in).getDocumentElement());
		} catch (Exception e) {
			// Failures surface as a plain RuntimeException; libGDX's XmlReader throws
			// SerializationException, so handlers that catch only that type miss these errors.
			throw new RuntimeException("Error parsing XML", e);
		} finally {
			try {
				in.close();
			} catch (Exception ignored) {
			}
		}
	}

	private static av convert(Element element) {
		av result = new av(element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
			result.attributes.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		StringBuilder text = new StringBuilder();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) result.children.add(convert((Element) child));
			else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE)
				text.append(child.getNodeValue());
		}
		String trimmed = text.toString().trim();
		result.text = trimmed.length() == 0 ? null : trimmed;
		return result;
	}
}
