/*
 * Stateless static helpers that build text either by plain concatenation or through a
 * StringBuilder, some with a preset initial capacity. Several helpers append to a builder the
 * caller passes in, so they change that builder as well as returning text. A few helpers pass
 * their arguments on to other types: a logger, a map, a handler or a Parcel. No helper keeps state
 * between calls, so calls may come in any order.
 */
package app.util2;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import h.d.b.b.c.r.b;
import com.google.android.gms.dynamic.IObjectWrapper;
import app.renderer.core.px1;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * Multiplies before dividing in int arithmetic, so the product can wrap and the quotient
     * truncates: 7, 3, 2, 1 gives 21/2 = 10, plus 1 = 11. A scaleDiv of 0 throws
     * ArithmeticException.
     */
    public static int scaleAndOffset(int value, int scaleFactor, int scaleDiv, int offset) {
        return (value * scaleFactor / scaleDiv) + offset;
    }

    /**
     * String.valueOf turns null into "null", so a null str gives 4 plus offset.
     */
    public static int lengthPlusOffset(String str, int offset) {
        return String.valueOf(str).length() + offset;
    }

    /**
     * Passes msg and e to b.c, then returns a new RemoteException that holds neither of them.
     */
    public static RemoteException newRemoteException(String msg, Throwable e) {
        b.c(msg, e);
        return new RemoteException();
    }

    /**
     * Reads a strong binder, wraps it as an IObjectWrapper and then recycles the Parcel, so the
     * caller must not touch source afterwards.
     */
    public static IObjectWrapper readBinderInterface(Parcel source) {
        IObjectWrapper proxy = IObjectWrapper.Stub.asInterface(source.readStrongBinder());
        source.recycle();
        return proxy;
    }

    /**
     * The capacity only sizes the builder's first buffer, which grows as needed; a negative
     * capacity throws NegativeArraySizeException.
     */
    public static String appendWithCapacity(int capacity, String a, int b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String appendFiveWithCapacity(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String appendTwoWithCapacity(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String appendThreeWithCapacity(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static StringBuilder buildWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /**
     * Appends to and changes the caller's builder; the returned text includes whatever the builder
     * already held.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Concatenation writes a null argument as "null", so concatObject("id=", null) gives
     * "id=null"; the same holds for the other concat helpers.
     */
    public static String concatObject(String prefix, Object object) {
        return prefix + object;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends to and changes the caller's builder: builder "a" with 3 and "b" returns "a3b".
     */
    public static String appendIntAndString(StringBuilder builder, int num, String str) {
        builder.append(num);
        builder.append(str);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newStringBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder buildMixed(String a, int b, String c, int d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /**
     * Calls b.a on the first two pairs of arguments, then puts secondary under str4. LinkedHashMap
     * replaces the value of an existing key but keeps that key's original position.
     */
    public static void checkAndPut(String str, String str2, px1 primary, String str3, LinkedHashMap target, String str4, px1 secondary) {
        b.a(str, str2);
        b.a(primary, str3);
        target.put(str4, secondary);
    }

    /**
     * The handler receives a single string: prefix followed by rest.
     */
    public static void postConcatenated(String prefix, String rest, h.d.d.h.e.b handler) {
        handler.a(prefix + rest);
    }

    /**
     * Appends the fragment's toString to the builder, then logs the whole builder at debug level
     * under tag.
     */
    public static void logAppendFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * Returns nothing; the caller reads the result from its own builder.
     */
    public static void appendFourStrings(StringBuilder builder, String one, String two, String three, String four) {
        builder.append(one);
        builder.append(two);
        builder.append(three);
        builder.append(four);
    }

    public static String buildFourWithCapacity(int capacity, String one, String two, String three, String four) {
        return new StringBuilder(capacity).append(one).append(two).append(three).append(four).toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static StringBuilder concatToBuilder(String prefix, String tail) {
        return new StringBuilder().append(prefix).append(tail);
    }
}
