/*
 * Integer resource IDs for nine drawable resources. They are plain static ints, so code reads them
 * directly whenever it loads one of these images or backgrounds.
 */
package com.solsanex.user;

public abstract class R$drawable {
    public static int airtel = 2131230841;
    public static int banglalink = 2131230845;
    public static int grameenphone = 2131231156;
    public static int profile = 2131231279;
    public static int robi = 2131231282;
    public static int select_bg_2 = 2131231286;
    public static int selected_bg = 2131231287;
    public static int skitto = 2131231290;
    public static int teletalk = 2131231296;
}
