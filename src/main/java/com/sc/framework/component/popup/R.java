package com.sc.framework.component.popup;

public final class R {
  private R() {}

  public static final class color {
    public static int colorSlot1 = 2131100318;
    public static int colorSlot2 = 2131100319;
    public static int colorSlot3 = 2131100320;

    private color() {}
  }

  public static final class drawable {
    public static int drawableSlot1 = 2131231666;
    public static int drawableSlot2 = 2131231667;
    public static int drawableSlot3 = 2131231668;

    private drawable() {}
  }

  public static final class id {
    public static int idSlot1 = 2131362610;
    public static int idSlot2 = 2131362613;
    public static int idSlot3 = 2131362645;
    public static int idSlot4 = 2131363123;
    public static int idSlot5 = 2131363163;

    private id() {}
  }

  public static final class layout {
    public static int layoutSlot1 = 2131558910;
    public static int layoutSlot2 = 2131559052;

    private layout() {}
  }
}
