package cm;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * A disposable container that can hold onto multiple other Disposables.
 */
public final class a implements Disposable, DisposableContainer {
    /** The collection of disposables if not cleared. */
    public LinkedList a;

    /** Indicates this composite was disposed, contents dropped and new ones are not accepted anymore. */
    public volatile boolean b;

    /**
     * Removes the given disposable from the tracking collection and disposes it.
     * @param disposable the disposable to remove and dispose, not null
     * @return true if the disposable was removed and disposed, false otherwise
     */
    @Override
    public final boolean remove(Disposable disposable) {
        // Only disposes items this container still held; unknown or already removed items are left
        // untouched.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable disposable) {
        // Fast path without the lock; the flag is rechecked inside because dispose may run in
        // between.
        if (!b) {
            synchronized (this) {
                if (!b) {
                    LinkedList cd = a;
                    if (cd == null) {
                        cd = new LinkedList();
                        a = cd;
                    }
                    cd.add(disposable);
                    return true;
                }
            }
        }
        // Once disposed, late arrivals are disposed at once and false is returned.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        Objects.requireNonNull(disposable, "Disposable item is null");
        if (b) {
            return false;
        }

        synchronized (this) {
            if (b) {
                return false;
            }

            LinkedList<Disposable> set = a;
            // A null list means nothing was ever added.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void dispose() {
        if (b) {
            return;
        }
        List<Throwable> errors = null;
        List<Disposable> list;
        // Swap the list out under the lock, then dispose outside it so child dispose calls run
        // without this lock held.
        synchronized (this) {
            if (b) {
                return;
            }
            b = true;
            list = a;
            a = null;
        }

        if (list != null) {
            // Every item is disposed even if some throw; a single failure goes through
            // wrapOrThrow, several become a CompositeException.
            for (Disposable bd : list) {
                try {
                    bd.dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }

            if (errors != null) {
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow(errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return b;
    }
}
