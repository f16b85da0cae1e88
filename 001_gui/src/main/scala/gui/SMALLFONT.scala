/*
 * Singleton copy of a plain 10-point Calibri font, like MENUFONT but smaller.
 */
package gui

import java._

object SMALLFONT extends awt.Font(new awt.Font("Calibri", awt.Font.PLAIN, 10))
