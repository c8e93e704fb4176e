/*
 * Receives a link preview result for one message and packs its title, description, final url and
 * first image into a JSON string. It then hands the save to Executor.ex as a DispatchTask, which
 * stores the string against the message's callerId through MessageRepo.
 */
package com.solnetro.base.data.db.repo;

import com.solnetro.base.apputil.linkPreview.LinkPreviewCallback;
import com.solnetro.base.apputil.linkPreview.SourceContent;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

class MessageRepo$1 implements LinkPreviewCallback {
  final MessageRepo messageRepo;

  final Message message;

  public MessageRepo$1(MessageRepo messageRepo, Message message) {
    this.messageRepo = messageRepo;
    this.message = message;
  }

  /**
   * The row to update is chosen by message.callerId.
   */
  static void saveLinkPreviewInfo(Message message, String linkPreviewInfo) {
    MessageRepo.get().updateLinkPreviewInfo(message.callerId, linkPreviewInfo);
  }

  @Override
  public void onPos(SourceContent sourceContent, boolean failed) {
    // Failed fetches and results with an empty final url leave the stored preview untouched.
    if (failed)
      return;
    if (sourceContent.getFinalUrl().equals(""))
      return;
    JSONObject jsonObject = new JSONObject();
    try {
        jsonObject.put("title", sourceContent.getTitle());
        jsonObject.put("description", sourceContent.getDescription());
        jsonObject.put("url", sourceContent.getFinalUrl());
        // Only the first image is used; with no images the "image" key still holds the text "null"
        // rather than being left out.
        if (sourceContent.getImages().size() > 0) {
            String str = (String) sourceContent.getImages().get(0);
            // relative image paths are resolved against the page url
            if (!str.startsWith("http"))
                str = sourceContent.getUrl() + str;
            jsonObject.put("image", str);
        } else {
            jsonObject.put("image", "null");
        }
        String linkPreviewInfo = jsonObject.toString();
        Timber.d(linkPreviewInfo);
        Executor.ex(new DispatchTask(this.message, linkPreviewInfo));
    } catch (JSONException e) {
        e.printStackTrace();
    }
  }

  static class DispatchTask implements Runnable {
    final String linkPreviewInfo;

    final Message message;

    public DispatchTask(Message message, String linkPreviewInfo) {
      this.message = message;
      this.linkPreviewInfo = linkPreviewInfo;
    }

    public void run() {
      MessageRepo$1.saveLinkPreviewInfo(this.message, this.linkPreviewInfo);
    }
  }

  @Override
  public void onPre() {
    Timber.d("on callback pre");
  }
}
