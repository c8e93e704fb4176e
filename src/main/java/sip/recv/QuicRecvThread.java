/*
 * Receives UDP datagrams on a background thread, runs each one through a QUIC decoder, and passes
 * the decoded bytes to the SIP provider. The thread starts paused and has no socket. A
 * changeSocket call must install one, clear paused and notify the monitor that run waits on before
 * anything is received. run loops while both the provider-wide and the per-thread running flags
 * are true, and it reuses one 2000-byte buffer and one packet. Exceptions from waiting, receiving
 * or processing are logged only in debug mode, and the loop carries on.
 */
package sip.recv;

import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;
import com.elvalio.itelmobiledialer.protocol.builder.QuicDecoder;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import timber.log.Timber;

//Run for QUIC packets only
public final class QuicRecvThread extends Thread {
  
  public final SIPProvider provider;

  /**
   * running ends the loop at its next check, and paused makes run wait on this thread's monitor
   * until changeSocket clears it. Both are volatile because other threads write them.
   */
  public volatile boolean running, paused;

  public final QuicDecoder codec;

  /**
   * Stores the caller-supplied source of the last changeSocket call; it is -1 until the first
   * change.
   */
  public int changeSource;

  public volatile DatagramSocket socket;

  /**
   * changeSocket notifies this object as well as the thread's own monitor; run waits only on the
   * thread's monitor.
   */
  public final Object lock;

  public QuicRecvThread(final SIPProvider p) {
    super("SIPRecvThreadQUIC");

    socket = null;
    changeSource = -1;
    lock = new Object();

    provider = p;
    socket = null;
    if (SIPProvider.DEBUG) {
      Timber.w(" new SIPRecvThread() : %s", "SIPRecvThreadQUIC");
    }

    // Starts paused because no socket exists yet, so run blocks in wait() until changeSocket
    // supplies one.
    paused = true;
    
    running = true;

    codec = new QuicDecoder();

    // The decoder is initialised once here and reused for every datagram.
    codec.init();
  }

  public final void changeSocket(final DatagramSocket socket, final int source) {
    if (SIPProvider.DEBUG) {
      Timber.w("changeSocket called from : " + source);
    }

    // Closing the old socket makes a receive blocked on it in run fail with a SocketException. The
    // loop then finds a null or closed socket and waits to be notified.
    if (this.socket != null) {
      if (SIPProvider.DEBUG) {
        Timber.i(" Changing Signaling Socket. New socket is: " + socket + " and Old Socket is:" + this.socket);
      }
      try {
        this.socket.close();
      } catch (Exception ignored) {
      }
      this.socket = null;
    }
    try {
      Thread.sleep(5);
    } catch (Exception e) {
      Timber.e(e);
    }
    this.socket = socket;

    try {
      // A 30000 ms timeout wakes a blocked receive at least every 30 seconds, so run can recheck
      // the running flags.
      this.socket.setSoTimeout(30000);
    } catch (Exception e) {
      Timber.e(e);
    }
    changeSource = source;

    // paused is cleared before notify, so run sees false when it rechecks the condition under the
    // monitor.
    paused = false;
    // resume receiving.
    synchronized (this) {
      this.notify();
    }
    if (SIPProvider.DEBUG) {
      Timber.w("notified to resume receiving");
    }
    synchronized (lock) {
      lock.notify();
    }
  }

  @Override
  public final void run() {
    // The packet is backed by byteIn.arr, so received bytes land directly in the buffer.
    // DatagramSocket.receive truncates datagrams longer than 2000 bytes.
    final ByteArray byteIn = new ByteArray(2000);
    final DatagramPacket packet = new DatagramPacket(byteIn.arr, 2000);

    while (SIPProvider.running && running) {
      byteIn.reset();
      try {
        if (paused || socket == null || socket.isClosed()) {
          // wait until it's resumed.
          synchronized (this) {
            if (SIPProvider.DEBUG) {
              Timber.i(" Socket closed.. going to wait");
            }
            // Checked again under the lock: a changeSocket since the check above has already notified.
            if (paused || socket == null || socket.isClosed())
                this.wait();
          }
        }

        if (SIPProvider.DEBUG) {
          Timber.w("resumed for receiving");
        }

        // receive shrinks the packet length to the size of the last datagram, so each pass
        // restores the full 2000-byte capacity.
        packet.setLength(2000);

        if (SIPProvider.DEBUG) {
          Timber.i(" Waiting to receive data");
        }
        socket.receive(packet);
        byteIn.length = packet.getLength();

        if (SIPProvider.DEBUG) {
          Timber.w(" SipRecvThread.run socket.receive: " + packet.getLength() + " from : " + packet.getSocketAddress());
        }

        Timber.i("Before decoding QUIC: %s", FrameBuilder.bytesToString(packet.getLength(), packet.getData()));
        // decode is given the packet array from offset 0, and its return value becomes the packet
        // length. The lines that follow therefore read the decoded bytes from that same array.
        packet.setLength(codec.decode(0, packet.getLength(), packet.getData()));
        Timber.i("After decoding QUIC: %s", FrameBuilder.bytesToString(packet.getLength(), packet.getData()));
  
        byteIn.copy(packet.getData());
        byteIn.length = packet.getLength();
        
        // Replies are attributed to the address the datagram came from.
        provider.processReceivedPacket(byteIn, (InetSocketAddress) packet.getSocketAddress());
      } catch (final SocketTimeoutException ex) {
        // Reached after 30 silent seconds; the loop simply goes back to the running checks.
        if (SIPProvider.DEBUG) {
          Timber.w(" SIPRecvThread->SocketTimeoutException: for Socket: " + socket + " Exception: " + ex);
        }
      } catch (final InterruptedException ex) {
        if (SIPProvider.DEBUG) {
          Timber.w(" SIPRecvThread->InterruptedException: for Socket: " + socket + " Exception: " + ex);
        }
      } catch (final SocketException ex) {
        if (SIPProvider.DEBUG) {
          Timber.e(" SIPRecvThread->SocketException: for Socket: " + socket + " Exception: " + ex);
        }
      } catch (final Exception ex) {
        if (SIPProvider.DEBUG) {
          Timber.e(ex, " SIPRecvThread->Exception: for Socket: %s", socket);
        }
      }
    }// end while thread running

    if (SIPProvider.DEBUG) {
      Timber.e("Out of while");
    }
  }
}
