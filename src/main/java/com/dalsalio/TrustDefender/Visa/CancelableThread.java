/*
 * Runs a wrapped Runnable on its own thread, and when the target is a CancellableTask, exposes it
 * through getTask and cancels it on interrupt.
 */
package com.dalsalio.TrustDefender.Visa;

final class CancelableThread extends Thread {
    private Runnable target;

    public CancelableThread(Runnable target) {
        super();
        this.target = target;
    }

    public final CancellableTask getTask() {
        return (this.target instanceof CancellableTask) ? (CancellableTask) this.target : null;
    }

    @Override
    public final void run() {
        this.target.run();
    }

    @Override
    public final void interrupt() {
        // The task is cancelled before the thread's interrupt flag is set.
        if (this.target instanceof CancellableTask) {
            ((CancellableTask) this.target).cancel();
        }
        super.interrupt();
    }
}
