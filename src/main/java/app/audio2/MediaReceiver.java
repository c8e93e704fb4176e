/*
 * Receives incoming call audio packets and turns them into frames in the call's jitter buffer.
 * Packets arrive either from a receiver thread that the constructor starts on the call's socket or
 * through onMessage, and both routes end in handleReceivedPacket. That method undoes the
 * provisioned media encode extension, strips random padding and duplicate trailers, restores XORed
 * bytes and sequence numbers according to provisioning flags, drops duplicates and enqueues frames
 * through insertIntoJitterBuffer. The flags are read from the session's provisioning info at
 * construction and reloaded by resumeMedia, which also sets up and wakes the MediaDataPlayer;
 * pauseReceiving pauses the receiver thread.
 */
package app.audio2;

import com.elvalio.itelmobiledialer.protocol.builder.Decoder115;
import com.elvalio.itelmobiledialer.protocol.builder.Decoder130;
import com.elvalio.itelmobiledialer.protocol.builder.Decoder132;
import com.elvalio.itelmobiledialer.protocol.builder.Decoder133;
import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;
import com.elvalio.itelmobiledialer.protocol.builder.ProtocolDecoder;
import com.elvalio.itelmobiledialer.protocol.builder.QuicDecoder;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import app.util5.ProtocolUtils;
import app.util7.AudioFrame;
import app.util7.RtpJitterBuffer;
import app.buffer.ReadBuffer;
import app.call.counter.CallSession;
import app.call.counter.MediaSession;
import app.call.counter.SessionCache;
import codec.Decoder121;
import receiver.UdpReceiverThread;
import signalling.tcp.SocketListener;
import io.MediaExtensionUtil;
import util.StringUtil;
import v5.Args;

import java.net.DatagramPacket;
import java.net.SocketAddress;

import timber.log.Timber;

public final class MediaReceiver implements SocketListener {
   public final QuicDecoder decoder;
   public final SIPProvider provider;
   public final MediaDataPlayer player;
   /**
    * The call's media session: its provisioningInfo supplies the receive flags, its mediaMonitor
    * owns the jitter queue that frames end in, and its mediaId decides whether length prefixes are
    * stripped.
    */
   public final MediaSession call;
   /**
    * Stays null when provisioning enables social bypass, because the constructor then starts no
    * thread and packets come through onMessage; pauseReceiving checks for null for this reason.
    */
   public UdpReceiverThread receiverThread;
   /**
    * High byte used to widen one-byte sequence numbers; it is bumped each time a packet's low byte
    * is 0 and kept across packets, and only its low 8 bits are appended.
    */
   public int sequenceHighByte;
   public int oneByteSequence;
   /**
    * handleReceivedPacket reads this flag, like duplicateOutgoing and oneByteSequence, only inside
    * its byte-saver branch.
    */
   public int xorEnabled;
   public int duplicateOutgoing;
   /**
    * Set when a packet gets through handleReceivedPacket without an early return; it is read only
    * for the debug log of receive gaps.
    */
   public long lastReceiveTime;
   public boolean useByteSaver;
   /**
    * Count of leading header bytes; the TCP prefix strip, the random-length padding and the frame
    * layout all use it as an offset.
    */
   public int rtpHeaderLength;
   /**
    * When true, the source of each packet is matched against the session's incoming media
    * addresses, and pauseReceiving pauses the thread even under social bypass.
    */
   public boolean addressLearning;

