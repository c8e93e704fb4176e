package com.solnetro.base.im.chat_window.memory;

import com.solnetro.base.data.mime.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * The three lists are parallel: MessageSearch reads index i of each list as one message. They must
 * stay the same length and order.
 */
public class MessageMemory {
    private static final MessageMemory ourInstance = new MessageMemory();

    private List<String> allMessageContents = new ArrayList<>();
    private List<String> allOCIDList = new ArrayList<>();
    private List<MimeType> allMimeTypeList = new ArrayList<>();

    private MessageMemory() {
    }

    public static MessageMemory getInstance() {
        return ourInstance;
    }

    public List<String> getAllMessageContents() {
        return allMessageContents;
    }

    public List<MimeType> getAllMimeTypeList() {
        return allMimeTypeList;
    }

    public List<String> getAllOCIDList() {
        return allOCIDList;
    }

    /**
     * The list itself is stored, not a copy. The getters also return the live lists.
     */
    public void setAllMessageContents(List<String> allMessageContents) {
        this.allMessageContents = allMessageContents;
    }

    public void setAllMimeTypeList(List<MimeType> allMimeTypeList) {
        this.allMimeTypeList = allMimeTypeList;
    }

    public void setAllOCIDList(List<String> allOCIDList) {
        this.allOCIDList = allOCIDList;
    }
}
