/*
 * Runnable that stops or starts a RippleView's ring animation, chosen by kind. Kind 0 stops it;
 * any other kind starts it unless its animator set is already started. The AnimatorSet lives in
 * the view's rippleAnimator field, which the start path replaces and the stop path leaves in
 * place.
 */
package app.ui.listeners;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.alnonix.lmiotappv4.widget.RippleView;

public final class RippleRunnable implements Runnable {
    public final int kind;
    public final RippleView rippleView;

    public RippleRunnable(RippleView rippleView, int kind) {
        this.kind = kind;
        this.rippleView = rippleView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        RippleView rippleView = this.rippleView;
        switch (kind) {
            case 0:
                // Stops the ripple and clears all rings.
                AnimatorSet animatorSet = rippleView.rippleAnimator;
                // The stored set is paused and then cancelled; both null checks cover a view whose
                // animation was never started.
                if (animatorSet != null) {
                    animatorSet.pause();
                }
                AnimatorSet animatorSet2 = rippleView.rippleAnimator;
                if (animatorSet2 != null) {
                    animatorSet2.cancel();
                }
                // Zeroing every ring radius and invalidating makes the rings disappear on the next
                // draw.
                int length = rippleView.ringRadii.length;
                for (int index = 0; index < length; index++) {
                    rippleView.ringRadii[index] = 0.0f;
                }
                rippleView.invalidate();
                return;
            default:
                // Starts the ripple, or resumes it when paused.
                AnimatorSet animatorSet3 = rippleView.rippleAnimator;
                // A set that is already started is left alone, so repeated start calls do not
                // stack animations.
                if ((animatorSet3 == null || !animatorSet3.isStarted()) ? false : true) {
                    return;
                }
                AnimatorSet animatorSet4 = rippleView.rippleAnimator;
                if (animatorSet4 != null && animatorSet4.isPaused()) {
                    AnimatorSet animatorSet5 = rippleView.rippleAnimator;
                    if (animatorSet5 != null) {
                        animatorSet5.resume();
                        return;
                    }
                    return;
                }
                // Builds a radius animator and a color animator for each of rings 0, 1 and 2,
                // using colorOne, colorTwo and colorThree and second arguments of 0, 1000 and 2000
                // ms.
                ValueAnimator createRadiusAnimator = rippleView.createRadiusAnimator(0, 0L);
                ValueAnimator createColorAnimator = rippleView.createColorAnimator(0, rippleView.colorOne, 0L);
                ValueAnimator createRadiusAnimator2 = rippleView.createRadiusAnimator(1, 1000L);
                ValueAnimator createColorAnimator2 = rippleView.createColorAnimator(1, rippleView.colorTwo, 1000L);
                ValueAnimator createRadiusAnimator3 = rippleView.createRadiusAnimator(2, 2000L);
                ValueAnimator createColorAnimator3 = rippleView.createColorAnimator(2, rippleView.colorThree, 2000L);
                AnimatorSet animatorSet6 = new AnimatorSet();
                animatorSet6.playTogether(createRadiusAnimator, createColorAnimator, createRadiusAnimator2, createColorAnimator2, createRadiusAnimator3, createColorAnimator3);
                // AnimatorSet.setDuration sets every child animation to 3000 ms, overriding the
                // durations the animators were built with.
                animatorSet6.setDuration(3000L);
                // Stored before starting so the stop path and later start calls find this set.
                rippleView.rippleAnimator = animatorSet6;
                animatorSet6.start();
                return;
        }
    }
}
