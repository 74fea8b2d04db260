package org.pelberia.json.schema.registry;

/**
 * Unchecked, so code that registers schemas need not declare or catch it.
 */
public class DuplicateJsonSchemaException extends RuntimeException {

  /**
   * Serial version id.
   */
  private static final long serialVersionUID = 842087526055488044L;

  /**
   *  Duplicate Schema
   *  
   *  @param message Description.
   */
  public DuplicateJsonSchemaException(final String message) {
    super(message);
  }
}
