package com.rd.pageindicatorview;

public final class R {
  private R() {}

  public static final class attr {
    public static int attrSlot1 = 2130969576;
    public static int attrSlot10 = 2130969585;
    public static int attrSlot11 = 2130969586;
    public static int attrSlot12 = 2130969587;
    public static int attrSlot13 = 2130969588;
    public static int attrSlot14 = 2130969589;
    public static int attrSlot15 = 2130969590;
    public static int attrSlot16 = 2130969591;
    public static int attrSlot2 = 2130969577;
    public static int attrSlot3 = 2130969578;
    public static int attrSlot4 = 2130969579;
    public static int attrSlot5 = 2130969580;
    public static int attrSlot6 = 2130969581;
    public static int attrSlot7 = 2130969582;
    public static int attrSlot8 = 2130969583;
    public static int attrSlot9 = 2130969584;

    private attr() {}
  }

  public static final class id {
    public static int idSlot1 = 2131361961;
    public static int idSlot10 = 2131363221;
    public static int idSlot11 = 2131363331;
    public static int idSlot12 = 2131363406;
    public static int idSlot13 = 2131363648;
    public static int idSlot14 = 2131363731;
    public static int idSlot2 = 2131362122;
    public static int idSlot3 = 2131362242;
    public static int idSlot4 = 2131362288;
    public static int idSlot5 = 2131362419;
    public static int idSlot6 = 2131362873;
    public static int idSlot7 = 2131362883;
    public static int idSlot8 = 2131362885;
    public static int idSlot9 = 2131363157;

    private id() {}
  }

  public static final class styleable {
    public static int[] styleableIndices = new int[]{2130969576,2130969577,2130969578,2130969579,2130969580,2130969581,2130969582,2130969583,2130969584,2130969585,2130969586,2130969587,2130969588,2130969589,2130969590,2130969591};

    public static int styleableSlot0 = 0;

    public static int styleableSlot1 = 1;

    public static int styleableSlot10 = 10;

    public static int styleableSlot11 = 11;

    public static int styleableSlot12 = 12;

    public static int styleableSlot13 = 13;

    public static int styleableSlot14 = 14;

    public static int styleableSlot15 = 15;

    public static int styleableSlot2 = 2;

    public static int styleableSlot3 = 3;

    public static int styleableSlot4 = 4;

    public static int styleableSlot5 = 5;

    public static int styleableSlot6 = 6;

    public static int styleableSlot7 = 7;

    public static int styleableSlot8 = 8;

    public static int styleableSlot9 = 9;

    private styleable() {}
  }
}
