package com.talnolio.ls.security;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import models.Permission;

import play.mvc.With;

/**
 * The current web user must hold this permission; checked by SecurityAction.
 */
@With(SecurityAction.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface PermissionRequired {
  Permission value();
}
