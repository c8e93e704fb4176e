package com.solnetro.base.im.chat_window.memory;

import com.solnetro.base.im.theWindow.JetPackChatAdapter;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;

public class UnreadMessageHighlighter {
    private static JetPackChatAdapter chatAdapter;
    /**
     * Only one message can be highlighted at a time.
     */
    private static String OCIIdToHighlight=null;
    /**
     * If the OCID is not in MessageMemory, indexOf gives -1 and that position is dispatched as is.
     */
    public static void highLight(String ocid)
    {
        OCIIdToHighlight=ocid;
        int position = MessageMemory.getInstance().getAllOCIDList().indexOf(ocid);
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.MakeUnreadStart,position );

    }
    public static boolean isHighlighted(String ocid)
    {
        if(OCIIdToHighlight!=null && OCIIdToHighlight.equals(ocid))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    public static void unHighLight()
    {
        // The position is looked up before the field is cleared, since indexOf needs the old OCID.
        int position = MessageMemory.getInstance().getAllOCIDList().indexOf(OCIIdToHighlight);
        OCIIdToHighlight=null;
        ChatWindowEventHook.dispatchEvent(ChatWindowEvent.MakeUnreadStart,position );
    }

    /**
     * Only stores the adapter; nothing here reads it.
     */
    public static void createHighLighterInfo(JetPackChatAdapter adapter)
    {
        chatAdapter=adapter;
    }
}
