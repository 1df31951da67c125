// Stand-in of the host modelling platform.
package net.dalvavo.golf.model;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * The editing session of a project: its domain and whether a transaction is open.
 */
public class EditingSession {
    private final EditingDomain domain;
    private boolean inTransaction;

    public EditingSession(EditingDomain domain) {
        this.domain = domain;
    }

    public EditingDomain getDomain() {
        return domain;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Runs the task inside a transaction.
     */
    public void runExclusive(Runnable task) {
        inTransaction = true;
        try {
            task.run();
        } finally {
            inTransaction = false;
        }
    }
}
