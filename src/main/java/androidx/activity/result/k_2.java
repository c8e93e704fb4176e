/*
 * Serves two unrelated roles, chosen by which fields the caller fills: an audio playback mixer and
 * a window-insets listener. In the mixer, c() visits every cached call session and may read a
 * local ringback frame for it. It then takes one packet from that session's jitter queue, skipping
 * or dropping packets while the queue runs past its jitter target, and decodes the packet with the
 * codec matching codecId. Finally it averages all gathered frames into the short[] held in c.
 * State carries across calls: b feeds the last decoded length into the next ringback read, while
 * a_3 and MediaSession.mixedSampleCount advance on each non-empty mix. As a listener,
 * onApplyWindowInsets adds the system-bar top inset to c's height and top padding.
 */
package androidx.activity.result;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import app.audio.AudioLevelTracker;
import app.call.counter.CallSession;
import app.call.counter.MediaSession;
import app.call.counter.SessionCache;
import app.common.MiscUtils;
import app.util7.AppUtils;
import app.util7.AudioFrame;
import app.util7.AudioFrameShort;
import app.util7.RtpJitterBuffer;

import com.elvalio.api.fileApi.imageProcessors.DateConverter;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioCodecs;
import com.elvalio.itelmobiledialer.signalling.call.CallConstants$AudioSampleRate;
import com.elvalio.itelmobiledialer.signalling.data.CallState;

import app.audio2.MediaDataSender;

import java.util.ArrayList;
import java.util.Collection;

import timber.log.Timber;

/**
 * Each constructor sets up a different use, and the fields mean different things per use. For the
 * mixer, c is the mix buffer, b the last frame length and a_3 a counter. As an insets listener, c
 * is the view with its base height and top padding.
 */
public final class k_2 implements OnApplyWindowInsetsListener {
   public Object d;
   /**
    * Starts at -1 with the int constructor, so the first ringback read falls back to the sample
    * rate's size; the no-argument constructor leaves it 0, which the insets role adds to the top
    * padding.
    */
   public int b;
   /**
    * With the no-argument constructor this stays 0, which onApplyWindowInsets treats as a height
    * to apply, not as a skip.
    */
   public int a_3;
   public Object c;

   /**
    * Leaves c null, so the caller must assign the mix buffer to c before the first call to c().
    */
   public k_2(int value) {
      this.b = -1;
      this.a_3 = value;
   }

   public k_2() {
   }