   /**
    * Copies the receive flags from provisioning, starts the receiver thread unless social bypass
    * is on, and creates and initialises the decoder; resumeMedia reloads the same flags later.
    */
   public MediaReceiver(SIPProvider provider, MediaSession call) {
      this.useByteSaver = false;
      this.receiverThread = null;
      this.sequenceHighByte = 0;
      this.lastReceiveTime = System.currentTimeMillis();
      this.provider = provider;
      this.call = call;
      // Read from the global settings, not from the call's provisioning.
      this.useByteSaver = SIPProvider.getSettings().byteSaver > 0;
      this.xorEnabled = call.provisioningInfo.getUseXorRTP();
      this.duplicateOutgoing = call.provisioningInfo.getDuplicateOutgoingPacket();
      this.oneByteSequence = call.provisioningInfo.getUseOneByteSequence();
      this.rtpHeaderLength = call.provisioningInfo.getRtpHeaderLength();
      call.provisioningInfo.getJitterBufferLength();
      this.player = MediaDataPlayer.getInstance(provider);
      this.addressLearning = false;
      if (call.provisioningInfo.getEnableSocialBypass() != 1) {
         this.receiverThread = new UdpReceiverThread(this, call.socket);
         this.receiverThread.start();
      }

      this.decoder = new QuicDecoder();
      // handleReceivedPacket uses this decoder only for extension "114".
      this.decoder.init();
      if (SIPProvider.settings.logConfig.debugEnabled) {
         Timber.i("MediaReceiver Initialized for: %s", new Object[]{call.call.callIdBuffer});
      }

   }

   /**
    * Strips a four-byte length prefix from socket-delivered media before passing it on as a
    * DatagramPacket, and only when mediaId is positive: for types "501" and "502" the prefix sits
    * at the start, otherwise just after the rtpHeaderLength header bytes. For type "116" the bytes
    * are passed on unchanged.
    */
   @Override
   public final void onMessage(ByteArray array, String tcpPacketType) {
      switch (tcpPacketType) {
      case "116":
         break;
      case "501":
      case "502":
         if (this.call.mediaId > 0) {
            // The 16-bit value in the prefix's last two bytes is also cut from the tail; e.g. a
            // value of 5 lowers array.length by 5, besides the four prefix bytes dropped here.
            int len = FrameBuilder.readUInt16(array.offset + 2, array.arr);
            array.dropBytes(array.offset, 4);
            array.length -= len;
         }
         break;
      default:
         if (this.call.mediaId > 0) {
            int len1 = FrameBuilder.readUInt16(array.offset + this.rtpHeaderLength + 2, array.arr);
            array.dropBytes(array.offset + this.rtpHeaderLength, 4);
            array.length -= len1;
         }
         break;
      }

      if (SIPProvider.settings.logConfig.debugEnabled) {
         Timber.i("received media data from TCPReceiver offset: " + array.offset + " len: " + array.length + " extension: " + tcpPacketType, new Object[0]);
      }

      // DatagramPacket keeps a reference to array.arr rather than copying it, so
      // handleReceivedPacket decodes these bytes in place.
      DatagramPacket recvdPacket = new DatagramPacket(array.arr, array.offset, array.length);
      this.handleReceivedPacket(recvdPacket);
   }

   @Override
   public final void onClosed() {
   }

   /**
    * Builds an AudioFrame from a ReadBuffer whose fields are used as follows: writeIndex is where
    * the payload starts, readIndex minus writeIndex sizes the frame, markIndex is the sequence
    * number and maxLineLength the codec id. handleReceivedPacket fills these fields before each
    * call.
    */
   public final void insertIntoJitterBuffer(ReadBuffer data) {
      AudioFrame frame = AudioFrame.obtain(data.readIndex - data.writeIndex);
      frame.sequenceNumber = data.markIndex;
      // The byte count copied is frame.payloadType, read from the frame rather than from data.
      System.arraycopy(data.buffer, data.writeIndex, frame.data, 0, frame.payloadType);
      frame.codec = CallConstants$AudioCodecs.getCodec(data.maxLineLength);
      // A frame already marked silent stays silent; otherwise it becomes silent when payloadType
      // is under 10, so 6 gives silent and 20 does not.
      if (!frame.silent) {
         frame.silent = frame.payloadType < 10;
      }

      RtpJitterBuffer monitor = this.call.mediaMonitor;
      // The first enqueued frame seeds the monitor's lastSeqNumber, which holds -1 until then.
      if (monitor.lastSeqNumber == -1) {
         monitor.lastSeqNumber = frame.sequenceNumber;
      }

      if (SIPProvider.settings.logConfig.debugEnabled) {
         Timber.d("Going to insert packet with Seq: %s and Length: %s", new Object[]{frame.sequenceNumber, frame.payloadType});
      }

      this.call.mediaMonitor.jitterQueue.enqueue(frame);
   }

