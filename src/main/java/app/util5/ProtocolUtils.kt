/*
 * Standalone helpers that share no state: byte-order packing of Ints and Longs, arithmetic on
 * field elements of at most 409 bits, a privacy request exchange, a 96-byte frame wrapper,
 * coroutine and Kotlin cast helpers, GOST key conversion, ZIP header lookup, charset conversion
 * and CountryCodePicker setters. Field multiplication runs gf2mMultiply, then
 * gf2mMultiplyKaratsuba (which splits operands with gf2mTruncate and multiplies limbs with
 * gf2mMultiplyStep), then reduceGF2m. Repeated squaring alternates gf2mSquare and reduceGF2m.
 * handleSetProfilePrivacyResponse takes a nonce from a response and sends packets built by
 * buildPrivacyPacket through ApiManager, and sendPrivacyRequest sends a username-only packet.
 * wrapPacket and unwrapPacket move the same header fields in opposite directions.
 */
@file:JvmName("ProtocolUtils")
@file:JvmMultifileClass
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.util5

import android.content.Context
import app.api.ApiManager
import app.api.SettingsStore
import app.chat.util.ChatCoreUtils
import app.common.MiscUtils
import app.interop.CallbackHub
import app.state.FeatureFlags2
import app.util7.AppUtils
import app.util6.HexDigest
import com.hbb20.CountryCodePicker

import com.solnetro.base.data.common.CommonData
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.api.fileApi.imageProcessors.DateConverter
import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder
import graphics.IoConstants
import io.reactivex.rxjava3.exceptions.ProtocolViolationException
import net.lingala.zip4j.exception.ZipException
import org.bouncycastle.jce.interfaces.GOST3410PrivateKey
import org.bouncycastle.jce.interfaces.GOST3410PublicKey
import timber.log.Timber
import org.bouncycastle.crypto.params.AsymmetricKeyParameter
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.params.Ed448PublicKeyParameters
import org.bouncycastle.crypto.params.GOST3410Parameters
import org.bouncycastle.crypto.params.GOST3410PrivateKeyParameters
import org.bouncycastle.crypto.params.GOST3410PublicKeyParameters
import org.bouncycastle.crypto.params.X25519PublicKeyParameters
import org.bouncycastle.crypto.params.X448PublicKeyParameters
import org.bouncycastle.util.Fingerprint
import org.bouncycastle.util.Strings
import org.bouncycastle.util.encoders.Hex
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.PrivateKey
import java.security.PublicKey
import java.util.AbstractCollection
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableMap
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.lingala.zip4j.model.CentralDirectory
import net.lingala.zip4j.model.FileHeader
import net.lingala.zip4j.model.ZipModel

/**
 * Writes value into buffer[offset..offset+3] most significant byte first, so 0x01020304 becomes 01
 * 02 03 04. The caller must leave four bytes of room.
 */
fun writeIntBE(value: Int, offset: Int, buffer: ByteArray) {
    buffer[offset + 0] = (value ushr 24).toByte()
    buffer[offset + 1] = (value ushr 16).toByte()
    buffer[offset + 2] = (value ushr 8).toByte()
    buffer[offset + 3] = value.toByte()
}

/**
 * Little-endian counterpart of writeIntBE: 0x01020304 is stored as 04 03 02 01 at
 * buffer[offset..offset+3].
 */
fun writeIntLE(value: Int, offset: Int, buffer: ByteArray) {
    buffer[offset + 0] = value.toByte()
    buffer[offset + 1] = (value ushr 8).toByte()
    buffer[offset + 2] = (value ushr 16).toByte()
    buffer[offset + 3] = (value ushr 24).toByte()
}

/**
 * Reports whether o is a Kotlin function with exactly i parameters. FunctionBase is checked first
 * because it exposes its arity directly; otherwise the first matching Function0..Function22
 * interface decides. Non-functions give false. A function matching none of the cases gets arity
 * -1, so it only matches i = -1.
 */
fun isFunctionOfArity(i: Int, o: Any?): Boolean {
    if (o !is Function<*>) {
        return false
    }
    val arity =
        when {
            o is FunctionBase<*> ->
                o.arity
            o is Function0<*> ->
                0
            o is Function1<*, *> ->
                1
            o is Function2<*, *, *> ->
                2
            o is Function3<*, *, *, *> ->
                3
            o is Function4<*, *, *, *, *> ->
                4
            o is Function5<*, *, *, *, *, *> ->
                5
            o is Function6<*, *, *, *, *, *, *> ->
                6
            o is Function7<*, *, *, *, *, *, *, *> ->
                7
            o is Function8<*, *, *, *, *, *, *, *, *> ->
                8
            o is Function9<*, *, *, *, *, *, *, *, *, *> ->
                9
            o is Function10<*, *, *, *, *, *, *, *, *, *, *> ->
                10
            o is Function11<*, *, *, *, *, *, *, *, *, *, *, *> ->
                11
            o is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> ->
                12
            o is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                13
            o is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                14
            o is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                15
            o is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                16
            o is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                17
            o is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                18
            o is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                19
            o is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                20
            o is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                21
            o is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> ->
                22
            else ->
                -1
        }
    return arity == i
}

/**
 * Compares by OR-ing the XOR of every byte pair, so the loop covers the whole array instead of
 * stopping at the first difference. On a length mismatch it still runs a full loop (input against
 * itself, always equal) and negates that, which gives false. Two empty arrays compare equal.
 */
fun constantTimeEquals(input: ByteArray, other: ByteArray): Boolean {
    if (other.size != input.size) {
        return !constantTimeEquals(input, input)
    } else {
        var nonEqual = 0
        for (i in input.indices) {
            nonEqual = nonEqual or (input[i].toInt() xor other[i].toInt())
        }
        return nonEqual == 0
    }
}

/**
 * Formats a public key as two lines, each ending with the platform line separator: "<flow> <text>
 * [<fingerprint>]", then an indented hex dump of the encoded key.
 */
fun dataToString(text: String, flow: String, params: AsymmetricKeyParameter): String {
    val buf = StringBuffer()

    val NewLine = Strings.lineSeparator()

    // Only the four listed key types are handled; any other AsymmetricKeyParameter fails the cast
    // in the else branch with ClassCastException.
    val data =
        when {
            params is X448PublicKeyParameters ->
                params.encoded
            params is Ed448PublicKeyParameters ->
                params.encoded
            params is X25519PublicKeyParameters ->
                params.encoded
            else ->
                (params as Ed25519PublicKeyParameters).encoded
        }

    buf.append(flow)
        .append(" ")
        .append(text)
        .append(" [")
        .append(
            Fingerprint(data)
                .toString()
        )
        .append(
            "]"
        ).append(NewLine)
    buf.append("    public data: ")
        .append(
            Hex.toHexString(
                data,
                0,
                data.size
            )
        )
        .append(NewLine)
    return buf.toString()
}

