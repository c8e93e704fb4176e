/*
 * Receives UDP datagrams on a background thread and forwards them to the SIP provider, either raw
 * or after decoding with DnsEncoder and a symmetric key. The first constructor takes an optional
 * socket and starts paused when it is null; the second always starts unpaused with a key.
 * changeSocket and changeSocketWithKey close any previous socket, install a new one with a
 * 30-second timeout and wake run. closeReceiver stops the loop. run waits on this thread's monitor
 * while paused or without an open socket, then blocks in receive, and it logs exceptions in debug
 * mode without leaving the loop.
 */
package sip.recv;

import com.elvalio.itelmobiledialer.signalling.ConnectivityChecker$NetworkType;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import app.dialer.task.ServiceTaskRunner;
import dns.DnsEncoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import timber.log.Timber;

//Run for UDP packets only
public final class SipRecvThread extends Thread {
  public static final int ZERO = 0x00000000;

  public final SIPProvider provider;

  /**
   * received is set true on each datagram; nothing in this class clears it.
   */
  public volatile boolean running, paused, received;

  public int changeSource;

  /**
   * The key is passed to DnsEncoder on the decoding path. It is null after the first constructor
   * until changeSocketWithKey sets it.
   */
  public volatile String key;
  
  public volatile DatagramSocket socket;

  public final Object lock;

  public SipRecvThread(final SIPProvider p, final String name, final DatagramSocket socket, final boolean newService) {
    super(name);

    this.socket = null;
    changeSource = -1;
    lock = new Object();

    provider = p;
    this.socket = socket;
    key = null;
    if (SIPProvider.DEBUG) {
      Timber.w(" new SIPRecvThread() : %s", name);
    }

    // With no socket the receiver starts paused, and run waits until a changeSocket call provides
    // one.
    if (this.socket != null) {
      this.socket = socket;
      try {
        this.socket.setSoTimeout(30000);
      } catch (Exception e) {
        Timber.e(e);
      }
      paused = false;
    } else {
      paused = true;
    }

    running = true;

    // Starts a ServiceTaskRunner on its own thread with this receiver; the constructor does not
    // wait for it.
    if (newService) {
      new Thread(new ServiceTaskRunner(this, 19)).start();
    }
  }

  public SipRecvThread(final SIPProvider p, final String name, final DatagramSocket socket, String symKey) {
    super(name);

    this.socket = null;
    changeSource = -1;
    lock = new Object();

    provider = p;
    this.socket = socket;
    key = symKey;
    if (SIPProvider.DEBUG) {
      Timber.w(" new SIPRecvThread() : %s", name);
    }

    this.socket = socket;
    try {
      this.socket.setSoTimeout(30000);
    } catch (Exception e) {
      Timber.e(e);
    }
    // Unlike the first constructor, this one starts unpaused, so run begins receiving at once.
    paused = false;

    running = true;
  }

  public final void changeSocket(final DatagramSocket socket, final int source) {
    if (SIPProvider.DEBUG) {
      Timber.w("%s changeSocket called from : %s", this.getName(), source);
    }

    if (this.socket != null) {
      if (SIPProvider.DEBUG) {
        Timber.i("%s  Changing Signaling Socket. New socket is: " + socket + " and Old Socket is:" + this.socket, this.getName());
      }
      try {
        this.socket.close();
      } catch (Exception ignored) {
      }
      this.socket = null;
    }
    try {
      // A 5 ms pause falls between closing the old socket and publishing the new one; an
      // interruption here is only logged.
      Thread.sleep(5);
    } catch (Exception e) {
      Timber.e(e);
    }
    this.socket = socket;

    try {
      this.socket.setSoTimeout(30000);
    } catch (Exception e) {
      Timber.e(e);
    }
    changeSource = source;

    // Cleared before notify so that run's recheck under the monitor sees the new state and does
    // not wait again.
    paused = false;
    // resume receiving.
    synchronized (this) {
      this.notify();
    }
    if (SIPProvider.DEBUG) {
      Timber.w("%s notified to resume receiving", this.getName());
    }
    synchronized (lock) {
      lock.notify();
    }
  }

