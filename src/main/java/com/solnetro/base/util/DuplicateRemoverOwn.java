/*
 * Removes from one XML file every single-line <string> entry whose name attribute is a key read
 * from another file, and writes the lines it keeps to a new file. main takes the keys from a
 * hard-coded source path through AndroidStringsReader.readStringTags. filterFileLines then streams
 * the target file line by line, asks shouldWrite about each line and drops blank lines.
 * shouldWrite parses each candidate line on its own as a small XML document and rejects the line
 * only when its name matches a key. normalReadWrite is a separate plain copy of another hard-coded
 * file.
 */
package com.solnetro.base.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DuplicateRemoverOwn {
    public static void main(String[] args) {

       String sourceDir="D:\\out\\python\\source.xml";
        String targetDir="D:\\out\\python\\dest.xml";
        // Only the keys of this map are compared against name attributes.
        Map<String, String> map = AndroidStringsReader.readStringTags(sourceDir);

        filterFileLines(targetDir, map);
    }

    public static void normalReadWrite(){
        String filePath = "D:\\out\\python\\etc.txt";
        // replaceAll treats ".xml" as a regex whose dot matches any character. "etc.txt" contains
        // no match, so the output path is the input path followed by the current millis and
        // ".xml".
        try (
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8));
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath.replaceAll(".xml", "UPDATED") + System.currentTimeMillis() + ".xml"), StandardCharsets.UTF_8));
        ) {

            String line;
            while ((line = reader.readLine()) != null) {

                writer.write(line);
                writer.newLine();
                // Each copied line is also echoed to standard error.
                System.err.println(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void filterFileLines(String filePath, Map<String, String> map) {
        // The output is a new file, and the input is never modified: with the path from main,
        // "dest.xml" loses ".xml" to the regex, so the output is the dest path plus the current
        // millis plus ".xml".
        try (
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8));
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath.replaceAll(".xml", "") + System.currentTimeMillis() + ".xml"), StandardCharsets.UTF_8));
        ) {

            String line;
            while ((line = reader.readLine()) != null) {

                // A line is kept only when shouldWrite approves and the line is not blank, so
                // whitespace-only lines are dropped everywhere.
                if (shouldWrite(map, line) && !line.trim().isEmpty()) {
                    writer.write(line);
                    writer.newLine();
                    System.err.println(line);

                }

            }

        } catch (Exception e) {
            // An I/O error ends the pass; try-with-resources still closes both files, so the lines
            // already written stay in the output.
            e.printStackTrace();
        }
    }

    private static boolean shouldWrite(Map<String, String> map, String line) {

        // Lines without "<string", such as comments or <resources>, are kept without parsing;
        // "<string-array" does contain it and is parsed below.
        if (!line.contains("<string")) {
            return true;
        }

        // Each line is parsed alone, so only an element that is complete on one line, such as
        // <string name="a">x</string>, forms a document. An opening tag without its closing tag,
        // or two elements on one line, throws, and the catch keeps the line.
        try {

            // Create a DocumentBuilderFactory instance
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Reject DOCTYPE declarations so no external entities are resolved
            try {
                // If the parser does not support this feature, the exception is ignored and
                // parsing goes on without it.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            // Create a DocumentBuilder instance
            DocumentBuilder builder = factory.newDocumentBuilder();

            // Parse the input stream to create a Document object
            Document document = builder.parse(new ByteArrayInputStream(line.getBytes(StandardCharsets.UTF_8)));

            // Only elements named exactly "string" are checked, so a single-line <string-array>
            // element matches none and is kept.
            NodeList nodeList = document.getElementsByTagName("string");
            System.out.println(nodeList.getLength());
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {

                    Element myElement = (Element) node;
                    System.out.println("Tag Name: " + "string");
                    System.out.println("Attributes:");
                    for (int j = 0; j < myElement.getAttributes().getLength(); j++) {
                        Node attNode = myElement.getAttributes().item(j);
                        System.out.println(attNode.getNodeName() + ": " + attNode.getNodeValue());
                        // Dropping depends only on the name attribute: <string
                        // name="app_name">X</string> is dropped when the map has the key
                        // "app_name", whatever its text.
                        if(attNode.getNodeName().equals("name") && map.containsKey(attNode.getNodeValue())){
                            return false;
                        }
                    }
                    System.out.println("Value: " + myElement.getTextContent().trim());
                    System.out.println();

                }
            }

            return true;
        } catch (Exception e) {
            System.out.println(line);
            e.printStackTrace();
            // A line that cannot be parsed is printed and kept.
            return true;
        }
    }
}