/**
 * Forwards to scope.launch; the defaults match launch's own, so callers can omit context and
 * start.
 */
fun launchCoroutine(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return scope.launch(context, start, block)
}

/**
 * Assembles four bytes, least significant first. The lower three are masked with 255 to stop sign
 * extension. The top byte needs no mask because shl 24 pushes the extended bits out. Bytes 01 02
 * 03 FF give 0xFF030201, a negative Int. Infix and/or share one precedence and bind left to right,
 * so the first term still reads as (byte and 255).
 */
fun readIntLE(offset: Int, input: ByteArray): Int {
    return input[offset].toInt() and 255
        .toInt() or ((input[offset + 1].toInt() and 255).toInt() shl 8) or ((input[offset + 2].toInt() and 255)
        .toInt() shl 16) or (input[offset + 3].toInt() shl 24)
}

/**
 * Decodes size consecutive little-endian ints starting at input[0]. Input needs at least 4 * size
 * bytes and output at least size slots.
 */
fun readIntArrayLE(
    input: ByteArray,
    output: IntArray,
    size: Int
) {
    var off = 0
    for (i in 0 until size) {
        output[i] =
            readIntLE(
                off,
                input
            )
        off += 4
    }
}

/**
 * Joins two little-endian ints into a Long, low word first. Both halves are masked with 0xFFFFFFFF
 * because toLong sign-extends; without the mask, a low word of -1 would set all 32 high bits.
 */
fun readLongLE(offset: Int, input: ByteArray): Long {
    val lo = readIntLE(offset, input).toLong() and 4294967295.toLong()
    val hi = readIntLE(
        offset + 4,
        input
    ).toLong() and 4294967295.toLong()
    return hi shl 32 or lo
}

/**
 * Writes the high 32 bits at offset and the low 32 bits at offset + 4, each big-endian, which
 * gives an 8-byte big-endian Long.
 */
fun writeLongBE(value: Long, buffer: ByteArray, offset: Int) {
    writeIntBE((value ushr 32).toInt(), offset, buffer)
    writeIntBE((value and 4294967295.toLong()).toInt(), offset + 4, buffer)
}

/**
 * Writes the low word first, then the high word, each little-endian; this is the byte order
 * readLongLE reads back.
 */
fun writeLongLE(value: Long, buffer: ByteArray, offset: Int) {
    writeIntLE((value and 4294967295.toLong()).toInt(), offset, buffer)
    writeIntLE((value ushr 32).toInt(), offset + 4, buffer)
}

/**
 * Multiplies two field elements held in 7 Longs and reduces the product into z. The 14-word
 * scratch array must start at zero because gf2mMultiplyKaratsuba accumulates into it with XOR; a
 * fresh one is allocated on every call.
 */
fun gf2mMultiply(a: LongArray, b: LongArray, z: LongArray) {
    val tt = LongArray(14)
    gf2mMultiplyKaratsuba(a, b, tt)
    reduceGF2m(tt, z)
}
/**
 * Parses a response whose bytes 2-3 give its total length, header included. Its attributes start
 * at byte 4, each a 2-byte type, a 2-byte length and a value. A type-5 attribute supplies the
 * nonce, type 3 carries a 2-byte status that is only logged, and other types are skipped by their
 * length. Once a nonce is found, the stored STATUS_PRIVACY value selects which privacy packets are
 * built and sent. Nothing happens when SettingsStore reports the module disabled.
 */
fun handleSetProfilePrivacyResponse(resp: ByteArray) {
    if (!SettingsStore.getInstance().isEnabled) {
        Timber.e(
            "changePrivacy: %s"
                , "Privacy Module is not enable. Cause : " + SettingsStore.getInstance().cause
        )
        return
    }

    var nonce: String? = null


    // Big-endian 16-bit length; masking each byte with 255 keeps a high byte such as 0x80 from
    // turning the result negative.
    val resp_len =
        (resp[2].toInt() and 255).toInt() shl 8 or (resp[3].toInt() and 255).toInt()
    var index = 4

    while (index < resp_len) {
        val attr_type = (resp[index].toInt() and 255).toInt() shl 8 or (resp[index + 1].toInt() and 255).toInt()


        Timber.d(
            "processSetProfileStatusPrivacyCallBack: attributeType = %s",
            attr_type
        )

        val attr_len = (resp[index + 2].toInt() and 255).toInt() shl 8 or (resp[index + 3].toInt() and 255).toInt()
        index += 4


        // attr_len > 0 is required, so an empty type-5 attribute falls through to the skip branch
        // and leaves nonce unset.
        if (attr_type == 5 && attr_len > 0) {
            val resp_data =
                com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray(
                    resp,
                    index,
                    attr_len
                )
            index += attr_len

            Timber.d(
                "processSetProfileStatusPrivacyCallBack: %s", "PASSWORD_NONCE: $resp_data"
            )


            nonce = resp_data.toString()
        } else if (attr_type == 3 && attr_len > 0) {
            val state = (resp[index].toInt() and 255).toInt() shl 8 or (resp[index + 1].toInt() and 255).toInt()
            index += 2


            Timber.d(
                "processSetProfileStatusPrivacyCallBack: request STATUS: %s",
                state
            )
        } else {
            index += attr_len
        }
    }

    // If no type-5 attribute with data was seen, no request is sent.
    if (nonce != null) {
        val status = AppUtils.preferences.getInt(
            "STATUS_PRIVACY",
            0
        )

        Timber.d(
            "changePrivacy: profile picture privacy = " + status + " nonce = " + nonce,
        )

        // Status 0 sends one packet with the me flag set and the "-1" user placeholder that
        // buildPrivacyPacket writes for null users.
        if (status == 0) {
            val requestMessage = ByteArray(1000)
            val requestMessageLen = buildPrivacyPacket(
                requestMessage,
                nonce,
                null,
                true
            )
            ApiManager.getInstance().sendPacketRequest(
                requestMessageLen,
                requestMessage
            )
        } else if (status == 1) {
            // Status 1 sends the known subscriber numbers in batches of at most 50, each batch as
            // its own packet with me set. For example, 120 subscribers give three packets of 50,
            // 50 and 20. An empty map sends nothing.
            val subscribers = ArrayList(
                CommonData.subscriberPhoneNumberToLookUpKey
                    .keys
            )

            Timber.d(
                "processSetProfileStatusPrivacyCallBack: subscribers list size = " + subscribers.size
            )

            var i = 0
            while (i < subscribers.size) {
                Timber.d(
                    "processSetProfileStatusPrivacyCallBack: %s",
                    "outer loop i = $i"
                )

                val temp = ArrayList<String>()

                // j stops early when the list runs out, so the last batch holds only the
                // remainder.
                for (j in 0..49) {
                    if (i + j >= subscribers.size) {
                        break
                    }

                    Timber.d(
                        "processSetProfileStatusPrivacyCallBack: %s",
                        "inner loop j=$j"
                    )
                    temp.add(subscribers[i + j] as String)
                }



                val requestMessage = ByteArray(1000)
                val requestMessageLen = buildPrivacyPacket(
                    requestMessage,
                    nonce,
                    temp,
                    true
                )
                ApiManager.getInstance().sendPacketRequest(
                    requestMessageLen,
                    requestMessage
                )
                // Steps i by the batch size, so batches never overlap.
                i += 50


            }
        } else if (status == 2) {
            // Status 2 sends a single packet with me cleared and the "-1" placeholder. Any other
            // stored value sends nothing.
            val requestMessage = ByteArray(1000)
            val requestMessageLen = buildPrivacyPacket(
                requestMessage,
                nonce,
                null,
                false
            )
            ApiManager.getInstance().sendPacketRequest(
                requestMessageLen,
                requestMessage
            )
        }
    }
}
/**
 * Reduces a 13-word product to a 7-word element whose top word keeps 25 bits, that is, at most
 * 6*64+25 = 409 bits. Words 7-12 are folded down by the shifts 39, 25/62 and 2. The bits of word 6
 * from bit 25 up (t) are then folded in at bit 0 and at bit 64+23 = 87 (z[1], shl 23), which
 * replaces x^409 by x^87 + 1.
 */
