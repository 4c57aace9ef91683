package rx;

import io.reactivex.Observer;

/**
 * The base of the app's request observers.
 */
public abstract class BaseObserver<T> implements Observer<T> {
}
