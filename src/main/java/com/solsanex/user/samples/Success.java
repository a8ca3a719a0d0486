/*
 * A dialog whose close button dismisses it and finishes the activity that opened it.
 */
package com.solsanex.user.samples;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.solsanex.user.R$id;
import com.solsanex.user.R$layout;

public class Success extends Dialog {

    public Success(Context context) {
        super(context);
        setContentView(R$layout.success_dialog);

        findViewById(R$id.closeBtn).setOnClickListener(view -> {
            dismiss();
            ((Activity) context).finish();
        });
    }
}
