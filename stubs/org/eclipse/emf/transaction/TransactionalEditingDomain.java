// Stand-in of EMF Transaction (Maven Central serves no usable build): a plain editing domain.
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * An editing domain over reflective item providers and a basic command stack.
 */
public class TransactionalEditingDomain extends AdapterFactoryEditingDomain {
    /**
     * EMF Transaction runs commands in write transactions; this BasicCommandStack runs them
     * without any.
     */
    public TransactionalEditingDomain() {
        super(new ReflectiveItemProviderAdapterFactory(), new BasicCommandStack());
    }
}
