/*
 * Maps each numbered slot of StyleableProvider (attr01 to attr42) to one fixed R.styleable
 * constant, in the same order as the constants' suffixes. There is no state, so every call returns
 * the same value and instances are interchangeable. The two optional slots are not given constants
 * here; they are answered by the interface's DefaultImpls helpers. Code that reads attributes by
 * slot relies on this ordering, so moving a constant to another slot changes which attribute that
 * slot reads.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * ThemeStyleableA - 记录了A组样式属性索引, 按样式属性的顺序排列.
 */
public final class ThemeStyleableA implements StyleableProvider {
    /**
     * The slot sequence starts here with ia and runs through the lowercase names ja, ka and so on
     * up to za at attr18.
     */
    @Override
    public int attr01() {
        return R.styleable.ia;
    }

    @Override
    public int attr02() {
        return R.styleable.ja;
    }

    @Override
    public int attr03() {
        return R.styleable.ka;
    }

    @Override
    public int attr04() {
        return R.styleable.la;
    }

    @Override
    public int attr05() {
        return R.styleable.ma;
    }

    @Override
    public int attr06() {
        return R.styleable.na;
    }

    @Override
    public int attr07() {
        return R.styleable.oa;
    }

    @Override
    public int attr08() {
        return R.styleable.pa;
    }

    @Override
    public int attr09() {
        return R.styleable.qa;
    }

    @Override
    public int attr10() {
        return R.styleable.ra;
    }

    @Override
    public int attr11() {
        return R.styleable.sa;
    }

    @Override
    public int attr12() {
        return R.styleable.ta;
    }

    @Override
    public int attr13() {
        return R.styleable.ua;
    }

    @Override
    public int attr14() {
        return R.styleable.va;
    }

    @Override
    public int attr15() {
        return R.styleable.wa;
    }

    @Override
    public int attr16() {
        return R.styleable.xa;
    }

    @Override
    public int attr17() {
        return R.styleable.ya;
    }

    @Override
    public int attr18() {
        return R.styleable.za;
    }

    /**
     * From this slot on, the suffix switches to uppercase: Aa at attr19 up to Xa at attr42.
     * Together with the 18 lowercase slots this makes 42 fixed entries.
     */
    @Override
    public int attr19() {
        return R.styleable.Aa;
    }

    @Override
    public int attr20() {
        return R.styleable.Ba;
    }

    @Override
    public int attr21() {
        return R.styleable.Ca;
    }

    @Override
    public int attr22() {
        return R.styleable.Da;
    }

    @Override
    public int attr23() {
        return R.styleable.Ea;
    }

    @Override
    public int attr24() {
        return R.styleable.Fa;
    }

    @Override
    public int attr25() {
        return R.styleable.Ga;
    }

    @Override
    public int attr26() {
        return R.styleable.Ha;
    }

    @Override
    public int attr27() {
        return R.styleable.Ia;
    }

    @Override
    public int attr28() {
        return R.styleable.Ja;
    }

    @Override
    public int attr29() {
        return R.styleable.Ka;
    }

    @Override
    public int attr30() {
        return R.styleable.La;
    }

    @Override
    public int attr31() {
        return R.styleable.Ma;
    }

    @Override
    public int attr32() {
        return R.styleable.Na;
    }

    @Override
    public int attr33() {
        return R.styleable.Oa;
    }

    @Override
    public int attr34() {
        return R.styleable.Pa;
    }

    @Override
    public int attr35() {
        return R.styleable.Qa;
    }

    @Override
    public int attr36() {
        return R.styleable.Ra;
    }

    @Override
    public int attr37() {
        return R.styleable.Sa;
    }

    @Override
    public int attr38() {
        return R.styleable.Ta;
    }

    @Override
    public int attr39() {
        return R.styleable.Ua;
    }

    @Override
    public int attr40() {
        return R.styleable.Va;
    }

    @Override
    public int attr41() {
        return R.styleable.Wa;
    }

    @Override
    public int attr42() {
        return R.styleable.Xa;
    }

    /**
     * No constant is supplied for this slot. The result is whatever
     * StyleableProvider.DefaultImpls.optionalAttr01 returns for this instance.
     */
    @Override
    public int optionalAttr01() {
        return StyleableProvider.DefaultImpls.optionalAttr01(this);
    }

    /**
     * Like optionalAttr01, this slot is answered entirely by the interface's DefaultImpls helper,
     * with this provider passed in.
     */
    @Override
    public int optionalAttr02() {
        return StyleableProvider.DefaultImpls.optionalAttr02(this);
    }
}
