/*
 * Record pairing a schema's name and version with its class and parsed schema tree.
 */
package org.pelberia.json.schema.registry;

import com.fasterxml.jackson.databind.JsonNode;

public record JsonSchemaRegistration(String name, String version, Class<?> type, JsonNode schema) {
}
