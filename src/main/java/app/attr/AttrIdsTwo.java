/*
 * Answers each StyleableProvider method with one int constant of the imported R.styleable class,
 * except g and Y, which forward this instance to StyleableProvider.Defaults and return what comes
 * back. Without fields or setup, every instance answers the same and calls can happen in any
 * order.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * No other AttrIds class returns any field used here, so the values stay distinct between
 * providers; keep new edits within this class's own fields.
 */
public final class AttrIdsTwo implements StyleableProvider {

    @Override
    public int a() {
        return R.styleable.X4;
    }

    @Override
    public int z() {
        return R.styleable.i5;
    }

    @Override
    public int u() {
        return R.styleable.Y4;
    }

    @Override
    public int W() {
        return R.styleable.g5;
    }

    @Override
    public int i0() {
        return R.styleable.U4;
    }

    @Override
    public int L() {
        return R.styleable.p5;
    }

    @Override
    public int e() {
        return R.styleable.q5;
    }

    @Override
    public int U() {
        return R.styleable.o5;
    }

    @Override
    public int b0() {
        return R.styleable.l5;
    }

    @Override
    public int f0() {
        return R.styleable.B5;
    }

    @Override
    public int G() {
        return R.styleable.w5;
    }

    @Override
    public int N() {
        return R.styleable.e5;
    }

    @Override
    public int r() {
        return R.styleable.m5;
    }

    @Override
    public int O() {
        return R.styleable.d5;
    }

    @Override
    public int K() {
        return R.styleable.j5;
    }

    @Override
    public int b() {
        return R.styleable.x5;
    }

    @Override
    public int i() {
        return R.styleable.Q4;
    }

    @Override
    public int c() {
        return R.styleable.S4;
    }

    @Override
    public int w() {
        return R.styleable.s5;
    }

    /**
     * Methods appear in no fixed order, so find a method by name rather than by position when
     * changing its field.
     */
    @Override
    public int l() {
        return R.styleable.y5;
    }

    @Override
    public int q() {
        return R.styleable.R4;
    }

    @Override
    public int Q() {
        return R.styleable.b5;
    }

    @Override
    public int A() {
        return R.styleable.Z4;
    }

    @Override
    public int D() {
        return R.styleable.E5;
    }

    @Override
    public int k() {
        return R.styleable.n5;
    }

    @Override
    public int p() {
        return R.styleable.f5;
    }

    @Override
    public int T() {
        return R.styleable.D5;
    }

    @Override
    public int Z() {
        return R.styleable.h5;
    }

    @Override
    public int E() {
        return R.styleable.v5;
    }

    @Override
    public int C() {
        return R.styleable.A5;
    }

    @Override
    public int M() {
        return R.styleable.V4;
    }

    @Override
    public int n() {
        return R.styleable.C5;
    }

    @Override
    public int S() {
        return R.styleable.T4;
    }

    @Override
    public int g0() {
        return R.styleable.W4;
    }

    @Override
    public int m() {
        return R.styleable.F5;
    }

    @Override
    public int F() {
        return R.styleable.z5;
    }

    /**
     * g and Y are the only methods here without a field; they defer to
     * StyleableProvider.Defaults.b and StyleableProvider.Defaults.a respectively, passing this
     * instance.
     */
    @Override
    public int g() {
        return StyleableProvider.Defaults.b(this);
    }

    @Override
    public int Y() {
        return StyleableProvider.Defaults.a(this);
    }

    @Override
    public int R() {
        return R.styleable.c5;
    }

    @Override
    public int B() {
        return R.styleable.a5;
    }

    @Override
    public int o() {
        return R.styleable.u5;
    }

    @Override
    public int I() {
        return R.styleable.t5;
    }

    @Override
    public int h() {
        return R.styleable.k5;
    }

    /**
     * Since every body returns an int of the same kind, moving a field to the wrong method still
     * compiles; the pairing is checked only by reading these bodies.
     */
    @Override
    public int x() {
        return R.styleable.r5;
    }
}
