/*
 * Builds registries that all share the one ObjectMapper supplied at construction.
 */
package org.pelberia.json.schema.registry;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonSchemaRegistryFactoryImpl implements JsonSchemaRegistryFactory {

  private ObjectMapper objectMapper;
  
  
  public JsonSchemaRegistryFactoryImpl(final ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }
  


  @Override
  public JsonSchemaRegistry create() {
    // Each call constructs a new registry instance around the same mapper.
    return new JsonSchemaRegistryImpl(objectMapper);
  }

}
