/*
 * Supplies StyleableProvider with one int constant of the imported R.styleable class per method,
 * except Y and g, which pass this instance to StyleableProvider.Defaults and return its result.
 * Nothing is stored, so every instance gives identical answers and methods can be called in any
 * order.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * The fields read here overlap with no other AttrIds class, so this provider's set of values is
 * its own; reusing a sibling's field would make two providers answer that method alike.
 */
public final class AttrIdsSix implements StyleableProvider {
    
    @Override
    public int a() {
        return R.styleable.H8;
    }

    @Override
    public int K() {
        return R.styleable.T8;
    }

    @Override
    public int G() {
        return R.styleable.g9;
    }

    @Override
    public int c() {
        return R.styleable.C8;
    }

    @Override
    public int M() {
        return R.styleable.F8;
    }

    @Override
    public int q() {
        return R.styleable.B8;
    }

    @Override
    public int r() {
        return R.styleable.W8;
    }

    @Override
    public int h() {
        return R.styleable.U8;
    }

    @Override
    public int z() {
        return R.styleable.S8;
    }

    @Override
    public int L() {
        return R.styleable.Z8;
    }

    @Override
    public int U() {
        return R.styleable.Y8;
    }

    @Override
    public int u() {
        return R.styleable.I8;
    }

    /**
     * g appears early here but, as in the siblings, defers to StyleableProvider.Defaults.b instead
     * of reading a field.
     */
    @Override
    public int g() {
        return StyleableProvider.Defaults.b(this);
    }

    @Override
    public int b() {
        return R.styleable.h9;
    }

    @Override
    public int f0() {
        return R.styleable.l9;
    }

    @Override
    public int Z() {
        return R.styleable.R8;
    }

    @Override
    public int N() {
        return R.styleable.O8;
    }

    @Override
    public int O() {
        return R.styleable.N8;
    }

    @Override
    public int Q() {
        return R.styleable.L8;
    }

    @Override
    public int W() {
        return R.styleable.Q8;
    }

    @Override
    public int R() {
        return R.styleable.M8;
    }

    @Override
    public int A() {
        return R.styleable.J8;
    }

    @Override
    public int B() {
        return R.styleable.K8;
    }

    @Override
    public int p() {
        return R.styleable.P8;
    }

    @Override
    public int l() {
        return R.styleable.i9;
    }

    @Override
    public int E() {
        return R.styleable.f9;
    }

    @Override
    public int i0() {
        return R.styleable.E8;
    }

    @Override
    public int T() {
        return R.styleable.n9;
    }

    @Override
    public int x() {
        return R.styleable.b9;
    }

    @Override
    public int w() {
        return R.styleable.c9;
    }

    @Override
    public int e() {
        return R.styleable.a9;
    }

    /**
     * Every body has the same shape and int type, so a field assigned to the wrong method still
     * compiles; the pairing can only be checked by reading the bodies.
     */
    @Override
    public int F() {
        return R.styleable.j9;
    }

    @Override
    public int S() {
        return R.styleable.D8;
    }

    @Override
    public int n() {
        return R.styleable.m9;
    }

    @Override
    public int o() {
        return R.styleable.e9;
    }

    @Override
    public int m() {
        return R.styleable.p9;
    }

    @Override
    public int D() {
        return R.styleable.o9;
    }

    @Override
    public int C() {
        return R.styleable.k9;
    }

    @Override
    public int I() {
        return R.styleable.d9;
    }

    @Override
    public int k() {
        return R.styleable.X8;
    }

    /**
     * Y defers to StyleableProvider.Defaults.a, so its value is not set in this class.
     */
    @Override
    public int Y() {
        return StyleableProvider.Defaults.a(this);
    }

    @Override
    public int b0() {
        return R.styleable.V8;
    }

    @Override
    public int g0() {
        return R.styleable.G8;
    }

    @Override
    public int i() {
        return R.styleable.A8;
    }
}
