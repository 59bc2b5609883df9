/*
 * Fetches environment data for a client token and reports the parsed model to one success
 * listener, or an EnvironmentException to one failure listener. One instance is kept in a static
 * field. Callers register listeners through the chained add methods before calling
 * getEnvironmentData, which loads, parses and calls back within the same call.
 */
package com.evnefen.environment;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import androidx.annotation.Keep;

import com.evnefen.environment.exceptions.EnvironmentException;

import unnamed.EnvironmentDataLoader;
import unnamed.EnvironmentModel;
import unnamed.StringRes;

public class EvnefenEnvironment extends ContextWrapper {

    public static EvnefenEnvironment instance;
    public OnFailureListener failureListener;
    public OnSuccessListener successListener;

    public EvnefenEnvironment(Context context) {
        super(context);
    }

    /**
     * The context passed on later calls is ignored, so the first caller's context stays wrapped.
     */
    public static EvnefenEnvironment getInstance(Context context) {
        if (instance == null) {
            instance = new EvnefenEnvironment(context);
        }

        return instance;
    }

    /**
     * Each add replaces the previous listener rather than adding another one.
     */
    @Keep
    public EvnefenEnvironment addOnFailureListener(OnFailureListener onFailureListener) {
        this.failureListener = onFailureListener;

        return this;
    }

    @Keep
    public EvnefenEnvironment addOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.successListener = onSuccessListener;

        return this;
    }

    /**
     * A null failure listener, or one that throws, is caught and logged with a resource message
     * instead of propagating.
     */
    public final void notifyFailure(EnvironmentException exception) {
        try {
            failureListener.onFailure(exception);
        } catch (Exception e) {
            Log.e(
                    "EvnefenEnvironment",
                    this.getApplicationContext().getResources().getString(StringRes.failureListenerNullError),
                    e
            );
        }
    }

    @Keep
    public void getEnvironmentData(String clientToken) {
        try {
            // Only an EnvironmentException from loading or parsing becomes a failure callback; any
            // other exception reaches the caller.
            EnvironmentModel model = EnvironmentModel.fromResponse(
                    new EnvironmentDataLoader().load(clientToken, this.getApplicationContext())
            );

            if (model != null) {
                try {
                    successListener.onSuccess(model);
                } catch (Exception e) {
                    Log.e(
                            "EvnefenEnvironment",
                            this.getApplicationContext().getResources().getString(StringRes.successListenerNullError),
                            e
                    );
                }
            } else {
                // A null model becomes a failure carrying a resource message, so a registered
                // listener hears back either way.
                notifyFailure(new EnvironmentException(
                        this.getApplicationContext().getResources().getString(StringRes.environmentModelNullError)
                ));
            }
        } catch (EnvironmentException e) {
            notifyFailure(e);
        }
    }

    public interface OnSuccessListener {
        void onSuccess(EnvironmentModel model);
    }

    public interface OnFailureListener {
        void onFailure(EnvironmentException exception);
    }
}