  /**
   * Takes the same steps as changeSocket but also replaces key before the receiver is woken. The
   * first datagram on the new socket is therefore decoded with the new key.
   */
  public final void changeSocketWithKey(final DatagramSocket socket, final int source, String symKey) {
    if (SIPProvider.DEBUG) {
      Timber.w("%s changeSocket called from : %s", this.getName(), source);
    }

    if (this.socket != null) {
      if (SIPProvider.DEBUG) {
        Timber.i("%s  Changing Signaling Socket. New socket is: " + socket + " and Old Socket is:" + this.socket, this.getName());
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
    this.key = symKey;

    try {
      this.socket.setSoTimeout(30000);
    } catch (Exception e) {
      Timber.e(e);
    }
    changeSource = source;

    paused = false;
    // resume receiving.
    synchronized (this) {
      this.notify();
    }
    if (SIPProvider.DEBUG) {
      Timber.w("%s notified to resume receiving", this.getName());
    }
    synchronized (lock) {
      lock.notify();
    }
  }

  /**
   * Covers each place run can block. Clearing running ends the while, closing the socket aborts a
   * pending receive, and the notify calls release a wait(). interrupt makes a waiting thread throw
   * InterruptedException, which is caught before the loop sees running false. A null socket only
   * makes close throw, and that is logged. The 100 ms sleep runs on the caller's thread.
   */
  public final void closeReceiver() {
    if (SIPProvider.DEBUG) {
      Timber.w("%s closeReceiver()", this.getName());
    }
    running = false;
    try {
      socket.close();
    } catch (Exception e) {
      Timber.e(e);
    }
    synchronized (this) {
      this.notify();
    }
    synchronized (lock) {
      lock.notify();
    }
    interrupt();
    try {
      Thread.sleep(100);
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  @Override
  public final void run() {
    final ByteArray byteIn = new ByteArray(2000);
    final DatagramPacket packet = new DatagramPacket(byteIn.arr, 2000);

    if (SIPProvider.DEBUG) {
      Timber.e("%s run SIPProvider.running: %s, threadRunning: %s", this.getName(), SIPProvider.running, running);
    }

    // Both flags are rechecked once per pass; a receive timeout guarantees a pass at least every
    // 30 seconds while a socket is open.
    while (SIPProvider.running && running) {
      byteIn.reset();
      try {
        if (paused || socket == null || socket.isClosed()) {
          // wait until it's resumed.
          synchronized (this) {
            if (SIPProvider.DEBUG) {
              Timber.i("%s Socket closed.. going to wait", this.getName());
            }
            // Checked again under the lock: a changeSocket since the check above has already notified.
            if (paused || socket == null || socket.isClosed())
                this.wait();
          }
        }

        if (SIPProvider.DEBUG) {
          Timber.w("%s resumed for receiving", this.getName());
        }

        packet.setLength(2000);

        if (SIPProvider.DEBUG) {
          Timber.i("%s Waiting to receive data", this.getName());
        }
        socket.receive(packet);
        byteIn.length = packet.getLength();
        received = true;

        if (SIPProvider.DEBUG) {
          Timber.w("%s SipRecvThread.run socket.receive: " + packet.getLength() + " from : " + packet.getSocketAddress(), this.getName());
        }

        // The decoding path is taken when the network type is DU_FREE, or when the provider's
        // current signaling extension equals "110" ignoring case. Otherwise the raw datagram goes
        // to the provider with its sender address.
        if (SIPProvider.networkType == ConnectivityChecker$NetworkType.DU_FREE || SIPProvider.getInstance().getCurrentSignalingExtension().equalsIgnoreCase("110")) {
          // decode and pass to provider.
          final byte[] ingressArr;
          // useKeyOnlyDecoding chooses between decoding with the key alone and decoding that also
          // takes the "###" separator. Either way the whole 2000-byte array is passed, not just
          // the received length.
          if (SIPProvider.useKeyOnlyDecoding) {
            ingressArr = DnsEncoder.decode(key, byteIn.arr);
          } else {
            ingressArr = DnsEncoder.decodeWithSeparator("###", key, byteIn.arr);
          }

          if (ingressArr != null && ingressArr.length > 0) {
            if (SIPProvider.DEBUG) {
              Timber.i("%s ResponseLength: %s", this.getName(), ingressArr.length);
            }

            byteIn.copy(ingressArr);
            // Decoded replies are attributed to provider.signalingAddress rather than to the
            // datagram's sender.
            provider.processReceivedPacket(byteIn, provider.signalingAddress);
            // The socket is closed after one decoded reply. The next pass finds it closed and
            // waits until a changeSocket call installs another.
            socket.close();
          } else {
            // A null or empty decode result drops the datagram and keeps the socket open.
            if (SIPProvider.DEBUG) {
              Timber.i("%s Invalid DNS Response from Signaling", this.getName());
            }
          }
        } else {
          provider.processReceivedPacket(byteIn, (InetSocketAddress) packet.getSocketAddress());
        }
      } catch (final SocketTimeoutException ex) {
        if (SIPProvider.DEBUG) {
          Timber.w("%s SIPRecvThread->SocketTimeoutException: for Socket: " + socket + " Exception: " + ex, this.getName());
        }
      } catch (final InterruptedException ex) {
        if (SIPProvider.DEBUG) {
          Timber.w("%s SIPRecvThread->InterruptedException: for Socket: " + socket + " Exception: " + ex, this.getName());
        }
      } catch (final SocketException ex) {
        if (SIPProvider.DEBUG) {
          Timber.e("%s SIPRecvThread->SocketException: for Socket: " + socket + " Exception: " + ex, this.getName());
        }
      } catch (final Exception ex) {
        if (SIPProvider.DEBUG) {
          Timber.e(ex, "%s SIPRecvThread->Exception: for Socket: %s", this.getName(), socket);
        }
      }
    }// end while thread running

    if (SIPProvider.DEBUG) {
      Timber.e("%s Out of while", this.getName());
    }
  }
}