   /**
    * Reloads the provisioning flags, then configures and wakes the player for the session named by
    * label, unless webrtc audio is enabled and that session is a video call in the 200 OK state;
    * the UI task at the end is posted in both cases.
    */
   public final void resumeMedia(String label) {
      Timber.w("%s resumeMedia() ", new Object[]{this.call.call.callIdBuffer.toString()});
      this.useByteSaver = SIPProvider.getSettings().byteSaver > 0;
      this.xorEnabled = this.call.provisioningInfo.getUseXorRTP();
      this.duplicateOutgoing = this.call.provisioningInfo.getDuplicateOutgoingPacket();
      this.oneByteSequence = this.call.provisioningInfo.getUseOneByteSequence();
      this.rtpHeaderLength = this.call.provisioningInfo.getRtpHeaderLength();
      this.call.provisioningInfo.getJitterBufferLength();
      if (SIPProvider.settings.logConfig.debugEnabled) {
         Timber.v("Going to init player");
      }

      // The rate is reset to 8000 Hz on each resume, including the video early exit, and replaced
      // by opusSampleRate only when the session uses Opus and useOpusRate is set.
      this.player.sampleRate = CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
      // A null session skips both checks, so the player is still woken at 8000 Hz.
      CallSession sess = SessionCache.instance.getSession(label);
      initPlayer: {
         if (sess != null) {
            if (SIPProvider.settings.webrtcAudio && sess.context.callType == CallConstants.CallTypes.CALLTYPE_VIDEO && sess.state == CallState._200_OK) {
               if (SIPProvider.settings.logConfig.warnEnabled) {
                  Timber.e("This is a video call using webrtc audio.. so returning without playing data...", new Object[0]);
               }
               // Leaves the block before paused is cleared and notify is called, so the player is
               // neither unpaused nor woken.
               break initPlayer;
            }

            if (sess.context.codecId == CallConstants$AudioCodecs.CODEC_OPUS.value() && SIPProvider.settings.useOpusRate) {
               this.player.sampleRate = SIPProvider.settings.opusSampleRate;
            }
         }

         this.player.paused = false;

         if (SIPProvider.settings.logConfig.warnEnabled) {
            Timber.w("init player called Recv SeqNo", new Object[0]);
         }

         if (!label.equals(this.player.label)) {
            this.player.label = label;
         }

         // Wake the player thread waiting on the player
         synchronized (this.player) {
            this.player.notify();
         }
      }

      if (SIPProvider.settings.logConfig.debugEnabled) {
         Timber.v("init player done");
      }

      Args.postToUiThread(new com.google.android.material.textfield.h_2(this, 19));

      if (SIPProvider.settings.logConfig.debugEnabled) {
         Timber.w("resumeMedia done");
      }
   }

   /**
    * Pausing works through the receiver thread's paused flag; with social bypass on and no address
    * learning nothing is paused, since such a receiver started no thread.
    */
   public final void pauseReceiving() {
      Timber.w("%s pause receiving ", new Object[]{this.call.call.callIdBuffer.toString()});
      if (this.call.provisioningInfo.getEnableSocialBypass() != 1 || this.addressLearning) {
         // A local copy makes the null check and the write use the same reference even if
         // receiverThread is reassigned concurrently.
         UdpReceiverThread threadCopy = this.receiverThread;
         if (threadCopy != null) {
            threadCopy.paused = true;
         }
      }

   }

