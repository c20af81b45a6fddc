/*
 * A runtime-retained annotation for fields that carries one int value, so the value can be read by
 * reflection while the app runs.
 */
package com.lanrilia.dandan;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Bind {
    int value();// value 就是注解后面的括号里面的内容
}
