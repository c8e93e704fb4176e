/*
 * One adapter class serves several callback interfaces: each method casts target to the type it
 * expects, and only onEmojiconClicked reads kind. Emoji clicks are forwarded to helper listeners,
 * and UPC-A barcode requests are delegated as EAN-13. Reed-Solomon error correction runs over a
 * GaloisField target, committed keyboard content is handed to the chat window, and a loaded
 * metadata repo is installed into an EmojiLoader before its load callback fires. Each method must
 * be paired with a target of the matching type, or the cast fails with ClassCastException.
 */
package ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.d0_2;

import callbacks.AdapterCallback;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.l_2;
import com.google.zxing.oned.j_2;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.solnetro.base.im.theWindow.ChatWindowCallbacks;
import com.elvalio.emoji.Helper.EmojiconEditText;
import com.elvalio.emoji.emoji.Emojicon;

import emojicompat.EmojiLoader;
import emojicompat.EmojiProcessor;
import emojicompat.LoadCallback;
import emojicompat.MetadataRepo;
import emojicompat.SpanFactory;

import emojiui.EmojiGridHelper;
import emojiui.EmojiPageHelper;
import emojiui.EmojiconClickListener;
import emojiui.EmojiconUseListener;
import emojiui.ImageCommitListener;

import inputcontent.CommitContentListener;
import inputcontent.ContentInfo;

import java.util.EnumMap;

import presets.Presets;

import reedsolomon.FieldPolynomial;
import reedsolomon.GaloisField;

import shared.BarcodeMatrix;

public class CallbackAdapter implements l_2, CommitContentListener, EmojiconClickListener, AdapterCallback {

