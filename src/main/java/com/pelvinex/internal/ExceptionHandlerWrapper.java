package com.pelvinex.internal;

/**
 * A wrapper around a standard Java UncaughtExceptionHandler.
 * When an uncaught exception occurs, it is reported to AnalyticsTracker
 * before the wrapped handler is called.
 */
public final class ExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * The handler must not be null, because every uncaught exception is passed on to it.
     */
    public ExceptionHandlerWrapper(Thread.UncaughtExceptionHandler defaultExceptionHandler) {
        this.defaultHandler = defaultExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The crash is reported first; if reporting throws, the wrapped handler is not reached.
        AnalyticsTracker.getInstance().reportCrash(ex);
        defaultHandler.uncaughtException(thread, ex);
    }

    /**
     * Installs the wrapped handler as the default uncaughtException handler
     */
    public void installDefault() {
        Thread.setDefaultUncaughtExceptionHandler( this.defaultHandler);
    }

}
