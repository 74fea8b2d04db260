/*
 * Contract for validating a payload of the generic type T, returning nothing.
 */
package org.pelberia.json.schema.validation.impl;

public interface JsonSchemaValidator<T> {

  
  void validate(T payload);
}
