/*
 * Fills Loading's mMessage field with the tv_text view and clears it on unbind. The one-argument
 * constructor searches the target's window decor view.
 */
package com.quaridor.health.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaridor.health.R;

public class Loading_ViewBinding implements Unbinder {
  private Loading target;

  public Loading_ViewBinding(Loading target) {
    // Using the window's decor view as the search root lets tv_text sit anywhere in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public Loading_ViewBinding(Loading target, View source) {
    this.target = target;

    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    Loading target = this.target;
    // A second unbind throws instead of clearing an already cleared field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
  }
}
