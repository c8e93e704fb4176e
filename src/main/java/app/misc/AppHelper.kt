package app.misc

import android.content.Context
import android.util.Base64
import android.util.Log

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.manager.n_2
import com.google.android.gms.common.api.r_2
import com.google.android.gms.common.internal.q_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.internal.u_2
import com.huawei.wisesecurity.kfs.exception.CodecException
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse
import com.solnetro.base.data.db.entities.Contact
import com.elvalio.api.fileApi.ApiClient
import dialpad.DialpadLetters

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

import kotlin.text.Regex

import okhttp3.b0_2
import okhttp3.c0_2
import okhttp3.e0_2
import okhttp3.f0_2
import okhttp3.j0_2
import okhttp3.l0_2
import okhttp3.n0_2
import okhttp3.s_2

import timber.log.Timber

/**
 * AppHelper has no instance fields; each override answers only to its own interface, and all
 * shared state sits in the companion.
 */
class AppHelper : q3.k_2, n_2, f4.a, com.google.android.datatransport.runtime.dagger.internal.b_2, q_2,
    x5.a, x5.c_2, com.google.android.play.core.splitinstall.internal.g_2,
    com.google.android.play.core.splitinstall.internal.h_2, com.google.android.play.core.splitinstall.internal.e_2,
    Continuation<Any?, Any?>, NetworkCapability, ud.a, ud.b_2, oe.a {
    companion object {
        @JvmField var flagA = false
        @JvmField var flagB = false
        @JvmField var flagC = false
        @JvmField var flagH = false
        @JvmField var flagI = false
        @JvmField var flagA3 = false
        @JvmField var flagBy = false
        @JvmField var flagCy = false
        @JvmField var flagD = false
        @JvmField var flagE = false
        @JvmField var flagF = false
        @JvmField var flagG = false
        @JvmField var flagHy = false
        @JvmField var flagIy = false
        @JvmField var flagJ = false
        @JvmField var flagK = false
        @JvmField var flagL = false
        @JvmField var flagM = false
        @JvmField var flagN = false
        @JvmField var flagO = false
        @JvmField var flagP = false
        @JvmField var flagQ = false
        @JvmField var flagR = false
        @JvmField var flagS = false
        @JvmField var flagT = false
        @JvmField var flagU = false
        @JvmField var flagV = false
        @JvmField var flagW = false
        @JvmField var flagX = false
        @JvmField var flagY = false
        @JvmField var flagZ = false

        // Returns the task's result, or throws its failure wrapped in an ExecutionException
        @JvmStatic
        @Throws(ExecutionException::class)
        fun <R> unwrapTaskResult(task: gb.f_2<R>): R? {
            // f() is read only after g() returns true. Otherwise the value of e() becomes the
            // cause of the thrown exception.
            if (!task.g()) {
                throw ExecutionException(task.e());
            }
            return task.f();
        }

        // Executes the request and copies code, headers and body into a NetworkResponse
        @JvmStatic
        @Throws(IOException::class)
        fun sendHttpRequest(f0: f0_2): NetworkResponse {
            // A new client is built for every request. Values are in milliseconds, so 10000 is 10
            // seconds.
            val builder = b0_2()
            val unit = TimeUnit.MILLISECONDS
            builder.w = dn.b_2.b("timeout", 10000L, unit)
            builder.b(10000L, unit)
            builder.f = false
            val client = c0_2(builder)
            try {
                val okHttpResponse: l0_2 = client.b(f0).f()
                val response = NetworkResponse()
                response.setCode(okHttpResponse.d)
                response.setHeaders(okHttpResponse.f.h())
                val body: n0_2? = okHttpResponse.g
                // A response without a body keeps NetworkResponse's default body.
                if (body != null) {
                    response.setBody(body.e())
                }
                return response
            } catch (e: IOException) {
                ec.c_2.c("UCSSignHelper", "UCS http failed by exception")
                throw e
            }
        }

        // Returns contacts whose name matches the keypad letters of the dialed digits;
        // contacts whose number contains the search text are skipped
        @JvmStatic
        fun filterContacts(
            searchTextGiven: String,
            skip: Int,
            maxSize: Int,
            contacts: List<Contact>
        ): ArrayList<Contact> {
            val t = System.currentTimeMillis()
            val filteredUsers = ArrayList<Contact>()

            // Only ASCII digits are kept, e.g. "+1 (23)" becomes "123".
            val searchText: String = Regex("\\D").replace(searchTextGiven, "")
            Timber.d("searchTextGiven: $searchTextGiven, searchText: $searchText")

            var numberPattern = Regex("")
            if (searchText.isNotEmpty()) {
                val itemRegexBuilder = StringBuilder()
                var hasDigitWithoutLetters = false

                // Each digit d becomes one class built from DialpadLetters.letters[d]. So "23"
                // yields [letters[2]][letters[3]], which find() looks for anywhere in the name.
                for (i in 0 until searchText.length) {
                    val c0: Char = searchText[i]
                    val i1: Int = c0 - '0'
                    if (i1 >= 10 || i1 < 2) {
                        // 0 and 1 carry no letters, so an empty pattern is used
                        hasDigitWithoutLetters = true
                        break
                    }

                    itemRegexBuilder
                        .append("[")
                        .append(DialpadLetters.letters[i1])
                        .append("]")
                }
                // Any 0 or 1 in the digits leaves numberPattern empty, so no contact is returned.
                if (!hasDigitWithoutLetters) {
                    Timber.d("itemRegex: $itemRegexBuilder")
                    numberPattern = Regex(itemRegexBuilder.toString())
                }
            }

            var counter = 0
            for (user in contacts) {
                if (counter >= skip) {
                    try {
                        // This compares with the unstripped input, so "2-3" is looked for with its
                        // dash. An empty input is contained in every number, so every contact is
                        // skipped.
                        if (user.processedNumber.contains(searchTextGiven)) {
                            continue
                        }
                        // A null name throws here; the catch below logs it and the scan moves on.
                        val matchLevel: MatchResult? = numberPattern.find(user.name!!)
                        // An empty match at index 0 has range 0..-1 and a one-letter match at
                        // index 0 has 0..0, so both fail the last > 0 test and the empty pattern
                        // matches no contact.
                        if (matchLevel != null && matchLevel.range.first >= 0 && matchLevel.range.last > 0) {
                            //Matched numbers by name here
                            Timber.d("for $searchTextGiven MatchLevel in ${user.name} found [${matchLevel.value}] ${matchLevel.range}")

                            filteredUsers.add(user)
                            // A maxSize of 0 or below means no cap. Otherwise the list is returned
                            // as soon as it holds maxSize contacts.
                            if (maxSize > 0 && filteredUsers.size >= maxSize) {
                                return filteredUsers
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    counter++
                }
            }
            Timber.d("Time Taken: ${System.currentTimeMillis() - t}")
            Timber.w("final size: ${filteredUsers.size}")
            return filteredUsers
        }

        @JvmStatic
        fun getInstance(): ii.d_2 {
            // ii.d_2.c is created on the first call, and that same object is returned afterwards.
            if (ii.d_2.c == null) {
                ii.d_2.c = ii.d_2()
            }
            return ii.d_2.c
        }
    }

    @Throws(CodecException::class)
    override fun decodeBase64(s: String?): ByteArray {
        // Flag 0 is Base64.DEFAULT. Any exception from decoding is rethrown as a CodecException
        // carrying its message.
        try {
            val decode = Base64.decode(s, 0)
            return decode
        } catch (messageOffset: Exception) {
            val sb = StringBuilder()
            sb.append("Base64 decode fail : ")
            sb.append(messageOffset.message)
            throw CodecException(sb.toString())
        }
    }

    override fun createPathElements(o: Any?, arrayList: ArrayList<*>?, arrayList2: ArrayList<*>?): Array<Any?>? {
        return u_2.g(o, "makePathElements", Array<Any>::class.java, List::class.java, arrayList) as Array<Any?>?
    }

    override fun getResourceId(context: Context?, str: String?, b: Boolean): Int {
        return x5.d_2.d(context, str, b)
    }

    override fun create(): Any {
        return ArrayList<Any?>()
    }

    override fun onError(e: Exception?) {
    }

    override fun writeGifToFile(o: Any?, file: File, params: q3.i_2): Boolean {
        val drawable = (o as com.bumptech.glide.load.engine.c0_2<*>).get() as y3.e_2
        var written: Boolean
        try {
            // asReadOnlyBuffer gives a view with its own position, so the write neither moves the
            // source buffer's position nor changes its bytes.
            e4.c_2.d((drawable.a.a.a as p3.e_2).d.asReadOnlyBuffer(), file)
            written = true
        } catch (e: IOException) {
            // Level 5 is Log.WARN. The method returns true only when the copy finished and false
            // after an IOException.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            written = false
        }
        return written
    }

    override fun createPathElementsWithFile(
        o: Any?,
        list: ArrayList<*>?,
        file: File?,
        list2: ArrayList<*>?
    ): Array<Any?>? {
        return u_2.i(
            o,
            "makePathElements",
            List::class.java,
            list,
            file,
            List::class.java,
            list2
        ) as Array<Any?>?
    }

    override fun getValue(result: r_2?): Any? {
        return (result as i5.c_2).b
    }

    override fun get(): Any {
        // This never returns null: a null y4.a.f raises a NullPointerException instead.
        return y4.a.f
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    override fun getEncodeStrategy(params: q3.i_2?): EncodeStrategy {
        // This is always SOURCE, whatever the params.
        return EncodeStrategy.SOURCE
    }

    override fun getResourceIdByName(context: Context?, str: String?): Int {
        return x5.d_2.a(context, str)
    }

    override fun initConfig(first: Int, second: Int) {
    }

    override fun installDexPatch(
        classLoader: ClassLoader?,
        dexPath: File?,
        dexDir: File?,
        isProtected: Boolean
    ): Boolean {
        // A fresh AppHelper is passed here, which behaves the same as any other instance since it
        // holds no state.
        return com.google.common.reflect.r_2.G(classLoader, dexPath, dexDir, isProtected, AppHelper(), "path", y3.b_2(11))
    }

    override fun encodeBase64(bytes: ByteArray?): String {
        // Flags 10 are URL_SAFE (8) plus NO_WRAP (2): '-' and '_' replace '+' and '/', no line
        // breaks are added, and '=' padding is kept.
        return Base64.encodeToString(bytes, 10)
    }

    override fun installExtraDexes(classLoader: ClassLoader?, hashSet: HashSet<*>?) {
        androidx.work.o_2.G(classLoader, hashSet, AppHelper())
    }

    // Sets d to 0 when both values are 0, to -1 when the first value is not lower than c, else to 1
    override fun compareResourceVersion(
        context: Context?,
        resName: String?,
        versions: x5.a
    ): x5.b_2 {
        val result = x5.b_2(0)
        result.b = versions.getResourceIdByName(context, resName)
        var aVal = 0
        val bVal: Int
        // The by-name id decides the flag passed to getResourceId: false when that id is nonzero,
        // true when it is 0.
        if (result.b != 0) {
            bVal = versions.getResourceId(context, resName, false)
            result.c = bVal
        } else {
            bVal = versions.getResourceId(context, resName, true)
            result.c = bVal
        }
        if (result.b == 0) {
            if (bVal == 0) {
                result.d = 0
                return result
            }
        } else {
            aVal = result.b
        }
        // E.g. b=3, c=2 gives -1; b=0, c=4 gives 1, since aVal stays 0 when b is 0.
        if (aVal >= bVal) {
            result.d = -1
        } else {
            result.d = 1
        }
        return result
    }

    @Throws(IOException::class)
    override fun post(request: NetworkRequest?): NetworkResponse {
        ec.c_2.a()
        // request!! throws on a null request before anything is sent. The body goes out declared
        // as UTF-8 JSON, with the request's headers copied.
        val requestBody: j0_2 = j0_2.create(ApiClient.toMediaType("application/json; charset=utf-8"), request!!.body)
        val postHeaderNew = e0_2()
        postHeaderNew.f(request.url)
        postHeaderNew.c = s_2.g(request.headers).d()
        postHeaderNew.e(requestBody)
        // Both post and get go through sendHttpRequest, so they share the same timeouts and
        // response copying.
        return sendHttpRequest(postHeaderNew.b())
    }

    @Throws(IOException::class)
    override fun get(request: NetworkRequest?): NetworkResponse {
        ec.c_2.a()
        val builder = e0_2()
        builder.f(request!!.url)
        builder.c = s_2.g(request.headers).d()
        return sendHttpRequest(builder.b())
    }

    override fun then(task: Task<Any?>): Any? {
        // A failed task is only logged. The result is null either way, so the failure does not
        // propagate out of this continuation.
        if (!task.isSuccessful()) {
            m8.c_2.a_3.d("Error fetching settings.", task.getException())
        }
        return null
    }

}
