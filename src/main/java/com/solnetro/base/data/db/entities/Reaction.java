/*
 * Plain public-field record for a reaction, with no defaults or behavior.
 */
package com.solnetro.base.data.db.entities;

public class Reaction {

    public String ocid;
    public String sender;
    public int reactionIndex;
    public int id;
    public long reactionTime;


}
