package app.repository;

import java.util.concurrent.Callable;

/**
 * A repository step a request runs off the main thread (Single.fromCallable). Kind 1, the only one
 * the tree builds (the cabinet's sign-out, ProfileLoadAction 1), clears the stored session.
 */
public final class RepositoryCallable implements Callable<Object> {
    public final AppRepository repository;
    public final int kind;

    public RepositoryCallable(AppRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object call() {
        repository.getPrefRepository().clearSession();
        return Boolean.TRUE;
    }
}
