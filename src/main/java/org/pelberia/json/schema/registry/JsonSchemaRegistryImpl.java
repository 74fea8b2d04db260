/*
 * Keeps parsed JSON schemas in a two-level map from name to version to registration.
 * registerSchemaFor fills the map from a class's JsonSchemaDefinition annotation. Lookups by name
 * and version read the map directly, while lookup by class scans every registration. All methods
 * share the one HashMap.
 */
package org.pelberia.json.schema.registry;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class JsonSchemaRegistryImpl implements JsonSchemaRegistry {

  private final ObjectMapper objectMapper;

  /**
   * Outer key is the schema name and inner key the version; an inner map exists only after a
   * version of that name has been registered.
   */
  private final Map<String, Map<String, JsonSchemaRegistration>> registeredSchemas = new HashMap<>();

  public JsonSchemaRegistryImpl(final ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  @Override
  public Optional<JsonSchemaRegistration> getSchemaRegistration(final Class<?> type) {
    // Scans all versions of all names and matches on exact class identity, so a subclass of a
    // registered type is not found.
    return registeredSchemas.values().stream().flatMap(versions -> versions.values().stream())
        .filter(registration -> registration.type() == type).findFirst();
  }

  @Override
  public Optional<JsonSchemaRegistration> getSchemaRegistration(final String name, final String version) {
    // An unknown name falls back to an empty map, so the result is an empty Optional instead of a
    // NullPointerException.
    return Optional.ofNullable(registeredSchemas.getOrDefault(name, Map.of()).get(version));
  }

  @Override
  public boolean isSupported(final String name, final String version) {
    return getSchemaRegistration(name, version).isPresent();
  }

  @Override
  public Set<String> getSupportedVersions(final String name) {
    // Returns the inner map's live key set, or an immutable empty set for unknown names.
    return registeredSchemas.getOrDefault(name, Map.of()).keySet();
  }

  @Override
  public void registerSchemaFor(final Class<?> type) {
    final JsonSchemaDefinition definition = type.getAnnotation(JsonSchemaDefinition.class);
    // Runs before the resource is read, so a duplicate name and version fails without parsing
    // anything.
    if (isSupported(definition.name(), definition.version())) {
      throw new DuplicateJsonSchemaException(definition.name() + " " + definition.version() + " is already registered");
    }
    try {
      // computeIfAbsent creates the version map the first time a name is seen; the resource is
      // resolved relative to the class and parsed into a tree.
      registeredSchemas.computeIfAbsent(definition.name(), name -> new HashMap<>()).put(definition.version(),
          new JsonSchemaRegistration(definition.name(), definition.version(), type,
              objectMapper.readTree(type.getResource(definition.resource()))));
    } catch (final IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public Map<String, Map<String, JsonSchemaRegistration>> getRegisteredSchemas() {
    // Returns the internal map itself, so callers see later registrations.
    return registeredSchemas;
  }
}
