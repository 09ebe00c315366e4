package au.com.pelriro.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * One instance per controller (the ControllerComponent's scope).
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerController {
}
