/*
 * Fills both StyleableProvider and StyleableProviderExt from one run of R.styleable constants, Za
 * and then ab through Zb. The constants are not assigned in slot order: attr01 to attr36 take Za
 * through Ib, the eleven extAttr slots take the next run (Jb to Tb), and only then do attr37 to
 * attr42 continue with Ub to Zb. The class holds no state. All three optional slots are delegated
 * to the matching DefaultImpls helpers. Any new constant inserted into the run shifts every slot
 * that follows it.
 */
package app.attr;

import cn.bratetia.android.widget.R;

/**
 * ThemeStyleableB - 记录了B组样式属性索引, 按样式属性的顺序排列.
 */
public final class ThemeStyleableB implements StyleableProvider, StyleableProviderExt {
    /**
     * The run starts with Za for attr01, then carries on with lowercase ab, bb and so on.
     * Lowercase covers up to zb at attr27, and uppercase Ab starts at attr28.
     */
    @Override
    public int attr01() {
        return R.styleable.Za;
    }

    @Override
    public int attr02() {
        return R.styleable.ab;
    }

    @Override
    public int attr03() {
        return R.styleable.bb;
    }

    @Override
    public int attr04() {
        return R.styleable.cb;
    }

    @Override
    public int attr05() {
        return R.styleable.db;
    }

    @Override
    public int attr06() {
        return R.styleable.eb;
    }

    @Override
    public int attr07() {
        return R.styleable.fb;
    }

    @Override
    public int attr08() {
        return R.styleable.gb;
    }

    @Override
    public int attr09() {
        return R.styleable.hb;
    }

    @Override
    public int attr10() {
        return R.styleable.ib;
    }

    @Override
    public int attr11() {
        return R.styleable.jb;
    }

    @Override
    public int attr12() {
        return R.styleable.kb;
    }

    @Override
    public int attr13() {
        return R.styleable.lb;
    }

    @Override
    public int attr14() {
        return R.styleable.mb;
    }

    @Override
    public int attr15() {
        return R.styleable.nb;
    }

    @Override
    public int attr16() {
        return R.styleable.ob;
    }

    @Override
    public int attr17() {
        return R.styleable.pb;
    }

    @Override
    public int attr18() {
        return R.styleable.qb;
    }

    @Override
    public int attr19() {
        return R.styleable.rb;
    }

    @Override
    public int attr20() {
        return R.styleable.sb;
    }

    @Override
    public int attr21() {
        return R.styleable.tb;
    }

    @Override
    public int attr22() {
        return R.styleable.ub;
    }

    @Override
    public int attr23() {
        return R.styleable.vb;
    }

    @Override
    public int attr24() {
        return R.styleable.wb;
    }

    @Override
    public int attr25() {
        return R.styleable.xb;
    }

    @Override
    public int attr26() {
        return R.styleable.yb;
    }

    @Override
    public int attr27() {
        return R.styleable.zb;
    }

    @Override
    public int attr28() {
        return R.styleable.Ab;
    }

    @Override
    public int attr29() {
        return R.styleable.Bb;
    }

    @Override
    public int attr30() {
        return R.styleable.Cb;
    }

    @Override
    public int attr31() {
        return R.styleable.Db;
    }

    @Override
    public int attr32() {
        return R.styleable.Eb;
    }

    @Override
    public int attr33() {
        return R.styleable.Fb;
    }

    @Override
    public int attr34() {
        return R.styleable.Gb;
    }

    @Override
    public int attr35() {
        return R.styleable.Hb;
    }

    @Override
    public int attr36() {
        return R.styleable.Ib;
    }

    /**
     * The extension slots take the constants directly after Ib (attr36). extAttr01 to extAttr11
     * therefore map to Jb through Tb with no gaps.
     */
    @Override
    public int extAttr01() {
        return R.styleable.Jb;
    }

    @Override
    public int extAttr02() {
        return R.styleable.Kb;
    }

    @Override
    public int extAttr03() {
        return R.styleable.Lb;
    }

    @Override
    public int extAttr04() {
        return R.styleable.Mb;
    }

    @Override
    public int extAttr05() {
        return R.styleable.Nb;
    }

    @Override
    public int extAttr06() {
        return R.styleable.Ob;
    }

    @Override
    public int extAttr07() {
        return R.styleable.Pb;
    }

    @Override
    public int extAttr08() {
        return R.styleable.Qb;
    }

    @Override
    public int extAttr09() {
        return R.styleable.Rb;
    }

    @Override
    public int extAttr10() {
        return R.styleable.Sb;
    }

    @Override
    public int extAttr11() {
        return R.styleable.Tb;
    }

    /**
     * The base slots resume only after the extension run. attr37 is Ub, not the constant that
     * follows Ib, and attr42 ends on Zb.
     */
    @Override
    public int attr37() {
        return R.styleable.Ub;
    }

    @Override
    public int attr38() {
        return R.styleable.Vb;
    }

    @Override
    public int attr39() {
        return R.styleable.Wb;
    }

    @Override
    public int attr40() {
        return R.styleable.Xb;
    }

    @Override
    public int attr41() {
        return R.styleable.Yb;
    }

    @Override
    public int attr42() {
        return R.styleable.Zb;
    }

    /**
     * No constant of its own; the value comes from StyleableProvider.DefaultImpls for this
     * instance, the same as in the other two providers.
     */
    @Override
    public int optionalAttr01() {
        return StyleableProvider.DefaultImpls.optionalAttr01(this);
    }

    @Override
    public int optionalAttr02() {
        return StyleableProvider.DefaultImpls.optionalAttr02(this);
    }

    /**
     * This extra optional slot exists only because the class also implements StyleableProviderExt.
     * It delegates to that interface's DefaultImpls helper.
     */
    @Override
    public int optionalExtAttr() {
        return StyleableProviderExt.DefaultImpls.optionalExtAttr(this);
    }
}
