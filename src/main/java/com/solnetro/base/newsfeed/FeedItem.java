package com.solnetro.base.newsfeed;

import java.util.Objects;

/** One news item of an RSS feed; two items with the same link are the same item. */
public class FeedItem {

    private String title;
    private String description;
    private String pubDate;
    private String link;
    private String thumbnailUrl = "";
    private String category;
    private String sourcename;
    private boolean isHeader;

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

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public boolean getIsHeader() {
        return isHeader;
    }

    public void setIsHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeedItem && Objects.equals(link, ((FeedItem) o).link);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(link);
    }
}
