/*
 * Answers each method it overrides from its three interfaces with one int constant of the imported
 * R.styleable class, each body being a single field read. The class keeps no state, so every
 * instance gives the same answers and calls may come in any order. Unlike its six AttrIds
 * siblings, it answers Y, g and V with its own fields rather than through a Defaults helper.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * No field returned here is returned by any of the other six AttrIds classes, so each provider
 * reports its own set of values; pointing a method at a sibling's field would make two providers
 * agree on it.
 */
public final class AttrIdsFive implements StyleableProvider, StyleableProviderExt, StyleableExtras {

    @Override
    public int a() {
        return R.styleable.C7;
    }

    @Override
    public int u() {
        return R.styleable.D7;
    }

    @Override
    public int M() {
        return R.styleable.A7;
    }

    @Override
    public int A() {
        return R.styleable.E7;
    }

    @Override
    public int J() {
        return R.styleable.t7;
    }

    @Override
    public int I() {
        return R.styleable.a8;
    }

    /**
     * a0, s, v and j0 are overridden here but not in AttrIdsOne, even though that class also
     * implements StyleableProviderExt; the extra StyleableExtras interface is the only declared
     * difference between the two.
     */
    @Override
    public int a0() {
        return R.styleable.y7;
    }

    @Override
    public int s() {
        return R.styleable.x7;
    }

    @Override
    public int S() {
        return R.styleable.s7;
    }

    @Override
    public int W() {
        return R.styleable.L7;
    }

    @Override
    public int U() {
        return R.styleable.U7;
    }

    @Override
    public int r() {
        return R.styleable.S7;
    }

    @Override
    public int v() {
        return R.styleable.u7;
    }

    @Override
    public int d0() {
        return R.styleable.h8;
    }

    @Override
    public int b0() {
        return R.styleable.R7;
    }

    /**
     * Y returns a field directly, whereas the other six classes delegate Y to
     * StyleableProvider.Defaults.a; a change to that helper therefore never reaches this class.
     */
    @Override
    public int Y() {
        return R.styleable.Q7;
    }

    @Override
    public int X() {
        return R.styleable.n8;
    }

    @Override
    public int i() {
        return R.styleable.p7;
    }

    @Override
    public int j0() {
        return R.styleable.w7;
    }

    @Override
    public int z() {
        return R.styleable.N7;
    }

    @Override
    public int Q() {
        return R.styleable.G7;
    }

    @Override
    public int D() {
        return R.styleable.x8;
    }

    @Override
    public int P() {
        return R.styleable.k8;
    }

    @Override
    public int O() {
        return R.styleable.I7;
    }

    @Override
    public int K() {
        return R.styleable.O7;
    }

    @Override
    public int h() {
        return R.styleable.P7;
    }

    @Override
    public int h0() {
        return R.styleable.p8;
    }

    @Override
    public int C() {
        return R.styleable.t8;
    }

    @Override
    public int y() {
        return R.styleable.v7;
    }

    @Override
    public int t() {
        return R.styleable.l8;
    }

    @Override
    public int F() {
        return R.styleable.g8;
    }

    @Override
    public int L() {
        return R.styleable.V7;
    }

    @Override
    public int E() {
        return R.styleable.c8;
    }

    @Override
    public int Z() {
        return R.styleable.M7;
    }

    @Override
    public int x() {
        return R.styleable.X7;
    }

    @Override
    public int q() {
        return R.styleable.q7;
    }

    @Override
    public int f() {
        return R.styleable.o8;
    }

    @Override
    public int G() {
        return R.styleable.d8;
    }

    @Override
    public int T() {
        return R.styleable.w8;
    }

    /**
     * V likewise reads its own field instead of calling StyleableProviderExt.Defaults.a as
     * AttrIdsOne does.
     */
    @Override
    public int V() {
        return R.styleable.i8;
    }

    @Override
    public int R() {
        return R.styleable.H7;
    }

    @Override
    public int l() {
        return R.styleable.f8;
    }

    @Override
    public int m() {
        return R.styleable.y8;
    }

    @Override
    public int k() {
        return R.styleable.T7;
    }

    @Override
    public int n() {
        return R.styleable.v8;
    }

    @Override
    public int c() {
        return R.styleable.r7;
    }

    @Override
    public int e() {
        return R.styleable.W7;
    }

    @Override
    public int j() {
        return R.styleable.j8;
    }

    @Override
    public int e0() {
        return R.styleable.q8;
    }

    @Override
    public int i0() {
        return R.styleable.z7;
    }

    @Override
    public int f0() {
        return R.styleable.u8;
    }

    @Override
    public int g0() {
        return R.styleable.B7;
    }

    /**
     * g also reads a field, while every sibling routes g through StyleableProvider.Defaults.b.
     */
    @Override
    public int g() {
        return R.styleable.Y7;
    }

    @Override
    public int c0() {
        return R.styleable.s8;
    }

    @Override
    public int N() {
        return R.styleable.J7;
    }

    @Override
    public int H() {
        return R.styleable.m8;
    }

    @Override
    public int B() {
        return R.styleable.F7;
    }

    @Override
    public int b() {
        return R.styleable.e8;
    }

    @Override
    public int d() {
        return R.styleable.r8;
    }

    @Override
    public int o() {
        return R.styleable.b8;
    }

    @Override
    public int p() {
        return R.styleable.K7;
    }

    /**
     * Method order follows neither the interfaces nor the field names, so the pairing of method to
     * field is fixed only by these bodies; reordering methods is harmless, but moving a return
     * line changes an answer.
     */
    @Override
    public int w() {
        return R.styleable.Z7;
    }
}
