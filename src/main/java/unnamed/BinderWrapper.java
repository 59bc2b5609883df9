/*
 * Wraps an rxSchedulers object so equality and hashing follow its asBinder() result, making two
 * wrappers around the same binder equal keys in hash sets and maps.
 */
package unnamed;

import android.os.IBinder;

public class BinderWrapper
{
    public final rxSchedulers binder;

    public BinderWrapper(rxSchedulers binder)
    {
        this.binder = binder;
    }

    public IBinder getBinder()
    {
        return binder.asBinder();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof BinderWrapper))
        {
            return false;
        }

        return ((BinderWrapper)obj).getBinder().equals(binder.asBinder());
    }

    @Override
    public int hashCode()
    {
        return getBinder().hashCode();
    }
}
