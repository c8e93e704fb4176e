/*
 * Holds integer resource ids for the report_drawn and back-dispatcher-owner tags.
 */
package androidx.activity;

public abstract class d0_2 {

    public static final int report_drawn = 2131428591;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131429121;
}
