/*
 * A named entry for StackRegistry's stack, with mutable start and end times and a fixed name and
 * sticky flag.
 */
package app.queue;

public final class StackItem {
  public long startTime;
  public long endTime;
  public final String name;
  public final boolean isSticky;

  public StackItem(long startTime, long endTime, String name, boolean isSticky) {
    this.startTime = startTime;
    this.endTime = endTime;
    this.name = name;
    this.isSticky = isSticky;
  }
}
