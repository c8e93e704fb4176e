package com.solnetro.base.apputil.linkPreview;

/**
 * Text helpers of the link preview reader.
 */
public class TextCrawler {

    /** Collapses every run of white space, line breaks included, to one space and trims the ends. */
    public static String extendedTrim(String content) {
        return content.replaceAll("\\s+", " ").trim();
    }
}
