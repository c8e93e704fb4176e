/*
 * Loads RSS feeds for a list of categories in the background and passes the parsed FeedItem list
 * to a listener. doInBackground takes each category's URLs from the types map, Getdata downloads
 * and parses each URL, and processXml turns the channel's items into FeedItem objects. Those
 * objects are added to the static feedItems list, and the listener is called after each feed.
 * CategoryName and isHeader are set in doInBackground and read in processXml, so that order must
 * be kept. A progress dialog appears when the task starts and is removed three seconds later.
 */
package com.solnetro.base.newsfeed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ReadRssExplore extends AsyncTask<Void, Void, Void> {

    Context context;

    ProgressDialog progressDialog;
    String CategoryName;
    URL url;
    /**
     * Holds the caller's own list, so changes the caller makes while the task runs are seen by the
     * loop in doInBackground.
     */
    List<String> categories;
    HashMap<String, String[]> types;
    String[] links = new String[0];

    /**
     * Static and replaced by each constructor; doInBackground never clears it, so a task starts
     * empty only because its constructor made a new list.
     */
    public static ArrayList<FeedItem> feedItems;
    Boolean isHeader = false;
    private NewsFeedDataListener listener;
    Handler handler;

    public ReadRssExplore(Context context, List<String> categories, HashMap<String, String[]> types,
            NewsFeedDataListener listener) {
        this.listener = listener;
        this.context = context;

        this.categories = categories;
        feedItems = new ArrayList<>();
        this.types = types;

        // Main-looper handler so the delayed dismiss runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading ...");
        Log.d("RSS", "class name: " + context.getClass().getSimpleName());
    }

    /**
     * Locates the channel element, then reads its children in order: a title sets the source name
     * for later items, and each item becomes a FeedItem. Does nothing, and calls no listener, when
     * data is null or no channel exists.
     */
    private void processXml(Document data, String CategoryName) {
        if (data != null) {
            Node root = null;

            String sourcename = new String(); // for source name

            // Get the root node first
            NodeList nodelist = data.getDocumentElement().getChildNodes();
            for (int i = 0; i < nodelist.getLength(); i++) {
                Node v = nodelist.item(i);

                // The channel element holds the feed
                if (v.getNodeName().equalsIgnoreCase("channel")) {
                    // With more than one channel child, the last one is kept.
                    root = v;
                }
            }

            if (root == null) {
                return;
            }

            // now process the channel tag
            NodeList nodelist_channel = root.getChildNodes();
            for (int i = 0; i < nodelist_channel.getLength(); i++) {
                Node v = nodelist_channel.item(i);
                // An item that comes before the channel title is stored with the empty source
                // name.
                if (v.getNodeName().equalsIgnoreCase("title")) {
                    sourcename = v.getTextContent();
                    Log.d("explore", sourcename + "\n");
                }
                // if v is other than item, then other tag like title, link etc will be
                // discarded

                if (v.getNodeName().equalsIgnoreCase("item")) {

                    // read child nodes of item that is title, description, pubdate,image
                    NodeList nodelist_item = v.getChildNodes();
                    FeedItem feedItem = new FeedItem();

                    feedItem.setIsHeader(isHeader);
                    feedItem.setCategory(this.CategoryName);

                    // Only the first item of each category keeps the header flag, across all of
                    // that category's feeds.
                    isHeader = false;
                    // Two specific channel titles are mapped to fixed display names; other titles
                    // are kept unchanged.
                    if (sourcename.equalsIgnoreCase("NYT > Top Stories")) {
                        feedItem.setSourcename("New York Times");
                    } else if (sourcename.equalsIgnoreCase("Technology")) {
                        feedItem.setSourcename("Technology:NYT");
                    } else {
                        feedItem.setSourcename(sourcename);
                    }

                    for (int j = 0; j < nodelist_item.getLength(); j++) {
                        Node v2 = nodelist_item.item(j);
                        if (v2.getNodeName().equalsIgnoreCase("title")) {
                            // v2.getTextContent() will extract text from <>
                            feedItem.setTitle(v2.getTextContent());
                        }

                        else if (v2.getNodeName().equalsIgnoreCase("content:encoded")) {
                            // Removes each tag separately: "a<br/>b" becomes "ab", and the result
                            // is trimmed; a later description overwrites this value.
                            feedItem.setDescription(v2.getTextContent().replaceAll("\\<.*?\\>", "").trim());
                        } else if (v2.getNodeName().equalsIgnoreCase("description")) {
                            feedItem.setDescription(v2.getTextContent().replaceAll("\\<.*?\\>", "").trim());
                        }

                        else if (v2.getNodeName().equalsIgnoreCase("pubDate")) {
                            feedItem.setPubDate(v2.getTextContent());
                        }

                        else if (v2.getNodeName().equalsIgnoreCase("link")) {
                            feedItem.setLink(v2.getTextContent());
                        }

                        else if (v2.getNodeName().equalsIgnoreCase("image")) {
                            // For one channel title the image text itself is the thumbnail URL;
                            // for others the nested url element supplies it.
                            if (sourcename.equalsIgnoreCase("bdnews24.com - Home")) {
                                Log.d("explore", sourcename + "link: " + v2.getTextContent());
                                feedItem.setThumbnailUrl(v2.getTextContent());
                            } else {

                                // read child if it has

                                NodeList nodelist_image = v2.getChildNodes();
                                for (int k = 0; k < nodelist_image.getLength(); k++) {
                                    Node v3 = nodelist_image.item(k);

                                    if (v3.getNodeName().equalsIgnoreCase("url")) {
                                        feedItem.setThumbnailUrl(v3.getTextContent());
                                    }
                                }

                            }
                        }

                        else if (v2.getNodeName().equalsIgnoreCase("media:thumbnail")) {
                            // Uses the first attribute, whatever its name.
                            feedItem.setThumbnailUrl(v2.getAttributes().item(0).getTextContent());
                        } else if (v2.getNodeName().equalsIgnoreCase("media:content")) {
                            // Chooses an attribute by index, with the index depending on the
                            // channel title; one title skips media:content entirely.
                            if (!sourcename.equalsIgnoreCase("Wired")) {
                                if (sourcename.equalsIgnoreCase("NYT > Top Stories")) {
                                    feedItem.setThumbnailUrl(v2.getAttributes().item(2).getTextContent());
                                } else if (sourcename.equalsIgnoreCase("Firstpost Tech Latest News")
                                    || sourcename.equalsIgnoreCase("Firstpost Sports Latest News")) {
                                    feedItem.setThumbnailUrl(v2.getAttributes().item(0).getTextContent());
                                } else {
                                    feedItem.setThumbnailUrl(v2.getAttributes().item(1).getTextContent());
                                }
                            }

                        } else if (v2.getNodeName().equalsIgnoreCase("enclosure")) {
                            // A missing url attribute leaves the thumbnail as it was.
                            Node enclosureUrl = v2.getAttributes().getNamedItem("url");
                            if (enclosureUrl != null) {
                                feedItem.setThumbnailUrl(enclosureUrl.getTextContent());
                            }
                        }
                    }
                    // Appended with no duplicate check, so the same story from two feeds appears
                    // twice.
                    feedItems.add(feedItem);
                }
            }

            if (listener != null) {
                // Receives the whole accumulated list after each feed, on the background thread.
                listener.onDataReceived(feedItems, CategoryName);
            }
        }
    }

    /**
     * Fetches the URL by GET with 5-second connect and read timeouts and parses the body into a
     * Document; any exception is printed and yields null.
     */
    public Document Getdata(String link) {

        HttpURLConnection connection = null;
        try {

            url = new URL(link);

            // next lines opens the connection
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);// set timeout to 5 seconds

            connection.setReadTimeout(5000);
            connection.setRequestMethod("GET");
            // next lines download the data
            InputStream in = connection.getInputStream();

            DocumentBuilderFactory dbfactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = dbfactory.newDocumentBuilder();
            // Parsing reads the whole stream, so disconnecting in finally is only done afterwards.
            Document data = builder.parse(in);

            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

    }

    @Override
    public void onPreExecute() {
        // Shown without checking the activity, unlike the delayed dismiss below.
        progressDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cast requires the context to be an Activity.
                if (context != null && !((Activity) context).isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        }, 3000);

        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... params) {

        int size = categories.size();
        for (int i = 0; i < size; i++) {
            CategoryName = categories.get(i);
            Log.d("explore", CategoryName);
            isHeader = true;
            links = types.get(CategoryName);
            // A category missing from types is skipped without a log entry.
            if (links != null) {
                int length = links.length;
                for (int j = 0; j < length; j++) {
                    // Links are fetched one after another on this single background thread.
                    processXml(Getdata(links[j]), CategoryName);
                }
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        Log.d("rss", "I am inside of post execute");
        ((Activity) context).isDestroyed();

    }
}
