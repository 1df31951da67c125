package app.gsn.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Public static fields are filled by name from the bundle, so every field name must match a key.
 */
public class Messages extends NLS {
  /**
   * Bundle base name passed to NlsInitializer in the static block. Renaming it without the bundle
   * leaves the fields unfilled.
   */
  private static final String BUNDLE_NAME = "net.dalvavo.gsn.ui.messages"; //$NON-NLS-1$

  /**
   * Title of Tab.
   */
  public static String projectview_base_tab_title;

  /**
   * Label of Namespace.
   */
  public static String projectview_base_tab_namespace_label;

  /**
   * Label of Name.
   */
  public static String projectview_base_tab_name_label;

  /**
   * Label of Identifier.
   */
  public static String projectview_base_tab_identifier_label;

  /**
   * Label of Undeveloped.
   */
  public static String projectview_base_tab_undeveloped_label;

  /**
   * Label of Uninstantiated.
   */
  public static String projectview_base_tab_uninstantiated_label;

  /**
   * Label of Public.
   */
  public static String projectview_base_tab_public_label;

  /**
   * Label of Statement.
   */
  public static String projectview_base_tab_statement_label;

  /**
   * Label of Description.
   */
  public static String projectview_base_tab_description_label;

  /**
   * Label of Note.
   */
  public static String projectview_base_tab_note_label;

  /**
   * Label of Content.
   */
  public static String projectview_base_tab_content_label;

  /**
   * Text of the confirm dialog ModuleClickMode shows before creating a module diagram.
   */
  public static String ask_create_gsn_diagram_message;

  public static String deploy_module_has_relationships;

  public static String deploy_module_ancestor;

  public static String deploy_module_exists_in_other_diagram;

  public static String deploy_module_has_no_top_goal;

  public static String deploy_module_confirm_delete_note_anchor;

  public static String deploy_module_confirm_delete_in_context_of;

  public static String create_module_from_goal_cycle_hierarchy;

  public static String invalid_supportedby_message;

  public static String invalid_incontextof_message;

  static {
    // initialize resource bundle
    NlsInitializer.initialize(BUNDLE_NAME, Messages.class, "gsn.ui");
  }

  /**
   * Holder of static strings only, never instantiated.
   */
  private Messages() {
  }
}
