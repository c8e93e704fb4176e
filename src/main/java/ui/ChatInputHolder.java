/*
 * Holds a CallbackAdapter that keeps the given context's application context.
 */
package ui;

import android.content.Context;

public final class ChatInputHolder
{
    public final CallbackAdapter helper;

    public ChatInputHolder(Context context)
    {
        helper = new CallbackAdapter(context);
    }

}