   // Decodes the next queued packet of every call, adds the local ringback frame where needed and mixes all frames into one
   public final AudioFrameShort c() {
      // Built fresh on each call; it gathers at most one ringback frame plus at most one decoded
      // frame per session, and everything in it is handed back to the pool at the end.
      ArrayList<AudioFrameShort> frames = new ArrayList<>();
      // One ringback frame is shared by all sessions in this call. Once it is in the list,
      // contains finds the same instance, so a later session's read only overwrites its samples
      // and length and adds nothing new.
      AudioFrameShort ringbackFrame = AudioFrameShort.obtain(2048);
      for (CallSession session : (Collection<CallSession>) SessionCache.instance.sessions.values()) {
         if (SIPProvider.mediaConfig.logging.verbose) {
            Timber.v("playRBTFlag : %s, Queue: before: %s", session.context.sendingEnabled, session.context.mediaMonitor.jitterQueue);
         }

         boolean ringbackAdded;
         // Ringback is read only while sending is enabled and the call state is not yet _200_OK.
         if (session.context.sendingEnabled) {
            MediaSession media = session.context;
            if (media.call.state != CallState._200_OK) {
               if (media.codecId == CallConstants$AudioCodecs.CODEC_OPUS.value()
                     && SIPProvider.mediaConfig.sampleRate == CallConstants$AudioSampleRate.SAMPLE_RATE_16000) {
                  // For Opus with a configured rate of 16000, the session rate becomes the
                  // configured rate when wideband is set and 8000 otherwise, which changes the
                  // sample size used just below.
                  session.context.audioSampleRate = SIPProvider.mediaConfig.wideband ? SIPProvider.mediaConfig.sampleRate : CallConstants$AudioSampleRate.SAMPLE_RATE_8000;
               }

               int sampleSize = session.context.audioSampleRate.sampleSize();
               int lastLength = this.b;
               // After the first decoded frame, the read size follows the length of the remote
               // audio. Example: if the last decode gave 320 samples, 320 samples of ringback are
               // requested whatever the rate says.
               if (lastLength > 0) {
                  sampleSize = lastLength;
               }

               MediaDataSender sender = session.context.rtpSession;
               short[] samples = ringbackFrame.samples;
               int length;
               try {
                  length = sender.ringbackPlayer.read(samples, sampleSize);
               } catch (Exception e) {
                  Timber.w(e);
                  length = 0;
               }

               ringbackFrame.length = length;
               ringbackFrame.silence = false;
               if (!frames.contains(ringbackFrame)) {
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.w("Going to add local RBT Frame in mixer as MediaInfo.playRBTFlag is %s and rbt Len is %s SampleRate is %s", session.context.sendingEnabled, ringbackFrame.length, session.context.audioSampleRate);
                  }

                  frames.add(ringbackFrame);
                  // True only for the session that put the shared frame in the list; later
                  // sessions see false, so their decoded frames are always mixed.
                  ringbackAdded = true;
               } else {
                  ringbackAdded = false;
               }
            } else {
               ringbackAdded = false;
            }
         } else {
            ringbackAdded = false;
         }

         // An empty queue is flagged as waiting and the session gives no decoded frame this round;
         // any ringback frame read above stays in the list.
         if (session.context.mediaMonitor.jitterQueue.isEmpty()) {
            session.context.mediaMonitor.jitterQueue.setWaiting(true);
            continue;
         }

         RtpJitterBuffer monitor = session.context.mediaMonitor;
         // Decoding needs both conditions: no retransmit pending for lastSeqNumber and the queue
         // not in its waiting state. Otherwise the session falls through to the wait log below.
         if (!monitor.isWaitingForRetransmit(monitor.lastSeqNumber) && !session.context.mediaMonitor.jitterQueue.isWaiting()) {
            AudioFrameShort decoded = AudioFrameShort.obtain(2048);
            AudioFrame packet = (AudioFrame)session.context.mediaMonitor.jitterQueue.dequeue();
            if (SIPProvider.mediaConfig.logging.verbose) {
               Timber.d("player queue size for %s is %s and seqNo is %s and isSilence: %s", session.callIdBuffer.toString(), session.context.mediaMonitor.jitterQueue.getSize(), packet.sequenceNumber, packet.silent);
            }

            boolean canUseFec;
            boolean alreadyDecoded;
            // Queue trimming without decoding. The allowed overshoot is 3 packets for Opus and 25
            // for other codecs. Example: with jitter 4, trimming starts above 7 queued packets for
            // Opus and above 29 for the rest.
            if (!SIPProvider.mediaConfig.decodeDuringQueueAdjust) {
               canUseFec = true;
               while (true) {
                  int size = session.context.mediaMonitor.jitterQueue.getSize();
                  int jitter = session.context.mediaMonitor.jitterQueue.getJitter();
                  int codecId = session.context.codecId;
                  CallConstants$AudioCodecs opus = CallConstants$AudioCodecs.CODEC_OPUS;
                  if (size > jitter + (codecId == opus.value() ? 3 : 25)) {
                     if (SIPProvider.mediaConfig.logging.verbose) {
                        Timber.e("Queue is increasing.. please take action...");
                     }

                     // Other codecs drop the current packet without looking at it and take the
                     // next one; the loop then checks the size again.
                     if (session.context.codecId != opus.value()) {
                        if (SIPProvider.mediaConfig.logging.verbose) {
                           Timber.e("Queue size is increasing dangerously ... discarding old packets to reduce delay !!!!");
                        }

                        AudioFrame.recycle(packet);
                        packet = (AudioFrame)session.context.mediaMonitor.jitterQueue.dequeue();
                        continue;
                     }

                     // Opus drops only silent packets that no retransmit is waiting on; a voiced
                     // packet breaks out of the loop and is played even while the queue is long.
                     if (packet.silent && !session.context.mediaMonitor.isWaitingForRetransmit(packet.sequenceNumber)) {
                        if (SIPProvider.mediaConfig.logging.verbose) {
                           Timber.w("found silence data.. skipping to adjust queue to jitter size or fast playing.. ");
                        }

                        if (session.context.codecId == opus.value()) {
                           RtpJitterBuffer buffer = session.context.mediaMonitor;
                           // The skipped frame still passes through decodeFrame. Its output in
                           // decoded is replaced later, because every path that reaches the mix
                           // sets decoded.length again.
                           decoded.length = buffer.opusDecoder.decodeFrame(packet.data, packet.payloadType, decoded.samples);
                        }

                        AudioFrame.recycle(packet);
                        packet = (AudioFrame)session.context.mediaMonitor.jitterQueue.dequeue();
                        // Once a packet has been skipped on purpose, the next sequence gap can
                        // come from that skip, so Opus loss recovery is turned off for the packet
                        // finally played.
                        canUseFec = false;
                        continue;
                     }
                  }

                  alreadyDecoded = false;
                  break;
               }
            } else {
               // This mode uses an overshoot of 3 for every codec and decodes the G729, G711 and
               // optimized packets first, so their silent flag comes from the decoded samples
               // rather than from the packet as it arrived.
               long startTime = System.currentTimeMillis();
               canUseFec = true;
               while (true) {
                  if (session.context.mediaMonitor.jitterQueue.getSize() > session.context.mediaMonitor.jitterQueue.getJitter() + 3) {
                     if (SIPProvider.mediaConfig.logging.verbose) {
                        Timber.e("Queue is increasing.. please take action...");
                     }

                     if (session.context.codecId == CallConstants$AudioCodecs.CODEC_G729.value()) {
                        int length = decoded.length = MiscUtils.decodeTail(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                        packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                        alreadyDecoded = true;
                     } else if (session.context.codecId == CallConstants$AudioCodecs.CODEC_G711_ULAW.value()) {
                        int length = decoded.length = MiscUtils.decodeBlocksP(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                        packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                        alreadyDecoded = true;
                     } else if (session.context.codecId == CallConstants$AudioCodecs.CODEC_G711_ALAW.value()) {
                        int length = decoded.length = MiscUtils.decodeBlocks(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                        packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                        alreadyDecoded = true;
                     } else if (session.context.codecId == CallConstants$AudioCodecs.CODEC_OPTIMIZED_ULAW.value()) {
                        int length = decoded.length = MiscUtils.decodeMixedP(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                        packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                        alreadyDecoded = true;
                     } else if (session.context.codecId != CallConstants$AudioCodecs.CODEC_OPTIMIZED_ALAW.value()) {
                        alreadyDecoded = false;
                     } else {
                        int length = decoded.length = MiscUtils.decodeMixedQ(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                        packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                        alreadyDecoded = true;
                     }

                     // A silent packet is discarded and the next one goes through the same decode
                     // and test. A voiced one breaks out with alreadyDecoded true, so it is not
                     // decoded a second time.
                     if (packet.silent && !session.context.mediaMonitor.isWaitingForRetransmit(packet.sequenceNumber)) {
                        if (SIPProvider.mediaConfig.logging.verbose) {
                           Timber.w("found silence data.. skipping to adjust queue to jitter size or fast playing.. ");
                        }

                        if (session.context.codecId == CallConstants$AudioCodecs.CODEC_OPUS.value()) {
                           RtpJitterBuffer buffer = session.context.mediaMonitor;
                           decoded.length = buffer.opusDecoder.decodeFrame(packet.data, packet.payloadType, decoded.samples);
                        }

                        AudioFrame.recycle(packet);
                        packet = (AudioFrame)session.context.mediaMonitor.jitterQueue.dequeue();
                        canUseFec = false;
                        continue;
                     }
                  } else {
                     alreadyDecoded = false;
                  }

                  // The elapsed time covers every skipped packet, including the decodes done in
                  // this mode.
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.e("Time required to adjust queue size: %s", System.currentTimeMillis() - startTime);
                  }
                  break;
               }
            }

            if (SIPProvider.mediaConfig.logging.verbose) {
               Timber.d("going to decode data for codecType: %s and seqNo %s", session.context.codecId, packet.sequenceNumber);
            }

            if (!alreadyDecoded) {
               if (session.context.codecId == CallConstants$AudioCodecs.CODEC_OPUS.value()) {
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Encoded data length: %s", packet.payloadType);
                  }

                  // FEC recovery runs only when the gap since the last played number is exactly 2,
                  // a single missing packet as the log says, and nothing was skipped above. The
                  // current packet's data is used to rebuild its missing predecessor.
                  if (DateConverter.sequenceDistance(session.context.mediaMonitor.lastSeqNumber, packet.sequenceNumber) == 2 && canUseFec) {
                     if (SIPProvider.mediaConfig.logging.verbose) {
                        Timber.w("found single missing packet for seqNo %s, generating it using FEC", packet.sequenceNumber - 1);
                     }

                     RtpJitterBuffer buffer = session.context.mediaMonitor;
                     decoded.length = buffer.opusDecoder.decodeLostFrame(packet.data, packet.payloadType, decoded.samples);
                     // payloadType is passed to the decoders as the byte count. Under 10 bytes the
                     // frame is treated as silent; for example, a 6-byte payload always counts as
                     // silence.
                     if (packet.payloadType < 10) {
                        packet.silent = true;
                     }

                     decoded.rmsEnergy = packet.rmsLevel;
                     decoded.silence = packet.silent;
                     if (SIPProvider.mediaConfig.logging.verbose) {
                        Timber.d("Decoded lost data length: %s", decoded.length);
                     }

                     // the packet goes back to the queue so that it is played after the recovered one
                     session.context.mediaMonitor.jitterQueue.enqueue(packet);
                     int[] sequence = new int[1];
                     int seqNumber = packet.sequenceNumber;
                     int previousSeqNumber = seqNumber - 1;
                     sequence[0] = seqNumber;
                     try {
                        DateConverter.checkSequence(sequence);
                        if (seqNumber < 1) {
                           previousSeqNumber = 65535;
                        }
                     } catch (Exception ignored) {
                     }

                     // Pointing lastSeqNumber just before the re-queued packet makes its next
                     // decode a normal one at distance 1. A number of 0 gives 65535, the
                     // top of the 16-bit range. If checkSequence throws, that step is skipped and
                     // seq - 1 is kept.
                     session.context.mediaMonitor.lastSeqNumber = previousSeqNumber;
                  } else {
                     RtpJitterBuffer buffer = session.context.mediaMonitor;
                     int length = decoded.length = buffer.opusDecoder.decodeFrame(packet.data, packet.payloadType, decoded.samples);
                     // detectActivity's result is stored directly as the silent flag, and a
                     // payload under 10 bytes forces silence as well.
                     boolean silent = packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                     if (packet.payloadType < 10 || silent) {
                        packet.silent = true;
                     }

                     decoded.rmsEnergy = packet.rmsLevel;
                     decoded.silence = packet.silent;
                     // Each normal decode advances lastSeqNumber to the packet just played, which
                     // is what the next FEC gap check measures against.
                     session.context.mediaMonitor.lastSeqNumber = packet.sequenceNumber;
                     if (SIPProvider.mediaConfig.logging.verbose) {
                        Timber.d("Decoded data length: %s", decoded.length);
                     }

                     AudioFrame.recycle(packet);
                  }
               } else if (session.context.codecId == CallConstants$AudioCodecs.CODEC_G729.value()) {
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Encoded data length: %s", packet.payloadType);
                  }

                  int length = decoded.length = MiscUtils.decodeTail(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                  boolean silent = packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                  decoded.rmsEnergy = packet.rmsLevel;
                  decoded.silence = silent;
                  session.context.mediaMonitor.lastSeqNumber = packet.sequenceNumber;
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Decoded data length: %s", decoded.length);
                  }

                  AudioFrame.recycle(packet);
               } else if (session.context.codecId == CallConstants$AudioCodecs.CODEC_G711_ULAW.value()) {
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Encoded data length: %s", packet.payloadType);
                  }

                  int length = decoded.length = MiscUtils.decodeBlocksP(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                  boolean silent = packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                  decoded.rmsEnergy = packet.rmsLevel;
                  decoded.silence = silent;
                  session.context.mediaMonitor.lastSeqNumber = packet.sequenceNumber;
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Decoded data length: %s", decoded.length);
                  }

                  AudioFrame.recycle(packet);
               } else if (session.context.codecId == CallConstants$AudioCodecs.CODEC_G711_ALAW.value()) {
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Encoded data length: %s", packet.payloadType);
                  }

                  int length = decoded.length = MiscUtils.decodeBlocks(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                  boolean silent = packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                  decoded.rmsEnergy = packet.rmsLevel;
                  decoded.silence = silent;
                  session.context.mediaMonitor.lastSeqNumber = packet.sequenceNumber;
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Decoded data length: %s", decoded.length);
                  }

                  AudioFrame.recycle(packet);
               } else if (session.context.codecId == CallConstants$AudioCodecs.CODEC_OPTIMIZED_ULAW.value()) {
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Encoded data length: %s", packet.payloadType);
                  }

                  int length = decoded.length = MiscUtils.decodeMixedP(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                  boolean silent = packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                  decoded.rmsEnergy = packet.rmsLevel;
                  decoded.silence = silent;
                  session.context.mediaMonitor.lastSeqNumber = packet.sequenceNumber;
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Decoded data length: %s", decoded.length);
                  }

                  AudioFrame.recycle(packet);
               } else if (session.context.codecId == CallConstants$AudioCodecs.CODEC_OPTIMIZED_ALAW.value()) {
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Encoded data length: %s", packet.payloadType);
                  }

                  int length = decoded.length = MiscUtils.decodeMixedQ(session.context.mediaMonitor, packet.data, packet.payloadType, decoded.samples);
                  boolean silent = packet.silent = AudioLevelTracker.detectActivity(decoded.samples, length, packet);
                  decoded.rmsEnergy = packet.rmsLevel;
                  decoded.silence = silent;
                  session.context.mediaMonitor.lastSeqNumber = packet.sequenceNumber;
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.d("Decoded data length: %s", decoded.length);
                  }

                  AudioFrame.recycle(packet);
               } else {
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.e("Encoded data length: %s with unsupported codec", packet.payloadType);
                  }

