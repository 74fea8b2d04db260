/*
 * Checks an object against the schema registered for its exact runtime class. The object is
 * converted to a Jackson tree with the given ObjectMapper, and the library validator checks that
 * tree. A failed check raises InvalidJsonException, which carries the report and the schema's name
 * and version.
 */
package org.pelberia.json.schema.validation.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.fge.jsonschema.core.report.ProcessingReport;
import com.github.fge.jsonschema.main.JsonSchemaFactory;
import com.github.fge.jsonschema.main.JsonValidator;
import org.pelberia.json.schema.registry.JsonSchemaRegistration;
import org.pelberia.json.schema.registry.JsonSchemaRegistry;
import org.pelberia.json.schema.validation.InvalidJsonException;

public class JsonSchemaValidatorImpl<T> implements JsonSchemaValidator<T> {

  private final JsonSchemaRegistry registry;

  private final ObjectMapper objectMapper;

  /**
   * One default validator per instance, reused for every payload.
   */
  private final JsonValidator validator = JsonSchemaFactory.byDefault().getValidator();

  public JsonSchemaValidatorImpl(final JsonSchemaRegistry registry, final ObjectMapper objectMapper) {
    this.registry = registry;
    this.objectMapper = objectMapper;
  }

  @Override
  public void validate(final T payload) {
    // orElseThrow raises NoSuchElementException when the payload's class has no registration.
    final JsonSchemaRegistration registration = registry.getSchemaRegistration(payload.getClass()).orElseThrow();
    final ProcessingReport report = validator.validateUnchecked(registration.schema(), objectMapper.valueToTree(payload));
    if (!report.isSuccess()) {
      throw new InvalidJsonException(report, "Invalid " + registration.name() + " " + registration.version());
    }
  }
}
