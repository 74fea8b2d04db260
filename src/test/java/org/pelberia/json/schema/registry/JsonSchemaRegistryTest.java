/*
 * Tests the registry and the validator together. JUnit makes a new instance for each test, so each
 * test gets a fresh registry with two person versions registered. The tests cover refusal of
 * duplicates, lookups by class, name and version, and validation before and after a field change.
 */
package org.pelberia.json.schema.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.Set;
import org.junit.Test;
import org.pelberia.json.schema.validation.InvalidJsonException;
import org.pelberia.json.schema.validation.impl.JsonSchemaValidatorImpl;

public class JsonSchemaRegistryTest {

  @JsonSchemaDefinition(name = "person", version = "1", resource = "/person.json")
  public static class PersonV1 {
    public int age;
  }

  /**
   * Same name and resource as PersonV1 but a different version, so both register without a
   * duplicate error.
   */
  @JsonSchemaDefinition(name = "person", version = "2", resource = "/person.json")
  static class PersonV2 {
  }

  private final ObjectMapper objectMapper = new ObjectMapper();
  private final JsonSchemaRegistryFactory factory = new JsonSchemaRegistryFactoryImpl(objectMapper);
  private final JsonSchemaRegistry registry = factory.create();

  {
    // The initializer follows the field declarations, so registry is already assigned when it
    // runs.
    registry.registerSchemaFor(PersonV1.class);
    registry.registerSchemaFor(PersonV2.class);
  }

  @Test
  public void createGivesNewEmptyRegistry() {
    // A second create call yields a separate registry that the initializer never touched.
    assertTrue(factory.create().getRegisteredSchemas().isEmpty());
  }

  @Test
  public void registerRefusesSameNameAndVersion() {
    assertThrows(DuplicateJsonSchemaException.class, () -> registry.registerSchemaFor(PersonV1.class));
  }

  @Test
  public void findsRegistrations() {
    final JsonSchemaRegistration registration = registry.getSchemaRegistration(PersonV2.class).get();
    assertEquals(registration, registry.getSchemaRegistration("person", "2").get());
    assertEquals(registration, registry.getRegisteredSchemas().get("person").get("2"));
    assertTrue(registry.isSupported("person", "2"));
    assertEquals(Set.of("1", "2"), registry.getSupportedVersions("person"));
    // An unknown name gives an empty set, not null.
    assertTrue(registry.getSupportedVersions("order").isEmpty());
    assertFalse(registry.getSchemaRegistration("order", "2").isPresent());
    // String is never registered, so the scan by class finds nothing.
    assertFalse(registry.getSchemaRegistration(String.class).isPresent());
  }

  @Test
  public void validatesAgainstRegisteredSchema() {
    final JsonSchemaValidatorImpl<PersonV1> validator = new JsonSchemaValidatorImpl<>(registry, objectMapper);
    final PersonV1 person = new PersonV1();
    // The default age of 0 passes, while the test expects -1 to fail the person.json schema.
    validator.validate(person);
    person.age = -1;
    assertFalse(assertThrows(InvalidJsonException.class, () -> validator.validate(person))
        .getProcessingReport().isSuccess());
  }
}
