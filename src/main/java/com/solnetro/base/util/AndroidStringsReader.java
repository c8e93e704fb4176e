/*
 * Parses an Android strings XML file with the DOM parser and collects the name attribute of every
 * string element. External general and parameter entities and external DTD loading are switched
 * off before the builder is made, wherever the factory supports those features. Each name is also
 * printed to standard output as it is read.
 */
package com.solnetro.base.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AndroidStringsReader {
    /**
     * Serves as a command-line entry point that reads one fixed local path and discards the
     * returned map.
     */
    public static void main(String[] args) {
        readStringTags("D:\\out\\python\\source.xml");
    }

    public static Map<String, String> readStringTags(String stringsXmlPath) {
        Map<String, String> keyValues = new HashMap<>();
        try {
            File xmlFile = new File(stringsXmlPath);
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            // keep external entities and DTDs out of the parse where the parser allows it
            try {
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch (ParserConfigurationException ignored) {
                // parser does not support these features
            }
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(xmlFile);

            NodeList nList = doc.getElementsByTagName("string");

            for (int temp = 0; temp < nList.getLength(); temp++) {
                Element element = (Element) nList.item(temp);
                String key = element.getAttribute("name");
                System.out.println(temp + "--" + key);
                System.out.println(key + "--" + element.getAttributes().toString());
                // Maps each key to itself, not to the element's text. A repeated name just
                // overwrites its entry with the same value.
                keyValues.put(key, key);
            }
        } catch (Exception e) {
            // Any parse or I/O failure is printed, and whatever map was built so far, possibly
            // empty, is still returned.
            e.printStackTrace();
        }
        return keyValues;
    }
}
