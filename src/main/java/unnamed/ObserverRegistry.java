/*
 * Works out, and caches per class, how a lifecycle observer class is driven: type 2 when adapter
 * constructors are known for it, type 1 otherwise. getObserverType first looks for a class in the
 * observer's package named after it with "_LifecycleAdapter" appended. If there is none, it scans
 * the class for OnLifecycleEvent methods through CallbackInfoCache. Only when there are none does
 * it merge the constructors of its LifecycleObserver superclass and interfaces. Answers go into
 * the static versions map and constructors into adapterConstructors, whose entries createAdapter
 * instantiates with the observer.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObserverRegistry {
    public static Map<Class<?>, Integer> versions = new HashMap<>();
    public static Map<Class<?>, List<Constructor<? extends LifecycleAdapter>>> adapterConstructors = new HashMap<>();

    /**
     * Calls the adapter's one-argument constructor with the observer; each reflective checked
     * exception is wrapped in a RuntimeException, so callers handle no checked exceptions.
     */
    public static LifecycleAdapter createAdapter(Constructor<? extends LifecycleAdapter> constructor, Object observer) {
        try {
            return constructor.newInstance(observer);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Dots become underscores so that nested names form one class name: "Outer.Inner" gives
     * "Outer_Inner_LifecycleAdapter".
     */
    public static String adapterName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    // Returns 2 when adapter constructors were found for the class, otherwise 1.
    public static int getObserverType(Class<?> observerClass) {
        // A cached answer ends the work here, and this also holds for the recursive calls made for
        // superclasses and interfaces.
        Integer cachedType = versions.get(observerClass);
        if (cachedType != null) {
            return cachedType;
        }
        String canonicalName = observerClass.getCanonicalName();
        int type = 1;
        // Classes without a canonical name, such as anonymous or local classes, stay type 1
        // without any lookup.
        if (canonicalName != null) {
            List constructors = null;
            Constructor declaredConstructor;
            try {
                Package observerPackage = observerClass.getPackage();
                String fullName = observerClass.getCanonicalName();
                String packageName;
                if (observerPackage != null) {
                    packageName = observerPackage.getName();
                } else {
                    packageName = "";
                }
                // For com.example.Outer.Inner in package com.example, the package prefix and its
                // dot are cut to leave "Outer.Inner", so the class looked up is
                // com.example.Outer_Inner_LifecycleAdapter; with no package the full name is used.
                String adapter = adapterName(!packageName.isEmpty() ? fullName.substring(packageName.length() + 1) : fullName);
                // A found adapter class must declare a constructor taking exactly the observer
                // class; if it doesn't, a RuntimeException is thrown instead of falling back to
                // the checks below.
                declaredConstructor = Class.forName(!packageName.isEmpty() ? packageName + "." + adapter : adapter).getDeclaredConstructor(observerClass);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                // A missing adapter class is not an error; it sends the lookup to the annotation
                // scan and ancestor merge below.
                declaredConstructor = null;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }

            if (declaredConstructor != null) {
                // The single constructor is stored as an immutable list, which is why merging
                // below copies an ancestor's list before adding to it.
                adapterConstructors.put(observerClass, Collections.singletonList(declaredConstructor));
                type = 2;
            } else {
                CallbackInfoCache cache = CallbackInfoCache.instance;
                // Only the no-callback outcome is written into callbackInfo here; the annotated
                // case is handed to cache.putMethods.
                Boolean cachedHasCallbacks = cache.callbackInfo.get(observerClass);
                boolean hasCallbacks;
                if (cachedHasCallbacks == null) {
                    Method[] declaredMethods;
                    try {
                        // A NoClassDefFoundError from reflecting the methods is rethrown as an
                        // IllegalArgumentException with the explanation below.
                        declaredMethods = observerClass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }

                    hasCallbacks = false;
                    // One annotated method is enough, so the scan stops at the first one found.
                    for (Method method : declaredMethods) {
                        if (method.getAnnotation(OnLifecycleEvent.class) != null) {
                            cache.putMethods(observerClass, declaredMethods);
                            hasCallbacks = true;
                            break;
                        }
                    }
                    if (!hasCallbacks) {
                        cache.callbackInfo.put(observerClass, Boolean.FALSE);
                    }
                } else {
                    hasCallbacks = cachedHasCallbacks;
                }

                // A class with OnLifecycleEvent methods skips the ancestor merge and stays type 1.
                if (!hasCallbacks) {
                    Class superclass = observerClass.getSuperclass();
                    // Only ancestors that are LifecycleObserver types count, and each is
                    // classified recursively, which fills its own cache entries first.
                    if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                        // One type 1 ancestor makes this class type 1 at once and discards any
                        // constructors gathered so far.
                        if (getObserverType(superclass) == 1) {
                            versions.put(observerClass, type);
                            return type;
                        }
                        // A type 2 answer is only produced after an adapterConstructors entry was
                        // put for that class, so this get finds a list.
                        constructors = new ArrayList<>(adapterConstructors.get(superclass));
                    }

                    for (Class observerInterface : observerClass.getInterfaces()) {
                        if (observerInterface != null && LifecycleObserver.class.isAssignableFrom(observerInterface)) {
                            if (getObserverType(observerInterface) == 1) {
                                versions.put(observerClass, type);
                                return type;
                            }
                            // The list is still null here when no observer superclass was found.
                            if (constructors == null) {
                                constructors = new ArrayList<>();
                            }
                            constructors.addAll(adapterConstructors.get(observerInterface));
                        }
                    }

                    // A class with two observer interfaces that each have one adapter ends with a
                    // two-element list; if no ancestor qualified, constructors stays null and the
                    // class remains type 1.
                    if (constructors != null) {
                        adapterConstructors.put(observerClass, constructors);
                        type = 2;
                    }
                }
            }
        }

        // Every path that reaches here caches its answer, including type 1, so the lookups are not
        // repeated for that class.
        versions.put(observerClass, type);
        return type;
    }

}