   /**
    * Common receive path. In order: skip while bypass is active or the call is INCOMING, undo the
    * first matching media encode extension, strip the random-length prefix, drop short control
    * packets and oversized ones, undo byte-saver transforms to find the sequence number, then hand
    * frames to the jitter buffer unless the sequence is a duplicate. Each early return leaves
    * lastReceiveTime unchanged.
    */
   public final void handleReceivedPacket(DatagramPacket recvdPacket) {
      if (!this.call.bypassActive && this.call.call.state != CallState.INCOMING) {
         if (SIPProvider.settings.logConfig.debugEnabled) {
            Timber.w("data receive time gap: %s", new Object[]{System.currentTimeMillis() - this.lastReceiveTime});
         }

         // Extensions are tested in a fixed order and only the first one present is applied, so a
         // session provisioned with both "118" and "126" only loses the 52-byte prefix.
         if (!this.call.provisioningInfo.getMediaEncodeExtension().isEmpty()) {
            if (SIPProvider.settings.logConfig.debugEnabled) {
               Timber.w("MediaEncodeExtension: %s. Going to decode. Packet Length: %s", new Object[]{this.call.provisioningInfo.getMediaEncodeExtension(), recvdPacket.getLength()});
            }

            if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "112") || MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "113")) {
               recvdPacket.setLength(ProtocolDecoder.decode(recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "114")) {
               recvdPacket.setLength(this.decoder.decode(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "115")) {
               recvdPacket.setLength(Decoder115.decode(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "117")) {
               recvdPacket.setLength(ProtocolUtils.unwrapPacket(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "118")) {
               // Shifts the payload 52 bytes toward offset, dropping a 52-byte prefix; e.g. a
               // 200-byte packet becomes 148 bytes starting at offset.
               byte[] data = recvdPacket.getData();
               int offset = recvdPacket.getOffset();
               int len = recvdPacket.getLength();
               int sz = len - 52;

               for(int i = offset; i < offset + sz; ++i) {
                  data[i] = data[i + 52];
               }

               recvdPacket.setLength(len - 52);
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "119")) {
               recvdPacket.setLength(this.provider.decoder119.decode(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "120")) {
               // Drops a 16-byte prefix in place, leaving len minus 16 bytes.
               byte[] data = recvdPacket.getData();
               int offset = recvdPacket.getOffset();
               int len = recvdPacket.getLength();

               for(int i = offset; i < offset + len; ++i) {
                  data[i] = data[i + 16];
               }

               recvdPacket.setLength(len - 16);
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "121")) {
               recvdPacket.setLength(Decoder121.decode(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "122")) {
               // Drops a 30-byte prefix.
               byte[] data = recvdPacket.getData();
               int offset = recvdPacket.getOffset();
               int len = recvdPacket.getLength();

               for(int i = offset; i < offset + len - 1; ++i) {
                  data[i] = data[i + 30];
               }

               recvdPacket.setLength(len - 30);
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "123")) {
               recvdPacket.setLength(this.provider.decoder123.decode(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "124")) {
               recvdPacket.setLength(this.provider.decoder124.decode(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "125")) {
               // Takes the bytes after a 57-byte prefix, subtracts 1 from each and also drops the
               // final byte; e.g. len 100 keeps 42 bytes, those from offset+57 to offset+98.
               byte[] data = recvdPacket.getData();
               int offset = recvdPacket.getOffset();
               int len = recvdPacket.getLength();
               int sz = len - 58;

               for(int i = offset; i < offset + sz; ++i) {
                  data[i] = (byte)(data[i + 57] - 1);
               }

               recvdPacket.setLength(len - 58);
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "126")) {
               byte[] data = recvdPacket.getData();
               int offset = recvdPacket.getOffset();
               int len = recvdPacket.getLength();
               int sz = len - 18;
               // System.arraycopy behaves as if the source were copied to a temporary array first,
               // so the overlapping 18-byte left shift gives the intended bytes.
               System.arraycopy(data, offset + 18, data, offset, sz);
               recvdPacket.setLength(sz);
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "127")) {
               byte[] data = recvdPacket.getData();
               int offset = recvdPacket.getOffset();
               int len = recvdPacket.getLength();
               // The 32-bit value at header offset 8 is stored on decoder127 before the 21-byte
               // header is discarded.
               this.provider.decoder127.headerValue = FrameBuilder.readInt(offset + 8, data);
               int sz = len - 21;
               System.arraycopy(data, offset + 21, data, offset, sz);
               recvdPacket.setLength(sz);
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "128")) {
               byte[] data = recvdPacket.getData();
               int offset = recvdPacket.getOffset();
               int len = recvdPacket.getLength();

               // Drops a 10-byte prefix.
               for(int i = offset; i < offset + len - 10; ++i) {
                  data[i] = data[i + 10];
               }

               recvdPacket.setLength(len - 10);
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "129")) {
               byte[] data = recvdPacket.getData();
               int offset = recvdPacket.getOffset();
               int len = recvdPacket.getLength();
               // Drops a 36-byte prefix.
               int sz = len - 36;
               System.arraycopy(data, offset + 36, data, offset, sz);
               recvdPacket.setLength(sz);
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "130")) {
               recvdPacket.setLength(Decoder130.decode(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "131")) {
               byte[] data = recvdPacket.getData();
               int offset = recvdPacket.getOffset();
               int len = recvdPacket.getLength();
               // Keeps header byte 1 and the 64-bit value at offset 2 on decoder131, then discards
               // the 43-byte header.
               this.provider.decoder131.headerByte = data[offset + 1];
               this.provider.decoder131.headerValue = FrameBuilder.readLong(offset + 2, data);
               int sz = len - 43;
               System.arraycopy(data, offset + 43, data, offset, sz);
               recvdPacket.setLength(sz);
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "132")) {
               recvdPacket.setLength(Decoder132.decode(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "133")) {
               recvdPacket.setLength(Decoder133.decode(recvdPacket.getOffset(), recvdPacket.getLength(), recvdPacket.getData()));
            } else if (MediaExtensionUtil.hasExtension(this.call.provisioningInfo, "134")) {
               // The length is left as it is; this extension needs no decoding here.
               recvdPacket.setLength(recvdPacket.getLength());
            }

            if (SIPProvider.settings.logConfig.debugEnabled) {
               Timber.w("MediaEncodeExtension: %s. After decode. packet length: %s", new Object[]{this.call.provisioningInfo.getMediaEncodeExtension(), recvdPacket.getLength()});
            }
         }

