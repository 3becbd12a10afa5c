/*
 * Answers each method it overrides from StyleableProvider and StyleableProviderExt with one int
 * constant of the imported R.styleable class. Three methods are exceptions: Y and g go to
 * StyleableProvider.Defaults and V to StyleableProviderExt.Defaults, each call passing this
 * instance. The class keeps no state, so its answers depend only on R and those helpers, and calls
 * may come in any order.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * It overrides c0, P, d0, V, H, X, d, e0, f, h0, j and t, which no StyleableProvider-only sibling
 * overrides; AttrIdsFive overrides them too.
 */
public final class AttrIdsOne implements StyleableProvider, StyleableProviderExt {

    /**
     * None of the fields referenced in this class appears in another AttrIds class, so each
     * provider yields its own values.
     */
    @Override
    public int a() {
        return R.styleable.V3;
    }

    @Override
    public int c() {
        return R.styleable.Q3;
    }

    @Override
    public int q() {
        return R.styleable.P3;
    }

    @Override
    public int l() {
        return R.styleable.w4;
    }

    @Override
    public int Z() {
        return R.styleable.f4;
    }

    @Override
    public int N() {
        return R.styleable.c4;
    }

    @Override
    public int O() {
        return R.styleable.b4;
    }

    @Override
    public int Q() {
        return R.styleable.Z3;
    }

    @Override
    public int b0() {
        return R.styleable.j4;
    }

    @Override
    public int f0() {
        return R.styleable.K4;
    }

    @Override
    public int u() {
        return R.styleable.W3;
    }

    @Override
    public int R() {
        return R.styleable.a4;
    }

    @Override
    public int W() {
        return R.styleable.e4;
    }

    @Override
    public int c0() {
        return R.styleable.I4;
    }

    @Override
    public int p() {
        return R.styleable.d4;
    }

    @Override
    public int A() {
        return R.styleable.X3;
    }

    @Override
    public int L() {
        return R.styleable.n4;
    }

    @Override
    public int F() {
        return R.styleable.x4;
    }

    @Override
    public int P() {
        return R.styleable.A4;
    }

    @Override
    public int K() {
        return R.styleable.h4;
    }

    @Override
    public int D() {
        return R.styleable.N4;
    }

    @Override
    public int E() {
        return R.styleable.t4;
    }

    @Override
    public int B() {
        return R.styleable.Y3;
    }

    @Override
    public int x() {
        return R.styleable.p4;
    }

    @Override
    public int k() {
        return R.styleable.l4;
    }

    @Override
    public int m() {
        return R.styleable.O4;
    }

    @Override
    public int M() {
        return R.styleable.T3;
    }

    @Override
    public int d0() {
        return R.styleable.y4;
    }

    @Override
    public int U() {
        return R.styleable.m4;
    }

    /**
     * Y is not tied to a field: it passes this instance to StyleableProvider.Defaults.a and
     * returns the result, so its value follows that helper rather than this class.
     */
    @Override
    public int Y() {
        return StyleableProvider.Defaults.a(this);
    }

    @Override
    public int S() {
        return R.styleable.R3;
    }

    @Override
    public int b() {
        return R.styleable.v4;
    }

    @Override
    public int C() {
        return R.styleable.J4;
    }

    /**
     * V is delegated the same way, but to StyleableProviderExt.Defaults.a; AttrIdsFive returns a
     * field for V instead.
     */
    @Override
    public int V() {
        return StyleableProviderExt.Defaults.a(this);
    }

    @Override
    public int G() {
        return R.styleable.u4;
    }

    @Override
    public int H() {
        return R.styleable.C4;
    }

    @Override
    public int I() {
        return R.styleable.r4;
    }

    @Override
    public int T() {
        return R.styleable.M4;
    }

    @Override
    public int X() {
        return R.styleable.D4;
    }

    @Override
    public int d() {
        return R.styleable.H4;
    }

    @Override
    public int e() {
        return R.styleable.o4;
    }

    @Override
    public int e0() {
        return R.styleable.G4;
    }

    @Override
    public int f() {
        return R.styleable.E4;
    }

    /**
     * g goes to StyleableProvider.Defaults.b with this instance, as in every sibling except
     * AttrIdsFive.
     */
    @Override
    public int g() {
        return StyleableProvider.Defaults.b(this);
    }

    @Override
    public int g0() {
        return R.styleable.U3;
    }

    @Override
    public int h() {
        return R.styleable.i4;
    }

    @Override
    public int h0() {
        return R.styleable.F4;
    }

    @Override
    public int i() {
        return R.styleable.O3;
    }

    @Override
    public int i0() {
        return R.styleable.S3;
    }

    @Override
    public int j() {
        return R.styleable.z4;
    }

    @Override
    public int n() {
        return R.styleable.L4;
    }

    @Override
    public int o() {
        return R.styleable.s4;
    }

    @Override
    public int r() {
        return R.styleable.k4;
    }

    @Override
    public int t() {
        return R.styleable.B4;
    }

    @Override
    public int w() {
        return R.styleable.q4;
    }

    /**
     * Methods from G onward are listed in name order, unlike those above it, but the pairing of
     * method to field is set only by each body, so reordering methods is harmless while moving a
     * return line is not.
     */
    @Override
    public int z() {
        return R.styleable.g4;
    }
}
