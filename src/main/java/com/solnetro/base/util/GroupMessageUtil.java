/*
 * Reads and rebuilds message contents that mark a file message with a "sendFILE:{{{" prefix and a
 * "}}}" suffix, and that separate the file part from the rest with ":::::". The static method
 * extracts a braced value from after the separator. The two instance methods rebuild
 * "sendFILE:{{{...}}}" content that points at a new local file path while keeping the text after
 * the separator. They share no state.
 */
package com.solnetro.base.util;

import timber.log.Timber;

public class GroupMessageUtil {

    public static String getremoteCallIDFormContent(String content) {
        String remoteCalld = "";
        // Without the separator there is nothing to extract, and "" is returned.
        if (content.contains(":::::")) {
            content = content.replace("sendFILE:{{{", "").replace("}}}", "");
            String[] strings = content.split(":::::");
            if (strings.length > 1) {
                String callIdText = strings[1];
                // Takes the text from after the last "{" up to, but not including, the character
                // before the last "}". For example, part "{{ab12}}" gives start 2 and end 6, so
                // "ab12". With no "}" the end is -2, and "" is returned.
                int indexStart = callIdText.lastIndexOf("{") + 1;
                int indexEnd = callIdText.lastIndexOf("}") - 1;
                if (indexStart >= 0 && indexEnd >= 0 && indexStart <= indexEnd) {
                    callIdText = callIdText.substring(indexStart, indexEnd);
                    remoteCalld = callIdText;
                }
                Timber.v("callID: "+remoteCalld);
            }
        } else {
            remoteCalld = "";
        }
        return remoteCalld;
    }

    public String getGroupForwardMessageMessage(String content, String filePath) {
        // Content not starting with "sendFILE:{{{" is returned unchanged.
        if (!content.startsWith("sendFILE:{{{")) {
            return content;
        }
        if (content.startsWith("senderSendFILESender:{{{")) {
            content = content.replace("sendFILE:{{{", "").replace("}}}", "");
            return content;
        }
        Timber.e("content && local: "+content + "   " + filePath);
        // Every "}}}" is removed, not just the closing one. Part 0, the old file part, is replaced
        // by filePath, or "" when it is null, and only part 1 survives, so any further ":::::"
        // parts are dropped. Example: "sendFILE:{{{a.jpg:::::caption}}}" with filePath "b.jpg"
        // gives "sendFILE:{{{b.jpg:::::caption}}}".
        content = content.replace("sendFILE:{{{", "").replace("}}}", "");
        String[] strings = content.split(":::::");
        String forwardingText = "";
        forwardingText = filePath == null ? "" : filePath;
        if (strings.length > 1) {
            if (strings[1].contains("{{")) {
                // A part containing "{{" is read from two characters after its first "{" up to its
                // first "}", so "{{hi}}" gives "hi". A blank result adds nothing, leaving just the
                // file path.
                int indexStart = strings[1].indexOf("{")+2;
                int indexEnd = strings[1].indexOf("}");
                if (indexStart >= 0 && indexEnd >= 0 && indexStart <= indexEnd) {
                    String rawMEssage=strings[1].substring(indexStart, indexEnd);
                    if (rawMEssage.trim().length()>0){
                        forwardingText += ":::::" + rawMEssage;

                    }
                }
            } else {
                forwardingText += ":::::" + strings[1];
            }
        }

        String forwardingFilepath = "sendFILE:{{{" + forwardingText + "}}}";
        Timber.e("forwarding filepath: "+forwardingFilepath);
        return forwardingFilepath;
    }

    public String getGroupForwardPendingMessage(String content, String filePath) {
        // Unlike getGroupForwardMessageMessage, this also accepts the "senderSendFILESender:{{{"
        // prefix. Such content comes back with that prefix and every "}}}" removed, without being
        // rebuilt.
        if (!content.startsWith("sendFILE:{{{") && !content.startsWith("senderSendFILESender:{{{")) {
            return content;
        }
        if (content.startsWith("senderSendFILESender:{{{")) {
            content = content.replace("senderSendFILESender:{{{", "").replace("}}}", "");
            Timber.e("content: "+content);
            return content;
        }
        Timber.e("content && local: "+content + "   " + filePath);
        // From here on it works like getGroupForwardMessageMessage: filePath replaces the file
        // part, and part 1 keeps its text, taken out of "{{...}}" when present.
        content = content.replace("sendFILE:{{{", "").replace("}}}", "");
        String[] strings = content.split(":::::");
        String forwardingText = "";
        forwardingText = filePath == null ? "" : filePath;
        if (strings.length > 1) {
            if (strings[1].contains("{{")) {
                int indexStart = strings[1].indexOf("{")+2;
                int indexEnd = strings[1].indexOf("}");
                if (indexStart >= 0 && indexEnd >= 0 && indexStart <= indexEnd) {
                    String rawMEssage=strings[1].substring(indexStart, indexEnd);
                    if (rawMEssage.trim().length()>0){
                        forwardingText += ":::::" + rawMEssage;

                    }
                }
            } else {
                forwardingText += ":::::" + strings[1];
            }
        }

        // A null filePath with no usable part 1 still gives "sendFILE:{{{}}}".
        String forwardingFilepath = "sendFILE:{{{" + forwardingText + "}}}";
        Timber.e("forwarding filepath: "+forwardingFilepath);
        return forwardingFilepath;
    }
}
