/*
 * Lazily creates one shared SingletonHolder; the synchronized getter stops concurrent first calls
 * from creating two.
 */
package unnamed;

public final class SingletonHolder {
    public static SingletonHolder instance = null;

    public static synchronized SingletonHolder getInstance() {
        if (instance == null) {
            instance = new SingletonHolder();
        }
        return instance;
    }
}
