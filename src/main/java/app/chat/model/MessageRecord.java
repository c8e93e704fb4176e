/*
 * A plain mutable record of rating, text, flag and time fields that can be copied with clone().
 */
package app.chat.model;

public final class MessageRecord implements Cloneable {
    public double rating;
    public String title;
    public String label;
    public String detail;
    public String note;
    public boolean flagged;
    public long timestamp;
    public short kind = 0;
    public long startTime = 0;
    public long endTime = 0;
    public boolean archived = false;


    @Override
    public final MessageRecord clone() {
        try {
            return (MessageRecord) super.clone();
        }catch (CloneNotSupportedException e){
            throw new AssertionError();
        }
    }
}
