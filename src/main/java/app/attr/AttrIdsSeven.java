/*
 * Answers each StyleableProvider method with a single int constant of the imported R.styleable
 * class, apart from Y and g, which it delegates to StyleableProvider.Defaults with this instance
 * as the argument. The class has no fields, so its answers are the same from any instance and in
 * any call order.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * Its fields, including two-letter ones such as aa and ga, are returned by no other AttrIds class,
 * which keeps each provider's values apart.
 */
public final class AttrIdsSeven implements StyleableProvider {

    @Override
    public int a() {
        return R.styleable.y9;
    }

    @Override
    public int g0() {
        return R.styleable.x9;
    }

    @Override
    public int e() {
        return R.styleable.R9;
    }

    /**
     * Y comes from StyleableProvider.Defaults.a rather than from a field, so it changes only when
     * that helper does.
     */
    @Override
    public int Y() {
        return StyleableProvider.Defaults.a(this);
    }

    @Override
    public int L() {
        return R.styleable.Q9;
    }

    @Override
    public int F() {
        return R.styleable.aa;
    }

    @Override
    public int f0() {
        return R.styleable.ca;
    }

    @Override
    public int I() {
        return R.styleable.U9;
    }

    @Override
    public int l() {
        return R.styleable.Z9;
    }

    @Override
    public int h() {
        return R.styleable.L9;
    }

    @Override
    public int i0() {
        return R.styleable.v9;
    }

    @Override
    public int W() {
        return R.styleable.H9;
    }

    @Override
    public int E() {
        return R.styleable.W9;
    }

    @Override
    public int G() {
        return R.styleable.X9;
    }

    @Override
    public int K() {
        return R.styleable.K9;
    }

    @Override
    public int p() {
        return R.styleable.G9;
    }

    @Override
    public int O() {
        return R.styleable.E9;
    }

    @Override
    public int N() {
        return R.styleable.F9;
    }

    @Override
    public int r() {
        return R.styleable.N9;
    }

    @Override
    public int U() {
        return R.styleable.P9;
    }

    @Override
    public int R() {
        return R.styleable.D9;
    }

    @Override
    public int w() {
        return R.styleable.T9;
    }

    @Override
    public int b() {
        return R.styleable.Y9;
    }

    @Override
    public int Q() {
        return R.styleable.C9;
    }

    @Override
    public int z() {
        return R.styleable.J9;
    }

    @Override
    public int x() {
        return R.styleable.S9;
    }

    @Override
    public int u() {
        return R.styleable.z9;
    }

    @Override
    public int C() {
        return R.styleable.ba;
    }

    @Override
    public int m() {
        return R.styleable.ga;
    }

    @Override
    public int M() {
        return R.styleable.w9;
    }

    @Override
    public int T() {
        return R.styleable.ea;
    }

    @Override
    public int D() {
        return R.styleable.fa;
    }

    @Override
    public int c() {
        return R.styleable.t9;
    }

    @Override
    public int q() {
        return R.styleable.s9;
    }

    @Override
    public int Z() {
        return R.styleable.I9;
    }

    @Override
    public int S() {
        return R.styleable.u9;
    }

    @Override
    public int B() {
        return R.styleable.B9;
    }

    @Override
    public int o() {
        return R.styleable.V9;
    }

    @Override
    public int n() {
        return R.styleable.da;
    }

    @Override
    public int A() {
        return R.styleable.A9;
    }

    @Override
    public int k() {
        return R.styleable.O9;
    }

    @Override
    public int b0() {
        return R.styleable.M9;
    }

    /**
     * g follows the same delegation, through StyleableProvider.Defaults.b.
     */
    @Override
    public int g() {
        return StyleableProvider.Defaults.b(this);
    }

    /**
     * The field behind each method is set only in its body; because every field read here is an
     * int, swapping two return lines changes the answers without any compile error.
     */
    @Override
    public int i() {
        return R.styleable.r9;
    }
}