         // From here len counts the audio bytes held in data.buffer.
         int len = recvdPacket.getLength();
         // The ten spare bytes leave room for the high sequence byte appended when oneByteSequence
         // is on.
         ReadBuffer data = new ReadBuffer(len + 10);
         // When an extension is set whose text does not start with "5" and mediaId is not
         // negative, bytes 2 and 3 hold a big-endian count of bytes cut from the end after a
         // four-byte prefix; e.g. length 200 with count 30 copies 166 bytes from index 4. These
         // indexes count from the start of the array, not from getOffset.
         if (!this.call.provisioningInfo.getMediaEncodeExtension().isEmpty() && this.call.mediaId >= 0 && !this.call.provisioningInfo.getMediaEncodeExtension().toString().startsWith("5")) {
            int randomLen = (recvdPacket.getData()[2] & 255) << 8 | recvdPacket.getData()[3] & 255;
            if (SIPProvider.settings.logConfig.debugEnabled) {
               Timber.i("got random length %s", new Object[]{randomLen});
            }

            // A count larger than the bytes after the prefix drops the packet.
            if (randomLen > recvdPacket.getLength() - 4) {
               return;
            }

            System.arraycopy(recvdPacket.getData(), 4, data.buffer, 0, recvdPacket.getLength() - 4 - randomLen);
            len = recvdPacket.getLength() - 4 - randomLen;
         } else {
            System.arraycopy(recvdPacket.getData(), 0, data.buffer, 0, recvdPacket.getLength());
         }

