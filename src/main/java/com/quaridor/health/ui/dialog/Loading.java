/*
 * A modal dialog built from dialog_loading in BaseDialogStyle that a touch outside does not close;
 * setMessage writes into its one text view.
 */
package com.quaridor.health.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaridor.health.R;

/**
 * The wait dialog shown while a request runs, with an optional message.
 */
public class Loading extends android.app.Dialog {

    @BindView(R.id.tv_text)
    TextView mMessage;

    public Loading(Context context) {
        super(context, R.style.BaseDialogStyle);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        // Binding must come after setContentView so that mMessage finds tv_text in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    public void setMessage(String message) {
        // A null message becomes empty text.
        mMessage.setText(message == null ? "" : message);
    }
}
