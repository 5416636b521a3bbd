/*
 * Binds the two street text views of an IntegralRankingStreetFragment to its fields through
 * Butterknife and releases them on unbind. The constructor looks each view up by id in source as a
 * TextView and fails if a view is missing.
 */
package com.prireto.fc.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireto.fc.R;

public class IntegralRankingStreetFragment_ViewBinding implements Unbinder {
  private IntegralRankingStreetFragment target;

  @UiThread
  public IntegralRankingStreetFragment_ViewBinding(IntegralRankingStreetFragment target,
      View source) {
    this.target = target;

    target.mStreetIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_street, "field 'mStreetIntegral'", TextView.class);
    target.mStreetName = Utils.findRequiredViewAsType(source, R.id.tv_street_name, "field 'mStreetName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankingStreetFragment target = this.target;
    // Setting target to null before clearing the fields makes a second unbind throw instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStreetIntegral = null;
    target.mStreetName = null;
  }
}
