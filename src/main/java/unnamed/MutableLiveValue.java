/*
 * LiveData subclass that makes postValue and setValue public.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class MutableLiveValue<T> extends LiveData<T> {
    public MutableLiveValue() {
        super();
    }

    public MutableLiveValue(T value) {
        super(value);
    }

    /**
     * Only the first post since the last dispatch schedules the main-thread runnable. Later posts
     * before it runs just replace the pending value, so those earlier values are never delivered.
     */
    public void postValue(T value) {
        boolean postTask;
        synchronized (mDataLock) {
            postTask = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (postTask) {
            ArchTaskExecutor.getInstance().mDelegate.postToMainThread(mPostValueRunnable);
        }
    }

    @Override
    public void setValue(T value) {
        // Must run on the main thread. Bumping mVersion marks the value as new for observers
        // before dispatch.
        LiveData.assertMainThread("setValue");
        mVersion++;
        mData = value;
        dispatchingValue(null);
    }
}
