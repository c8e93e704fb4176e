/*
 * A Runnable that hands the stored request to the processor. Every tag takes the same path,
 * casting the processor to ProcessorNode.
 */
package androidx.camera.core;

public final class r1_2
    implements Runnable
{ public final h_2 request;
  public final w1_2 processor;
  public final int tag;

  public r1_2(w1_2 processor, h_2 request, int tag) {
    this.tag = tag;
    this.processor = processor;
    this.request = request;
  }

  @Override
  public final void run() {
    switch (tag) {
    default:
      ((node.ProcessorNode)processor).handle(request);
      break;
    case 0:
      ((node.ProcessorNode)processor).handle(request);
      break;
    }
  }
}
