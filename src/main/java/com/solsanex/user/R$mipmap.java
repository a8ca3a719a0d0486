/*
 * Integer resource ID for the launcher icon in the mipmap resources.
 */
package com.solsanex.user;

public abstract class R$mipmap {
    public static int ic_launcher = 2131755008;
}
