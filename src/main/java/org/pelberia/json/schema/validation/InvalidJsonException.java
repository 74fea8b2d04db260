/*
 * Unchecked exception pairing a message with a ProcessingReport whose detailed findings callers
 * can read back.
 */
package org.pelberia.json.schema.validation;

import com.github.fge.jsonschema.core.report.ProcessingReport;

public class InvalidJsonException extends RuntimeException {

  private static final long serialVersionUID = -6365139625827703646L;
  
  /**
   * Because the field is transient, Java serialization skips the report, so it reads null after
   * deserialization.
   */
  private final transient ProcessingReport processingReport;

  /**
   * Constructor.
   * 
   * @param processingReport Processing report.
   * @param message Error description.
   */
  public InvalidJsonException(final ProcessingReport processingReport, final String message) {
    super(message);
    this.processingReport = processingReport;
  }
  
  
  public ProcessingReport getProcessingReport() {
    return processingReport;
  }

}
