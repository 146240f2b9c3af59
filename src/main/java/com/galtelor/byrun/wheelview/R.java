package com.galtelor.byrun.wheelview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int direction = 0x7f0401f4;
    public static final int wheelview_dividerColor = 0x7f040732;
    public static final int wheelview_dividerWidth = 0x7f040733;
    public static final int wheelview_gravity = 0x7f040734;
    public static final int wheelview_lineSpacingMultiplier = 0x7f040735;
    public static final int wheelview_textColorCenter = 0x7f040736;
    public static final int wheelview_textColorOut = 0x7f040737;
    public static final int wheelview_textSize = 0x7f040738;

    private attr() {}
  }

  public static final class color {
    public static final int pickerview_bgColor_default = 0x7f060465;
    public static final int pickerview_bgColor_overlay = 0x7f060466;
    public static final int pickerview_bg_topbar = 0x7f060467;
    public static final int pickerview_timebtn_nor = 0x7f060468;
    public static final int pickerview_timebtn_pre = 0x7f060469;
    public static final int pickerview_topbar_title = 0x7f06046a;
    public static final int pickerview_wheelview_textcolor_center = 0x7f06046b;
    public static final int pickerview_wheelview_textcolor_divider = 0x7f06046c;
    public static final int pickerview_wheelview_textcolor_out = 0x7f06046d;

    private color() {}
  }

  public static final class dimen {
    public static final int pickerview_textsize = 0x7f070492;
    public static final int pickerview_topbar_btn_textsize = 0x7f070493;
    public static final int pickerview_topbar_height = 0x7f070494;
    public static final int pickerview_topbar_padding = 0x7f070495;
    public static final int pickerview_topbar_title_textsize = 0x7f070496;

    private dimen() {}
  }

  public static final class id {
    public static final int center = 0x7f0a04a1;
    public static final int horizontal = 0x7f0a0ab5;
    public static final int left = 0x7f0a0e9b;
    public static final int right = 0x7f0a14fa;
    public static final int vertical = 0x7f0a1dc5;

    private id() {}
  }

  public static final class string {
    public static final int app_name = 0x7f120052;

    private string() {}
  }

  public static final class styleable {
    public static final int[] ScrollerLayout = { 0x7f0401f4 };
    public static final int ScrollerLayout_direction = 0;
    public static final int[] pickerview = { 0x7f040732, 0x7f040733, 0x7f040734, 0x7f040735, 0x7f040736, 0x7f040737, 0x7f040738 };
    public static final int pickerview_wheelview_dividerColor = 0;
    public static final int pickerview_wheelview_dividerWidth = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static final int pickerview_wheelview_textColorCenter = 4;
    public static final int pickerview_wheelview_textColorOut = 5;
    public static final int pickerview_wheelview_textSize = 6;

    private styleable() {}
  }
}
