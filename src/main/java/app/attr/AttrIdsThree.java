/*
 * Gives each StyleableProvider method a fixed int from the imported R.styleable class, except Y
 * and g, which are forwarded to StyleableProvider.Defaults along with this instance. The class
 * holds no state and needs no setup, so its methods can be called in any order and from any
 * instance with the same results.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * The fields used here appear in no other AttrIds class; changing a body to a sibling's field
 * would make two providers answer that method alike.
 */
public final class AttrIdsThree implements StyleableProvider {

    @Override
    public int a() {
        return R.styleable.O5;
    }

    @Override
    public int p() {
        return R.styleable.W5;
    }

    @Override
    public int i0() {
        return R.styleable.L5;
    }

    @Override
    public int I() {
        return R.styleable.k6;
    }

    @Override
    public int o() {
        return R.styleable.l6;
    }

    @Override
    public int M() {
        return R.styleable.M5;
    }

    @Override
    public int U() {
        return R.styleable.f6;
    }

    @Override
    public int R() {
        return R.styleable.T5;
    }

    @Override
    public int N() {
        return R.styleable.V5;
    }

    @Override
    public int g0() {
        return R.styleable.N5;
    }

    @Override
    public int E() {
        return R.styleable.m6;
    }

    @Override
    public int r() {
        return R.styleable.d6;
    }

    @Override
    public int x() {
        return R.styleable.i6;
    }

    @Override
    public int b() {
        return R.styleable.o6;
    }

    @Override
    public int F() {
        return R.styleable.q6;
    }

    @Override
    public int w() {
        return R.styleable.j6;
    }

    @Override
    public int q() {
        return R.styleable.I5;
    }

    @Override
    public int z() {
        return R.styleable.Z5;
    }

    @Override
    public int u() {
        return R.styleable.P5;
    }

    @Override
    public int G() {
        return R.styleable.n6;
    }

    @Override
    public int f0() {
        return R.styleable.s6;
    }

    /**
     * Each body names its field directly, so a wrong field here compiles and runs without
     * complaint; only reading the bodies reveals a mismatch.
     */
    @Override
    public int Q() {
        return R.styleable.S5;
    }

    @Override
    public int O() {
        return R.styleable.U5;
    }

    @Override
    public int K() {
        return R.styleable.a6;
    }

    @Override
    public int h() {
        return R.styleable.b6;
    }

    @Override
    public int k() {
        return R.styleable.e6;
    }

    @Override
    public int L() {
        return R.styleable.g6;
    }

    @Override
    public int T() {
        return R.styleable.u6;
    }

    @Override
    public int A() {
        return R.styleable.Q5;
    }

    @Override
    public int m() {
        return R.styleable.w6;
    }

    @Override
    public int S() {
        return R.styleable.K5;
    }

    @Override
    public int B() {
        return R.styleable.R5;
    }

    @Override
    public int l() {
        return R.styleable.p6;
    }

    @Override
    public int C() {
        return R.styleable.r6;
    }

    @Override
    public int n() {
        return R.styleable.t6;
    }

    @Override
    public int W() {
        return R.styleable.X5;
    }

    @Override
    public int D() {
        return R.styleable.v6;
    }

    /**
     * Y holds no field: its result is whatever StyleableProvider.Defaults.a returns for this
     * instance.
     */
    @Override
    public int Y() {
        return StyleableProvider.Defaults.a(this);
    }

    @Override
    public int Z() {
        return R.styleable.Y5;
    }

    @Override
    public int b0() {
        return R.styleable.c6;
    }

    @Override
    public int e() {
        return R.styleable.h6;
    }

    @Override
    public int c() {
        return R.styleable.J5;
    }

    /**
     * g is forwarded likewise, to StyleableProvider.Defaults.b.
     */
    @Override
    public int g() {
        return StyleableProvider.Defaults.b(this);
    }

    /**
     * Method order follows no pattern and matches neither the sibling classes nor the field names,
     * so each pairing is set only by its own body.
     */
    @Override
    public int i() {
        return R.styleable.H5;
    }
}
