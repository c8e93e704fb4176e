package app.util;

import app.state.Options;

import asn1.AsnObject;
import asn1.Encodable;
import asn1.Primitive;
import asn1.StringValue;
import asn1.UniversalString;

import com.koushikdutta.async.y_2;
import com.elvalio.api.fileApi.imageProcessors.DateConverter;
import com.elvalio.http.HttpVersion;
import com.elvalio.http.ProtocolVersion;

import encoding.HexCodec;

import freemarker.core.l3_2;

import http.HttpParams;

import io.PrivateKeyInfo;
import io.reactivex.rxjava3.internal.util.AtomicThrowable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.t_2;

import observers.Observer;

import org.bouncycastle.pqc.crypto.lms.l_2;

import parsing.DataLoader;

import pkcs.AlgorithmId;
import pkcs.PublicKeyInfo;

import streams.Subscriber;

import validation.Args;

import x500.Rdn;
import x500.TypeAndValue;

public abstract class MiscUtils {
	public static boolean debugEnabled;
	public static boolean verboseLogging;
	public static boolean strictMode;
	public static boolean traceEnabled;

	public static void appendAttributeValue(StringBuffer buf, TypeAndValue attr, Hashtable oidNames) {
		String name = (String) oidNames.get(attr.type);
		if (name != null) {
			buf.append(name);
		} else {
			buf.append(attr.type.id);
		}
		buf.append('=');
		buf.append(toEscapedString(attr.value));
	}

	public static org.bouncycastle.pqc.crypto.lms.i_2 createLmsPrivateKey(l_2 params, org.bouncycastle.pqc.crypto.lms.d_2 ots, int q, byte[] i, byte[] seed) {
		// The seed must have at least 32 bytes. h is 2 raised to params.b, for example b=5 gives
		// 32.
		boolean cond = seed != null && seed.length >= 32;
		if (!cond) {
			throw new IllegalArgumentException("root seed is less than 32");
		}
		int j = 1;
		int h = j << params.b;
		return new org.bouncycastle.pqc.crypto.lms.i_2(params, ots, q, i, h, seed);
	}