    /**
     * Selects the emoji-click path: 7 means a grid helper and any other value a page helper. The
     * constructors set 0, 1, 5 or a value the caller gives.
     */
    public final int kind;
    /**
     * Receives the delegated work; its runtime type must match whichever method is called.
     */
    public final Object target;


    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        switch (this.kind)
        {
            // The grid path notifies the owner's click listener and then the use listener, passing
            // the view's context; each call is skipped when its listener is null.
            case 7:
                EmojiGridHelper helper = (EmojiGridHelper) this.target;
                EmojiconClickListener nested = helper.owner.clickListener;
                if (nested != null)
                {
                    nested.onEmojiconClicked(emojicon);
                }
                EmojiconUseListener listener = helper.useListener;
                if (listener != null)
                {
                    listener.onEmojiconUsed(helper.view.getContext(), emojicon);
                }
                break;
            default:
                // Page helpers have no use listener, so only the owner's click listener is told.
                EmojiPageHelper otherHelper = (EmojiPageHelper) this.target;
                EmojiconClickListener nested1 = otherHelper.owner.clickListener;
                if (nested1 != null)
                {
                    nested1.onEmojiconClicked(emojicon);
                }
                break;
        }
    }

    @Override
    public BarcodeMatrix b(String contents, BarcodeFormat format, int width, int height, EnumMap hints) {
        if (format == BarcodeFormat.UPC_A)
        {
            // A leading zero turns the UPC-A digits into EAN-13 form, so 036000291452 becomes
            // 0036000291452, and the target encodes that; any other format throws.
            return ((j_2) this.target).b("0"+contents, BarcodeFormat.EAN_13, width, height, hints);
        } else
        {
            throw new IllegalArgumentException("Can only encode UPC-A, but got " + format);
        }
    }

    /**
     * Corrects errorMessage in place and treats paramInt as the number of syndromes to compute.
     */
    public void correctErrors(int paramInt, int[] errorMessage) throws ReedSolomonException {
        GaloisField gf = (GaloisField)this.target;
        FieldPolynomial poly = new FieldPolynomial(gf, errorMessage);
        int[] syndromeCoefficients = new int[paramInt];
        boolean noError = true;
        // Syndrome i is the message polynomial evaluated at expTable[i + generatorBase] and is
        // stored in reverse order. If all syndromes are zero, the message is left unchanged.
        for (int i = 0; i < paramInt; i++) {
            int eval = poly.evaluateAt(gf.expTable[i + gf.generatorBase]);
            syndromeCoefficients[paramInt - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        FieldPolynomial syndrome = new FieldPolynomial(gf, syndromeCoefficients);
        // Runs the extended Euclidean algorithm on x^paramInt and the syndrome polynomial,
        // starting with the lower-degree one as r.
        FieldPolynomial rLast = gf.buildMonomial(paramInt, 1);
        FieldPolynomial r = syndrome;
        FieldPolynomial s = rLast;
        if (rLast.getDegree() < syndrome.getDegree()) {
            r = rLast;
            s = syndrome;
        }
        FieldPolynomial tLast = gf.zero;
        FieldPolynomial t = gf.one;
        // Each pass swaps r and s so that s holds the previous remainder. The loop ends once that
        // degree times two is below paramInt; for example, with paramInt 4 it stops at degree 1.
        while (true) {
            FieldPolynomial temp = s;
            s = r;
            r = temp;
            if (s.getDegree() * 2 < paramInt) {
                break;
            }
            if (s.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            // Long division of r by s: the inverse of s's leading coefficient cancels r's leading
            // term step by step, and the quotient builds up in q.
            int dltInverse = gf.inverse(s.getCoefficient(s.getDegree()));
            FieldPolynomial q = gf.zero;
            while (r.getDegree() >= s.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - s.getDegree();
                int scale = gf.multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.addOrSubtract(gf.buildMonomial(degreeDiff, scale));
                r = r.addOrSubtract(s.multiplyByMonomial(degreeDiff, scale));
            }
            // t tracks the remainders as q*t + tLast, with addOrSubtract serving as both
            // operations.
            FieldPolynomial temp2 = q.multiply(t).addOrSubtract(tLast);
            tLast = t;
            t = temp2;
            if (r.getDegree() >= s.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + r + ", rLast: " + s);
            }
        }
        // Both t and the last remainder are scaled by the inverse of t(0), which gives an error
        // locator with constant term 1 and its matching evaluator.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = gf.inverse(sigmaTildeAtZero);
        FieldPolynomial[] sigma = {t.multiplyScalar(inverse), s.multiplyScalar(inverse)};
        FieldPolynomial errorLocator = sigma[0];
        FieldPolynomial errorEvaluator = sigma[1];
        int noError1 = 0;
        int[] errorLocations = null;
        // A degree-1 locator 1 + c*x has its only root at the inverse of c, so the location is c
        // itself. Otherwise every nonzero field element is tried as a root and each root's inverse
        // is recorded, and finding fewer roots than the degree throws.
        if (errorLocator.getDegree() == 1) {
            int[] iArr = new int[1];
            iArr[0] = errorLocator.getCoefficient(1);
            errorLocations = iArr;
        } else {
            errorLocations = new int[errorLocator.getDegree()];
            int e = 0;
            for (int i2 = 1; i2 < gf.size && e < errorLocations.length; i2++) {
                if (errorLocator.evaluateAt(i2) == 0) {
                    errorLocations[e] = gf.inverse(i2);
                    e++;
                }
            }
            if (e != errorLocations.length) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        // Each magnitude is the evaluator at the inverse location divided by a product taken over
        // the other locations (Forney's formula).
        int[] errorMagnitudes = new int[errorLocations.length];
        int i3 = 0;
        for (int length = errorLocations.length; i3 < length; length = length) {
            int xiInverse = gf.inverse(errorLocations[i3]);
            int denominator = 1;
            for (int j = 0; j < length; j++) {
                if (i3 != j) {
                    int term = gf.multiply(errorLocations[j], xiInverse);
                    // The conditional flips the lowest bit of term, giving term XOR 1.
                    denominator = gf.multiply(denominator, (term & 1) == 0 ? term | 1 : term & -2);
                }
            }
            errorMagnitudes[i3] = gf.multiply(errorEvaluator.evaluateAt(xiInverse), gf.inverse(denominator));
            // When generatorBase is nonzero, the magnitude is multiplied once more by the inverse
            // location.
            if (gf.generatorBase != 0) {
                errorMagnitudes[i3] = gf.multiply(errorMagnitudes[i3], xiInverse);
            }
            i3++;
        }
        while (noError1 < errorLocations.length) {
            int location = errorLocations[noError1];
            // the field's log is undefined for zero
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // The log of the location counts back from the end of the message: for example, length
            // 10 and log 3 give index 6, which is XORed with its magnitude. A negative index
            // throws.
            int position = (errorMessage.length - 1) - gf.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            errorMessage[position] = errorMessage[position] ^ errorMagnitudes[noError1];
            noError1++;
        }
    }

    /**
     * Returns false only if the permission request throws; otherwise it returns true, whether or
     * not anything was forwarded.
     */
    @Override
    public boolean onCommitContent(d0_2 info, int flags, Bundle bundle) {
        EmojiconEditText library = (EmojiconEditText)this.target;
        if(library.imageCommitListener==null)return true;
        Log.d("Image Support Keyboard", ((ContentInfo)info.b).getContentUri().toString()+" flags: "+flags+" permission="+1);
        // Permission is requested before the URI is passed on; a failure is printed and reported
        // by returning false.
        try {
            ((ContentInfo)info.b).requestPermission();
        } catch (Exception e){
            e.printStackTrace();
            return false;
        }
        ImageCommitListener sendstick = ((EmojiconEditText)this.target).imageCommitListener;
        if(sendstick==null)return true;
        Uri uri = ((ContentInfo)info.b).getContentUri();
        // The listener is cast to ChatWindowCallbacks, and its owner is the ChatWindowActivity
        // that receives the URI.
        ChatWindowActivity chatver = (ChatWindowActivity) ((ChatWindowCallbacks)sendstick).owner;
        ChatWindowActivity.onContentCommitted(chatver, uri);
        return true;
    }

    /**
     * LoadTask calls this once the repo is built: it stores the repo, builds the processor from
     * the repo and SpanFactory(0), and then reports success.
     */
    public void attachListener(MetadataRepo listener) {
        EmojiLoader ltk = (EmojiLoader)this.target;
        ltk.metadataRepo = listener;
        MetadataRepo h = ltk.metadataRepo;
        SpanFactory emojiCompatManagedGeneratedSpans = new SpanFactory(0);
        LoadCallback ltc = (LoadCallback)ltk.loadCallback;
        // The getClass calls throw NullPointerException if loadCallback is null, before the
        // processor is replaced.
        ltc.getClass();
        ((LoadCallback)ltk.loadCallback).getClass();
        // The processor is assigned before onLoaded is invoked, so by then the loader holds both
        // the repo and the processor.
        ltk.processor = new EmojiProcessor(h, emojiCompatManagedGeneratedSpans);
        ((LoadCallback)ltk.loadCallback).onLoaded();
    }

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the application context rather than the context passed in, with kind 0.
     */
    public CallbackAdapter(Context context) {
        this.kind = 0;
        this.target =  context.getApplicationContext();
    }

    /**
     * Uses kind 1; this is the form that attachListener and LoadTask's emoji loading expect.
     */
    public CallbackAdapter(EmojiLoader ltk) {
        this.kind = 1;
        this.target = ltk;
    }

    /**
     * Kind 5 targets Presets.shared, and any other kind gets a new j_2(0), which is what b
     * delegates to.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (this.kind)
        {
            case 5:
                this.target = Presets.shared;
                break;
            default:
                this.target = new j_2(0);
                break;
        }
    }
}
