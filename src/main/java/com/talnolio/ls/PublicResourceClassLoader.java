package com.talnolio.ls;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Looks up resources named {@code public/...} without the {@code public/} prefix.
 *
 */
class PublicResourceClassLoader extends URLClassLoader {

  PublicResourceClassLoader(URL[] urls) {
    // The parent class loader is searched before these URLs.
    super(urls, PublicResourceClassLoader.class.getClassLoader());
  }

  @Override
  public URL getResource(String name) {
    if (!name.startsWith("public/")) {
      return super.getResource(name);
    }
    // Only the leading prefix is removed, so "public/css/a.css" is looked up as "css/a.css" in
    // each root.
    return super.getResource(name.replaceFirst("^public/", ""));
  }

}
