/*
 * Reads length-prefixed frames from a TCP socket on a background thread and passes each to the SIP
 * provider's TCP handler. A frame is a header whose length the provider supplies, then a two-byte
 * big-endian size, then that many payload bytes. The payload is optionally base64-decoded and run
 * through SIPProvider.decodePacket. changeSocket, synchronized on this thread, installs a socket,
 * clears paused and wakes run. At the end of every pass, if a SocketListener is set, socketReady
 * is true and the socket was not replaced, run closes that socket and calls onSocketReady.
 */
package sip.recv;

import com.elvalio.itelmobiledialer.signalling.ConnectivityChecker$NetworkType;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import app.signalling.SocketListener;
import app.util6.MiscUtils;

import java.io.EOFException;
import java.net.Socket;
import java.net.SocketTimeoutException;

import timber.log.Timber;

public final class TcpRecvThread extends Thread {
  /**
   * Not set by the constructor, so it must be assigned before run handles its first frame.
   */
  public SIPProvider provider;

  public volatile boolean running;

  /**
   * Set by run after an oversize frame, or after other exceptions while the failing socket is
   * still current; only changeSocket clears it.
   */
  public volatile boolean paused;

  public int changeSource;

  /**
   * Gates the socket request at the end of each pass. changeSocket clears it while closing an old
   * socket and sets it once the new one is in place. run sets it after a frame, a timeout or an
   * oversize frame.
   */
  public boolean socketReady;

  public Socket socket;
  
  /**
   * When null, run never closes a socket or asks for a new one.
   */
  public SocketListener socketRequester;

