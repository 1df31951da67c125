// Stand-in of the host modelling platform.
package app.gsn.ui;

import java.util.concurrent.CompletableFuture;

/**
 * Completion of jobs.
 */
public final class JobRunner {
    /**
     * Completes when the job has run (with onlyOnSuccess, only if its command could execute).
     */
    public static CompletableFuture<Void> whenFinished(CommandJob job, boolean onlyOnSuccess) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        job.listeners.add(executed -> {
            if (executed || !onlyOnSuccess) {
                future.complete(null);
            }
        });
        return future;
    }
}
