/*
 * Contract for turning a block of text into a list of URL strings.
 */
package com.solnetro.base.apputil.linkPreview.url;

import java.util.List;

public interface UrlExtractionStrategy {
    List<String> extractUrls(String text);
}
