/*
 * Zero-argument Kotlin function object whose invoke stores "SignUpPassword" under the
 * "key_previous_view" preference and returns Unit; instance is one shared object for callers that
 * need a Function0.
 */
package app.auth.reset;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreviousViewSetter extends Lambda implements Function0  {

    public static final PreviousViewSetter instance = new PreviousViewSetter();

    public PreviousViewSetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppUtils.putStringPreference("key_previous_view", "SignUpPassword");
        return Unit.INSTANCE;
    }

}