         int sequenceNumberUpper;
         // A 16-byte packet whose first byte is 128 and whose second byte's low seven bits are 101
         // or 96 is discarded before reaching the jitter buffer.
         if (len == 16 && (data.buffer[0] & 255) == 128) {
            sequenceNumberUpper = data.buffer[1] & 127;
            if (sequenceNumberUpper == 101 || sequenceNumberUpper == 96) {
               return;
            }
         }

         if (SIPProvider.settings.logConfig.debugEnabled) {
            Timber.i(this.call.call.callIdBuffer.toString() + " got audio " + len);
         }

         // Sets pendingState to 1 the first time a packet arrives from one of the session's
         // incoming media addresses; once it is nonzero the list is no longer scanned.
         if (this.addressLearning) {
            MediaSession sess = this.call;
            SocketAddress sockAddr = recvdPacket.getSocketAddress();
            if (sess.pendingState == 0) {
               for(int i = 0; i < sess.incomingMediaAddresses.size(); ++i) {
                  SocketAddress sa = (SocketAddress)sess.incomingMediaAddresses.get(i);
                  if (sockAddr.equals(sa)) {
                     sess.pendingState = 1;
                     break;
                  }
               }
            }
         }

         // Anything over 1600 bytes after unwrapping is logged as dummy and dropped.
         if (len > 1600) {
            if (SIPProvider.settings.logConfig.debugEnabled) {
               Timber.i(this.call.call.callIdBuffer.toString() + " got dummy " + len);
            }

            return;
         }

