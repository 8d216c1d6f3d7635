/*
 * Builds a simple message dialog with a title, a body and one confirm button, in a chained builder
 * style. The layout is inflated once in the constructor. Each setter writes straight into its view
 * and returns this, so the setters can be called in any order before builder(). builder() then
 * wraps that same layout in a new Dialog, applies the cancelable flag and makes the confirm button
 * close the dialog.
 */
package com.quaridor.health.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaridor.health.R;

public class CommonHintDialog {
    View mLayout;
    Dialog dialog;
    private Context context;
    /**
     * Defaults to false, so the dialog cannot be cancelled with the back key unless
     * setCancelable(true) is called.
     */
    private boolean mCancelable = false;

    public CommonHintDialog(Context context) {
        this.context = context;
        // With a null parent the layout's root params are not applied, and builder supplies its
        // own instead.
        mLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_hint,
                null);
    }

    /**
     * Takes a boxed Boolean, so passing null throws when it is unboxed into the field.
     */
    public CommonHintDialog setCancelable(Boolean param){
        this.mCancelable = param;
        return this;
    }


    public CommonHintDialog title(String str){
        TextView tvTitle = mLayout.findViewById(R.id.tv_title);
        tvTitle.setText(str);
        return this;
    }

    /**
     * The int overloads take string resource ids, not numbers to display.
     */
    public CommonHintDialog title(int strId){
        TextView tvTitle = mLayout.findViewById(R.id.tv_title);
        tvTitle.setText(strId);
        return this;
    }

    public CommonHintDialog message(String str){
        TextView tvContent = mLayout.findViewById(R.id.tv_content);
        tvContent.setText(str);
        return this;
    }

    public CommonHintDialog message(int strId){
        TextView tvContent = mLayout.findViewById(R.id.tv_content);
        tvContent.setText(strId);
        return this;
    }

    public CommonHintDialog sureText(String str){
        TextView tvEnsure = mLayout.findViewById(R.id.tv_ensure);
        tvEnsure.setText(str);
        return this;
    }

    public CommonHintDialog sureText(int strId){
        TextView tvEnsure = mLayout.findViewById(R.id.tv_ensure);
        tvEnsure.setText(strId);
        return this;
    }


    public Dialog builder() {
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.custom_dialog2);

        dialog.setCancelable(mCancelable);

        // The width is fixed at the _300dp dimension converted to pixels, and the height wraps the
        // content.
        dialog.addContentView(mLayout, new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen._300dp), ViewGroup.LayoutParams.WRAP_CONTENT));

        // This is set here rather than in the constructor because the handler needs the dialog
        // created just above.
        mLayout.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
