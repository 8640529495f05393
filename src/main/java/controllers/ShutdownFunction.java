/*
 * Stops the JVM with exit status 0; the null return is never reached.
 */
package controllers;

import play.libs.F;

/* default */
final class ShutdownFunction implements F.Function0<Void> {

  public Void shutdown() {
    System.exit(0);
    return null;
  }

  /**
   * @see #shutdown()
   */
  @Override
  public Void apply() {
    return shutdown();
  }
}
