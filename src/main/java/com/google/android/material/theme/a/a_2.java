/*
 * Reads a theme overlay resource from a view's attributes and default style. If one is set, and
 * the context is not already a d whose c() returns that same id, it wraps the context in a new d
 * built with that overlay. The view's own theme is then applied over the wrapped theme, so the
 * result carries the overlay and then the view theme.
 */
package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import b.a.n.d;

import c.a.b.b.b_2;

public class a_2 {
  private static final int[] a = {android.R.attr.theme, b_2.theme};
  private static final int[] b = {b_2.materialThemeOverlay};

  // Reads the view's own theme, preferring android:theme over the app theme attribute.
  private static int a(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, a);
    int value = ta.getResourceId(0, 0);
    int fallbackValue = ta.getResourceId(1, 0);
    ta.recycle();
    // If android:theme is unset and the app theme attribute is set to T, value is 0 and T is
    // returned; 0 means neither attribute is set.
    return value == 0 ? fallbackValue : value;
  }

  // Reads the materialThemeOverlay attribute.
  private static int b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray ta = context.obtainStyledAttributes(attrs, b, defStyleAttr, defStyleRes);
    int overlayId = ta.getResourceId(0, 0);
    ta.recycle();
    return overlayId;
  }

  // Wraps the context with the overlay theme unless it already carries that overlay.
  public static Context c(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
    int overlayId = b(context, attrs, defStyleAttr, defStyleRes);
    final boolean alreadyWrapped = (context instanceof d) && ((d) context).c() == overlayId;
    boolean shouldWrap = overlayId != 0 && !alreadyWrapped;
    Context wrappedContext = context;
    if (shouldWrap) {
      wrappedContext = new d(context, overlayId);
      int themeId = a(context, attrs);
      if (themeId != 0) {
        Resources.Theme wrappedTheme = wrappedContext.getTheme();
        wrappedTheme.applyStyle(themeId, true);
      }
    }
    return wrappedContext;
  }
}
