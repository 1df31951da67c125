/*
 * Declares the whole GSN metamodel as constants whose initializers call the factory, so the first
 * read of any literal builds every class and feature in textual order. Each class must come after
 * its supertypes and after the types it refers to, and each feature attaches to its class as it is
 * declared. eINSTANCE is the package all those classes were added to.
 */
package net.dalvavo.gsn.model;

import net.dalvavo.gsn.notation.GSNNotationPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import static org.eclipse.emf.ecore.EcorePackage.Literals.EBOOLEAN;
import static org.eclipse.emf.ecore.EcorePackage.Literals.ESTRING;

/**
 * The GSN metamodel. The uninstantiated and public flags live once on PublicElement and the
 * undeveloped flag once on UndevelopedElement; the literals naming them under other classes are
 * the same feature objects. A claim point also carries a comment's content; notes (comments) are
 * kept in their module.
 */
public interface GSNPackage {
    /**
     * Reading ELEMENT forces the literals to be built before the package is returned.
     */
    EPackage eINSTANCE = Literals.ELEMENT.getEPackage();

    interface Literals {
        GSNFactory F = GSNFactory.eINSTANCE;
        /**
         * The abstract root: the identifier, description and note declared on it reach every GSN
         * class through inheritance.
         */
        EClass ELEMENT = F.cls("Element", GSNElement.class, null);
        EAttribute ELEMENT__IDENTIFIER = F.attr(ELEMENT, "identifier", ESTRING);
        EAttribute ELEMENT__DESCRIPTION = F.attr(ELEMENT, "description", ESTRING);
        EAttribute ELEMENT__NOTE = F.attr(ELEMENT, "note", ESTRING);
        EClass COMMENT = F.cls("Comment", Comment.class, GSNFactory.CommentImpl::new, ELEMENT);
        EAttribute COMMENT__CONTENT = F.attr(COMMENT, "content", ESTRING);
        EClass ARGUMENTATION_ELEMENT = F.cls("ArgumentationElement", ArgumentationElement.class, null, ELEMENT);
        EClass ARGUMENT_ASSET = F.cls("ArgumentAsset", ArgumentAsset.class, null, ARGUMENTATION_ELEMENT);
        /**
         * Listing COMMENT as a second supertype gives a claim point the content attribute as well
         * as the asset features.
         */
        EClass ASSURANCE_CLAIM_POINT = F.cls("AssuranceClaimPoint", AssuranceClaimPoint.class,
                GSNFactory.AssuranceClaimPointImpl::new, ARGUMENT_ASSET, COMMENT);
        EReference ARGUMENT_ASSET__ASSURANCE_CLAIM_POINT = F.ref(ARGUMENT_ASSET, "assuranceClaimPoint",
                ASSURANCE_CLAIM_POINT, false, 1);

        EClass PUBLIC_ELEMENT = F.cls("PublicElement", PublicElement.class, null, ARGUMENT_ASSET);
        EAttribute PUBLIC_ELEMENT__UNINSTANTIATED = F.attr(PUBLIC_ELEMENT, "isUninstantiated", EBOOLEAN);
        EAttribute PUBLIC_ELEMENT__PUBLIC = F.attr(PUBLIC_ELEMENT, "public", EBOOLEAN);
        EClass UNDEVELOPED_ELEMENT = F.cls("UndevelopedElement", UndevelopedElement.class, null, PUBLIC_ELEMENT);
        EAttribute UNDEVELOPED_ELEMENT__UNDEVELOPED = F.attr(UNDEVELOPED_ELEMENT, "undeveloped", EBOOLEAN);
        /**
         * These names are aliases, not new features: eGet(STRATEGY__PUBLIC) on a strategy reads
         * the very slot that eGet(PUBLIC_ELEMENT__PUBLIC) does, and a change made through one name
         * shows through all of them.
         */
        EAttribute UNDEVELOPED_ELEMENT__UNINSTANTIATED = PUBLIC_ELEMENT__UNINSTANTIATED;
        EAttribute UNDEVELOPED_ELEMENT__PUBLIC = PUBLIC_ELEMENT__PUBLIC;
        EAttribute UNINSTANTIATED_ELEMENT__UNINSTANTIATED = PUBLIC_ELEMENT__UNINSTANTIATED;
        EAttribute UNINSTANTIATED_ELEMENT__PUBLIC = PUBLIC_ELEMENT__PUBLIC;
        EAttribute UNDEVELOPED_UNINSTANTIATED_ELEMENT__UNDEVELOPED = UNDEVELOPED_ELEMENT__UNDEVELOPED;
        EAttribute UNDEVELOPED_UNINSTANTIATED_ELEMENT__UNINSTANTIATED = PUBLIC_ELEMENT__UNINSTANTIATED;
        EAttribute PACKAGE__UNINSTANTIATED = PUBLIC_ELEMENT__UNINSTANTIATED;
        EAttribute PACKAGE__PUBLIC = PUBLIC_ELEMENT__PUBLIC;
        EAttribute STRATEGY__UNDEVELOPED = UNDEVELOPED_ELEMENT__UNDEVELOPED;
        EAttribute STRATEGY__UNINSTANTIATED = PUBLIC_ELEMENT__UNINSTANTIATED;
        EAttribute STRATEGY__PUBLIC = PUBLIC_ELEMENT__PUBLIC;
        EAttribute GOAL__UNDEVELOPED = UNDEVELOPED_ELEMENT__UNDEVELOPED;

