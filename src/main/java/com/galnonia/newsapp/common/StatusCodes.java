/*
 * Defines int status codes and a fixed set of some of them, which getCodes returns. The static
 * block fills the set once, when the class is first initialized, so the set is full before any
 * getCodes call can run. Membership is tested by value, so a boxed -105 matches codeNeg105.
 * Several constants share a value, for example code117a and code117b are both 117, so either name
 * tests the same member.
 */
package com.galnonia.newsapp.common;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

public final class StatusCodes {

    private StatusCodes() {

    }

    public static final StatusCodes INSTANCE = new StatusCodes();

    /**
     * Each name spells its own value, and the order of the fields carries no meaning.
     */
    public static final int code0 = 0;
    public static final int code1 = 1;
    public static final int code2 = 2;
    public static final int codeNeg105 = -105;
    public static final int code3 = 3;
    public static final int codeNeg106 = -106;
    public static final int code4 = 4;
    public static final int codeNeg107 = -107;
    public static final int code5 = 5;
    public static final int codeNeg108 = -108;
    public static final int code6 = 6;
    public static final int codeNeg109 = -109;
    public static final int code7 = 7;
    public static final int codeNeg113 = -113;
    public static final int code8 = 8;
    public static final int codeNeg119 = -119;
    public static final int code9 = 9;
    public static final int codeNeg128 = -128;
    public static final int code10 = 10;
    public static final int codeNeg129 = -129;
    public static final int code11 = 11;
    public static final int codeNeg15 = -15;
    public static final int code17 = 17;
    public static final int codeNeg1 = -1;
    public static final int code18 = 18;
    public static final int code100 = 100;
    public static final int code19 = 19;
    public static final int code101 = 101;
    public static final int code21 = 21;
    public static final int code102 = 102;
    public static final int code1001 = 1001;
    public static final int code105 = 105;
    public static final int code1002 = 1002;
    public static final int code106 = 106;
    public static final int code1003 = 1003;
    public static final int code107 = 107;
    public static final int code1005 = 1005;
    public static final int code108 = 108;
    public static final int code10001 = 10001;
    public static final int code111 = 111;
    public static final int code1006 = 1006;
    public static final int code112 = 112;
    public static final int code1007 = 1007;
    public static final int code113 = 113;
    public static final int code2000 = 2000;
    public static final int code114 = 114;
    public static final int code2001 = 2001;
    public static final int code116 = 116;
    public static final int code2002 = 2002;
    public static final int code117a = 117;
    public static final int code2004 = 2004;
    public static final int code118 = 118;
    public static final int code119a = 119;
    public static final int code120 = 120;
    public static final int code121a = 121;
    public static final int code123 = 123;
    public static final int code124 = 124;
    public static final int code125 = 125;
    public static final int code126 = 126;
    public static final int code127 = 127;
    public static final int code55 = 55;
    public static final int code141 = 141;
    public static final int code144 = 144;
    public static final int code145 = 145;
    public static final int code146 = 146;
    public static final int code147 = 147;
    public static final int code152 = 152;
    public static final int code153 = 153;
    public static final int code154 = 154;
    public static final int code155 = 155;
    public static final int code157 = 157;

    /**
     * These four repeat 117, 118, 119 and 121. The set is filled through these names, but
     * code117a, code118, code119a and code121a hold the same numbers and would add the same
     * members.
     */
    public static final int code117b = 117;
    public static final int code118b = 118;
    public static final int code119b = 119;
    public static final int code121b = 121;

    /**
     * ArraySet keeps its entries in arrays and compares Integer values with equals, so a lookup by
     * any int with the same value succeeds.
     */
    @NonNull
    private static final ArraySet<Integer> codeSet = new ArraySet<>();

    static {
        // Makes 35 add calls but the set holds 34 numbers, because code155 is added twice and a
        // set keeps one copy. Left out are, among others, 0 to 11, -1, -109 and 1001, so
        // contains(-105) is true while contains(-109) is false.
        codeSet.add(codeNeg105);
        codeSet.add(codeNeg106);
        codeSet.add(codeNeg107);
        codeSet.add(codeNeg108);
        codeSet.add(code100);
        codeSet.add(code101);
        codeSet.add(code102);
        codeSet.add(code105);
        codeSet.add(code106);
        codeSet.add(code107);
        codeSet.add(code108);
        codeSet.add(code111);
        codeSet.add(code112);
        codeSet.add(code113);
        codeSet.add(code114);
        codeSet.add(code116);
        codeSet.add(code117b);
        codeSet.add(code118b);
        codeSet.add(code119b);
        codeSet.add(code121b);
        codeSet.add(code123);
        codeSet.add(code124);
        codeSet.add(code125);
        codeSet.add(code126);
        codeSet.add(code127);

        codeSet.add(code141);
        codeSet.add(code144);
        codeSet.add(code145);
        codeSet.add(code146);
        codeSet.add(code147);
        codeSet.add(code152);
        codeSet.add(code153);
        codeSet.add(code154);
        codeSet.add(code155);
        codeSet.add(code155);
    }

    /**
     * Returns the one static set itself, not a copy, so an add or remove by any caller changes
     * what later callers see. It is an instance method, so callers reach it through INSTANCE.
     */
    @NonNull
    public final ArraySet<Integer> getCodes() {
        return codeSet;
    }
}