fun reduceGF2m(x: LongArray, z: LongArray) {
    val x0 = x[0]
    val x1 = x[1]
    val x2 = x[2]
    val x3 = x[3]
    val x4 = x[4]
    val x5 = x[5]
    val x6 = x[6]
    val x7 = x[7]

    val x12 = x[12]
    // Word 7 and word 6 are folded first because they still receive bits from x12 and x11 that
    // must be included before they are folded themselves.
    val t7 = x7 xor (x12 ushr 2)
    val x11 = x[11]
    val t6 = x6 xor ((x12 ushr 25) xor (x12 shl 62)) xor (x11 ushr 2)
    val x10 = x[10]
    val x9 = x[9]
    val x8 = x[8]
    val t = t6 ushr 25

    z[0] = x0 xor (t7 shl 39) xor t
    z[1] = (t shl 23) xor (x1 xor (x8 shl 39) xor ((t7 ushr 25) xor (t7 shl 62)))
    z[2] = x2 xor (x9 shl 39) xor ((x8 ushr 25) xor (x8 shl 62)) xor (t7 ushr 2)
    z[3] = x3 xor (x10 shl 39) xor ((x9 ushr 25) xor (x9 shl 62)) xor (x8 ushr 2)
    z[4] = x4 xor (x11 shl 39) xor ((x10 ushr 25) xor (x10 shl 62)) xor (x9 ushr 2)
    z[5] = x5 xor (x12 shl 39) xor ((x11 ushr 25) xor (x11 shl 62)) xor (x10 ushr 2)
    // Keeps the low 25 bits of word 6; the higher bits were already folded in through t.
    z[6] = t6 and 0x1ffffffL
}

/**
 * Despite the name, this only builds a ProtocolViolationException naming the class and hands it to
 * DateConverter.onError. No exception is thrown here, so control returns to the caller.
 */
fun throwMultipleSubscription(clazz: Class<*>) {
    val type = clazz.name
    DateConverter.onError(
        ProtocolViolationException(
            "It is not allowed to subscribe with a(n) " +
                type +
                " multiple times. Please create a fresh instance of " +
                type +
                " and subscribe that to the target source instead."
        )
    )
}

/**
 * Blocks the calling thread until block completes and returns its result; an exception from block
 * is rethrown here.
 */
