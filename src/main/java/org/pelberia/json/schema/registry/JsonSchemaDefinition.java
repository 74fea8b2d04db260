/*
 * Annotation giving the schema name, version and classpath resource that a class is registered
 * under.
 */
package org.pelberia.json.schema.registry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JsonSchemaDefinition {

  String name();
  String version();
  String resource();
}
