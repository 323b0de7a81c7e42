/*
 * Provides five shared zero-argument Kotlin functions, one per index, each returning an object
 * from the m.b.a0 classes when invoked. Index 2 calls m_2.b.getDescriptor() on every call, while
 * the other indices read a static field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import m.b.a0.c;
import m.b.a0.m_2;
import m.b.a0.o_2;
import m.b.a0.q_2;
import m.b.a0.t_2;

public final class DescriptorProvider extends Lambda implements Function0 {
    public static final DescriptorProvider INSTANCE_0 = new DescriptorProvider(0);
    public static final DescriptorProvider INSTANCE_1 = new DescriptorProvider(1);
    public static final DescriptorProvider INSTANCE_2 = new DescriptorProvider(2);
    public static final DescriptorProvider INSTANCE_3 = new DescriptorProvider(3);
    public static final DescriptorProvider INSTANCE_4 = new DescriptorProvider(4);
    public final int index;

    public DescriptorProvider(int index) {
        // Passing 0 to Lambda declares arity zero, matching Function0.
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        if (index == 0) {
            t_2 serializer = t_2.b;
            return t_2.a_5;
        }
        if (index == 1) {
            o_2 serializer = o_2.b_3;
            return o_2.a;
        }
        if (index == 2) {
            return m_2.b.getDescriptor();
        }
        if (index == 3) {
            q_2 serializer = q_2.b;
            return q_2.a;
        }
        if (index == 4) {
            c serializer = c.b;
            return c.a;
        }
        // Only indices 0 to 4 are handled; an instance built with another index throws a
        // NullPointerException when invoked.
        throw null;
    }
}