         int sequenceNumberLower;
         // Byte-saver packets carry their sequence number in their last two bytes, low byte first,
         // rather than in header bytes 2 and 3.
         if (this.useByteSaver) {
            // Strip the descending 255, 254, 253, ... trailer of a duplicated packet
            if (this.duplicateOutgoing != 0 && (data.buffer[len - 1] & 255) == 255 && (data.buffer[len - 2] & 255) == 254) {
               // E.g. len 10 ending in 252, 253, 254, 255 at indexes 6 to 9, with index 5 not 251:
               // position is 8, the loop stops at i 3, and len becomes 6.
               int position = len - 2;
               int i = 1;

               while ((data.buffer[position - i] & 255) == 254 - i) {
                  ++i;
               }

               len = position - i + 1;
            }

            // Byte 0 is the key: each following byte below len is XORed with it, and byte 0 itself
            // is left as it is.
            if (this.xorEnabled != 0) {
               for(int i = 1; i < len; ++i) {
                  data.buffer[i] ^= data.buffer[0];
               }
            }

            // This padding step reads the raw packet, not data.buffer: it XORs everything from
            // rtpHeaderLength+2 with the byte at rtpHeaderLength, reads a big-endian count there,
            // and copies what follows the 4-byte block into data.buffer from rtpHeaderLength on,
            // so only the header bytes of data.buffer survive from the steps above. E.g. header
            // 12, packet 100, count 20: 64 bytes copied from index 16, len 76.
            if (this.call.provisioningInfo.getDialerMaxRandomLength() > 0 && this.call.provisioningInfo.getDialerMaxRandomLength() - this.call.provisioningInfo.getDialerMinRandomLength() > 0 && (this.call.provisioningInfo.getUseFixedPortMedia() != 1 || this.call.provisioningInfo.isRandomOutgoingPacket())) {
               for(int i = this.rtpHeaderLength + 2; i < recvdPacket.getLength(); ++i) {
                  recvdPacket.getData()[i] = (byte)((recvdPacket.getData()[i] ^ recvdPacket.getData()[this.rtpHeaderLength]) & 255);
               }

               int randomLen = (recvdPacket.getData()[this.rtpHeaderLength + 2] & 255) << 8 | recvdPacket.getData()[this.rtpHeaderLength + 3] & 255;
               if (SIPProvider.settings.logConfig.debugEnabled) {
                  Timber.i(StringUtil.concat("got random length ", randomLen), new Object[0]);
               }

               // A count larger than what follows the header and the 4-byte block drops the
               // packet.
               if (randomLen > recvdPacket.getLength() - 4 - this.rtpHeaderLength) {
                  return;
               }

               System.arraycopy(recvdPacket.getData(), 4 + this.rtpHeaderLength, data.buffer, this.rtpHeaderLength, recvdPacket.getLength() - 4 - randomLen - this.rtpHeaderLength);
               len = recvdPacket.getLength() - 4 - randomLen;
            }

            // Rebuilds a two-byte sequence: the last byte is the low byte and sequenceHighByte is
            // appended after it, so low byte 5 with high byte 2 gives 2 × 256 + 5 = 517. A low
            // byte of 0 is taken as a wrap and bumps the high byte before appending.
            if (this.oneByteSequence != 0) {
               sequenceNumberUpper = data.buffer[len - 1] & 255;
               if (sequenceNumberUpper == 0) {
                  ++this.sequenceHighByte;
               }

               if (SIPProvider.settings.logConfig.debugEnabled) {
                  Timber.i("UseOneByteSequence sequenceNumberByte %s, sequenceNumberUpperByte %s", new Object[]{sequenceNumberUpper, this.sequenceHighByte});
               }

               data.buffer[len++] = (byte)(this.sequenceHighByte & 255);
            }

            // buffer[len-1] is the high byte and buffer[len-2] the low byte.
            sequenceNumberLower = (data.buffer[len - 1] & 255) << 8 | data.buffer[len - 2] & 255;
         } else {
            // Without byte saver the sequence is read big-endian from header bytes 2 and 3.
            sequenceNumberLower = (data.buffer[2] & 255) << 8 | data.buffer[3] & 255;
         }

         if (SIPProvider.settings.logConfig.debugEnabled) {
            Timber.i(StringUtil.newBuilder("SEQ no ").append(sequenceNumberLower).append(" 1byt: ").append(Integer.toHexString(data.buffer[len - 2] & 255)).toString());
         }

