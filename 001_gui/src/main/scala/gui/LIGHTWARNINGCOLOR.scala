/*
 * Singleton AWT colour with RGB 251, 235, 206, shared wherever referenced.
 */
package gui

import java._

object LIGHTWARNINGCOLOR extends awt.Color(251, 235, 206)
