package kd.bos.dataentity.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the host platform (not part of modelasset): binds a bean property to a column. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface SimplePropertyAttribute {

    String alias() default "";

    int dbType() default 12;

    boolean isPrimaryKey() default false;
}