        /**
         * Concrete classes get a supplier of their impl so the factory can instantiate them;
         * classes declared with null stay abstract.
         */
        EClass GOAL = F.cls("Goal", Goal.class, GSNFactory.GoalImpl::new, UNDEVELOPED_ELEMENT);
        EClass STRATEGY = F.cls("Strategy", Strategy.class, GSNFactory.StrategyImpl::new, UNDEVELOPED_ELEMENT);
        EClass SOLUTION = F.cls("Solution", Solution.class, GSNFactory.SolutionImpl::new, PUBLIC_ELEMENT);
        EClass CONTEXT = F.cls("Context", Context.class, GSNFactory.ContextImpl::new, PUBLIC_ELEMENT);
        EClass ASSUMPTION = F.cls("Assumption", Assumption.class, GSNFactory.AssumptionImpl::new, PUBLIC_ELEMENT);
        EClass JUSTIFICATION = F.cls("Justification", Justification.class, GSNFactory.JustificationImpl::new,
                PUBLIC_ELEMENT);
        EClass DEFAULT_ELEMENT = F.cls("DefaultElement", DefaultElement.class, GSNFactory.DefaultElementImpl::new,
                ARGUMENT_ASSET);

        EClass RELATIONSHIP = F.cls("Relationship", Relationship.class, null, ARGUMENTATION_ELEMENT);
        /**
         * Source and target are plain references, so a relationship points at assets held
         * elsewhere, and removing it leaves those assets in place.
         */
        EReference RELATIONSHIP__SOURCE = F.ref(RELATIONSHIP, "source", ARGUMENT_ASSET, false, 1);
        EReference RELATIONSHIP__TARGET = F.ref(RELATIONSHIP, "target", ARGUMENT_ASSET, false, 1);
        EReference RELATIONSHIP__ASSURANCE_CLAIM_POINT = F.ref(RELATIONSHIP, "assuranceClaimPoint",
                ASSURANCE_CLAIM_POINT, false, 1);
        /**
         * Defaults to true, so a relationship whose visibility was never set reads as visible.
         */
        EAttribute RELATIONSHIP__VISIBLE = F.attr(RELATIONSHIP, "visible", EBOOLEAN, "true");
        /**
         * Pairing the two references keeps both sides in step: setting a relationship's claim
         * point also adds the relationship to that claim point's list.
         */
        EReference ASSURANCE_CLAIM_POINT__RELATIONSHIPS = F.opposite(F.ref(ASSURANCE_CLAIM_POINT, "relationships",
                RELATIONSHIP, false, -1), RELATIONSHIP__ASSURANCE_CLAIM_POINT);
        EClass SUPPORTED_BY = F.cls("SupportedBy", SupportedBy.class, GSNFactory.SupportedByImpl::new, RELATIONSHIP);
        EClass IN_CONTEXT_OF = F.cls("InContextOf", InContextOf.class, GSNFactory.InContextOfImpl::new, RELATIONSHIP);

        EClass MODULE = F.cls("Module", Module.class, GSNFactory.ModuleImpl::new, ARGUMENT_ASSET);
        /**
         * These are containment lists, so an object added here is taken out of any previous
         * container; a module, being an asset itself, can hold other modules.
         */
        EReference MODULE__ASSETS = F.ref(MODULE, "assets", ARGUMENT_ASSET, true, -1);
        EReference MODULE__RELATIONSHIPS = F.ref(MODULE, "relationships", RELATIONSHIP, true, -1);
        /**
         * Diagrams are typed by the notation package's diagram class, which must be available when
         * this line runs.
         */
        EReference MODULE__DIAGRAMS = F.ref(MODULE, "diagrams", GSNNotationPackage.Literals.GSN_DIAGRAM, true, -1);
        EReference MODULE__COMMENTS = F.ref(MODULE, "comments", COMMENT, true, -1);
    }
}