         int dataLength;
         int headerLen;
         // With byte saver and redundant packets provisioned, the payload after the header, minus
         // the two trailing sequence bytes, goes to Args.processRedundant with the jitter monitor;
         // the duplicate check below is not applied on this path.
         if (this.useByteSaver && this.call.provisioningInfo.getRedundantMediaPacketCount() > 0) {
            headerLen = this.rtpHeaderLength;
            dataLength = len - headerLen;
            if (this.useByteSaver) {
               dataLength -= 2;
            } else if ((data.buffer[headerLen] & 32) > 0) {
               dataLength -= data.buffer[headerLen + dataLength - 1] & 255;
            }

            if (SIPProvider.settings.logConfig.debugEnabled) {
               Timber.w("getting data from redundant packet: offset: %s, length: %s", new Object[]{this.rtpHeaderLength, dataLength});
            }

            Args.processRedundant(data.buffer, this.rtpHeaderLength, dataLength, this.call.mediaMonitor);
         } else if (this.call.mediaMonitor.jitterQueue.isUniqueSequence(sequenceNumberLower)) {
            // Random outgoing packets bundle several frames: bytes 0 and 2 are swapped back first,
            // then frames are split off one after another, each carrying its sequence number in
            // its last two bytes, low byte first. The method returns after the loop, so
            // lastReceiveTime is not updated for these packets.
            if (this.call.provisioningInfo.isRandomOutgoingPacket()) {
               byte first = data.buffer[0];
               data.buffer[0] = data.buffer[2];
               data.buffer[2] = first;
               int position = 0;

               // Each frame is prefixed by its one-byte length
               while(position < len) {
                  int start = position + 1;
                  int randomLength = data.buffer[position] & 255;
                  if (SIPProvider.settings.logConfig.debugEnabled) {
                     Timber.i(this.call.call.callIdBuffer.toString() + " randomOutgoing length " + randomLength);
                  }

                  // Parsing stops at a length below 2, too short for a sequence number, or one
                  // longer than the bytes left; e.g. with len 50, a length byte of 20 at position
                  // 0 takes bytes 1 to 20 and moves position to 21.
                  if (randomLength < 2 || randomLength > len - start) {
                     break;
                  }

                  ReadBuffer serverResponse = new ReadBuffer(randomLength);
                  System.arraycopy(data.buffer, start, serverResponse.buffer, 0, randomLength);
                  position = start + randomLength;
                  int sequenceNumber = (serverResponse.buffer[randomLength - 1] & 255) << 8 | serverResponse.buffer[randomLength - 2] & 255;
                  serverResponse.writeIndex = 0;
                  // writeIndex 0 with readIndex at the frame length minus header and sequence
                  // bytes makes insertIntoJitterBuffer size the frame from the start of
                  // serverResponse; e.g. length 40 with header 12 gives 26.
                  serverResponse.readIndex = randomLength - this.rtpHeaderLength - 2;
                  serverResponse.capacity = randomLength;
                  serverResponse.maxLineLength = this.call.codecId;
                  serverResponse.markIndex = sequenceNumber;

                  // Each frame is inserted on its own, so a failing frame is logged and the rest
                  // of the bundle still goes in.
                  try {
                     this.insertIntoJitterBuffer(serverResponse);
                  } catch (Exception ex) {
                     Timber.e(ex);
                  }
               }

               return;
            } else {
               // Single-frame path. With byte saver the two trailing sequence bytes are excluded
               // and writeIndex becomes 0; otherwise writeIndex is 12, and when bit 0x20 of the
               // byte at rtpHeaderLength is set the last byte's value is subtracted from
               // dataLength. E.g. len 172, header 12, bit clear: writeIndex 12, readIndex 160,
               // capacity 172.
               headerLen = this.rtpHeaderLength;
               dataLength = len - headerLen;
               if (this.useByteSaver) {
                  dataLength -= 2;
                  headerLen = 0;
               } else if ((data.buffer[headerLen] & 32) > 0) {
                  dataLength -= data.buffer[headerLen + dataLength - 1] & 255;
                  headerLen = 12;
               } else {
                  headerLen = 12;
               }

               // These fields carry the layout to insertIntoJitterBuffer, which takes readIndex
               // minus writeIndex as the frame size.
               data.writeIndex = headerLen;
               data.readIndex = dataLength;
               data.capacity = len;
               data.maxLineLength = this.call.codecId;
               data.markIndex = sequenceNumberLower;

               try {
                  this.insertIntoJitterBuffer(data);
                  if (SIPProvider.settings.logConfig.debugEnabled) {
                     Timber.i(this.call.call.callIdBuffer.toString() + " Data inserted in queue. Recv SeqNo: " + data.markIndex + " dataLength: " + data.capacity);
                  }
               } catch (Exception ex) {
                  Timber.e(ex);
               }
            }
         } else if (SIPProvider.settings.logConfig.debugEnabled) {
            Timber.i(this.call.call.callIdBuffer.toString() + " got duplciate " + len + " " + sequenceNumberLower);
         }

         // Reached for enqueued single frames, redundant packets and duplicates alike.
         this.lastReceiveTime = System.currentTimeMillis();
      } else if (SIPProvider.settings.logConfig.debugEnabled) {
         Timber.w("This call is currently under hold. skipping received data");
      }

   }
}