                  // An unknown codecId still advances the sequence so playback keeps moving, and
                  // its bytes are copied as samples without a decoder.
                  session.context.mediaMonitor.lastSeqNumber = packet.sequenceNumber;
                  byte[] data = packet.data;
                  int dataLength = packet.payloadType;
                  short[] samples = decoded.samples;
                  // raw little-endian 16-bit PCM
                  int count = 0;
                  // The copy stops at the smaller of the declared length and the array size, at an
                  // odd trailing byte, and when the sample buffer is full. Example: with 5
                  // declared bytes, two samples are made and the fifth byte is ignored; bytes
                  // 0x34, 0x12 give 0x1234.
                  int limit = Math.min(dataLength, data.length);
                  for (int offset = 0; offset + 1 < limit && count < samples.length; offset += 2) {
                     samples[count] = (short) ((data[offset + 1] & 0xff) << 8 | data[offset] & 0xff);
                     count++;
                  }

                  decoded.length = count;
                  decoded.silence = packet.silent;
                  decoded.rmsEnergy = packet.rmsLevel;
                  AudioFrame.recycle(packet);
                  // This log is not gated by the verbose flag, so it is written on every frame of
                  // an unsupported codec.
                  Timber.e("playing directly without decoding: %s", decoded.length);
               }
            } else {
               if (SIPProvider.mediaConfig.logging.verbose) {
                  Timber.d("data is already decoded using codec : %s", session.context.codecId);
               }

               // decoded.length was already set by the queue-adjust loop; only level, silence and
               // sequence are taken from the packet here.
               decoded.rmsEnergy = packet.rmsLevel;
               decoded.silence = packet.silent;
               session.context.mediaMonitor.lastSeqNumber = packet.sequenceNumber;
               if (SIPProvider.mediaConfig.logging.verbose) {
                  Timber.d("Decoded data length: %s", decoded.length);
               }

               AudioFrame.recycle(packet);
            }

            // Stored even when the frame is left out of the mix, so the next ringback read matches
            // this length.
            this.b = decoded.length;
            // While this session is playing ringback before _200_OK, a silent remote frame is left
            // out and only ringback is heard; voiced remote audio joins the mix alongside it.
            if (session.context.sendingEnabled && ringbackAdded && session.context.call.state != CallState._200_OK) {
               if (!decoded.silence) {
                  frames.add(decoded);
                  if (SIPProvider.mediaConfig.logging.verbose) {
                     Timber.e("Got non silence data from server. so stopping local rbt playing");
                  }
               }
            } else {
               frames.add(decoded);
            }

            if (SIPProvider.mediaConfig.logging.verbose) {
               Timber.w("Queue: after: %s", session.context.mediaMonitor.jitterQueue);
            }
            continue;
         }

         if (SIPProvider.mediaConfig.logging.verbose) {
            Timber.w("Going to wait for: %s & isWaiting: %s", session.context.mediaMonitor.lastSeqNumber, session.context.mediaMonitor.jitterQueue.isWaiting());
         }
      }

      AudioFrameShort mixed = null;
      // With no frames gathered, mixed stays null and nothing goes back to the pool.
      if (frames.size() > 0) {
         if (SIPProvider.mediaConfig.logging.verbose) {
            Timber.w("going to merge decoded data of different participants: %s", frames.size());
         }

         // c() requires c to hold a short[]: a null c fails at .length and any other type fails
         // the cast. The buffer is reused on every call, so results are copied out below.
         short[] mixBuffer = (short[])this.c;
         // The mix takes the longest frame's length, capped at the mix buffer's size. Shorter
         // frames simply stop contributing.
         int maxLength = mixBuffer.length;
         int mixedLength;
         // The AppUtils class lock is held while the shared mix buffer is filled, so the fill
         // cannot interleave with any other block that locks the same class.
         synchronized (AppUtils.class) {
            if (frames.size() == 0) {
               mixedLength = 0;
            } else {
               // The first frame's length is taken as is; later frames raise it only if they fit
               // the buffer. Example: lengths 320, 160, 640 with a 480 buffer give 320, since 640
               // is passed over.
               mixedLength = frames.get(0).length;
               for (int i = 1; i < frames.size(); i++) {
                  if (frames.get(i).length > mixedLength && frames.get(i).length <= maxLength) {
                     mixedLength = frames.get(i).length;
                  }
               }

               // each output sample is the average of the frames that are long enough to have it
               for (int sampleIndex = 0; sampleIndex < mixedLength; sampleIndex++) {
                  double sum = 0.0D;
                  double count = 0.0D;
                  for (AudioFrameShort frame : frames) {
                     if (sampleIndex >= frame.length) {
                        continue;
                     }
                     count += 1.0D;
                     sum += (double)frame.samples[sampleIndex];
                  }
                  // Every frame with data at this index adds to the count, and the longest frame
                  // always does, so count is never zero. Averaging instead of summing keeps the result
                  // inside the short range. Example: 1000 and -200 give 400; the int cast
                  // truncates toward zero.
                  mixBuffer[sampleIndex] = (short)((int)(sum / count));
               }
            }
         }

         // The result is copied into a separate frame so the next call can refill the mix buffer
         // without changing audio already returned.
         if (mixedLength > 0) {
            mixed = AudioFrameShort.obtain(mixedLength);
            short[] source = (short[])this.c;
            mixed.length = mixedLength;
            short[] samples = mixed.samples;
            // The obtained frame gets a new array when its own one is missing or too short for the
            // mix.
            if (samples == null || samples.length < mixedLength) {
               mixed.samples = new short[mixedLength];
            }

            System.arraycopy(source, 0, mixed.samples, 0, mixedLength);
            // a_3 moves on through DateConverter.nextCounter once per non-empty mix, and the
            // static mixedSampleCount adds the mixed sample count.
            this.a_3 = DateConverter.nextCounter(this.a_3);
            MediaSession.mixedSampleCount += mixedLength;
         }

         // Every gathered frame, the shared ringback frame included, goes back to the pool with
         // its level and silence reset; the returned mixed frame is not among them.
         for (AudioFrameShort frame : frames) {
            if (frame == null) {
               continue;
            }
            frame.rmsEnergy = 0L;
            frame.silence = false;
            AudioFrameShort.POOL.offer(frame);
         }
      }

      return mixed;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      // Only the top system-bar inset is used; left, right and bottom padding are kept as they
      // are.
      int topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top;
      int height = this.a_3;
      // A negative a_3 leaves the height alone; zero or more sets it to a_3 plus the inset.
      // Example: 56 with an inset of 24 gives 80.
      if (height >= 0) {
         ((View)this.c).getLayoutParams().height = height + topInset;
         ((View)this.c).setLayoutParams(((View)this.c).getLayoutParams());
      }

      // Padding goes on the view held in c, not on the view passed in. Example: b of 8 with an
      // inset of 24 gives a top padding of 32.
      view = (View)this.c;
      view.setPadding(view.getPaddingLeft(), this.b + topInset, ((View)this.c).getPaddingRight(), ((View)this.c).getPaddingBottom());
      // The insets are returned unchanged, not consumed, so child views still receive them.
      return insets;
   }
}
