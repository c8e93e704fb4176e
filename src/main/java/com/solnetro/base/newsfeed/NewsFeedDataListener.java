/*
 * Callback contract that delivers a list of FeedItem objects together with a message string.
 */
package com.solnetro.base.newsfeed;

import java.util.ArrayList;

public interface NewsFeedDataListener {
    public void onDataReceived(ArrayList<FeedItem> list,String message);
}
