/*
 * Defines a field annotation, readable at runtime by reflection, holding a column name and an
 * optional alternate.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnName {

    String name();

    String alternate() default "";
}
