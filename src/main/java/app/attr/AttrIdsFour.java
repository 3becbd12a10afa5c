/*
 * Answers each StyleableProvider method with one int constant of the imported R.styleable class,
 * except Y and g, which it hands to StyleableProvider.Defaults together with this instance. No
 * fields are kept, so results depend only on R and those two helpers, and calls can come in any
 * order.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * The fields returned here are used by no other AttrIds class; keep it that way when editing, or
 * two providers will give the same value for a method.
 */
public final class AttrIdsFour implements StyleableProvider {


    @Override
    public int a() {
        return R.styleable.F6;
    }

    @Override
    public int c() {
        return R.styleable.A6;
    }

    @Override
    public int z() {
        return R.styleable.Q6;
    }

    @Override
    public int F() {
        return R.styleable.h7;
    }

    @Override
    public int M() {
        return R.styleable.D6;
    }

    @Override
    public int O() {
        return R.styleable.L6;
    }

    @Override
    public int g0() {
        return R.styleable.E6;
    }

    @Override
    public int p() {
        return R.styleable.N6;
    }

    @Override
    public int Q() {
        return R.styleable.J6;
    }

    @Override
    public int R() {
        return R.styleable.K6;
    }

    @Override
    public int x() {
        return R.styleable.Z6;
    }

    @Override
    public int A() {
        return R.styleable.H6;
    }

    @Override
    public int i0() {
        return R.styleable.C6;
    }

    @Override
    public int U() {
        return R.styleable.W6;
    }

    @Override
    public int N() {
        return R.styleable.M6;
    }

    @Override
    public int W() {
        return R.styleable.O6;
    }

    @Override
    public int L() {
        return R.styleable.X6;
    }

    @Override
    public int w() {
        return R.styleable.a7;
    }

    @Override
    public int u() {
        return R.styleable.G6;
    }

    @Override
    public int Z() {
        return R.styleable.P6;
    }

    @Override
    public int S() {
        return R.styleable.B6;
    }

    /**
     * Y has no field of its own; it passes this instance to StyleableProvider.Defaults.a and
     * returns that result unchanged.
     */
    @Override
    public int Y() {
        return StyleableProvider.Defaults.a(this);
    }

    @Override
    public int I() {
        return R.styleable.b7;
    }

    @Override
    public int i() {
        return R.styleable.y6;
    }

    @Override
    public int T() {
        return R.styleable.l7;
    }

    @Override
    public int K() {
        return R.styleable.R6;
    }

    @Override
    public int r() {
        return R.styleable.U6;
    }

    @Override
    public int o() {
        return R.styleable.c7;
    }

    @Override
    public int k() {
        return R.styleable.V6;
    }

    @Override
    public int n() {
        return R.styleable.k7;
    }

    @Override
    public int b() {
        return R.styleable.f7;
    }

    @Override
    public int l() {
        return R.styleable.g7;
    }

    @Override
    public int e() {
        return R.styleable.Y6;
    }

    @Override
    public int q() {
        return R.styleable.z6;
    }

    @Override
    public int f0() {
        return R.styleable.j7;
    }

    @Override
    public int E() {
        return R.styleable.d7;
    }

    @Override
    public int B() {
        return R.styleable.I6;
    }

    @Override
    public int C() {
        return R.styleable.i7;
    }

    @Override
    public int D() {
        return R.styleable.m7;
    }

    @Override
    public int G() {
        return R.styleable.e7;
    }

    @Override
    public int b0() {
        return R.styleable.T6;
    }

    /**
     * g is resolved the same way, through StyleableProvider.Defaults.b.
     */
    @Override
    public int g() {
        return StyleableProvider.Defaults.b(this);
    }

    @Override
    public int h() {
        return R.styleable.S6;
    }

    /**
     * The pairing of method to field follows no alphabetical or numeric order, so a moved return
     * line silently swaps values between methods.
     */
    @Override
    public int m() {
        return R.styleable.n7;
    }
}
