/*
 * Gives animation listeners empty start and repeat callbacks, so a subclass only has to implement
 * onAnimationEnd.
 */
package com.pelvinex.internal;

import android.view.animation.Animation;

public abstract class BaseAnimationListener
  implements Animation.AnimationListener
{
  @Override
  public void onAnimationStart(Animation animation)
  {
  }

  @Override
  public void onAnimationRepeat(Animation animation)
  {
  }
}
