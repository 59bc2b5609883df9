package unnamed

public interface ck8<S> : ue8.a {
   public abstract fun I(context: ue8, value: S)

   public abstract fun d0(context: ue8): S
}
