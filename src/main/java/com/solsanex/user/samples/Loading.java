/*
 * A dialog showing loading_dialog; callers show and dismiss it.
 */
package com.solsanex.user.samples;

import android.app.Dialog;
import android.content.Context;

import com.solsanex.user.R$layout;

public class Loading extends Dialog {

    public Loading(Context context) {
        super(context);
        setContentView(R$layout.loading_dialog);
    }
}
