/*
 * Integer resource IDs for the two logo animations loaded by the splash screen.
 */
package com.solsanex.user;

public abstract class R$anim {
    public static int fade_zoom_in = 2130771996;
    public static int fade_zoom_out = 2130771997;
}
