/*
 * FrameLayout base that gives overlay wrappers a Handler bound to the main looper and one place to
 * forward drawing errors. Every constructor calls initHandler, so the handler exists before any
 * subclass code runs. runOnMainThread queues work on the main thread whichever thread calls it.
 */
package com.evnefen.scanplan.overlay.overlayBases;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evnefen.scanplan.overlay.exceptions.OverlayDrawingException;

import unnamed.OverlayErrorHandler;

public abstract class OverlayWrapperBase extends FrameLayout {
    public OverlayErrorHandler errorHandler;

    public Handler handler;

    public OverlayWrapperBase(Context context) {
        super(context);
        initHandler();
    }

    public OverlayWrapperBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHandler();
    }

    public OverlayWrapperBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    public final void initHandler() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * When no errorHandler is set, the error is dropped without any report.
     */
    public void handleError(OverlayDrawingException e) {
        if (errorHandler != null) {
            errorHandler.onError(e);
        }
    }

    public void runOnMainThread(Runnable runnable) {
        this.handler.post(runnable);
    }
}
