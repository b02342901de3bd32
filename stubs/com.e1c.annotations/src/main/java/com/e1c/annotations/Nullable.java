/*
 * Stand-in for the maker's module com.e1c.annotations, which can't be had here:
 * written from the config web app's uses.
 */
package com.e1c.annotations;

import java.lang.annotation.Documented;

/**
 * The annotated value may be {@code null}.
 */
@Documented
public @interface Nullable {
}
