/*
 * Integer resource IDs for four named color resources.
 */
package com.solsanex.user;

public abstract class R$color {
    public static int green = 2131099784;
    public static int pink = 2131100453;
    public static int red = 2131100463;
    public static int white = 2131100486;
}
