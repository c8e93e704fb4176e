package com.solnetro.base.apputil.linkPreview;

import java.util.ArrayList;
import java.util.List;

/**
 * What a link preview fetch read from a page: the url asked for, the url it ended at after
 * redirects ("" when none was reached), the title, the description and the image urls in page
 * order.
 */
public class SourceContent {

    private String url = "";
    private String finalUrl = "";
    private String title = "";
    private String description = "";
    private List<String> images = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFinalUrl() {
        return finalUrl;
    }

    public void setFinalUrl(String finalUrl) {
        this.finalUrl = finalUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
