/*
 * Reads the first entry of a zip archive at a given path as one text string, returning null on
 * failure.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MultipartFileHandler {

    public static String getCompressedTextFileContent(String filePath) {
        // Any exception, such as a missing or invalid archive, yields null, as does an archive
        // with no entries. Only the first entry in enumeration order is read.
        try (ZipFile zipFile = new ZipFile(filePath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();

            if (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                InputStream stream = zipFile.getInputStream(entry);
                String output;

                // The "\A" delimiter matches only at the start of input, so next() returns the
                // whole entry as one token, and an empty entry gives "".
                Scanner s = new Scanner(stream).useDelimiter("\\A");
                output = s.hasNext() ? s.next() : "";
                zipFile.close();
                return output;
            }
            zipFile.close();
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
