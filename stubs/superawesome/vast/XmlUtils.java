/* Stand-in for SuperAwesome's SAXMLParser. */
package vast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class XmlUtils {
    public static Document parse(String xml) throws ParserConfigurationException, IOException, SAXException {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /** The first element of that name under node, or null. */
    public static Element findFirst(Node node, String name) {
        NodeList list = node instanceof Document ? ((Document) node).getElementsByTagName(name) : ((Element) node).getElementsByTagName(name);
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    public static String text(Node node, String name) {
        Element element = findFirst(node, name);
        return element == null ? null : element.getTextContent().trim();
    }
}