  @Override
  public final void run() {
    final ByteArray byteIn = new ByteArray(2000);

    while (SIPProvider.running && running) {
      byteIn.reset();
      Socket current = null;
      try {
        synchronized (this) {
          if (paused || socket == null || socket.isClosed()) {
            // wait until it's resumed.
            Timber.i(" Socket closed.. going to wait");
            this.wait();
          }
          // current records the socket this pass uses, so the handlers below can tell whether
          // changeSocket replaced it in the meantime.
          current = socket;
        }

        Timber.i(" Waiting to receive data");

        int headerReadLength = 0;
        // Loops because a stream read may return fewer bytes than requested; the header bytes are
        // read into the buffer and not used afterwards.
        while (headerReadLength < SIPProvider.getInstance().getHeaderLength()) {
          final int _readTemp = socket.getInputStream().read(byteIn.arr,
              headerReadLength, SIPProvider.getInstance().getHeaderLength() - headerReadLength);
          headerReadLength += _readTemp;
          if (_readTemp >= 0) {
            if (SIPProvider.DEBUG) {
              Timber.i(" Reading header: read " + headerReadLength + " Bytes out of "
                      + SIPProvider.getInstance().getHeaderLength());
            }
          } else {
            if (SIPProvider.DEBUG) {
              Timber.i(" Invalid data read : read " + _readTemp + " Bytes out of "
                      + SIPProvider.getInstance().getHeaderLength());
            }
            // read returned -1 at end of stream, so the frame is abandoned.
            throw new EOFException("End of stream while reading header");
          }
        }
        // Get packet length from the next two bytes
        int lengthRead = 0;
        while (lengthRead < 2) {
          final int _readTemp = socket.getInputStream().read(byteIn.arr, lengthRead, 2 - lengthRead);
          if (_readTemp < 0) {
            throw new EOFException("End of stream while reading packet size");
          }
          lengthRead += _readTemp;
        }
        // The two size bytes overwrite the start of the header and are read big-endian, for
        // example 0x01 0x2C gives 256 + 44 = 300.
        int packetSize = (byteIn.arr[0] & 0x000000FF) << 8 | (byteIn.arr[1] & 0x000000FF);
        if (SIPProvider.DEBUG) {
          Timber.i(" Got Packet Size: " + packetSize);
        }
        // Rejects sizes above the 2000-byte buffer, for example 0x07 0xD1 = 2001. The handler
        // below then pauses the thread.
        if (packetSize > byteIn.arr.length) {
          throw new ArrayIndexOutOfBoundsException("Packet size " + packetSize
              + " exceeds buffer size " + byteIn.arr.length);
        }
        byteIn.reset();
        int actualRead = 0;
        // The payload also goes in at offset 0, replacing the header and size bytes.
        while (actualRead < packetSize) {
          final int _readTemp = socket.getInputStream().read(byteIn.arr, actualRead,
              packetSize - actualRead);
          actualRead += _readTemp;
          if (_readTemp >= 0) {
            if (SIPProvider.DEBUG) {
              Timber.i(" Reading Data: read " + actualRead + " Bytes out of "
                      + packetSize);
            }
          } else {
            if (SIPProvider.DEBUG) {
              Timber.i(" Invalid data read : read " + _readTemp + " Bytes out of "
                      + SIPProvider.getInstance().getHeaderLength());
            }
            throw new EOFException("End of stream while reading packet");
          }
        }
        // The length is set to the announced size; an early end of stream has already thrown.
        byteIn.length = packetSize;

        // On ETI_FREE the payload is base64-decoded into the same array from byteIn.offset, and
        // the returned length replaces the frame size.
        if (SIPProvider.networkType == ConnectivityChecker$NetworkType.ETI_FREE) {
          byteIn.length = MiscUtils.base64DecodeInto(byteIn.offset, byteIn.length,
              byteIn.arr);
        }

        socketReady = true;

        if (SIPProvider.DEBUG) {
          Timber.i("In " + this.getName() + " SIPRecvThreadTCP.run socket.receive: " + packetSize);
        }

        // decodePacket runs only when the provider reports a header length above zero.
        if (SIPProvider.getInstance().getHeaderLength() > 0) {
          SIPProvider.decodePacket(byteIn);
        }

        if (SIPProvider.DEBUG && packetSize > 0) {
          Timber.i("In " + this.getName() + " Decoded data : \r\n" + byteIn.toString());
        }

        // A zero-length frame is consumed but not passed on.
        if (packetSize > 0) {
          provider.processTcpPacket(byteIn);
        }
      } catch (final SocketTimeoutException ex) {
        if (SIPProvider.DEBUG) {
          Timber.e("SocketTimeoutException :  from: " + socket);
        }
        // A timeout leaves paused unchanged but sets socketReady, so the check below can still ask
        // for a new socket.
        socketReady = true;
      } catch (final ArrayIndexOutOfBoundsException ex) {
        paused = true;

        if (SIPProvider.DEBUG) {
          if(socket != null) {
            Timber.e("ArrayIndexOutOfBoundsException : Socket: " + socket);
          }
        }
        socketReady = true;
      } catch (final Exception ex) {
        Timber.e(ex);
        // Pauses until changeSocket unless the socket was already replaced. A new socket is
        // requested only if socketReady was already set.
        synchronized (this) {
          if (socket == current) {
            paused = true;
          }
        }

          if (SIPProvider.DEBUG) {
              Timber.e("Exception : socket: " + socket + " Exception: " + ex);
          }
      } finally {
        final boolean requestNew;
        // Runs after every pass, including after a successful frame, which sets socketReady.
        // onSocketReady is called outside the monitor so that a changeSocket it triggers can take
        // the lock.
        synchronized (this) {
          requestNew = socketRequester != null && socketReady && socket == current;
        }
        if(requestNew) {
          try {
            if(current != null && !current.isClosed()) {
              current.close();
            }
          } catch (final Exception e) {
            Timber.e(e);
          }
  
          Timber.e("Requesting to create new socket");
          socketRequester.onSocketReady();
        }
      }
    }
    Timber.e(" OUT OF WHILE ");
  }

  public TcpRecvThread(final String name) {
    super(name);
  }

  /**
   * The whole swap runs under this thread's monitor, so run cannot take its snapshot of the socket
   * mid-change. The 5 ms sleep also holds the monitor.
   */
  public final void changeSocket(final Socket socket, final int source) {
    synchronized (this) {
      Timber.w("changeSocket called from : " + source);
      if (SIPProvider.DEBUG) {
        Timber.i("resumeReceiving()");
      }

      if (this.socket != null && !this.socket.isClosed()) {
        socketReady = false;

        try {
          this.socket.close();
        } catch (final Exception e) {
          Timber.e(e);
        }
        this.socket = null;
      }
      if (SIPProvider.DEBUG) {
        Timber.i("Closed old socket");
      }

      try {
        Thread.sleep(5);
      } catch (final Exception e) {
      }

      this.socket = socket;
      if (SIPProvider.DEBUG) {
        Timber.i("Assigned new socket: " + this.socket.getRemoteSocketAddress());
      }

      changeSource = source;

      paused = false;
      // resume receiving.

      synchronized (this) {
        this.notify();
      }

      socketReady = true;
      Timber.w("notified");
    }
  }
}
