/*
 * Builds a dependency graph in the constructor and then uses it to supply single values and two
 * factory methods. The constructor keeps some of its arguments and creates every px1 field from
 * those arguments, from the outer component's providers, or from fields assigned above it. Along
 * the way it groups providers into sets through mx1 builders and into keyed maps through hx1
 * builders. c(), d() and b() each take one provider's value and pass it through a static helper.
 * a(n00, k90) hands this object to a new qu, and a() reads many providers and constructs further
 * objects to assemble the v00 it returns.
 */
package h.d.b.b.f.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class ru extends ba0 {

  /**
   * These constructor arguments are kept for direct use. a() reads a_5, c, e, f and g, and it also
   * reads many of h2's provider fields, such as f, N, I, K, D and M.
   */
  public final ja1 d;
  public final au h2;
  public final b10 a_5;
  public final el0 b_3;
  public final r60 h_4;
  public final o20 c;
  public final i91 e;
  public final r71 f;
  public final v61 g;

  /**
   * The constructor fills in these provider fields. A field read before its own assignment is
   * still null, so the order of assignments in the constructor must follow their dependencies.
   */
  public px1<String> i;
  public px1<ha1> j;
  public px1<Context> k;
  public px1<dj> l;
  public px1<ca1> m;
  public px1<h80<i30>> n;
  public px1<String> o;
  public px1<String> p;
  public px1<ma2> q;
  public px1<r71> r;
  public px1<hj0> s;
  public px1<h80<i30>> t;
  public px1<nk0> u;
  public px1<fk0> v;
  public px1<h80<i30>> w;
  public px1<nl0> x;
  public px1<Set<h80<i30>>> y;
  public px1<Set<h80<i30>>> z;
  public px1<bk0> A;
  public px1<bk0> B;
  public px1<Map<vc1, bk0>> C;
  public px1<zj0> D;
  public px1<Set<h80<fd1>>> E;
  public px1 F;
  public px1<uk0> G;
  public px1<h80<fd1>> H;
  public px1<Set<h80<fd1>>> I;
  public px1<ip0> J;
  public px1<jp0> K;
  public px1<h80<fd1>> L;
  public px1<Set<h80<fd1>>> M;
  public px1 N;
  public px1<yc1> O;
  public px1<Context> P;
  public px1<ApplicationInfo> Q;
  public px1<PackageInfo> R;
  public px1<li1<String>> S;
  public px1<gj> T;
  public px1<m91> U;
  public px1<ti> V;
  public px1<g10> W;
  public px1<String> X;
  public px1<bz0> Y;
  public px1<fy0> Z;
  public px1<ay0> a0;
  public px1<Set<String>> b0;
  public px1<l11> c0;
  public px1<ny0> d0;
  public px1<l01> e0;
  public px1 f0;
  public px1<Bundle> g0;
  public px1<u11> h0;
  public px1<f01> i0;
  public px1<o11> j0;
  public px1<a21> k0;
  public px1<u21> l0;
  public px1<sy0> m0;
  public px1<lz0> n0;
  public px1<li1<String>> o0;
  public px1<cy0> p0;
  public px1<n21> q0;
  public px1<o31> r0;
  public px1<u01> s0;
  public px1<j21> t0;
  public px1<p01> u0;
  public px1<y01> v0;
  public px1<xy0> w0;
  public px1<c01> x0;
  public px1<lv0> y0;
  public px1<e21> z0;
  public px1<fz0> A0;
  public px1<v21> B0;
  public px1<v61> C0;
  public px1<rz0> D0;
  public px1<y11> E0;
  public px1<Set<e31<? extends b31<Bundle>>>> F0;
  public px1<d31<Bundle>> G0;
  public px1<h20> H0;
  public px1<ap0> I0;
  public px1<cp0> J0;
  public px1<lp0> K0;
  public px1<gp0> L0;
  public px1<h80<i30>> M0;
  public px1<Set<h80<i30>>> N0;
  public px1<g30> O0;
  public px1<h80<t50>> P0;
  public px1<z10> Q0;
  public px1<h80<t50>> R0;
  public px1<h80<t50>> S0;
  public px1 T0;
  public px1<h80<t50>> U0;
  public px1<ao0> V0;
  public px1<zv> W0;
  public px1<zs0> X0;
  public px1<xs0> Y0;
  public px1<g91> Z0;
  public px1<id1> a1;
  public px1<ba0> b1;
  public px1<vr0> c1;
  public px1<eu0> d1;
  public px1<wp0<f90>> e1;
  public px1<rr0> f1;
  public px1<iu0<f90, v91, hr0>> g1;
  public px1<l50> h1;
  public px1<mh0> i1;
  public px1<jr0> j1;
  public px1<q_2> k1;
  public px1<ev0> l1;
  public px1<xu0<f90>> m1;
  public px1<wq0> n1;
  public px1<o20.a> o1;
  public px1<av0> p1;
  public px1<r60> q1;
  public px1<ts0> r1;
  public px1<Map<String, wp0<f90>>> s1;
  public px1<yz<f90>> t1;
  public px1<h80<n60>> u1;
  public px1<Set<h80<n60>>> v1;
  public px1<e60> w1;
  public px1<Set<h80<y30>>> x1;
  public px1<Set<h80<y30>>> y1;
  public px1<h80<c30>> z1;
  public px1<Set<h80<c30>>> A1;
  public px1<Set<h80<c30>>> B1;
  public px1<z70> C1;
  public px1<h80<c30>> D1;
  public px1<h80<v30>> E1;
  public px1<h80<v30>> F1;
  public px1<Set<h80<v30>>> G1;
  public px1<Set<h80<v30>>> H1;
  public px1<Set<h80<i50>>> I1;
  public px1<h80<zc2>> J1;
  public px1<h80<zc2>> K1;
  public px1<Set<h80<zc2>>> L1;
  public px1<Set<h80<zc2>>> M1;
  public px1<Set<h80<m80>>> N1;
  public px1<h80<s40>> O1;
  public px1<h80<s40>> P1;
  public px1<h80<s40>> Q1;
  public px1<Set<h80<s40>>> R1;
  public px1<Set<h80<s40>>> S1;
  public px1<Set<h80<s40>>> T1;
  public px1<h80<s40>> U1;
  public px1<Set<h80<h.d.b.b.a.q.a>>> V1;
  public px1<Set<h80<h.d.b.b.a.q.a>>> W1;
  public px1<Set<h80<h.d.b.b.a.q.a>>> X1;
  public px1<d60> Y1;
  public px1<Set<h80<h.d.b.b.a.v.a.o_2>>> Z1;
  public px1<Set<h80<h.d.b.b.a.o_2.a>>> a2;
  public px1<Set<h80<r30>>> b2;
  public px1<Set<h80<h.d.b.b.a.y.a>>> c2;
  public px1<Set<h80<h.d.b.b.a.y.a>>> d2;
  public px1<r40> e2;
  public px1<Set<h80<k82>>> f2;
  public px1<Set<h80<x50>>> g2;

  /**
   * appModule, rendererModule and rendererV2Module are not stored. They are consumed only while
   * building n, R0, k1 and p1.
   */
  public ru(au component, b10 bridge, aa1 appModule, b20 rendererModule, el0 eventBus, r60 clock,
      o20 config, ja1 appContext, av0 rendererV2Module, i91 signalProvider,
      r71 environmentInfo, v61 deviceInfo, zt perHostComponent) {
    this.d = appContext;
    this.h2 = component;
    this.a_5 = bridge;
    this.b_3 = eventBus;
    this.c = config;
    this.e = signalProvider;
    this.f = environmentInfo;
    this.g = deviceInfo;
    this.h_4 = clock;

    // this.c must already be set because p20 receives it here. The same rule holds for every later
    // line: moving an assignment above one of its inputs would hand null to the new provider.
    i = new p20(this.c);
    // j feeds k, l and T, and c() and d() also read it directly. k then supplies the Context
    // argument to dozens of later providers.
    j = gx1.a(new la1(appContext, component.G, i));
    k = new ka1(appContext, j);
    l = new na1(appContext, j);
    m = gx1.a(new ba1(k, l));
    n = new z91(appModule, m);
    o = new rm0(k);
    p = gx1.a(vm0.a);
    q = gx1.a(vi0.a(component.k, o, component.l, fa0.a, p));
    r = ix1.b(environmentInfo);
    s = gx1.a(new oj0(q, r));
    t = gx1.a(new xi0(s, (px1) ac1.a));
    u = gx1.a(new mk0(component.s));
    v = gx1.a(new ek0(u, component.s));
    w = gx1.a(new gk0(v, (px1) ac1.a));
    x = gx1.a(new ml0(component.H, component.y));
    y = new gl0(eventBus, x, (px1) ac1.a);
    z = new b70(clock);
    A = gx1.a(dj0.a);
    B = gx1.a(fj0.a);
    // This is a two-entry map keyed by the vc1 constants SIGNALS and RENDERER, and the size given
    // to hx1.a matches the two puts. D combines it with q.
    jx1 mapBuilder = hx1.a(2);
    mapBuilder.a(vc1.SIGNALS, A);
    mapBuilder.a(vc1.RENDERER, B);
    C = mapBuilder.a();
    D = new ak0(q, C);
    E = gx1.a(new ij0((px1) ac1.a, D));
    // As the field types show, list a of an mx1 builder takes providers of a single h80, while
    // list b takes providers of a whole Set. The two numbers passed to mx1.a match how many go
    // into each list. Here that is one element, kk0.a, and no sets.
    ox1 setBuilder = mx1.a(1, 0);
    setBuilder.a.add(kk0.a);
    F = setBuilder.a();
    G = gx1.a(new wk0(u, F, component.h_4));
    H = gx1.a(new ik0(G, (px1) ac1.a));
    I = new kl0(eventBus, x, (px1) ac1.a);
    J = gx1.a(kp0.a);
    K = new mp0(J);
    L = gx1.a(new xo0(K, (px1) ac1.a));
    // Two single providers (H, L) and two set providers (E, I) merge into M. N wraps M, and O is
    // built from N and h2.f. O is then read by S, H0, the renderer factories e1, g1 and m1, and by
    // a().
    setBuilder = mx1.a(2, 2);
    setBuilder.b.add(E);
    setBuilder.a.add(H);
    setBuilder.b.add(I);
    setBuilder.a.add(L);
    M = setBuilder.a();
    N = new hd1(M);
    O = gx1.a(new dd1(ac1.a, component.f, N));
    P = gx1.a(new r20(config, k));
    Q = new mm0(P);
    R = gx1.a(new sm0(P, Q));
    S = gx1.a(new km0(O, P));
    T = new ia1(appContext, j);
    U = new v20(this.c);
    V = gx1.a(new h10(component.h_4, l, U));
    W = gx1.a(new j10(component.h_4, V));
    X = new t20(this.c, W);
    Y = dz0.a(X, component.p, W, m, U);
    Z = new hy0(component.K, U, k, component.D);
    a0 = new zx0(U);
    setBuilder = mx1.a(1, 0);
    setBuilder.a.add(ha0.a);
    b0 = setBuilder.a();
    c0 = new n11(component.I, k, b0);
    d0 = new qy0(X, component.I, component.j);
    e0 = new n01(P, ac1.a);
    f0 = new my0(b0);
    g0 = new q20(this.c);
    h0 = new w11(ac1.a, g0);
    i0 = new j01(k, ac1.a);
    j0 = new s11(Q, R);
    k0 = new c21(component.k, i);
    l0 = new w21(r);
    m0 = new uy0(ac1.a, U);
    n0 = new nz0(ac1.a, k);
    o0 = gx1.a(new lm0(component.z, k, ac1.a));
    p0 = new dy0(o0, (px1) ac1.a);
    q0 = new p21(ac1.a, k, component.l);
    r0 = new q31(ac1.a, k);
    s0 = new w01(ac1.a);
    t0 = new l21(component.v, ac1.a, k);
    u0 = new s01(ac1.a);
    v0 = new a11(ac1.a, component.N);
    w0 = new yy0((px1) ac1.a, component.D);
    x0 = g01.a(component.F, component.f, T, Q, U);
    y0 = gx1.a(new kv0(component.j));
    z0 = h21.a(ac1.a, component.f, ha0.a, component.n, P, U, y0);
    A0 = new jz0(k, component.f, (px1) ac1.a);
    B0 = new c31(ac1.a, k);
    C0 = ix1.b(deviceInfo);
    D0 = new tz0(C0);
    E0 = new x11(p);
    // Thirty single providers go into list a in a fixed order, with h2's K and M mixed in at
    // positions 17 and 19. o0, y0, C0, g0 and b0 are not added themselves; they feed p0, z0, D0,
    // h0, c0 and f0.
    setBuilder = mx1.a(30, 0);
    setBuilder.a.add(Y);
    setBuilder.a.add(Z);
    setBuilder.a.add(a0);
    setBuilder.a.add(c0);
    setBuilder.a.add(d0);
    setBuilder.a.add(e0);
    setBuilder.a.add(f0);
    setBuilder.a.add(h0);
    setBuilder.a.add(i0);
    setBuilder.a.add(j0);
    setBuilder.a.add(k0);
    setBuilder.a.add(l0);
    setBuilder.a.add(m0);
    setBuilder.a.add(n0);
    setBuilder.a.add(p0);
    setBuilder.a.add(q0);
    setBuilder.a.add(component.K);
    setBuilder.a.add(r0);
    setBuilder.a.add(component.M);
    setBuilder.a.add(s0);
    setBuilder.a.add(t0);
    setBuilder.a.add(u0);
    setBuilder.a.add(v0);
    setBuilder.a.add(w0);
    setBuilder.a.add(x0);
    setBuilder.a.add(z0);
    setBuilder.a.add(A0);
    setBuilder.a.add(B0);
    setBuilder.a.add(D0);
    setBuilder.a.add(E0);
    F0 = setBuilder.a();
    // G0 wraps F0's set. H0 joins G0 with O, Q, R, S, T and p, and the chain K0, L0 then carries
    // H0's result into M0 and U1.
    G0 = new i31<>((px1) ac1.a, F0);
    H0 = j20.a(O, component.l, Q, o, om0.a, R, S, T, p, G0);
    I0 = new zo0(k);
    J0 = new dp0(I0, component.g);
    K0 = new qp0(k, H0, J, J0);
    L0 = gx1.a(new fp0(K0));
    M0 = gx1.a(new vo0(L0, (px1) ac1.a));
    // N0 merges four single providers (n, t, w, M0) with two set providers (y, z). O0 combines N0
    // with clock, and a() reads O0.
    setBuilder = mx1.a(4, 2);
    setBuilder.a.add(n);
    setBuilder.a.add(t);
    setBuilder.a.add(w);
    setBuilder.b.add(y);
    setBuilder.b.add(z);
    setBuilder.a.add(M0);
    N0 = setBuilder.a();
    O0 = gx1.a(new v60(clock, N0));
    P0 = gx1.a(new bj0(s, (px1) ac1.a));
    Q0 = gx1.a(
        y10.a(k, U, component.l, T, component.u));
    R0 = gx1.a(new a20(rendererModule, Q0));
    S0 = gx1.a(new hk0(v, (px1) ac1.a));
    T0 = new rn0(k, component.v);
    U0 = gx1.a(new nm0(T0, (px1) ac1.a));
    V0 = ro0.a(component.k, component.d, yt.a, component.O,
        component.P, component.Q);
    W0 = gx1.a(new cw(T));
    X0 = new ct0(component.R, component.i, component.S);
    Y0 = gx1.a(new s70(clock, component.h_4, X0));
    Z0 = new s20(config);
    a1 =
        gx1.a(kd1.a((px1) ac1.a, component.r, Y0, component.l, X, component.p, P,
            Z0, component.h_4, component.z));
    // b1 wraps this very object so the renderer factories c1, f1, j1, l1 and n1 receive the object
    // being constructed.
    b1 = ix1.a(this);
    c1 = new wr0(P, b1);
    d1 = new hu0(y0);
    e1 = new ga0(O, component.I, c1, d1);
    f1 = new tr0(P, component.l, b1, (px1) ac1.a);
    g1 = new mu0<>(O, (px1) component.I, (px1) component.T, f1);
    h1 = new g20(component.X);
    i1 = gx1.a(bi0.a(ov.a, P, U, component.z, component.l, component.A, q, h1, g90.a));

    j1 =
        new pr0(P, component.l, U, component.d, b1, i1);
    k1 = new dv0(rendererV2Module);
    l1 = new iv0(P, b1);
    m1 = new bv0<>(O, (px1) component.I, k1, l1);
    n1 = new br0(P, component.d, b1, component.N);
    o1 = new u20(config);
    p1 = new cv0(rendererV2Module);
    q1 = new o70(clock);
    r1 = new ws0(component.y, o1, p1, q1);
    // Renderers keyed by name; each entry is null-checked before it is stored.
    mapBuilder = hx1.a(6);
    h.b.a.a.a.a("RtbRendererInterstitial", "key", e1, "provider", mapBuilder.a, "RtbRendererInterstitial", e1);
    h.b.a.a.a.a("ThirdPartyRenderer", "key", g1, "provider", mapBuilder.a, "ThirdPartyRenderer", g1);
    h.b.a.a.a.a("FirstPartyRenderer", "key", j1, "provider", mapBuilder.a, "FirstPartyRenderer", j1);
    h.b.a.a.a.a("CustomRenderer", "key", m1, "provider", mapBuilder.a, "CustomRenderer", m1);
    h.b.a.a.a.a("CustomTabsRenderer", "key", n1, "provider", mapBuilder.a, "CustomTabsRenderer", n1);
    // The sixth entry does the key check, the provider check and the put as three separate calls,
    // instead of through the combined helper used for the other five.
    h.d.b.b.c.r.b.a("RecursiveRenderer", "key");
    h.d.b.b.c.r.b.a(r1, "provider");
    mapBuilder.a.put("RecursiveRenderer", r1);
    // s1 maps six renderer names to their providers, matching the size passed to hx1.a(6). t1
    // wraps s1 in b00, and a() reads t1.
    s1 = mapBuilder.a();
    t1 = gx1.a(new b00<>(s1));
    u1 = gx1.a(new zi0(s, (px1) ac1.a));
    setBuilder = mx1.a(1, 0);
    setBuilder.a.add(u1);
    v1 = setBuilder.a();
    // v1 is a one-element set holding u1. w1 is built from v1, and a() reads w1.
    w1 = gx1.a(new o60(v1));
    x1 = new fl0(eventBus, x, (px1) ac1.a);
    y1 = new u60(clock);
    z1 = new d10(bridge, W);
    A1 = new dl0(eventBus, x, (px1) ac1.a);
    B1 = new c70(clock);
    C1 = gx1.a(b80.a);
    D1 = new da0(C1);
    E1 = new c10(bridge, W);
    F1 = gx1.a(new aj0(s, (px1) ac1.a));
    G1 = new ll0(eventBus, x, (px1) ac1.a);
    H1 = new d70(clock);

    I1 = new g70(clock);
    J1 = new a10(bridge, W);
    K1 = gx1.a(new yi0(s, (px1) ac1.a));
    L1 = new il0(eventBus, x, (px1) ac1.a);
    M1 = new y60(clock);
    N1 = new q70(clock);
    O1 = gx1.a(new f10(bridge, W));
    P1 = gx1.a(new cj0(s, (px1) ac1.a));
    Q1 = gx1.a(new jk0(v, (px1) ac1.a));
    R1 = new hl0(eventBus, x, (px1) ac1.a);
    S1 = new f70(clock);
    T1 = new x60(clock);
    U1 = gx1.a(new yo0(L0, (px1) ac1.a));

    V1 = new jl0(eventBus, x, (px1) ac1.a);
    W1 = new p70(clock);
    // Both entries here are set providers, so the single-element count is 0 and the set count is
    // 2. X1 then feeds Y1.
    setBuilder = mx1.a(0, 2);
    setBuilder.b.add(V1);
    setBuilder.b.add(W1);
    X1 = setBuilder.a();
    Y1 = gx1.a(new f60(X1));
    Z1 = new w60(clock);
    a2 = new v70(clock);
    b2 = new a70(clock);
    c2 = new e70(clock);
    // d2 holds only the set provider c2, and e2 is built from it.
    setBuilder = mx1.a(0, 1);
    setBuilder.b.add(c2);
    d2 = setBuilder.a();
    e2 = gx1.a(new t40(d2));
    f2 = new r70(clock);
    g2 = new z60(clock);
  }

  /**
   * Applies ka1's static a to j's current value rather than calling k.get(). a() calls this method
   * many times, and each call goes through j again.
   */
  public Context c() {
    return ka1.a(j.get());
  }

  /**
   * Applies ia1's static a (ia1 is the class behind T) to j's current value. a() uses the result
   * for hw, bw, h20 and c01.
   */
  public gj d() {
    return ia1.a(j.get());
  }

  /**
   * Applies mm0's static a (mm0 is the class behind Q) to P's value. a() uses the result for o11,
   * h20 and c01.
   */
  public ApplicationInfo b() {
    return mm0.a(P.get());
  }

  /**
   * adapter is checked first, then customData. Either one being null triggers throw null, which
   * raises NullPointerException. Otherwise this object, both arguments and a trailing null go to a
   * new qu.
   */
  @Override public h90 a(n00 adapter, k90 customData) {
    if (adapter == null) {
      throw null;
    }
    if (customData == null) {
      throw null;
    }
    return new qu(this, adapter, customData, null);
  }

  /**
   * Each call builds its result anew, because every new expression below creates fresh objects.
   * Values obtained through get() come from the providers set up in the constructor.
   */
  @Override public v00<f90> a() {
    // There are six entries, matching kf1.f(6): five are added through b, and one through a. The
    // first b entry pairs the bridge a_5 with W's value, and the a entry pairs x's value with
    // xb1.a().
    jg1 listenerBuilder = kg1.f(6);
    listenerBuilder.b(h.d.b.b.c.r.b.a(this.a_5, W.get()));
    listenerBuilder.b(P0.get());
    listenerBuilder.b(R0.get());
    listenerBuilder.b(S0.get());
    listenerBuilder.a(h.d.b.b.c.r.b.a(this.x.get(), xb1.a()));
    listenerBuilder.b(U0.get());
    kg1 renderStopServiceListeners = listenerBuilder.a();
    // o50 wraps the finished listener list and becomes the first argument of the innermost call.
    o50 serviceEventsListener =
        new o50(renderStopServiceListeners);
    // The signal set is not read from F0 or H0 here. Instead, h20 gets a new d31 over 30 freshly
    // built entries in F0's order: six direct arguments plus 24 in the e31 array, with h2.K and
    // h2.M at the same positions. The gg1 map gives xv five named setting entries. V0 and S are
    // passed through gx1.b wrappers instead of being resolved with get().
    return h.d.b.b.c.r.b.a(
        h.d.b.b.c.r.b.a(
            serviceEventsListener,
            v20.a(this.c),
            new em0(
                h.d.b.b.c.r.b.c(),
                xb1.a(),
                h.d.b.b.c.r.b.g(P.get()),
                gx1.b(V0)),
            xb1.a(),
            h2.f.get(),
            J.get()),
        new cn0(
            c(),
            qt.a(h2.c),
            v20.a(this.c),
            xb1.a()),
        v20.a(this.c),
        O.get(),
        new xv(gg1.a(
            "setCookie", new ew(P.get()),
            "setRenderInBrowser", new fw(h2.N.get()),
            "storeSetting", new hw(d()),
            "contentUrlOptedOutSetting", W0.get(),
            "contentVerticalOptedOutSetting", new bw(d()))),
        h.d.b.b.c.r.b.a(
          this.O.get(),
          this.Y0.get(),
          this.O0.get(),
          this.a1.get(),
          this.t1.get(),
          xb1.a(),
          h2.f.get()),
        w1.get(),
        this.e,
        new tn0(
          xb1.a(),
          new ln0(it.a(this.h2.c)),
          gx1.b(this.V0)
        ),
        new h20(this.O.get(),
            qt.a(this.h2.c),
            b(),
            rm0.a(c()),
            pm0.a(),
            this.R.get(),
            gx1.b(this.S),
            this.d(),
            p.get(),
            new d31<>(xb1.a(), kg1.a(
                new bz0(t20.a(W.get()),
                    h2.p.get(),
                    W.get(),
                    m.get(),
                    v20.a(this.c)),
                new fy0(h2.K.get(),
                    v20.a(this.c),
                    c(),
                    h2.D.get()),
                new ay0(v20.a(this.c)),
                new l11(h2.I.get(),
                    c(),
                    new ug1<>(ea0.a())),
                new ny0(
                    t20.a(W.get()),
                    h2.I.get(),
                    h2.j.get()),
                new l01(P.get(), xb1.a()),
                new e31[] {
                    new ky0(new ug1<>(ea0.a())),
                    new u11(xb1.a(), this.c.c),
                    new f01(c(), xb1.a()),
                    new o11(b(), R.get()),
                    new a21(it.a(this.h2.c), this.c.d),
                    new u21(this.f),
                    new sy0(xb1.a(),
                        v20.a(this.c)),
                    new lz0(xb1.a(), this.c()),
                    new cy0(this.o0.get(), xb1.a()),
                    new n21(xb1.a(),
                        this.c(),
                        qt.a(this.h2.c)),
                    h2.K.get(),
                    new o31(
                        xb1.a(),
                        this.c()),
                    h2.M.get(),
                    new u01(xb1.a()),
                    new j21(
                        this.h2.v.get(), xb1.a(),
                        this.c()),
                    new p01(xb1.a()),
                    new y01(xb1.a(),
                        this.h2.N.get()),
                    new xy0(
                        xb1.a(),
                        this.h2.D.get()),
                    new c01(
                        bv.a(this.h2.b),
                        this.h2.f.get(),
                        this.d(),
                        this.b(),
                        v20.a(this.c)),
                    new e21(
                        xb1.a(),
                        this.h2.f.get(),
                        ea0.a(),
                        this.h2.n.get(),
                        this.P.get(),
                        v20.a(this.c),
                        this.y0.get()),
                    new fz0(
                        this.c(),
                        h2.f.get(),
                        xb1.a()),
                    new v21(
                        xb1.a(),
                        this.c()),
                    new rz0(this.g),
                    new y11(p.get())
                }))),
        xb1.a());
  }
}
