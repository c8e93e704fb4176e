/*
 * Picks URLs out of text through SearchUrls.matches and tidies only the first match with
 * TextCrawler.extendedTrim before returning the list.
 */
package com.solnetro.base.apputil.linkPreview.url;

import com.solnetro.base.apputil.linkPreview.SearchUrls;
import com.solnetro.base.apputil.linkPreview.TextCrawler;

import java.util.List;

public class DefaultUrlExtractionStrategy implements UrlExtractionStrategy {

    @Override
    public List<String> extractUrls(String text) {
        List<String> list = SearchUrls.matches(text);
        // An empty result skips the trim; matches after the first are returned as SearchUrls gave
        // them.
        if (list.size() > 0) {
            list.set(0, TextCrawler.extendedTrim(list.get(0)));
        }
        return list;
    }
}
