package app.auth.reset;

import app.util.AppUtils;

import t.m_2;
import t.q.a.a;
import t.q.b.j;

public final class PreviousViewSetter extends j implements a  {

    /**
     * Single shared instance; the class has no fields, so every caller can use this one.
     */
    public static final PreviousViewSetter instance = new PreviousViewSetter();

    public PreviousViewSetter() {
        super(0);
    }

    /**
     * Each call stores "SignUpPassword" under key_previous_view and returns m_2.a.
     */
    @Override
    public Object b() {
        AppUtils.putStringPreference("key_previous_view", "SignUpPassword");
        return m_2.a;
    }

}