fun runBlockingImpl(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? {
    return runBlocking(context, block)
}

/**
 * Runs block with no added context and discards its result.
 */
fun runBlockingEmpty(block: suspend CoroutineScope.() -> Any?) {
    runBlockingImpl(EmptyCoroutineContext, block)
}

/**
 * Has the same effect as picker.setCcpDialogShowFlag(flag); the branch only spells out both
 * values, as do the similar setters below.
 */
fun setCcpDialogShowFlag(
    picker: CountryCodePicker,
    flag: Boolean
) {
    if (flag) {
        picker.setCcpDialogShowFlag(true)
    } else {
        picker.setCcpDialogShowFlag(false)
    }
}

fun setCcpShowFlag(
    picker: CountryCodePicker,
    flag: Boolean
) {
    picker.showFlag(flag)
}

fun setCcpDialogShowNameCode(
    picker: CountryCodePicker,
    flag: Boolean
) {
    if (flag) {
        picker.setCcpDialogShowNameCode(true)
    } else {
        picker.setCcpDialogShowNameCode(false)
    }
}

fun setCcpDialogShowPhoneCode(
    picker: CountryCodePicker,
    flag: Boolean
) {
    if (flag) {
        picker.setCcpDialogShowPhoneCode(true)
    } else {
        picker.setCcpDialogShowPhoneCode(false)
    }
}

/**
 * The search bar option maps to CountryCodePicker.setSearchAllowed.
 */
fun setCcpDialogShowSearchBar(
    picker: CountryCodePicker,
    flag: Boolean
) {
    if (flag) {
        picker.setSearchAllowed(true)
    } else {
        picker.setSearchAllowed(false)
    }
}

/**
 * Squares x count times in a row and reduces after each squaring. At least one squaring runs even
 * when count is 0 or negative, because the check comes after the first pass. count = 3 runs
 * square, reduce, square, reduce, square, reduce. x is read only once, before z is written, so x
 * and z may be the same array.
 */
fun gf2mSquareRepeated(x: LongArray, z: LongArray, count: Int) {
    var remaining = count
    val tt = LongArray(13)
    gf2mSquare(x, tt)
    while (true) {
        reduceGF2m(tt, z)
        if (--remaining <= 0) {
            return
        }
        gf2mSquare(z, tt)
    }
}

fun throwClassCast(from: Any?, toSimpleName: String): Nothing {
    val message = (if (from == null) "null" else from.javaClass.name) +
            " cannot be cast to " +
            toSimpleName
    val exception: ClassCastException = ClassCastException(message)
    ChatCoreUtils.trimStackTrace("app.util5.ProtocolUtils", exception)
    throw exception
}

/**
 * Reads the whole stream as UTF-8 text in 4096-char chunks. use closes the reader, and closing an
 * InputStreamReader also closes inputStream, so the stream cannot be reused afterwards. An
 * IOException from reading or closing propagates.
 */
@Throws(IOException::class)
fun readStreamAsString(inputStream: FileInputStream): String {
    InputStreamReader(
        inputStream,
        "UTF-8"
    ).use { inputStreamReader ->
        StringWriter().use { writer ->
            val buffer = CharArray(1024 * 4)
            while (true) {
                val read = inputStreamReader.read(buffer)
                if (-1 == read) {
                    break
                }
                writer.write(buffer, 0, read)
            }
            return writer.toString()
        }
    }
}

/**
 * Job(null) has no parent, so the returned job is a root that completes or is cancelled only
 * through its own calls.
 */
fun createEmptyJobHandle(): CompletableJob {
    return Job(null)
}

/**
 * Starts a coroutine that runs withContext(providedContext, block) directly on the calling thread,
 * without a dispatcher, and resumes completion when it finishes. The return is block's result if
 * nothing suspended, or the COROUTINE_SUSPENDED marker, in which case the result arrives later
 * through completion.
 */
fun withContextUndispatched(
    completion: Continuation<Any?>,
    providedContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Any?
): Any? {
    val call: suspend () -> Any? = { withContext(providedContext, block) }
    return call.startCoroutineUninterceptedOrReturn(completion)
}

/**
 * SupervisorJob(null) is a root job whose children can fail without cancelling it or each other.
 */
fun createEmptyChildHandle(): CompletableJob {
    return SupervisorJob(null)
}

/**
 * Rejects Kotlin read-only collections. KMappedMarker marks Kotlin collection types, and the
 * absence of KMutableCollection means the type was declared read-only, so throwClassCast is
 * called. Plain Java collections carry no marker and are returned unchanged.
 */
fun asMutableCollection(c: AbstractCollection<*>): Collection<*> {
    if (c is KMappedMarker && c !is KMutableCollection) {
        throwClassCast(c, "kotlin.collections.MutableCollection")
    }
    return c
}

/**
 * Map variant of asMutableCollection: a Kotlin-marked map without KMutableMap raises
 * ClassCastException, and any other map is returned as is.
 */
fun asMutableMap(m: LinkedHashMap<*, *>): Map<*, *> {
    if (m is KMappedMarker && m !is KMutableMap) {
        throwClassCast(m, "kotlin.collections.MutableMap")
    }
    return m
}

/**
 * Calls async with an empty context and the default start; the Deferred holds block's result or
 * its failure.
 */
fun asyncCoroutine(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Any?
): Deferred<Any?> {
    val context = EmptyCoroutineContext
    val start = CoroutineStart.DEFAULT

    return scope.async(context, start, block)
}

/**
 * Checks that a non-null o is a function of arity i and otherwise throws ClassCastException naming
 * kotlin.jvm.functions.Function<i>; null always passes.
 */
fun checkFunctionType(i: Int, o: Any?) {
    if (o != null && !isFunctionOfArity(i, o)) {
        throwClassCast(o, "kotlin.jvm.functions.Function$i")
    }
}

/**
 * Big-endian counterpart of readIntLE: bytes 01 02 03 04 give 0x01020304. The top byte needs no
 * mask because shl 24 discards its sign bits.
 */
fun readIntBE(offset: Int, input: ByteArray): Int {
    return (input[offset].toInt() shl 24)
        .toInt() or ((input[offset + 1].toInt() and 255).toInt() shl 16) or ((input[offset + 2].toInt() and 255)
        .toInt() shl 8) or (input[offset + 3].toInt() and 255)
}

/**
 * Builds a privacy request in requestMessage and returns its length. A 4-byte header (0x00, 0x70,
 * big-endian total length) is followed by attributes, each a 2-byte type, a 2-byte length and a
 * value: 1 username, 5 nonce, 2 digest, 0xA5 (0 then the me flag), then one 0xA0 per user, or a
 * single 0xA0 holding "-1" when users is null. Each length is written as 0 plus the low byte of
 * the size. With a 5-byte username, 8-byte nonce, 10-byte digest and null users, the result is
 * 4+9+12+14+6+6 = 51 bytes.
 */
fun buildPrivacyPacket(
    requestMessage: ByteArray,
    nonce: String,
    users: ArrayList<String>?,
    me: Boolean
): Int {
    var len = 0
    var type: Int

    type = 0x70

    //privacy packet
    requestMessage[len++] = 0x0
    requestMessage[len++] = type.toByte()

    // bytes 2-3 hold the packet length, written at the end
    len += 2

    //username
    requestMessage[len++] = 0
    requestMessage[len++] = 1

    val username = CallbackHub.userName2.toByteArray()
    requestMessage[len++] = 0
    requestMessage[len++] = username.size.toByte()
    for (m in username.indices) {
        requestMessage[len++] = username[m]
    }

    //nonce
    requestMessage[len++] = 0
    requestMessage[len++] = 5

    val nnc = nonce.toByteArray()
    requestMessage[len++] = 0
    requestMessage[len++] = nnc.size.toByte()
    for (m in nnc.indices) {
        requestMessage[len++] = nnc[m]
    }


    //hash
    requestMessage[len++] = 0
    requestMessage[len++] = 2

    // The digest input is nonce, userName2 and the stored password, appended in that order. The
    // bytes sent are those read back from sipUtil_2 after HexDigest.digestToHex.
    val sipUtil_2 = com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray(100)
    val sipUtil_1 = com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray(100)
    sipUtil_1.append(nonce).append(CallbackHub.userName2)
        .append(PreferenceDataManager.getUserPassword())

    HexDigest.digestToHex(sipUtil_2, sipUtil_1)

    val hash = sipUtil_2.getBytes()

    requestMessage[len++] = 0
    requestMessage[len++] = hash.size.toByte()
    for (m in hash.indices) {
        requestMessage[len++] = hash[m]
    }

    // The 0xA5 attribute always has length 2: a zero byte, then 1 or 0 for me.
    requestMessage[len++] = 0
    requestMessage[len++] = 0xa5.toByte()

    requestMessage[len++] = 0
    requestMessage[len++] = 2


    requestMessage[len++] = 0

    requestMessage[len++] = if (me) 0x1 else 0x0

    // An empty users list writes no 0xA0 attribute at all, whereas null writes the "-1" entry.
    if (users != null) {
        for (m in users) {
            requestMessage[len++] = 0x0
            requestMessage[len++] = 0xa0.toByte()

            val userName = m.toByteArray()
            requestMessage[len++] = 0x0
            requestMessage[len++] = userName.size.toByte()

            for (p in userName.indices) {
                requestMessage[len++] = userName[p]
            }
        }
    } else {
        requestMessage[len++] = 0x0
        requestMessage[len++] = 0xa0.toByte()

        val users_2 = "-1".toByteArray()
        requestMessage[len++] = 0x0
        requestMessage[len++] = users_2.size.toByte()
        for (m in users_2.indices) {
            requestMessage[len++] = users_2[m]
        }
    }

    //length
    requestMessage[2] = ((len shr 8) and 0xff).toByte()
    // The length in bytes 2-3 counts the header itself, the same way
    // handleSetProfilePrivacyResponse reads a response length. It is written last because len is
    // only known at this point.
    requestMessage[3] = (len and 0xff).toByte()

    return len
}

/**
 * Cancels the Job found in context with cause; a context without a Job is left alone.
 */
fun cancelJob(context: CoroutineContext, cause: CancellationException) {
    val job: Job? = context.get(Job)
    if (job != null) {
        job.cancel(cause)
    }
}

/**
 * Sends a privacy packet holding only the 4-byte header and the username attribute. A 2-byte
 * username gives 4+4+2 = 10 bytes, so bytes 2-3 are 00 0A. Returns early without sending when
 * SettingsStore reports the module disabled.
 */
fun sendPrivacyRequest() {
    if (!SettingsStore.getInstance().isEnabled) {
        Timber.e(
            "changePrivacy: %s",
            "Privacy Module is not enable. Cause : " + SettingsStore.getInstance().cause
        )
        return
    }

    Timber.d("changePrivacy: called")

    var len = 0
    var type: Int
    type = 0x70

    val requestMessage = ByteArray(1000)
    //privacy packet
    requestMessage[len++] = 0x0
    requestMessage[len++] = type.toByte()

    // bytes 2-3 hold the packet length, written at the end
    len += 2


    //username
    requestMessage[len++] = 0
    requestMessage[len++] = 1

    val nnc = CallbackHub.userName2.toByteArray()
    requestMessage[len++] = 0
    requestMessage[len++] = nnc.size.toByte()
    for (m in nnc.indices) {
        requestMessage[len++] = nnc[m]
    }


    //length
    requestMessage[2] = ((len shr 8) and 0xff).toByte()
    requestMessage[3] = (len and 0xff).toByte()


    ApiManager.getInstance().sendPacketRequest(
        len,
        requestMessage
    )
}

/**
 * Grows a frame at data[srcPos] by 36 bytes, turning a 60-byte leading block into a 96-byte
 * header. Bytes 0-3 stay, bytes 4-7 move to 24-27, and bytes 8-59 move to 32-83. Fixed values fill
 * 4-23, FrameBuilder.putInt32 writes 52 at 28 and the payload length at 92, and 84-91 are zeroed.
 * The payload (bytes 60 onward) moves to 96. Returns the end index srcPos + 96 + bodyLen - 60, for
 * example 136 for srcPos 0 and bodyLen 100.
 */
fun wrapPacket(
    srcPos: Int,
    bodyLen: Int,
    data: ByteArray
): Int {
    var bodyLen = bodyLen
    // When data has no room for the 36 extra bytes, the frame is left untouched and bodyLen is
    // returned as is.
    if (data.size <= srcPos + bodyLen + 36) {
        return bodyLen
    }

    // Bodies shorter than 92 are first extended to 92 by FrameBuilder.padBytes, so the moved
    // payload is at least 32 bytes; bodyLen 50 ends at srcPos + 128.
    if (bodyLen < 92) {
        FrameBuilder.padBytes(
            srcPos + bodyLen,
            92 - bodyLen,
            data
        )
        bodyLen = 92
    }

    // Move the payload behind a 96-byte header
    val destPos = srcPos + 96
    // The payload is moved before any header byte is written, because bytes 60-95 are about to be
    // overwritten. System.arraycopy copies correctly even though source and target overlap in the
    // same array.
    System.arraycopy(
        data,
        srcPos + 60,
        data,
        destPos,
        bodyLen - 60
    )

    // Bytes 8-59 and 4-7 are saved in temporary arrays before the header writes overwrite them;
    // the reverse loops keep the bytes in their original order.
    val md5dst = ByteArray(52)
    run {
        var srcIndex = srcPos + 59
        val stopIndex = srcPos + 8
        var dstIndex = md5dst.size - 1
        while (srcIndex >= stopIndex) {
            md5dst[dstIndex--] = data[srcIndex--]
        }
    }

    val length_0 = ByteArray(4)
    val bodyLengthIndex = srcPos + 7
    var lengthOutputIndex = length_0.size - 1
    val bodyEndIndex = srcPos + 0 + 4
    var bodyInputIndex = bodyLengthIndex
    while (bodyInputIndex >= bodyEndIndex) {
        length_0[lengthOutputIndex--] = data[bodyInputIndex--]
    }

    val bodyStartOffset_1 = ByteArray(4)
    var bodyHeaderIndex = srcPos + 3
    for (index in bodyStartOffset_1.indices.reversed()) {
        bodyStartOffset_1[index] = data[bodyHeaderIndex--]
    }

    // Bytes 0-3 are written back with the values just read from the same place, so they end up
    // unchanged.
    System.arraycopy(
        bodyStartOffset_1,
        0,
        data,
        srcPos,
        bodyStartOffset_1.size
    )
    // Bytes 4-11 are zero except byte 11, which is 2.
    data[srcPos + 4] = 0
    data[srcPos + 5] = 0
    data[srcPos + 6] = 0
    data[srcPos + 7] = 0
    data[srcPos + 8] = 0
    data[srcPos + 9] = 0
    data[srcPos + 10] = 0
    data[srcPos + 11] = 2

    FrameBuilder.putInt32(
        100003L,
        data,
        srcPos + 12
    )

    // Bytes 16-19 and 20-23 read as big-endian 3 and 19.
    data[srcPos + 16] = 0
    data[srcPos + 17] = 0
    data[srcPos + 18] = 0
    data[srcPos + 19] = 3
    data[srcPos + 20] = 0
    data[srcPos + 21] = 0
    data[srcPos + 22] = 0
    data[srcPos + 23] = 19

    val srcPosPlus32 = srcPos + 32

    System.arraycopy(
        length_0,
        0,
        data,
        srcPos + 24,
        4
    )

    FrameBuilder.putInt32(
        52L,
        data,
        srcPos + 28
    )

    System.arraycopy(
        md5dst,
        0,
        data,
        srcPosPlus32,
        52
    )

    // Bytes 84-91, just before the 4-byte payload length at 92, are zeroed.
    val srcPosPlus96 = destPos
    data[srcPosPlus96 - 12] = 0
    data[srcPosPlus96 - 11] = 0
    data[srcPosPlus96 - 10] = 0
    data[srcPosPlus96 - 9] = 0
    data[srcPosPlus96 - 8] = 0
    data[srcPosPlus96 - 7] = 0
    data[srcPosPlus96 - 6] = 0
    data[srcPosPlus96 - 5] = 0

    FrameBuilder.putInt32(
        (bodyLen - 60).toLong(),
        data,
        srcPosPlus96 - 4
    )

    // 96 + (bodyLen - 60) is bodyLen + 36 past srcPos.
    return srcPosPlus96 + bodyLen - 60
}

/**
 * Moves the saved fields of a wrapPacket frame back to their old places: bytes 24-27 to 4-7, bytes
 * 32-83 to 8-59, and bodyLen + 32 bytes from offset 96 down to 60. The return value bodyLen - 36
 * undoes the growth added by wrapPacket, so a 136-byte frame gives 100. data must hold at least
 * srcPos + bodyLen + 128 bytes for the last copy.
 */
fun unwrapPacket(
    srcPos: Int,
    bodyLen: Int,
    data: ByteArray
): Int {
    Timber.d(
        ((("decodePacket data.len: " + data.size).toString() + " offset: " + srcPos)
                + " len: "
                + bodyLen)
    )

    System.arraycopy(
        data,
        srcPos + 24,
        data,
        srcPos + 4,
        4
    )

    System.arraycopy(
        data,
        srcPos + 32,
        data,
        srcPos + 8,
        52
    )

    System.arraycopy(
        data,
        srcPos + 96,
        data,
        srcPos + 60,
        bodyLen + 32
    )

    return bodyLen - 36
}

/**
 * Decodes bytes with the first choice that applies: an explicit charset, then
 * IoConstants.utf8Charset when useUtf8 is set, else code page 437. If the JVM lacks Cp437,
 * Kotlin's String(ByteArray) is used, which decodes UTF-8.
 */
fun bytesToString(
    array: ByteArray,
    useUtf8: Boolean,
    charset: Charset?
): String {
    if (charset != null) {
        return String(array, charset)
    } else {
        if (useUtf8) {
            return String(array, IoConstants.utf8Charset)
        }
        try {
            return java.lang.String(array, "Cp437").toString()
        } catch (e: UnsupportedEncodingException) {
            return String(array)
        }
    }
}

/**
 * Throws the job's CancellationException once the Job in context is no longer active, whether
 * cancelled or completed. With no Job, or an active one, it returns normally.
 */
fun ensureActive(context: CoroutineContext) {
    val job: Job? = context.get(Job)
    if (job != null && !job.isActive) {
        throw job.getCancellationException()
    }
}

/**
 * Converts a JCE GOST 3410 private key to BouncyCastle parameters, keeping its x value and the p,
 * q and a of its public key parameter set. Any other key type raises InvalidKeyException.
 */
@Throws(InvalidKeyException::class)
fun toGostPrivateKey(key: PrivateKey): GOST3410PrivateKeyParameters {
    if (key !is GOST3410PrivateKey) {
        throw InvalidKeyException(
            "can't identify GOST3410 private key."
        )
    } else {
        val k = key as GOST3410PrivateKey
        val p = k.parameters.publicKeyParameters

        val priv = k.x

        val p_x: GOST3410Parameters = GOST3410Parameters(
            p.p,
            p.q,
            p.a
        )
        val k_x: GOST3410PrivateKeyParameters = GOST3410PrivateKeyParameters(priv, p_x)

        return k_x
    }
}

/**
 * Public-key counterpart of toGostPrivateKey, carrying y. For other key types, the exception
 * message includes their class name.
 */
@Throws(InvalidKeyException::class)
fun toGostPublicKey(key: PublicKey): GOST3410PublicKeyParameters {
    if (key !is GOST3410PublicKey) {
        throw InvalidKeyException(
            "can't identify GOST3410 public key: " + key.javaClass.name
        )
    } else {
        val k = key as GOST3410PublicKey
        val p = k.parameters.publicKeyParameters

        val pub = k.y

        val p_x =
            GOST3410Parameters(
                p.p,
                p.q,
                p.a
            )

        val k_x: GOST3410PublicKeyParameters = GOST3410PublicKeyParameters(pub, p_x)

        return k_x
    }
}

/**
 * A null charset falls back to IoConstants.defaultCharset.
 */
fun stringToBytes(
    string: String,
    charset: Charset?
): ByteArray {
    return if (charset == null) {

        string.toByteArray(IoConstants.defaultCharset)
    } else {

        string.toByteArray(charset)
    }
}

/**
 * Looks up a header by name, retrying with normalised separators. It tries the name as given, then
 * with every backslash turned into a slash, then with every slash turned into a backslash. For
 * "a\b.txt", the tries are "a\b.txt", "a/b.txt", then "a\b.txt" again. A ZipException from
 * findZipFileHeaderExact for a null model, blank name or missing directory propagates.
 */
@Throws(ZipException::class)
fun getZipFileHeader(
    zipModel: ZipModel?,
    fileNameUnix: String
): FileHeader? {
    var fileHeader: FileHeader? = null
    fileHeader = findZipFileHeaderExact(zipModel, fileNameUnix)
    return if (fileHeader != null) {
        fileHeader
    } else {
        // Retry with backslashes as slashes, then with slashes as backslashes
        val fileName = fileNameUnix.replace("\\", "/")
        fileHeader = findZipFileHeaderExact(zipModel, fileName)
        if (fileHeader != null) {
            fileHeader
        } else {
            fileHeader =
                findZipFileHeaderExact(zipModel, fileName.replace("/", "\\"))
            fileHeader
        }
    }
}

/**
 * Returns the first header whose non-blank file name equals fileName exactly, case included. Each
 * missing input (null model, blank name, null central directory, null header list) raises a
 * ZipException whose message names fileName. An empty header list or no match returns null.
 */
@Throws(ZipException::class)
fun findZipFileHeaderExact(
    zipModel: ZipModel?,
    fileName: String?
): FileHeader? {
    if (zipModel == null) {
        throw ZipException(
            "zip model is null, cannot determine file header with exact match for fileName: $fileName"
        )
    } else if (!MiscUtils.isNotBlank(
            fileName
        )
    ) {
        throw ZipException(
            "file name is null, cannot determine file header with exact match for fileName: $fileName"
        )
    } else {
        var backupCurFileStr: String? = null
        val centralDir: CentralDirectory? = zipModel.centralDirectory
        if (centralDir == null) {
            throw ZipException(

                (("central directory is null, "
                        + "cannot determine file header with exact match for fileName: ")
                        + fileName)
            )
        } else {
            val fileHeaders = centralDir.fileHeaders as List<*>?
            if (fileHeaders == null) {
                throw ZipException(

                    (("file Headers are null, " + "cannot determine file header with exact match for fileName: ") + fileName)
                )
            } else if (fileHeaders.size == 0) {
                return null
            } else {
                @Suppress("UNCHECKED_CAST")
                val headerIterator =
                    (zipModel.centralDirectory.fileHeaders as List<FileHeader>).listIterator()

                while (headerIterator.hasNext()) {
                    val fileHeader: FileHeader =
                        headerIterator.next()

                    backupCurFileStr = fileHeader.fileName
                    if (MiscUtils.isNotBlank(
                            backupCurFileStr
                        )
                        && (fileName == backupCurFileStr)
                    ) {
                        return fileHeader
                    }
                }
                return null
            }
        }
    }
}

/**
 * Returns filesDir/app/files and creates it, with any missing parents, when absent. The result of
 * mkdirs is not used; the File is returned either way.
 */
fun getAppFilesDir(context: Context): File {
    val sb = StringBuilder("app");
    sb.append(File.separator);
    sb.append("files");
    val tempPath = sb.toString();

    val dir = File(context.filesDir, tempPath);
    if (!dir.exists()) {
        dir.mkdirs();
    }
    return dir;
}

/**
 * Returns the Job in context, or throws IllegalStateException naming the context when it has none.
 */
fun getCurrentJob(context: CoroutineContext): Job {
    return context.get(Job) ?: throw IllegalStateException((
            "Current context doesn't contain Job in it: $context").toString())
}

/**
 * Splits a 7-word element (64 bits per word) into 59-bit limbs, the form gf2mMultiplyStep expects;
 * limb k holds bits 59k to 59k+58. For example, z[1] takes the top 5 bits of x0 (ushr 59) and the
 * low 54 bits of x1. The last limb keeps everything from bit 354 up, without a mask.
 */
fun gf2mTruncate(x: LongArray, z: LongArray) {
    val x0 = x[0]
    val x1 = x[1]
    val x2 = x[2]
    val x3 = x[3]
    val x4 = x[4]
    val x5 = x[5]
    val x6 = x[6]
    z[0] = x0 and 0x7ffffffffffffffL
    z[1] = ((x0 ushr 59) xor (x1 shl 5)) and 0x7ffffffffffffffL
    z[2] = ((x1 ushr 54) xor (x2 shl 10)) and 0x7ffffffffffffffL
    z[3] = ((x2 ushr 49) xor (x3 shl 15)) and 0x7ffffffffffffffL
    z[4] = ((x3 ushr 44) xor (x4 shl 20)) and 0x7ffffffffffffffL
    z[5] = ((x4 ushr 39) xor (x5 shl 25)) and 0x7ffffffffffffffL
    z[6] = (x5 ushr 34) xor (x6 shl 30)
}

/**
 * Multiplies a and b in 59-bit limbs. First, the seven diagonal products a[i]*b[i] are placed at
 * limb pairs 2i and 2i+1. Then the prefix XOR pass adds combinations of those diagonals at each
 * position. Finally, 21 calls with (a[i]^a[j])(b[i]^b[j]) at position i+j supply the cross terms.
 * In carry-less arithmetic, (a_i+a_j)(b_i+b_j) = a_ib_j + a_jb_i + a_ib_i + a_jb_j, which is why
 * the diagonal terms are mixed in. z must hold 14 zeroed words.
 */
fun gf2mMultiplyKaratsuba(a: LongArray, b: LongArray, z: LongArray) {
    val a_copy = LongArray(7)
    val b_copy = LongArray(7)

    gf2mTruncate(a, a_copy)
    gf2mTruncate(b, b_copy)

    // tt is the 8-entry window table for gf2mMultiplyStep. Entry 0 is never written and must stay
    // zero, which the fresh allocation ensures.
    val tt = LongArray(8)
    var i = 0
    while (i < 7) {
        gf2mMultiplyStep(tt, a_copy[i], b_copy[i], z, i shl 1)
        i++
    }

    val c0 = z[0]
    val c1 = z[1]
    val c2 = z[2] xor c0
    val s1 = c2 xor c1
    z[1] = s1
    val c3 = c1 xor z[3]
    val c4 = c2 xor z[4]
    val s2 = c4 xor c3
    z[2] = s2
    val c5 = c3 xor z[5]
    val c6 = c4 xor z[6]
    val s3 = c6 xor c5
    z[3] = s3
    val c7 = c5 xor z[7]
    val c8 = c6 xor z[8]
    val s4 = c8 xor c7
    z[4] = s4
    val c9 = c7 xor z[9]
    val c10 = c8 xor z[10]
    val s5 = c10 xor c9
    z[5] = s5
    val c11 = c9 xor z[11]
    val c12 = c10 xor z[12]
    val s6 = c12 xor c11
    z[6] = s6
    val c13 = c11 xor z[13] xor c12
    z[7] = c0 xor c13
    z[8] = s1 xor c13
    z[9] = s2 xor c13
    z[10] = s3 xor c13
    z[11] = s4 xor c13
    z[12] = s5 xor c13
    z[13] = s6 xor c13

    gf2mMultiplyStep(tt, a_copy[0] xor a_copy[1], b_copy[0] xor b_copy[1], z, 1)
    gf2mMultiplyStep(tt, a_copy[0] xor a_copy[2], b_copy[0] xor b_copy[2], z, 2)
    gf2mMultiplyStep(tt, a_copy[0] xor a_copy[3], b_copy[0] xor b_copy[3], z, 3)
    gf2mMultiplyStep(tt, a_copy[1] xor a_copy[2], b_copy[1] xor b_copy[2], z, 3)
    gf2mMultiplyStep(tt, a_copy[0] xor a_copy[4], b_copy[0] xor b_copy[4], z, 4)
    gf2mMultiplyStep(tt, a_copy[1] xor a_copy[3], b_copy[1] xor b_copy[3], z, 4)
    gf2mMultiplyStep(tt, a_copy[0] xor a_copy[5], b_copy[0] xor b_copy[5], z, 5)
    gf2mMultiplyStep(tt, a_copy[1] xor a_copy[4], b_copy[1] xor b_copy[4], z, 5)
    gf2mMultiplyStep(tt, a_copy[2] xor a_copy[3], b_copy[2] xor b_copy[3], z, 5)
    gf2mMultiplyStep(tt, a_copy[0] xor a_copy[6], b_copy[0] xor b_copy[6], z, 6)
    gf2mMultiplyStep(tt, a_copy[1] xor a_copy[5], b_copy[1] xor b_copy[5], z, 6)
    gf2mMultiplyStep(tt, a_copy[2] xor a_copy[4], b_copy[2] xor b_copy[4], z, 6)
    gf2mMultiplyStep(tt, a_copy[1] xor a_copy[6], b_copy[1] xor b_copy[6], z, 7)
    gf2mMultiplyStep(tt, a_copy[2] xor a_copy[5], b_copy[2] xor b_copy[5], z, 7)
    gf2mMultiplyStep(tt, a_copy[3] xor a_copy[4], b_copy[3] xor b_copy[4], z, 7)
    gf2mMultiplyStep(tt, a_copy[2] xor a_copy[6], b_copy[2] xor b_copy[6], z, 8)
    gf2mMultiplyStep(tt, a_copy[3] xor a_copy[5], b_copy[3] xor b_copy[5], z, 8)
    gf2mMultiplyStep(tt, a_copy[3] xor a_copy[6], b_copy[3] xor b_copy[6], z, 9)
    gf2mMultiplyStep(tt, a_copy[4] xor a_copy[5], b_copy[4] xor b_copy[5], z, 9)
    gf2mMultiplyStep(tt, a_copy[4] xor a_copy[6], b_copy[4] xor b_copy[6], z, 10)
    gf2mMultiplyStep(tt, a_copy[5] xor a_copy[6], b_copy[5] xor b_copy[6], z, 11)

    val z0 = z[0]
    val z1 = z[1]
    val z2 = z[2]
    val z3 = z[3]
    val z4 = z[4]
    val z5 = z[5]
    val z6 = z[6]
    val z7 = z[7]
    val z8 = z[8]
    val z9 = z[9]
    val z10 = z[10]
    val z11 = z[11]
    val z12 = z[12]
    val z13 = z[13]

    // Converts the 14 limbs of 59 bits back to 64-bit words; output word i gathers the bits
    // starting at 64i. For example, z[0] is limb 0 plus the low 5 bits of limb 1 shifted to bit
    // 59. Limb 13 starts at bit 767, so its lowest bit goes to the top of word 11 (shl 63) and the
    // rest goes to word 12.
    z[0] = z0 xor (z1 shl 59)
    z[1] = z1 ushr 5 xor (z2 shl 54)
    z[2] = z2 ushr 10 xor (z3 shl 49)
    z[3] = z3 ushr 15 xor (z4 shl 44)
    z[4] = z4 ushr 20 xor (z5 shl 39)
    z[5] = z5 ushr 25 xor (z6 shl 34)
    z[6] = z6 ushr 30 xor (z7 shl 29)
    z[7] = z7 ushr 35 xor (z8 shl 24)
    z[8] = z8 ushr 40 xor (z9 shl 19)
    z[9] = z9 ushr 45 xor (z10 shl 14)
    z[10] = z10 ushr 50 xor (z11 shl 9)
    z[11] = z11 ushr 55 xor (z12 shl 4) xor (z13 shl 63)
    z[12] = z13 ushr 1
}

/**
 * Computes the carry-less product of u and v, up to 117 bits, and XORs it into limbs j and j+1.
 * tt[i] becomes the carry-less product of v and the 3-bit value i, so each 6-bit slice of u takes
 * two table lookups, the second shifted by 3. The lowest slice starts h, and the loop takes slices
 * at shifts 54, 48, down to 6. Bits that fall off the top of h go to l through ushr -shift, which
 * Kotlin treats as ushr (64 - shift).
 */
fun gf2mMultiplyStep(
    tt: LongArray,
    u: Long,
    v: Long,
    z: LongArray,
    j: Int
) {
    tt[1] = v
    tt[2] = tt[2 / 2] shl 1
    tt[3] = tt[2] xor v
    tt[4] = tt[4 / 2] shl 1
    tt[5] = tt[4] xor v
    tt[6] = tt[6 / 2] shl 1
    tt[7] = tt[6] xor v

    val k = u.toInt()

    var h =
        tt[k and 7] xor (tt[k ushr 3 and 7] shl 3)
    var l = 0L

    var shift = 54
    do {
        val bits = (u ushr shift).toInt()
        val g = tt[bits and 7] xor (tt[(bits ushr 3) and 7] shl 3)
        h = h xor (g shl shift)
        l = l xor (g ushr -shift)
        shift -= 6
    } while (shift > 0)

    // The low 59 bits go into limb j. The remaining bits (h above bit 58, plus l moved up by 5) go
    // into limb j + 1. The XOR accumulates, so several calls can target the same limb.
    z[j] = z[j] xor (0x7ffffffffffffffL and h)
    z[j + 1] = z[j + 1] xor ((h ushr 59) xor (l shl 5))
}

/**
 * Writes words 0-5 of a into z through MiscUtils.deinterleaveLongs and the low 32 bits of word 6
 * into z[12] through MiscUtils.interleaveInt. A reduced element keeps only 25 bits in word 6, so
 * converting it to Int loses nothing. The 13-word z then goes to reduceGF2m.
 */
fun gf2mSquare(a: LongArray, z: LongArray) {
    MiscUtils.deinterleaveLongs(6, a, z)
    z[12] = MiscUtils.interleaveInt(a[6].toInt())
}
