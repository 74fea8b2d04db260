package org.pelberia.json.schema.registry;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Registrations can be found by Java type or by schema name plus version; lookups return an empty
 * Optional when nothing matches.
 */
public interface JsonSchemaRegistry {


  /**
   * Returns the schema registration mapped to a given serializable type.
   * 
   * @param type Type.
   * 
   * @return Schema registration, if any.
   */
  Optional<JsonSchemaRegistration> getSchemaRegistration(Class<?> type);
  
  /**
   * Returns the schema registration for a given schema name and version.
   * 
   * @param name Schema name.
   * @param version Schema version.
   * 
   * @return Schema registration, if any.
   */
  Optional<JsonSchemaRegistration> getSchemaRegistration(String name,  String version);
  
  /**
   * Returns true if a schema with the given name and version is supported.
   * 
   * @param name Name of schema.
   * @param version Schema version.
   * 
   * @return True if supported else false.
   */
  boolean isSupported(String name, String version);
  
  /**
   * Returns all supported versions of a given schema.
   * 
   * @param name Schema name.
   * 
   * @return Supported versions.
   */
  Set<String> getSupportedVersions(String name);
  
  /**
   * Registers the schema of a given serializable type.
   * 
   * @param type Type.
   */
  void registerSchemaFor(Class<?> type);
  
  
  /**
   * Two-level map of every registration; look up single entries through the name-and-version or
   * type methods.
   */
  Map<String, Map<String, JsonSchemaRegistration>> getRegisteredSchemas();
  
  
}