	/**
	 * Any encoding failure returns null instead of throwing, so callers must check the result.
	 */
	public static byte[] encodeDerQuietly(AlgorithmId oid, AsnObject keyData) {
		try {
			return new PrivateKeyInfo(oid, keyData.toPrimitive(), null, null).getEncoded("DER");
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] encodeDerWrapped(AlgorithmId oid, AsnObject keyData) {
		try {
			PublicKeyInfo info = new PublicKeyInfo(oid, keyData);
			return toDerBytes(info);
		} catch (Exception e) {
			return null;
		}
	}

	public static byte[] toDerBytes(PublicKeyInfo info) {
		try {
			byte[] bytes = info.getEncoded("DER");
			return bytes;
		} catch (Exception e) {
			return null;
		}
	}

	public static void appendRdns(StringBuffer buf, Rdn name, Hashtable oidNames) {
		int size = name.values.elements.length;
		boolean first = true;
		// Multi-valued entries are joined with '+'. An entry with no first value appends nothing.
		if (size > 1) {
			TypeAndValue[] rdns = name.getTypesAndValues();
			int i = 0;
			while (i != rdns.length) {
				if (first) {
					first = false;
				} else {
					buf.append('+');
				}
				appendAttributeValue(buf, rdns[i], oidNames);
				i++;
			}
		} else if (name.getFirst() != null) {
			TypeAndValue attr = name.getFirst();
			appendAttributeValue(buf, attr, oidNames);
		}
	}

	// Lower-cases the escaped value, strips escaped outer spaces and collapses runs of spaces.
	public static String toCanonicalForm(Encodable e) {
		String label = toEscapedString(e);
		int labelLen = label.length();
		// A leading '#' marks the hex DER form; it is replaced by the decoded string when the
		// value is a string type. A decode failure surfaces as IllegalStateException.
		if (labelLen > 0 && label.charAt(0) == '#') {
			try {
				int endIndex = label.length() - 1;
				byte[] obj = HexCodec.decode(endIndex, label);
				Primitive certString = Primitive.fromBytes(obj);
				if (certString instanceof StringValue) {
					label = ((StringValue) certString).getString();
				}
			} catch (IOException e2) {
				throw new IllegalStateException("unknown encoding in name: " + e2);
			}
		}
		String label3 = org.bouncycastle.util.g_2.c(label);
		int length = label3.length();
		// Values shorter than two characters are returned without trimming or collapsing.
		if (length >= 2) {
			int k = length - 1;
			int c = 0;
			// Strips escaped outer spaces in pairs: "\ ab\ " has c=2 and d=3, leaving "ab".
			while (c < k && label3.charAt(c) == '\\' && label3.charAt(c + 1) == ' ') {
				c += 2;
			}
			int d = k;
			while (d > c + 1 && label3.charAt(d - 1) == '\\' && label3.charAt(d) == ' ') {
				d -= 2;
			}
			if (c > 0 || d < k) {
				label3 = label3.substring(c, d + 1);
			}
			if (label3.indexOf("  ") >= 0) {
				StringBuffer buf = new StringBuffer();
				// last changes only when a character is kept, so "a   b" becomes "a b".
				char last = label3.charAt(0);
				buf.append(last);
				int i = 1;
				while (i < label3.length()) {
					char c2 = label3.charAt(i);
					if (!(last == ' ' && c2 == ' ')) {
						buf.append(c2);
						last = c2;
					}
					i++;
				}
				label3 = buf.toString();
			}
		}
		return label3;
	}

	public static boolean isValidIdentifier(int offset, String identifier) {
		int length = identifier.length();
		for (int i = offset; i < length; i++) {
			char c = identifier.charAt(i);
			// The character at offset may not be '-', '.' or a digit. After that, letters, digits,
			// '_', '-', '.' and single colons are allowed. "a:b" passes and "a::b" fails. An
			// offset at or past the end gives true.
			if (i == offset && (c == '-' || c == '.' || Character.isDigit(c))) {
				return false;
			}
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '-' && c != '.') {
				if (c == ':') {
					int idx = i + 1;
					if (idx >= length || identifier.charAt(idx) != ':') {
						continue;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		}
		return true;
	}

	public static ProtocolVersion getHttpVersion(HttpParams params) {
		Args.notNull(params, "HTTP parameters");
		Object param = params.getParameter("http.protocol.version");
		// An unset version means HTTP/1.1. Any other non-null value must be a ProtocolVersion, or
		// the cast throws.
		if (param == null) {
			return HttpVersion.HTTP_1_1;
		}
		return (ProtocolVersion) param;
	}

	public static boolean matchesSubjectName(String hrefPath, String key, String subjectUri, l3_2 subject) {
		boolean z;
		String uri = subject.M1.getTemplate().k1;
		z = uri != null && uri.equals(subjectUri);
		boolean normalizeAttributes = z;
		// When subjectUri matches the template value, both the bare key and "D:"+key match.
		if (normalizeAttributes) {
			return hrefPath.equals(key) | hrefPath.equals("D:" + key);
		}
		if ("".equals(subjectUri)) {
			if (uri != null) {
				return hrefPath.equals("N:" + key);
			}
			return hrefPath.equals(key) | hrefPath.equals("N:" + key);
		}
		// Any other namespace must resolve to a prefix, or there is no match.
		String uri2 = subject.M1.getTemplate().v0(subjectUri);
		if (uri2 == null) {
			return false;
		}
		return hrefPath.equals(uri2 + ":" + key);
	}

	public static Options defaultOptions() {
		Options options = new Options();
		options.enabled = true;
		options.strict = false;
		options.lenient = false;
		options.verbose = false;
		return options;
	}

	public static void tryDrainComplete(Subscriber actual, AtomicInteger wip, AtomicThrowable errors) {
		// Only the call that moves wip from 0 delivers the terminal signal. Later calls only
		// increment.
		int prev = wip.getAndIncrement();
		if (prev == 0) {
			errors.tryTerminateConsumer(actual);
		}
	}

	public static void tryDrainCompleteFlow(Observer actual, AtomicInteger wip, AtomicThrowable errors) {
		int prev = wip.getAndIncrement();
		if (prev == 0) {
			errors.tryTerminateConsumer(actual);
		}
	}

	public static void tryDrainError(Subscriber actual, Throwable ex, AtomicInteger wip, AtomicThrowable errors) {
		// An error that is not added is reported by the errors holder and is not delivered here.
		boolean added = errors.tryAddThrowableOrReport(ex);
		if (added) {
			int prev = wip.getAndIncrement();
			if (prev == 0) {
				errors.tryTerminateConsumer(actual);
			}
		}
	}

	public static void tryDrainErrorFlow(Observer actual, Throwable ex, AtomicInteger wip, AtomicThrowable errors) {
		boolean added = errors.tryAddThrowableOrReport(ex);
		if (added) {
			int prev = wip.getAndIncrement();
			if (prev == 0) {
				errors.tryTerminateConsumer(actual);
			}
		}
	}

	public static void emitNextAndDrain(Observer actual, Object item, AtomicInteger wip, AtomicThrowable errors) {
		int val = wip.get();
		// The item is delivered only by winning the 0→1 swap. A non-zero wip means a terminal call
		// is already in progress.
		if (val == 0) {
			int expected = 0;
			int update = 1;
			boolean set = wip.compareAndSet(expected, update);
			if (set) {
				actual.onNext(item);
				// A non-zero count here means a terminal call arrived during onNext, so this
				// thread delivers it.
				int afterLoss = wip.decrementAndGet();
				if (afterLoss != 0) {
					errors.tryTerminateConsumer(actual);
				}
			}
		}
	}

	public static boolean emitNextAndDrainStatus(Subscriber actual, Object item, AtomicInteger wip, AtomicThrowable errors) {
		int val = wip.get();
		if (val == 0) {
			int expected = 0;
			int update = 1;
			boolean set = wip.compareAndSet(expected, update);
			if (set) {
				actual.onNext(item);
				int afterLoss = wip.decrementAndGet();
				// true only when the item was delivered and no terminal call arrived during
				// onNext.
				if (afterLoss == 0) {
					return true;
				} else {
					errors.tryTerminateConsumer(actual);
					return false;
				}
			}
		}
		return false;
	}

	// Takes over a continuation parked in the dispatched state when it can be reused.
	public static final k_2 acquireCancellableContinuation(kotlin.coroutines.d_2 delegate) {
		k_2 kVar = null;
		boolean inserted = false;

		if (!(delegate instanceof kotlinx.coroutines.internal.g_2)) {
			return new k_2(1, delegate);
		}

		kotlinx.coroutines.internal.g_2 dispatched = (kotlinx.coroutines.internal.g_2) delegate;
		outer:
		while (true) {
			AtomicReferenceFieldUpdater state = kotlinx.coroutines.internal.g_2.h;
			Object val = state.get(dispatched);
			com.google.firebase.crashlytics.internal.common.w_2 taken = kotlinx.coroutines.internal.a.d;

			// An empty slot is marked taken, and a new continuation is created below.
			if (val == null) {
				state.set(dispatched, taken);
				break;
			}

			if (val instanceof k_2) {
				do {
					// The swap can lose a race; the loop then retries from a new read.
					if (state.compareAndSet(dispatched, val, taken)) {
						kVar = (k_2) val;
						break outer;
					}
				} while (state.get(dispatched) == val);
				continue;
			}

			// The taken marker or a Throwable makes the loop spin until the slot changes. Any
			// other value is an error.
			if (val != taken) {
				boolean isThrowable = val instanceof Throwable;
				if (!isThrowable) {
					throw new IllegalStateException(("Inconsistent state " + val).toString());
				}
			}
		}

		if (kVar != null) {
			AtomicReferenceFieldUpdater reusable = k_2.g;
			Object existing = reusable.get(kVar);
			boolean isTriggered = existing instanceof t_2;

			if (isTriggered) {
				t_2 triggered = (t_2) existing;
				Object byId = triggered.d;

				// A non-null d means the continuation is not reused: p() runs, and a new one is
				// built below.
				if (byId != null) {
					kVar.p();
				} else {
					k_2.f.set(kVar, 536870911);
					reusable.set(kVar, kotlinx.coroutines.b_2.a);
					inserted = true;
				}
			} else {
				k_2.f.set(kVar, 536870911);
				reusable.set(kVar, kotlinx.coroutines.b_2.a);
				inserted = true;
			}

			if (inserted) {
				return kVar;
			}
		}

		return new k_2(2, delegate);
	}

	public static org.jsoup.nodes.g_2 parseHtmlFile(File inFile, String baseUri) throws IOException {
		Pattern COMPRESS_Z = DataLoader.pattern;
		InputStream stream = new FileInputStream(inFile);
		String name = inFile.getName();
		String lowerCaseName = DateConverter.toLowerCase(name);
		if (lowerCaseName.endsWith(".gz") || lowerCaseName.endsWith(".z")) {
			// Sniff the gzip magic bytes before choosing how to reopen the file.
			boolean looksLikeGzipped = stream.read() == 31 && stream.read() == 139;
			// The sniff used up to two bytes, so the file is reopened. A ".gz" name without the
			// magic bytes is read as plain.
			stream.close();
			if (looksLikeGzipped) {
				FileInputStream fis = new FileInputStream(inFile);
				stream = new GZIPInputStream(fis);
			} else {
				FileInputStream fis = new FileInputStream(inFile);
				stream = fis;
			}
		}
		String charset = null;
		int max = y_2.B();
		return DataLoader.load(stream, charset, baseUri, max);
	}

	public static int roundFloatToInt(float value) {
		boolean isNaN = Float.isNaN(value);
		if (isNaN) {
			throw new IllegalArgumentException("Cannot round NaN value.");
		}
		int rounded = Math.round(value);
		return rounded;
	}

	public static int roundToInt(double value) {
		boolean isNaN = Double.isNaN(value);
		if (isNaN) {
			throw new IllegalArgumentException("Cannot round NaN value.");
		}
		// Values outside int range are clamped before rounding: 3e9 gives Integer.MAX_VALUE.
		// Math.round rounds halves up, so -2.5 gives -2.
		double upper = 2.147483647E9d;
		double lower = -2.147483648E9d;
		boolean aboveUpper = value > upper;
		if (aboveUpper) {
			return Integer.MAX_VALUE;
		}
		boolean belowLower = value < lower;
		if (belowLower) {
			return Integer.MIN_VALUE;
		}
		double rounded = Math.round(value);
		int asInt = (int) rounded;
		return asInt;
	}

	public static byte setBit(byte value, int offset) {
		int mask = 1;
		int shifted = mask << offset;
		int withBit = value | shifted;
		return (byte) withBit;
	}

	public static byte clearBit(byte value, int offset) {
		int mask = 1;
		int shifted = mask << offset;
		int cleared = ~shifted;
		int result = value & cleared;
		return (byte) result;
	}

	public static boolean isBitSet(byte value, int offset) {
		long mask = 1L;
		// The byte is sign-extended, so offsets 8 and above read copies of bit 7. For example,
		// -128 at offset 10 gives true.
		long shifted = mask << offset;
		long masked = value & shifted;
		boolean isZero = masked == 0;
		return !isZero;
	}

	// Escapes special characters and outer spaces; non-string values are written as '#' plus hex DER.
	public static String toEscapedString(Encodable e) {
		StringBuffer buf = new StringBuffer();
		boolean isName = e instanceof StringValue;
		if (isName && !(e instanceof UniversalString)) {
			String label = ((StringValue) e).getString();
			// A string starting with '#' is escaped so it is not read back as the hex DER form.
			if (label.length() > 0 && label.charAt(0) == '#') {
				buf.append('\\');
			}
			buf.append(label);
		} else {
			try {
				buf.append('#');
				byte[] bytes = e.toPrimitive().getEncoded("DER");
				com.koushikdutta.async.http.d_2 encoder = HexCodec.encoder;
				String hex = HexCodec.encode(bytes, 0, bytes.length);
				buf.append(hex);
			} catch (IOException e2) {
				throw new IllegalArgumentException("Other value has no encoded form");
			}
		}

		int idx = buf.length();
		int start = 2;
		// An escaped leading hash is left as it is.
		if (buf.length() < 2 || buf.charAt(0) != '\\' || buf.charAt(1) != '#') {
			start = 0;
		}

		while (idx != start) {
			char ch = buf.charAt(start);
			boolean isSpecial = ch == '"' || ch == '\\' || ch == '+' || ch == ','
					|| ch == ';' || ch == '<' || ch == '=' || ch == '>';

			if (!isSpecial) {
				start++;
				continue;
			}

			// The insert shifts the special character right, so start skips the new pair and idx
			// grows by one to stay equal to the length; "a,b" becomes "a\,b".
			buf.insert(start, "\\");
			start += 2;
			idx += 1;
		}

		if (buf.length() > 0) {
			int lead = 0;
			// Each insert pushes the space one place right, so lead moves by two: "  x" becomes "\
			// \ x".
			while (buf.length() > lead && buf.charAt(lead) == ' ') {
				buf.insert(lead, "\\");
				lead += 2;
			}
		}

		// Inserting at i moves the space to i+1, so i-- lands on the character before it: "x  "
		// becomes "x\ \ ".
		for (int i = buf.length() - 1; i >= 0 && buf.charAt(i) == ' '; i--) {
			buf.insert(i, '\\');
		}
		return buf.toString();
	}
}
