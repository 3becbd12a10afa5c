/*
 * Supplies StyleableProvider's 42 numbered slots from R.styleable constants bc to Qc, taken in
 * suffix order. The two optional slots fall back to StyleableProvider.DefaultImpls. The class has
 * no state or logic, and every method returns a constant. It follows the same slot layout as the A
 * group, so a caller can switch providers without changing slot numbers.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * ThemeStyleableC - 记录了C组样式属性索引, 按样式属性的顺序排列.
 */
public final class ThemeStyleableC implements StyleableProvider {
    /**
     * The sequence begins at bc and runs through the lowercase suffixes to zc at attr25.
     */
    @Override
    public int attr01() {
        return R.styleable.bc;
    }

    @Override
    public int attr02() {
        return R.styleable.cc;
    }

    @Override
    public int attr03() {
        return R.styleable.dc;
    }

    @Override
    public int attr04() {
        return R.styleable.ec;
    }

    @Override
    public int attr05() {
        return R.styleable.fc;
    }

    @Override
    public int attr06() {
        return R.styleable.gc;
    }

    @Override
    public int attr07() {
        return R.styleable.hc;
    }

    @Override
    public int attr08() {
        return R.styleable.ic;
    }

    @Override
    public int attr09() {
        return R.styleable.jc;
    }

    @Override
    public int attr10() {
        return R.styleable.kc;
    }

    @Override
    public int attr11() {
        return R.styleable.lc;
    }

    @Override
    public int attr12() {
        return R.styleable.mc;
    }

    @Override
    public int attr13() {
        return R.styleable.nc;
    }

    @Override
    public int attr14() {
        return R.styleable.oc;
    }

    @Override
    public int attr15() {
        return R.styleable.pc;
    }

    @Override
    public int attr16() {
        return R.styleable.qc;
    }

    @Override
    public int attr17() {
        return R.styleable.rc;
    }

    @Override
    public int attr18() {
        return R.styleable.sc;
    }

    @Override
    public int attr19() {
        return R.styleable.tc;
    }

    @Override
    public int attr20() {
        return R.styleable.uc;
    }

    @Override
    public int attr21() {
        return R.styleable.vc;
    }

    @Override
    public int attr22() {
        return R.styleable.wc;
    }

    @Override
    public int attr23() {
        return R.styleable.xc;
    }

    @Override
    public int attr24() {
        return R.styleable.yc;
    }

    @Override
    public int attr25() {
        return R.styleable.zc;
    }

    /**
     * Uppercase suffixes start here: Ac for attr26, continuing one per slot up to Qc at attr42.
     */
    @Override
    public int attr26() {
        return R.styleable.Ac;
    }

    @Override
    public int attr27() {
        return R.styleable.Bc;
    }

    @Override
    public int attr28() {
        return R.styleable.Cc;
    }

    @Override
    public int attr29() {
        return R.styleable.Dc;
    }

    @Override
    public int attr30() {
        return R.styleable.Ec;
    }

    @Override
    public int attr31() {
        return R.styleable.Fc;
    }

    @Override
    public int attr32() {
        return R.styleable.Gc;
    }

    @Override
    public int attr33() {
        return R.styleable.Hc;
    }

    @Override
    public int attr34() {
        return R.styleable.Ic;
    }

    @Override
    public int attr35() {
        return R.styleable.Jc;
    }

    @Override
    public int attr36() {
        return R.styleable.Kc;
    }

    @Override
    public int attr37() {
        return R.styleable.Lc;
    }

    @Override
    public int attr38() {
        return R.styleable.Mc;
    }

    @Override
    public int attr39() {
        return R.styleable.Nc;
    }

    @Override
    public int attr40() {
        return R.styleable.Oc;
    }

    @Override
    public int attr41() {
        return R.styleable.Pc;
    }

    @Override
    public int attr42() {
        return R.styleable.Qc;
    }

    /**
     * This slot is left to StyleableProvider.DefaultImpls; no constant from this group is used.
     */
    @Override
    public int optionalAttr01() {
        return StyleableProvider.DefaultImpls.optionalAttr01(this);
    }

    /**
     * Delegates to the interface's default helper, exactly as in the other providers.
     */
    @Override
    public int optionalAttr02() {
        return StyleableProvider.DefaultImpls.optionalAttr02(this);
    }
}
