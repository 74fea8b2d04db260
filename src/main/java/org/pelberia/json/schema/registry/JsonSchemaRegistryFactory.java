/*
 * Declares a single factory operation that produces a JSON schema registry.
 */
package org.pelberia.json.schema.registry;

public interface JsonSchemaRegistryFactory {

  JsonSchemaRegistry create();
}
