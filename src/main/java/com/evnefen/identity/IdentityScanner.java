/*
 * Holds the callbacks for one scan result type: one slot each for success, failure and cancel
 * listeners, set through chained add methods. EvnefenIdentity keeps one scanner per document kind
 * and returns it from every scan call, so each new chain replaces the earlier listeners.
 */
package com.evnefen.identity;

import androidx.annotation.Keep;

import com.evnefen.identity.exceptions.IdentityException;
import com.evnefen.identity.models.DocumentModel;

public class IdentityScanner<T extends DocumentModel> {

    public OnFailureListener failureListener;
    public OnSuccessListener<T> successListener;
    public OnCancelListener cancelListener;

    // Delivers the model once, then drops the success listener
    public void notifySuccess(T model) {
        if (successListener != null) {
            successListener.onSuccess(model);

            // Clearing the slot makes repeat notifications no-ops until a listener is registered
            // again, for example after the next scan call returns this same scanner.
            successListener = null;
        }
    }

    @Keep
    public IdentityScanner<T> addOnCancelListener(IdentityScanner.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;

        return this;
    }

    @Keep
    public IdentityScanner<T> addOnFailureListener(IdentityScanner.OnFailureListener failureListener) {
        this.failureListener = failureListener;

        return this;
    }

    @Keep
    public IdentityScanner<T> addOnSuccessListener(IdentityScanner.OnSuccessListener<T> successListener) {
        this.successListener = successListener;

        return this;
    }

    @Keep
    public interface OnSuccessListener<T> {
        void onSuccess(T model);
    }

    @Keep
    public interface OnFailureListener {
        void onFailure(IdentityException exception);
    }

    @Keep
    public interface OnCancelListener {
        void onCancel();
    }
}
